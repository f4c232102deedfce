// Stand-in for the ad SDK's video options parcel (the real SDK is not available here).
package f6;

import y5.u_2;

/** The stand-in plays no video, so the options are taken and not read. */
public final class s3_2 {
    public s3_2(u_2 videoOptions) {
    }
}
