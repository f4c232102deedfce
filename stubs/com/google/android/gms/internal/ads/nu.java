// Stand-in for the ad SDK's mediation adapter creator (the real SDK is not available here).
package com.google.android.gms.internal.ads;

/** The stand-in has no mediation adapters. */
public final class nu {
}
