package lb;

// Stand-in for the Kotlin empty coroutine context.
public final class g_2 implements f_2 {
    public static final g_2 p = new g_2();

    @Override
    public <E extends b_2> E c(c_2<E> key) {
        return null;
    }

    @Override
    public f_2 n(c_2<?> key) {
        return this;
    }
}
