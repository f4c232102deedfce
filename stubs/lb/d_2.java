package lb;

// Stand-in for the Kotlin continuation (the Kotlin runtime is not part of this build).
public interface d_2<T> {
}
