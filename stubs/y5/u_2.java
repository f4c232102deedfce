// Stand-in for the ad SDK's video options (the real SDK is not available here).
package y5;

/** The stand-in plays no video, so the options hold nothing. */
public final class u_2 {
    public u_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
