package hc;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Stand-in for the coroutine library's dispatched continuation: the dispatcher, the wrapped continuation
// and the reusable cancellable continuation field that w updates.
public final class i_2<T> implements lb.d_2<T> {
    public static final AtomicReferenceFieldUpdater<i_2, Object> w =
            AtomicReferenceFieldUpdater.newUpdater(i_2.class, Object.class, "reusable");
    private volatile Object reusable;
    public final cc.y_2 dispatcher;
    public final nb.c_2 continuation;

    public i_2(cc.y_2 dispatcher, nb.c_2 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }
}
