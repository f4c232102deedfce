/*
 * Defines an abstract context element that runs Runnable blocks through the subclass method N and
 * registers under the key lb.e_2.a_2.p. Lookups c and n give that key and the polymorphic key
 * y_2.q special handling: c returns this element and n returns lb.g_2.p in place of it. C wraps a
 * continuation in hc.i_2 bound to this element, and u later waits on such a wrapper's state and
 * settles it.
 */
package cc;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class y_2 extends lb.a_2 implements lb.e_2 {
    public static final y_2.a_2 q = new y_2.a_2();

    public abstract void N(lb.f_2 context, Runnable block);

    /**
     * Returns false only for u1_2 instances and true for every other subclass.
     */
    public boolean O() {
        return !(this instanceof u1_2);
    }

    @Override
    public final <E extends lb.f_2.b_2> E c(lb.f_2.c_2<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof lb.b_2) {
            lb.b_2 abstractKey = (lb.b_2) key;
            lb.f_2.c_2 ownKey = this.p;
            Intrinsics.checkNotNullParameter(ownKey, "key");
            // the requested key is this element's key or the base key of it
            if (ownKey == abstractKey || abstractKey.q == ownKey) {
                // The key's cast function gives null when this element is not the wanted subtype,
                // so the instanceof test filters that out and the method falls through to null.
                lb.f_2.b_2 value = abstractKey.a(this);
                if (value instanceof lb.f_2.b_2) {
                    return (E) value;
                }
            }
        } else if (lb.e_2.a_2.p == key) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final lb.f_2 n(lb.f_2.c_2<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof lb.b_2) {
            lb.b_2 abstractKey = (lb.b_2) key;
            lb.f_2.c_2 ownKey = this.p;
            Intrinsics.checkNotNullParameter(ownKey, "key");
            // Mirrors c: the key must match and its cast function must accept this element; in any
            // other case this element is returned unchanged.
            if ((ownKey == abstractKey || abstractKey.q == ownKey) && abstractKey.a(this) != null)
                return lb.g_2.p;
        } else if (lb.e_2.a_2.p == key) {
            return lb.g_2.p;
        }

        return this;
    }

    @Override
    public final hc.i_2 C(nb.c_2 continuation) {
        return new hc.i_2<>(this, continuation);
    }

    @Override
    public final void u(lb.d_2<?> continuation) {
        // The cast is unchecked, so u only accepts continuations of the hc.i_2 type that C builds.
        hc.i_2 dispatched = (hc.i_2) continuation;

        // busy-wait while the field still holds the hc.j_2.b marker
        while (hc.i_2.w.get(dispatched) == hc.j_2.b) {
        }

        // Once the marker has cleared, a state of type h_2 gets its q call, and any other state is
        // left alone.
        Object state = hc.i_2.w.get(dispatched);
        if (state instanceof h_2) {
            ((h_2) state).q();
        }

    }

    @Override
    public String toString() {
        // Joins the simple class name and the value e0_2.d gives for this instance with '@'.
        return this.getClass().getSimpleName() + '@' + e0_2.d(this);
    }

    public y_2() {
        // Passes the plain key, so p holds lb.e_2.a_2.p, and c and n compare polymorphic keys
        // against it.
        super(lb.e_2.a_2.p);
    }

    // Key that finds y_2 instances among the elements of a context
    public static final class a_2 extends lb.b_2<lb.e_2, y_2> {
        public a_2() {
            // Supplies lb.e_2.a_2.p as the base key and a.q as the cast function that c and n
            // apply through abstractKey.a.
            super(lb.e_2.a_2.p, a.q);
        }

        // Casts a context element to y_2, or gives null for any other element
        public static final class a extends Lambda implements Function1 {
            /**
             * The function holds no state, so one shared instance serves every use.
             */
            public static final a q = new a();

            @Override
            public final Object invoke(Object element) {
                lb.f_2.b_2 contextElement = (lb.f_2.b_2) element;
                return contextElement instanceof y_2 ? contextElement : null;
            }

            public a() {
                super(1);
            }
        }
    }
}
