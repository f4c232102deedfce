// Stand-in for the ad SDK's LoadAdError (the real SDK is not available here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
