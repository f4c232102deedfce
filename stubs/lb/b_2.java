package lb;

import kotlin.jvm.functions.Function1;

// Stand-in for the Kotlin runtime's polymorphic context key: q is the base key, a(element) the safe cast.
public abstract class b_2<B extends f_2.b_2, E extends B> implements f_2.c_2<E> {
    public final f_2.c_2<?> q;
    private final Function1 safeCast;

    public b_2(f_2.c_2<B> baseKey, Function1 safeCast) {
        this.q = baseKey instanceof b_2 ? ((b_2<?, ?>) baseKey).q : baseKey;
        this.safeCast = safeCast;
    }

    public final E a(f_2.b_2 element) {
        return (E) safeCast.invoke(element);
    }
}
