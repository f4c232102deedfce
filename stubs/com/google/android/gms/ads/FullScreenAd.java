// Stand-in for what the ad SDK's full-screen ads (interstitial, rewarded) share: their callbacks and how a show reports.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    /** After show() returns: showed, impression, the reward if any, one paid event of 0 (the stand-in earns nothing), then dismissed. */
    protected void present(Runnable reward) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            reward.run();
            paidListener.onPaidEvent(new AdValue(0));
        });
        main.post(() -> callback.onAdDismissedFullScreenContent());
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }
}
