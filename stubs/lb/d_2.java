package lb;

// Stand-in for the Kotlin continuation under the short name the coroutine stand-ins use.
public interface d_2<T> {
}
