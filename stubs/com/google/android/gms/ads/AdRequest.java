// Stand-in for the ad SDK's AdRequest (the real SDK is not available here).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    /** Answers a load of this request on the main looper: an AdMob-form unit id fills, any other fails. */
    public void answer(String adUnitId, Runnable filled, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                filled.run();
            } else {
                failed.accept(new LoadAdError("Invalid ad unit id '" + adUnitId + "': expected ca-app-pub-<digits>/<digits>"));
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
