// Stand-in for the ad SDK's native ad loader service (the real SDK is not available here).
package f6;

import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.hx;
import com.google.android.gms.internal.ads.nn;

import m6.b_2;

public final class g0_2 {
    private final String adUnitId;
    private hx loadedListener;
    private u3_2 adListener;

    public g0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void J2(hx listener) throws RemoteException {
        loadedListener = listener;
    }

    /** The stand-in serves one fixed kind of native ad, so the options change nothing. */
    public void w1(nn options) throws RemoteException {
    }

    public void m2(u3_2 listener) throws RemoteException {
        adListener = listener;
    }

    /** Loads: a filled request gives a native ad with a headline and a call to action, no body or icon. */
    public void a(AdRequest request) {
        request.answer(adUnitId, () -> loadedListener.a(new b_2("Ad " + adUnitId, "Open")), adListener::a);
    }
}
