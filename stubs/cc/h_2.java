package cc;

// Stand-in for the coroutine library's cancellable continuation: q() detaches it from its parent,
// disposing the parent handle once.
public class h_2 {
    public Runnable parentHandle;

    public final void q() {
        Runnable handle = parentHandle;
        parentHandle = null;
        if (handle != null) {
            handle.run();
        }
    }
}
