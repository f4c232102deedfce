// Stand-in for the ad SDK's ad listener (the real SDK is not available here).
package y5;

public abstract class c_2 {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(m_2 error) {
    }
}
