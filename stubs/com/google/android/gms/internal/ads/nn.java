// Stand-in for the ad SDK's native-ad options (the real SDK is not available here).
package com.google.android.gms.internal.ads;

import f6.s3_2;

/** The stand-in serves one fixed kind of native ad, so the options are taken and not read. */
public final class nn {
    public nn(int a, boolean b, int c, boolean d, int e, s3_2 f, boolean g, int h, int i, boolean j, int k) {
    }
}
