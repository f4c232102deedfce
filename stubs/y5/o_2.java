// Stand-in for the ad SDK's paid-event listener under its short name (the real SDK is not available here).
package y5;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public interface o_2 extends OnPaidEventListener {
    void b(h_2 adValue);

    @Override
    default void onPaidEvent(AdValue adValue) {
        b((h_2) adValue);
    }
}
