/*
 * Robolectric tests for the speed-test flow, its result screen and the about screen. The speed
 * test counts its progress up to 100%, then opens the tested screen, whose icon spins until the
 * result screen opens. The result screen turns traffic-counter deltas into rates and looks up a
 * city from a local lookup server. From there it connects, or goes back through an interstitial
 * ad. The about screen opens view intents, a share chooser, and finishes on back.
 */
package com.renlavia.languae.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.renlavia.languae.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renlavia.languae.R;
import com.renlavia.languae.Screens;
import com.renlavia.languae.ad.InterstitialUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTrafficStats;

import java.net.ServerSocket;

import iplookup.IpLookupServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedAboutTest {
    private Screens screens;

    @Before
    public void setUp() {
        // A fresh Screens per test gives each test its own app and started-activity queue.
        screens = new Screens();
    }

    @After
    public void tearDown() {
        // Clears the property so later tests do not reach a stopped lookup server.
        System.clearProperty("ip.lookup.url");
    }

    private String started() {
        Intent intent = screens.nextStarted();
        // Returns null when nothing was started; otherwise the target class name.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    // A paused Choreographer's sync barrier holds posted tasks until the clock moves.
    private boolean startedAfterFrame() {
        // Moving the clock 20 ms releases frame-held tasks, so a start posted behind the barrier
        // becomes visible.
        Screens.idle(20);
        return shadowOf(screens.app).peekNextStartedActivity() != null;
    }

    @Test
    public void speedTestCountsToHundredThenAdThenSpinningIcon() {
        ShadowChoreographer.setPaused(true);
        Activity sp = screens.open(new Intent(screens.app, TestSpActivity.class));
        // Drops the starts made while opening, so started() sees only what the speed test
        // launches.
        shadowOf(screens.app).clearNextStartedActivities();
        int last = 0;
        boolean between = false;
        // 90 steps of 100 ms cover 9 seconds. Progress is read by stripping non-digits ("Preparing
        // 100%" becomes 100); it must never drop and must show some value strictly between 1 and
        // 100.
        for (int t = 0; t < 90; t++) {
            Screens.idle(100);
            int p = Integer.parseInt(text(sp, R.id.tv_prepar_loading).replaceAll("\\D", ""));
            assertTrue(p >= last);
            between |= p > 1 && p < 100;
            last = p;
        }
        assertTrue(between);
        assertEquals("Preparing     100%", text(sp, R.id.tv_prepar_loading));
        Screens.await(this::startedAfterFrame);
        assertEquals(TestedSpActivity.class.getName(), started());

        // Built directly, so its icon can be observed while the started intent is only checked.
        ActivityController<TestedSpActivity> tested = Robolectric.buildActivity(TestedSpActivity.class).setup();
        View icon = tested.get().findViewById(R.id.iv_test_ic);
        // Five 50 ms steps give the rotation 250 ms to move above 0.
        for (int t = 0; t < 5; t++) {
            Screens.idle(50);
        }
        float turned = icon.getRotation();
        assertTrue(turned > 0);
        Screens.await(this::startedAfterFrame);
        assertEquals(TestSpeedReActivity.class.getName(), started());
        tested.pause().stop().destroy();
        float stopped = icon.getRotation();
        Screens.idle(300);
        // After destroy the rotation stays fixed over 300 ms, so the spin stops with the screen.
        assertEquals(stopped, icon.getRotation(), 0f);
    }

    @Test
    @Config(instrumentedPackages = "com.renlavia.languae.ui") // its System.currentTimeMillis follows the looper clock
    public void speedResultShowsRatesAndCityThenConnectsAndGoesBackThroughAd() throws Exception {
        IpLookupServer lookup = new IpLookupServer();
        System.setProperty("ip.lookup.url", lookup.url());
        Activity found = screens.open(new Intent(screens.app, TestSpeedReActivity.class));
        // The first result screen resolves its city through the running lookup server.
        Screens.await(() -> text(found, R.id.tv_re_city).equals("Loopback City"));
        // The socket is bound and closed right away, so its port refuses connections. Lookups from
        // later screens fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ip.lookup.url", "http://127.0.0.1:" + closed.getLocalPort() + "/json");
        }
        ShadowChoreographer.setPaused(true); // no frame moves the clock between the two ticks
        // Between these counters and the next ones, rx grows by 512 KiB (5632 − 5120) and tx by
        // 256 KiB. Over the 1000 ms tick that yields "512 kb/s" and "256 kb/s".
        ShadowTrafficStats.setTotalRxBytes(5120 * 1024);
        ShadowTrafficStats.setTotalTxBytes(1024 * 1024);
        ActivityController<TestSpeedReActivity> reScreen = Robolectric.buildActivity(TestSpeedReActivity.class).setup();
        Activity re = reScreen.get();
        shadowOf(screens.app).clearNextStartedActivities();
        ShadowTrafficStats.setTotalRxBytes(5632 * 1024);
        ShadowTrafficStats.setTotalTxBytes(1280 * 1024);
        Screens.idle(1000);
        assertEquals("512 kb/s", text(re, R.id.tv_re_download));
        assertEquals("256 kb/s", text(re, R.id.tv_re_upload));
        // Frames resume so the click window and the ad load can proceed.
        ShadowChoreographer.setPaused(false);
        Screens.idle(3456);
        re.findViewById(R.id.tv_test_to_connect).performClick();
        assertEquals(VpnMainActivity.class.getName(), started());
        ((ComoActivity) re).cacheClickAd("all_lis_serve_back");
        Screens.await(() -> InterstitialUtil.instance().getCacheAd("all_lis_serve_back") != null);
        Screens.idle(3456);
        re.findViewById(R.id.iv_test_re_back).performClick();
        // The back click took the cached ad, and the main screen opens only after a later looper
        // step.
        assertNull(InterstitialUtil.instance().getCacheAd("all_lis_serve_back"));
        assertNull(started());
        Screens.await(() -> shadowOf(screens.app).peekNextStartedActivity() != null);
        assertEquals(VpnMainActivity.class.getName(), started());
        // This screen was created after the lookup URL pointed at the closed port, so its lookup
        // failed.
        assertEquals("Unknown city", text(re, R.id.tv_re_city));
        reScreen.pause().stop().destroy();
        ((TextView) re.findViewById(R.id.tv_re_download)).setText("");
        Screens.idle(2000);
        // After destroy, the cleared text stays empty for 2 seconds, so no rate tick writes to it
        // any more.
        assertEquals("", text(re, R.id.tv_re_download));
        lookup.stop();
    }

    @Test
    public void aboutOpensPolicyAndTermsSharesStoreLinkAndGoesBack() {
        // The about screen: its policy and terms rows start ACTION_VIEW intents.
        Activity mine = screens.open(new Intent(screens.app, MineActivity.class));
        mine.findViewById(R.id.tv_pp).performClick();
        Intent policy = shadowOf(screens.app).getNextStartedActivity();
        mine.findViewById(R.id.tv_ts).performClick();
        Intent terms = shadowOf(screens.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://app-site.example/policy", policy.getDataString());
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://app-site.example/rules", terms.getDataString());

        mine.findViewById(R.id.tv_share).performClick();
        // Share starts a chooser; the send intent with the store text sits in its EXTRA_INTENT.
        Intent share = shadowOf(screens.app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("\nVPN Client\n\nhttps://play.google.com/store/apps/details?id=com.renlavia.languae",
                share.getStringExtra(Intent.EXTRA_TEXT));

        mine.findViewById(R.id.back_us).performClick();
        // Back finishes the about screen instead of starting another.
        assertTrue(mine.isFinishing());
    }
}
