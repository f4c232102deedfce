// Stand-in for an ad SDK flag with a fixed value (the real SDK is not available here).
package com.google.android.gms.internal.ads;

public final class lm {
    /** Background-thread initialization paths; both off here. */
    public static final lm a = new lm(false), b = new lm(false);

    private final Object value;

    lm(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
