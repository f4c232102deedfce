package com.renlavia.languae.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import p4.i_2;

/**
 * a casts the fields to q4 types and onPaidEvent casts them to InterstitialUtil and Activity, so
 * pass the pair the used callback expects.
 */
public final class InterstitialLoadCallback implements OnPaidEventListener, i_2.a_2 {
    public final Object util;
    public final Object activity;

    @Override
    public final void a(File file) {
        q4.e_2.b_2 slave = (q4.e_2.b_2) this.util;
        q4.b_2 source = (q4.b_2) this.activity;
        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        slave.g = source;
        slave.f = file;
        // g and f are stored before h runs, so h sees the new values.
        Runnable done = slave.h;
        if (done != null) {
            done.run();
        }
    }

    public InterstitialLoadCallback(Object util, Object activity) {
        this.util = util;
        this.activity = activity;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        InterstitialUtil.reportNowAdValue((InterstitialUtil) util, (Activity) activity, adValue);
    }
}
