package cc;

// Stand-in for the coroutine library's debug strings.
public final class e0_2 {
    public static String d(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
