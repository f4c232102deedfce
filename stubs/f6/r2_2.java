// Stand-in for the ad SDK's other background initialization task, the same work as q2_2.
package f6;

import android.content.Context;

public final class r2_2 extends q2_2 {
    public r2_2(t2_2 manager, Context context) {
        super(manager, context);
    }
}
