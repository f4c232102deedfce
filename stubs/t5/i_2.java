package t5;

import m5.h_2;
import m5.s_2;

// Stand-in for the event store's persisted event (the real library is not available here).
public interface i_2 {
    h_2 a();

    long b();

    s_2 c();
}
