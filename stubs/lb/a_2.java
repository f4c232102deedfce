package lb;

// Stand-in for the Kotlin runtime's base context element, stored under its key p.
public abstract class a_2 implements f_2.b_2 {
    public final f_2.c_2<?> p;

    public a_2(f_2.c_2<?> key) {
        p = key;
    }

    @Override
    public <E extends f_2.b_2> E c(f_2.c_2<E> key) {
        return p == key ? (E) this : null;
    }

    @Override
    public f_2 n(f_2.c_2<?> key) {
        return p == key ? g_2.p : this;
    }
}
