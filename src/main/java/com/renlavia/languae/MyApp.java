/*
 * Application class that records the app context, starts the mobile ads SDK once, and sends the
 * user to MyAllSplash each time the app returns to the foreground. Ads start-up is guarded by the
 * settings lock a: flag c marks that start-up has begun, d leads to an immediate status report,
 * and list b collects listeners. The start-up work runs under lock e on one of two executors or on
 * the calling thread, chosen by config flags. A lifecycle callback counts started activities to
 * detect entry to the foreground.
 */
package com.renlavia.languae;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.i30;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.q30;

import d6.a_2;
import d6.b_2;

import f6.q2_2;
import f6.r2_2;
import f6.r_2;
import f6.s2_2;
import f6.t2_2;

public class MyApp extends Application {
    /**
     * Static so getAppContext can return the application context set in onCreate; it is null until
     * then.
     */
    private static Context context;
    /**
     * Started minus stopped activities, so a value of 1 after an increment means the app has just
     * entered the foreground.
     */
    private int activityReferences = 0;
    /**
     * Updated on every stop from isChangingConfigurations, so the stop and start of a rotation do
     * not count as a new foreground entry.
     */
    private boolean isActivityChangingConfigurations = false;

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        // 在这里进行全局初始化操作
        b_2 listener = MyApp::onInitializationComplete;
        t2_2 adsSettings = t2_2.c();
        // Set inside lock a but acted on after leaving it, so only the first caller does the
        // start-up work and lock a is not held while that work runs.
        boolean startInitialization = false;
        synchronized(adsSettings.a) {
            if (adsSettings.c) {
                // already started: only queue the listener
                adsSettings.b.add(listener);
            } else if (adsSettings.d) {
                // report the current status right away
                onInitializationComplete(adsSettings.b());
            } else {
                adsSettings.c = true;
                adsSettings.b.add(listener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            synchronized (adsSettings.e) {
                try {
                    adsSettings.a(this);
                    adsSettings.f.S0(new s2_2(adsSettings));
                    adsSettings.f.n2(new nu());
                } catch (RemoteException e) {
                    q30.h("MobileAdsSettingManager initialization failed", e);
                }

                bl.a(this);
                // Both background paths need the w9 config flag; the first executor is tried
                // before the second, otherwise start-up runs on this thread.
                if ((Boolean)lm.a.e() && (Boolean)r_2.d.c.a(bl.w9)) {
                    q30.b("Initializing on bg thread");
                    i30.a.execute(new q2_2(adsSettings, this));
                } else if ((Boolean)lm.b.e() && (Boolean)r_2.d.c.a(bl.w9)) {
                    i30.b.execute(new r2_2(adsSettings, this));
                } else {
                    q30.b("Initializing on calling thread");
                    adsSettings.e(this);
                }
            }
        }

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                activityReferences++;
                // Example: pressing Home and then returning takes the count from 1 to 0 to 1 with
                // no configuration change, so the splash is launched over the returning activity.
                if (activityReferences == 1 && !isActivityChangingConfigurations) {
                    // Skipping MyAllSplash keeps the splash from launching itself when it is the
                    // first activity to start.
                    if (!(activity instanceof MyAllSplash)) { // 使用自定义的Splash Activity类
                        Intent intent = new Intent(activity, MyAllSplash.class);
                        activity.startActivity(intent);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                isActivityChangingConfigurations = activity.isChangingConfigurations();
                activityReferences--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    private static void onInitializationComplete(a_2 status) {
    }

    private void enableStrictModes() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }

    public static Context getAppContext() {
        return MyApp.context;
    }
}
