// Stand-in for the ad SDK's AdRequest under its short name (the real SDK is not available here).
package y5;

import com.google.android.gms.ads.AdRequest;

public class f_2 extends AdRequest {
    public f_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends AdRequest.Builder {
    }
}
