package com.google.android.datatransport.runtime;

import j5.d_2;

// Stand-in for the event store's transport context (backend name and priority); the real library is not available here.
public class TransportContext {
    public final String backend;
    public final d_2 priority;

    public TransportContext(String backend, d_2 priority) {
        this.backend = backend;
        this.priority = priority;
    }
}
