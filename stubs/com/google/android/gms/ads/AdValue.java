// Stand-in for the ad SDK's AdValue (the real SDK is not available here).
package com.google.android.gms.ads;

public class AdValue {
    /** Value in micros of the currency unit. */
    public final long a;

    public AdValue(long valueMicros) {
        a = valueMicros;
    }

    public long getValueMicros() {
        return a;
    }
}
