// Stand-in for the ad SDK's AdValue under its short name (the real SDK is not available here).
package y5;

import com.google.android.gms.ads.AdValue;

public class h_2 extends AdValue {
    public h_2(long valueMicros) {
        super(valueMicros);
    }
}
