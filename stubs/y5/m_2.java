// Stand-in for the ad SDK's LoadAdError under its short name (the real SDK is not available here).
package y5;

import com.google.android.gms.ads.LoadAdError;

public class m_2 extends LoadAdError {
    public m_2(String message) {
        super(message);
    }
}
