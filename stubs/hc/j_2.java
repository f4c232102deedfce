package hc;

// Stand-in for the coroutine library's markers: b says a reusable continuation is being claimed.
public final class j_2 {
    public static final Object b = new Object();
}
