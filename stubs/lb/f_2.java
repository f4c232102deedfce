package lb;

// Stand-in for the Kotlin coroutine context under its short name: the dispatcher base (cc.y_2) reads
// members that the Kotlin runtime keeps private or internal, so the context types stay stand-ins.
public interface f_2 {
    <E extends b_2> E c(c_2<E> key);

    f_2 n(c_2<?> key);

    // An element of a context, itself a context of one.
    interface b_2 extends f_2 {
    }

    // The key an element is found by.
    interface c_2<E extends b_2> {
    }
}
