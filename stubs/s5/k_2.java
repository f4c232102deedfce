package s5;

import t5.t_2;

// Stand-in for the event store's uploader (the real library is not available here): c is the store it loads batches from.
public final class k_2 {
    public final t_2 c;

    public k_2(t_2 c) {
        this.c = c;
    }
}
