// Stand-in for the ad SDK's native AdLoader and its builder (the real SDK is not available here).
package y5;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import f6.g0_2;

public final class e_2 {
    private final g0_2 service;

    e_2(g0_2 service) {
        this.service = service;
    }

    public void a(AdRequest request) {
        service.a(request);
    }

    public static final class a_2 {
        public final g0_2 b;

        public a_2(Context context, String adUnitId) {
            b = new g0_2(adUnitId);
        }

        public e_2 a() {
            return new e_2(b);
        }
    }
}
