// Stand-in for the ad SDK's flag definitions (the real SDK is not available here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class bl {
    /** Whether initialization may run off the calling thread; off here. */
    public static final lm w9 = new lm(false);

    /** Loads the flag store; the stand-in's flags are fixed, so there is nothing to load. */
    public static void a(Context context) {
    }
}
