// Stand-in for the ad SDK's OnPaidEventListener (the real SDK is not available here).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
