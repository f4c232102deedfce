package m5;

import com.google.android.datatransport.runtime.TransportContext;

import j5.d_2;

// Stand-in for the event store's transport context under its short name; the context itself is TransportContext.
public final class s_2 extends TransportContext {
    public s_2(String backend, d_2 priority) {
        super(backend, priority);
    }

    public d_2 d() {
        return priority;
    }

    // The same backend at another priority.
    public s_2 e(d_2 priority) {
        return new s_2(backend, priority);
    }
}
