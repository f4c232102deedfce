// Stand-in for the ad SDK's ad listener (the real SDK is not available here).
package y5;

import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
