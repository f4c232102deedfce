package cc;

import java.util.concurrent.ConcurrentLinkedQueue;

// Stand-in for the coroutine library's node list, an active state that is its own list.
public final class l1_2 extends ConcurrentLinkedQueue<Object> implements z0_2 {
    @Override
    public boolean a() {
        return true;
    }

    @Override
    public l1_2 b() {
        return this;
    }
}
