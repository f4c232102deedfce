package tb;

// Stand-in for the Kotlin runtime's null-check intrinsics.
public final class i_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
