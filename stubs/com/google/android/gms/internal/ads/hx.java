// Stand-in for the ad SDK's native-ad loaded listener wrapper (the real SDK is not available here).
package com.google.android.gms.internal.ads;

import m6.b_2;

public final class hx {
    private final b_2.c_2 listener;

    public hx(b_2.c_2 listener) {
        this.listener = listener;
    }

    public void a(b_2 nativeAd) {
        listener.a(nativeAd);
    }
}
