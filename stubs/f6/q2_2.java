// Stand-in for the ad SDK's background initialization task (the real SDK is not available here).
package f6;

import android.content.Context;

public class q2_2 implements Runnable {
    private final t2_2 manager;
    private final Context context;

    public q2_2(t2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
