// Stand-in for the ad SDK's background executors (the real SDK is not available here).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class i30 {
    public static final Executor a = Executors.newCachedThreadPool(), b = Executors.newSingleThreadExecutor();
}
