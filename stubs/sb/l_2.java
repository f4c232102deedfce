package sb;

// Stand-in for the Kotlin one-argument function type.
public interface l_2 {
    Object g(Object p);
}
