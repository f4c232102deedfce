package t5;

import m5.h_2;
import m5.s_2;

// Stand-in for the event store's persisted event value: event id, context and event.
public final class b_2 implements i_2 {
    private final long id;
    private final s_2 context;
    private final h_2 event;

    public b_2(long id, s_2 context, h_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public h_2 a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public s_2 c() {
        return context;
    }
}
