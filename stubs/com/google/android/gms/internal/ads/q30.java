// Stand-in for the ad SDK's logger (the real SDK is not available here).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class q30 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
