// Stand-in for the ad SDK's initialization-complete listener (the real SDK is not available here).
package d6;

public interface b_2 {
    void a(a_2 status);
}
