// Stand-in for the ad SDK's client singleton and its flag reader (the real SDK is not available here).
package f6;

import com.google.android.gms.internal.ads.lm;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(lm flag) {
            return flag.e();
        }
    }
}
