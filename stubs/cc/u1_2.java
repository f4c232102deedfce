package cc;

// Stand-in for the coroutine library's unconfined dispatcher: runs a block in place, never needs a dispatch.
public final class u1_2 extends y_2 {
    @Override
    public void N(lb.f_2 context, Runnable block) {
        block.run();
    }
}
