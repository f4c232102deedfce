package lb;

// Stand-in for the Kotlin continuation interceptor: C wraps a continuation, u releases a wrapped one.
public interface e_2 extends f_2.b_2 {
    d_2 C(nb.c_2 continuation);

    void u(d_2<?> continuation);

    final class a_2 implements f_2.c_2<e_2> {
        public static final a_2 p = new a_2();
    }
}
