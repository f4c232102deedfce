// Stand-in for the ad SDK's paid-event listener of native ads (the real SDK is not available here).
package y5;

public interface o_2 {
    void b(h_2 adValue);
}
