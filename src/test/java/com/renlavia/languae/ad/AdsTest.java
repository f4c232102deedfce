/*
 * Exercises the app's ad code under Robolectric. Remote config is served as FirebaseRemoteConfig
 * server values and awaited until FirebaseManager's cache holds it. A bare Activity hosts the ads,
 * and a listener writes show, click and close into a shared log that each test compares. Counters
 * live in UtilsSp preferences, so tests preset them to probe caps. A stub binder plays the store's
 * install-referrer service, and paid events are read back from the Facebook SDK's debug log.
 */
package com.renlavia.languae.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renlavia.languae.MyAllSplash;
import com.renlavia.languae.MyApp;
import com.renlavia.languae.R;
import com.renlavia.languae.Screens;
import com.renlavia.languae.ui.VpnMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import f6.t2_2;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Three ad unit ids, of which the log later shows x rejected as invalid, so a load falls
     * through to ca-app-pub-1/2.
     */
    static final String KEY = "remote_ad_all", IDS = "\"x\",\"ca-app-pub-1/2\",\"ca-app-pub-1/3\"";
    Screens screens;
    ActivityController<Activity> shown;
    Activity activity;
    String served, referrer;
    final StringBuilder log = new StringBuilder();
    /**
     * Each callback appends a fixed word, so a flow reads as one string such as "show close".
     * Close carries no trailing space and ends every flow.
     */
    final OnAdClick record = new OnAdClick() {
        public void onShowed() { log.append("show "); }
        public void onClicked() { log.append("click "); }
        public void onClose() { log.append("close"); }
    };

    @Before
    public void setUp() {
        screens = new Screens();
        // Clearing the started-activity queue drops whatever the setup started, so later checks
        // see only activities the tests trigger.
        shown = Robolectric.buildActivity(Activity.class).setup();
        activity = shown.get();
        shadowOf(screens.app).clearNextStartedActivities();
        // Debug mode with APP_EVENTS logging makes the SDK log each event, which purchases parses.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY); // no upload
    }

    @After
    public void tearDown() throws Exception {
        // Restores the data file's config after a test served its own, so its value doesn't carry
        // into the next test.
        if (served != null) {
            serve(null);
        }
    }

    /** Serves remote_ad_all (null: the data file's) and waits until FirebaseManager caches it. */
    void serve(String json) throws Exception {
        FirebaseManager.instance(KEY);
        Field f = FirebaseManager.class.getDeclaredField("cachedConfig");
        f.setAccessible(true);
        Map<?, ?> cache = (Map<?, ?>) f.get(null);
        String old = served;
        served = json;
        if (json == null) {
            FirebaseRemoteConfig.resetServerValues();
        } else {
            FirebaseRemoteConfig.setServerValues(Map.of(KEY, json));
        }
        // A new value is awaited until the cache holds exactly that JSON. On reset the data file's
        // value is unknown here, so the wait ends once the previous value is gone.
        Screens.await(() -> json == null ? !old.equals(cache.get(KEY)) : json.equals(cache.get(KEY)));
    }

    static String json(int referControl, String ids) {
        // Overall caps of 4 shows and 3 clicks, and per-position caps of 2 and 1 for position p.
        // The same ids are used for native ads, and refer_control decides whether the gclid
        // referrer gate applies.
        return "{\"refer\":{\"refer_control\":" + referControl + ",\"utm_campaign\":[\"gclid\"]},"
                + "\"all_showlimit\":4,\"all_clicklimit\":3,\"interstitial_info\":[{\"position\":\"p\",\"showlimit\":2,"
                + "\"clicklimit\":1,\"ad_ids\":[" + ids + "]}],\"native_info\":[{\"position\":\"p\",\"ad_ids\":[" + ids + "]}]}";
    }

    void config(int referControl, String ids) throws Exception {
        serve(json(referControl, ids));
    }

    String show() {
        log.setLength(0);
        // True asks for an immediate show instead of caching only. closed then waits for close,
        // which every path logs, whether the ad was shown or refused.
        InterstitialUtil.instance().loadCacheOrShow(activity, "p", true, record);
        return closed();
    }

    String closed() {
        Screens.await(() -> log.indexOf("close") >= 0);
        return log.toString();
    }

    static List<String> logs(String tag, String regex) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            Matcher m = Pattern.compile(regex).matcher(item.msg);
            if (m.find()) {
                out.add(m.group(1));
            }
        }
        return out;
    }

    static List<String> purchases() {
        // Takes _valueToSum from each USD fb_mobile_purchase event in the SDK's log lines, in log
        // order.
        return logs("FacebookSDK.AppEvents", "\"fb_mobile_purchase\".*\"fb_currency\":\"USD\",\"_valueToSum\":([\\d.]+)");
    }

    /** Plays the store app: its referrer service answers the client's call with {@link #referrer}. */
    void store() {
        String pkg = "com.android.vending";
        ComponentName name = new ComponentName(pkg, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 90000000;
        info.services = new ServiceInfo[] {new ServiceInfo()};
        info.services[0].packageName = pkg;
        info.services[0].name = name.getClassName();
        shadowOf(screens.app.getPackageManager()).installPackage(info);
        shadowOf(screens.app).setUnbindServiceCallsOnServiceDisconnected(false); // as Android does
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(name);
        // The stub reads referrer when c is called, so a test can change it between calls without
        // binding again.
        shadowOf(screens.app).setComponentNameAndServiceForBindServiceForIntent(bind, name, new IGetInstallReferrerService.Stub() {
            { attachInterface(this, IGetInstallReferrerService.class.getName()); }

            @Override
            public Bundle c(Bundle in) {
                Bundle out = new Bundle();
                out.putString("install_referrer", referrer);
                return out;
            }
        });
    }

    @Test
    public void appStartInitsAdSdkAndForegroundOpensSplash() {
        // Stopping and restarting the activity sends the app to the background and back, which
        // must start the splash.
        shown.stop().start();
        assertEquals(MyAllSplash.class.getName(), shadowOf(screens.app).getNextStartedActivity().getComponent().getClassName());
        t2_2 ads = t2_2.c();
        // Both fields are cleared first, so the assertion after onCreate shows that onCreate
        // itself set them.
        ads.d = false;
        ads.f = null;
        ((MyApp) screens.app).onCreate();
        assertTrue(ads.d && !ads.c && ads.b.isEmpty() && ads.f != null);
    }

    @Test
    public void splashCachesTwoPositionsShowsItsAdAndOpensMain() {
        screens.launch();
        // The await opens each started activity until the main screen appears. By then the splash
        // must have cached two positions and counted one splash show.
        Screens.await(() -> screens.next() instanceof VpnMainActivity);
        assertNotNull(InterstitialUtil.instance().getCacheAd("all_allclick"));
        assertNotNull(InterstitialUtil.instance().getCacheAd("all_lis_serve_back"));
        assertEquals(1, UtilsSp.getInt(activity, "one_ad_show_all_inetr_splash"));
    }

    @Test
    public void interstitialWindowExpiryResetsCounters() {
        // A start time 25 hours back lies outside the window. Creating the instance must zero the
        // click counter and restart the window, while counter, whose name lacks _ad_, stays at 2.
        long old = System.currentTimeMillis() - 25 * 3600_000L;
        UtilsSp.putLong(activity, "time_start", old);
        UtilsSp.putInt(activity, "one_ad_click_p", 2);
        UtilsSp.putInt(activity, "counter", 2);
        InterstitialUtil.instance();
        assertEquals(0, UtilsSp.getInt(activity, "one_ad_click_p"));
        assertEquals(2, UtilsSp.getInt(activity, "counter"));
        assertTrue(UtilsSp.getLong(activity, "time_start") > old);
    }

    @Test
    public void interstitialCapsPassAtLimitAndRefuseAbove() throws Exception {
        config(0, IDS);
        InterstitialUtil.instance(); // its first creation opens the window and zeroes the counters
        String[] keys = {"sum_ad_show", "sum_ad_click", "one_ad_show_p", "one_ad_click_p"};
        int[] limits = {4, 3, 2, 1};
        // Each counter is preset exactly at its limit from json (4, 3, 2, 1), and the show still
        // happens. One above the limit refuses. reSetValue clears the _ad_ counters between
        // rounds.
        for (int i = 0; i < keys.length; i++) {
            UtilsSp.reSetValue(activity, "_ad_");
            UtilsSp.putInt(activity, keys[i], limits[i]);
            assertEquals(keys[i], "show close", show());
            UtilsSp.reSetValue(activity, "_ad_");
            UtilsSp.putInt(activity, keys[i], limits[i] + 1);
            assertEquals(keys[i], "close", show());
        }
        UtilsSp.reSetValue(activity, "_ad_");
        // With all_clicklimit missing, every show must be refused instead of running without that
        // cap.
        serve(json(0, IDS).replace("\"all_clicklimit\":3,", ""));
        assertEquals("a missing cap refuses", "close", show());
    }

    @Test
    public void interstitialReferrerGate() throws Exception {
        // With the gate on and no store service, the referrer call errors and the show is refused.
        // A referrer containing gclid passes, and one without it is refused.
        config(1, IDS);
        assertEquals("close", show()); // no store app: referrer error
        store();
        referrer = "utm_source=google&gclid=1";
        assertEquals("show close", show());
        referrer = "utm_source=other";
        assertEquals("close", show());
    }

    @Test
    public void gatedPositionsEachLoadTheirOwnIds() throws Exception {
        // Positions a and b come before p, each with only an invalid id. The await requires p
        // cached and both bad ids logged, showing that each gated position loaded its own list.
        serve(json(1, IDS).replace("\"interstitial_info\":[", "\"interstitial_info\":["
                + "{\"position\":\"a\",\"showlimit\":2,\"clicklimit\":1,\"ad_ids\":[\"bad_a\"]},"
                + "{\"position\":\"b\",\"showlimit\":2,\"clicklimit\":1,\"ad_ids\":[\"bad_b\"]},"));
        store();
        referrer = "gclid=1";
        InterstitialUtil util = InterstitialUtil.instance();
        util.loadCacheOrShow(activity, "a", false, record);
        util.loadCacheOrShow(activity, "b", false, record);
        util.loadCacheOrShow(activity, "p", false, record);
        Screens.await(() -> util.getCacheAd("p") != null
                && logs("ItManager___", "^Invalid ad unit id '(\\w+)'").containsAll(List.of("bad_a", "bad_b")));
        assertNull(util.getCacheAd("a"));
        assertNull(util.getCacheAd("b"));
    }

    @Test
    public void positionMissingFromConfigLoadsNoOtherPositionsAds() throws Exception {
        config(0, IDS);
        // Position q is absent from the config, so it must close unshown for interstitials, and
        // for rewarded ads once p is cached, without borrowing p's ids or cached ad.
        assertEquals("show close", show());
        log.setLength(0);
        InterstitialUtil.instance().loadCacheOrShow(activity, "q", true, record);
        assertEquals("close", closed());
        log.setLength(0);
        RewardedAdUtil rewarded = RewardedAdUtil.instance();
        rewarded.loadCacheOrShow(activity, "p", false, record);
        Screens.await(() -> rewarded.getCacheAd("p") != null);
        rewarded.loadCacheOrShow(activity, "q", true, record);
        assertEquals("close", closed());
    }

    @Test
    public void interstitialIdsTriedInOrder() throws Exception {
        config(0, IDS);
        assertEquals("show close", show());
        // The first show rejects x and then loads the next id. With a and b both invalid, the
        // rejected ids must read x, a, b, and an empty id list must refuse too.
        config(0, "\"a\",\"b\"");
        assertEquals("close", show());
        assertEquals(List.of("x", "a", "b"), logs("ItManager___", "^Invalid ad unit id '(\\w+)'"));
        config(0, "");
        assertEquals("close", show());
    }

    @Test
    public void cachedInterstitialShownOnceCountedAndPaidLogged() throws Exception {
        config(0, IDS);
        InterstitialUtil util = InterstitialUtil.instance();
        util.loadCacheOrShow(activity, "p", false, record);
        Screens.await(() -> util.getCacheAd("p") != null);
        InterstitialAd ad = util.getCacheAd("p");
        // One click on the shown cached ad must raise all four counters to 1, log one purchase of
        // value 0 and empty the cache for p. A second show then only closes.
        util.showCacheAdByPosition(activity, "p", record);
        ad.getFullScreenContentCallback().onAdClicked();
        assertEquals("click show close", closed());
        assertNull(util.getCacheAd("p"));
        for (String key : new String[] {"sum_ad_show", "sum_ad_click", "one_ad_show_p", "one_ad_click_p"}) {
            assertEquals(key, 1, UtilsSp.getInt(activity, key));
        }
        assertEquals(List.of("0"), purchases());
        log.setLength(0);
        util.showCacheAdByPosition(activity, "p", record);
        assertEquals("close", log.toString());
    }

    @Test
    public void rewardedRewardAndCap() throws Exception {
        config(0, IDS);
        RewardedAdUtil util = RewardedAdUtil.instance();
        // A show count already at the cap of 2 still lets the cached ad show and earn its reward.
        // The next immediate request is refused.
        UtilsSp.putInt(activity, "one_ad_show_p", 2);
        util.loadCacheOrShow(activity, "p", false, record);
        Screens.await(() -> util.getCacheAd("p") != null);
        util.showCacheAdByPosition(activity, "p", record);
        assertEquals("show close", closed());
        assertEquals(List.of("reward"), logs("ItManager___", "earned the (reward)"));
        log.setLength(0);
        util.loadCacheOrShow(activity, "p", true, record);
        assertEquals("close", closed());
    }

    @Test
    public void nativeAdBoundIntoContainer() throws Exception {
        config(0, IDS);
        FrameLayout container = new FrameLayout(activity);
        // The ad is inflated into the container from the small layout. The await needs both the
        // child view and a paid event, then the headline, call to action and the body and icon
        // visibility are checked.
        NativeUtil.instance().loadAd(activity, "p", container, R.layout.ad_style_small);
        Screens.await(() -> container.getChildCount() > 0 && !purchases().isEmpty());
        View ad = container.getChildAt(0);
        assertEquals("Ad ca-app-pub-1/2", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Open", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
    }

    @Test
    public void shownNowAdsLogPaidValueThroughMergedListeners() throws Exception {
        config(0, IDS);
        assertEquals("show close", show()); // InterstitialLoadCallback
        log.setLength(0);
        RewardedAdUtil.instance().loadCacheOrShow(activity, "p", true, record); // EventMetadataLoader
        assertEquals("show close", closed());
        // Each immediately shown ad, interstitial and rewarded, must log one purchase of value 0.
        assertEquals(List.of("0", "0"), purchases());
    }

    @Test
    public void referrerHelperGivesReferrerOrError() {
        // Null arguments throw at once. Without a store app the first call reports an error, and
        // after store the second receives the referrer, in that order.
        assertThrows(IllegalArgumentException.class, () -> ReferrerHelper.getReferrer(null, null));
        List<String> got = new ArrayList<>();
        ReferrerHelper.ReferrerCallback callback = new ReferrerHelper.ReferrerCallback() {
            public void onReceived(String url) { got.add(url); }
            public void onError(Exception e) { got.add("error"); }
        };
        ReferrerHelper.getReferrer(activity, callback);
        store();
        referrer = "gclid=7";
        ReferrerHelper.getReferrer(activity, callback);
        Screens.await(() -> got.size() == 2);
        assertEquals(List.of("error", "gclid=7"), got);
    }

    @Test
    public void utilsSpArraysRoundTripAndKeepParsedPart() {
        // Lists are stored as strings and read back intact. Reading "[1,2,x]" as integers gives
        // [1, 2] instead of failing.
        UtilsSp.putArray(activity, "list", List.of("a", "b"));
        assertEquals(List.of("a", "b"), UtilsSp.getArray(activity, "list", String.class));
        UtilsSp.putString(activity, "list", "[1,2,x]");
        assertEquals(List.of(1, 2), UtilsSp.getArray(activity, "list", Integer.class));
    }
}
