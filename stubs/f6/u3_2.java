// Stand-in for the ad SDK's ad listener wrapper (the real SDK is not available here).
package f6;

import com.google.android.gms.ads.LoadAdError;

import y5.c_2;

public final class u3_2 {
    private final c_2 listener;

    public u3_2(c_2 listener) {
        this.listener = listener;
    }

    void a(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
