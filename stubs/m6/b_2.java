// Stand-in for the ad SDK's native ad (the real SDK is not available here).
package m6;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class b_2 {
    private final String headline;
    private final String callToAction;
    private boolean destroyed;

    public b_2(String headline, String callToAction) {
        this.headline = headline;
        this.callToAction = callToAction;
    }

    /** Destroys the ad; it reports nothing afterwards. */
    public void a() {
        destroyed = true;
    }

    /** Body text: none. */
    public String b() {
        return null;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    /** Icon: none. */
    public a_2 e() {
        return null;
    }

    /** Sets the paid-event listener; the ad on screen reports one paid event of 0 (the stand-in earns nothing). */
    public void g(OnPaidEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                listener.onPaidEvent(new AdValue(0));
            }
        });
    }

    /** An image asset. */
    public static final class a_2 {
        public Drawable b;
    }

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
