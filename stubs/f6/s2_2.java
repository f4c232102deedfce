// Stand-in for the ad SDK's initialization callback (the real SDK is not available here).
package f6;

import java.util.ArrayList;

import d6.a_2;
import d6.b_2;

/** Marks the settings manager done and reports the status to every queued listener. */
public final class s2_2 {
    private final t2_2 manager;

    public s2_2(t2_2 manager) {
        this.manager = manager;
    }

    public void a(a_2 status) {
        ArrayList<b_2> listeners;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            manager.status = status;
            listeners = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (b_2 listener : listeners) {
            listener.a(status);
        }
    }
}
