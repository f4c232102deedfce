/*
 * Robolectric tests of the VPN main screen and the screens around it, each reached through
 * AppStart.toMain. They cover the automatic connect and its status sequence, status-callback
 * failures, calls from another thread, VPN consent, the disconnect screens, and the server list's
 * picks. They also cover navigation, double-back exit, and configs with no usable server. Ad shows
 * are checked through UtilsSp counters keyed "one_ad_show_" plus the ad position, and screen
 * starts through the Screens queue.
 */
package com.renlavia.languae.ui;

import static org.junit.Assert.*;
import static com.renlavia.languae.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renlavia.languae.AppStart;
import com.renlavia.languae.R;
import com.renlavia.languae.Screens;
import com.renlavia.languae.ad.UtilsSp;
import com.renlavia.languae.ad.VpnManager;
import com.renlavia.languae.model.Server;
import com.renlavia.languae.model.VpnConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.blinkt.openvpn.api.IOpenVPNStatusCallback;

@RunWith(RobolectricTestRunner.class)
public class VpnScreensTest {
    /** Waits past ComoActivity's click window, then clicks. */
    private static void click(Activity a, int id) {
        // 3456 ms clears the click window, so the click is not ignored as too quick.
        Screens.idle(3456);
        a.findViewById(id).performClick();
    }

    private static Intent next(Screens s, Class<?> c) {
        Intent[] i = {null};
        // Polls until a start appears, then checks its target. The intent is returned so the
        // caller can open that screen.
        Screens.await(() -> (i[0] = s.nextStarted()) != null);
        assertEquals(c.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    private static int shows(Screens s, String position) {
        // Stored show count for an ad position; 0 if it was never shown.
        return UtilsSp.getInt(s.app, "one_ad_show_" + position, 0);
    }

    @Test
    public void autoConnectFollowsStatusesToSuccessScreens() {
        Screens s = new Screens();
        VpnMainActivity main = AppStart.toMain(s, a -> a);
        String flag = ((Server) Screens.field(main, "server")).getFlagUrl();
        // The flag URL ends in a resource id, and that resource's entry name starts with
        // "allflag_".
        assertTrue(main.getResources().getResourceEntryName(Integer.parseInt(flag.substring(flag.lastIndexOf('/') + 1))).startsWith("allflag_"));
        List<String> seen = new ArrayList<>();
        ((TextView) main.findViewById(R.id.connectionStateTv)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence c, int a, int b, int d) {}
            public void onTextChanged(CharSequence c, int a, int b, int d) {}
            public void afterTextChanged(Editable e) {
                // Each change of the state text records tv_state, logTv and the new text together.
                seen.add(text(main, R.id.tv_state) + "|" + text(main, R.id.logTv) + "|" + e);
            }
        });
        // the screens' setup has already moved the clock a little past main's onCreate
        Screens.idle(4300);
        // At 4300 ms no status has arrived. In the next 200 ms, WAIT, AUTH and CONNECTED arrive in
        // that order.
        assertEquals(List.of(), seen);
        Screens.idle(200);
        assertEquals(List.of("CONNECTING|Waiting for server connection!!|WAIT", "CONNECTING|Server authenticating!!|AUTH",
                "CONNECTING||CONNECTED"), seen);
        Activity successing = s.open(next(s, SuccessingActivity.class));
        assertEquals("DISCONNECT", text(main, R.id.tv_state));
        assertEquals("CONNECTED|Connected to 127.0.0.1", text(main, R.id.logTv));
        successing.onBackPressed();
        // Back on the connecting screen is ignored.
        assertFalse(successing.isFinishing());
        Activity success = s.open(next(s, SuccessActivity.class));
        // Opening the success screen raised this position's show count to 2.
        assertEquals(2, shows(s, "all_conne_succ"));
        click(success, R.id.iv_succ_toOp);
        // The 3456 ms wait inside click puts the connection timer at three whole seconds.
        assertEquals("00:00:03", text(main, R.id.durationTv));
        next(s, TestSpActivity.class);
        click(success, R.id.iv_succ_back);
        next(s, VpnMainActivity.class);
        // Back from the success screen shows the list-back ad once.
        assertEquals(1, shows(s, "all_lis_serve_back"));
    }

    @Test
    public void authFailureDropsTheConnectionAndHoldsStatusesUntilConnected() {
        Screens s = new Screens();
        VpnMainActivity main = AppStart.toMain(s, a -> a);
        Screens.idle(4444);
        assertTrue(main.vpnStart);
        IOpenVPNStatusCallback callback = (IOpenVPNStatusCallback) Screens.field(main, "mCallback");
        for (String failure : new String[] {"AUTH_FAILED", "CONNECTRETRY"}) {
            // Each failure is followed by a WAIT. The screen keeps the failure's texts (note the
            // leading space in " NONE") instead of showing WAIT.
            callback.newStatus(null, failure, "", "");
            callback.newStatus(null, "WAIT", "", "");
            Screens.idle(0);
            assertEquals("RETRY", text(main, R.id.tv_state));
            assertEquals(" NONE", text(main, R.id.connectionStateTv));
            assertEquals("AUTHORIZATION FAILED!!", text(main, R.id.logTv));
            // After CONNECTED, the next status is shown again, with "AUTH|" in the log.
            callback.newStatus(null, "CONNECTED", "", "");
            callback.newStatus(null, "AUTH", "", "");
            Screens.idle(0);
            assertEquals("AUTH", text(main, R.id.connectionStateTv));
            assertEquals("AUTH|", text(main, R.id.logTv));
        }
        // After both failures, the VPN service's state field has gone back to NOPROCESS.
        assertEquals("NOPROCESS", Screens.field(s.vpn, "state"));
    }

    @Test
    public void statusesFromAServiceThreadReachTheScreen() throws InterruptedException {
        Screens s = new Screens();
        VpnMainActivity main = AppStart.toMain(s, a -> a);
        IOpenVPNStatusCallback callback = (IOpenVPNStatusCallback) Screens.field(main, "mCallback");
        Thread binder = new Thread(() -> callback.newStatus(null, "WAIT", "", ""));
        binder.start();
        // Joining first ensures the status was posted; idle(0) then runs it on the main looper,
        // where the texts change.
        binder.join();
        Screens.idle(0);
        assertEquals("WAIT", text(main, R.id.connectionStateTv));
        binder = new Thread(() -> callback.newStatus(null, "AUTH_FAILED", "", ""));
        binder.start();
        binder.join();
        Screens.idle(0);
        assertEquals("RETRY", text(main, R.id.tv_state));
        assertEquals("AUTHORIZATION FAILED!!", text(main, R.id.logTv));
    }

    @Test
    public void vpnConsentDeclinedGivesConnectBackAndGrantedConnects() {
        Screens s = new Screens();
        Intent consent = new Intent("android.net.vpn.PREPARE");
        // A non-null prepare result means the main screen must ask for consent before connecting.
        ShadowVpnService.setPrepareResult(consent);
        VpnMainActivity main = AppStart.toMain(s, a -> a);
        Screens.idle(4444);
        assertEquals("CONNECTING", text(main, R.id.tv_state));
        // Declining consent returns the button to CONNECT. A later click followed by granting
        // connects.
        shadowOf(main).receiveResult(consent, Activity.RESULT_CANCELED, null);
        Screens.idle(0);
        assertEquals("CONNECT", text(main, R.id.tv_state));
        click(main, R.id.rl_button_connect);
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null);
        Screens.idle(0);
        assertEquals("CONNECTED", text(main, R.id.connectionStateTv));
    }

    @Test
    public void disconnectShowsDisconnectScreens() {
        Screens s = new Screens();
        VpnMainActivity main = AppStart.toMain(s, a -> a);
        // The first click connects and the second disconnects, passing through the disconnecting
        // screen.
        click(main, R.id.rl_button_connect);
        next(s, SuccessingActivity.class);
        assertEquals("CONNECTED", text(main, R.id.connectionStateTv));
        click(main, R.id.rl_button_connect);
        Activity dising = s.open(next(s, DisIngActivity.class));
        assertEquals("CONNECT", text(main, R.id.tv_state));
        assertEquals("NONE", text(main, R.id.connectionStateTv));
        assertFalse(main.vpnStart);
        Activity dis = s.open(next(s, DisConnectActivity.class));
        // Opening the disconnect screen raised its ad show count to 2.
        assertEquals(2, shows(s, "all_discoon_succ"));
        // The disconnect screen stays open, so each of its three buttons can start a screen in
        // turn.
        click(dis, R.id.iv_dis_back);
        next(s, VpnMainActivity.class);
        click(dis, R.id.tv_reconnect);
        next(s, VpnMainActivity.class);
        click(dis, R.id.iv_dis_toOp);
        next(s, TestSpActivity.class);
    }

    @Test
    public void serverListReturnsAFlaggedServerThatMainConnects() {
        Screens s = new Screens();
        VpnMainActivity main = AppStart.toMain(s, a -> a);
        click(main, R.id.ll_severs_list);
        Intent open = next(s, ServersActivity.class);
        // Built from the intent main started, so its result can be handed back to main.
        ActivityController<ServersActivity> c = Robolectric.buildActivity(ServersActivity.class, open).setup();
        RecyclerView list = c.get().findViewById(R.id.serverListRv);
        Screens.idle(0);
        // The list holds four entries.
        assertEquals(4, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        // Clicking entry 1 sets the result. After recreate, entry 1 is still the selected one.
        Intent result = shadowOf(c.get()).getResultIntent();
        c.recreate();
        list = c.get().findViewById(R.id.serverListRv);
        Screens.idle(0);
        assertTrue(list.getChildAt(1).isSelected());
        assertFalse(list.getChildAt(0).isSelected());
        click(c.get(), R.id.back_left);
        next(s, VpnMainActivity.class);
        assertEquals(1, shows(s, "all_lis_serve_back"));
        // Handing the picked result to main switches the shown server to Frankfurt and connects.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, result);
        Screens.idle(0);
        assertEquals("Frankfurt", text(main, R.id.tv_sever_name));
        assertEquals("CONNECTED", text(main, R.id.connectionStateTv));
        // Twenty smart picks each return one of these three names.
        for (int i = 0; i < 20; i++) {
            click(c.get(), R.id.smart_list);
            Server picked = shadowOf(c.get()).getResultIntent().getParcelableExtra("result_key");
            assertTrue(List.of("United States", "Germany", "Japan").contains(picked.getName()));
        }
    }

    @Test
    public void navigationAndBackFromMain() {
        Screens s = new Screens();
        VpnMainActivity main = AppStart.toMain(s, a -> a);
        click(main, R.id.navbar_left);
        next(s, MineActivity.class);
        click(main, R.id.navbar_rigft);
        next(s, TestSpActivity.class);
        // Two navigation clicks raised the all_allclick count to 2.
        assertEquals(2, shows(s, "all_allclick"));
        main.onBackPressed();
        // The first back only shows a toast. A back 2000 ms later does not exit, but a back 1999
        // ms after that one does.
        assertEquals("Press the back button again to exit.", ShadowToast.getTextOfLatestToast());
        Screens.idle(2000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Screens.idle(1999);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainWithoutUsableServer() throws ReflectiveOperationException {
        Screens s = new Screens();
        // Injects a cached config through reflection, so main reads it instead of fetching.
        Field cached = VpnManager.class.getDeclaredField("cachedVpnConfigModel");
        cached.setAccessible(true);
        // This single server, flagged 'zz', gives a toast on open and another after 4444 ms.
        cached.set(null, new Gson().fromJson("{vpn_info:[{name:'N',flag:'zz',country:'C',config:'remote 1.2.3.4'}]}", VpnConfigModel.class));
        Intent intent = new Intent(s.app, VpnMainActivity.class);
        VpnMainActivity main = (VpnMainActivity) s.open(intent);
        assertEquals("check network!", ShadowToast.getTextOfLatestToast());
        Screens.idle(4444);
        assertEquals("check network ,try please..!", ShadowToast.getTextOfLatestToast());
        ServersActivity servers = Robolectric.buildActivity(ServersActivity.class).setup().get();
        click(servers, R.id.smart_list);
        // Smart pick with no usable server leaves the list open.
        assertFalse(servers.isFinishing());
        // A 'us' server whose config has no remote line.
        cached.set(null, new Gson().fromJson("{vpn_info:[{name:'N',flag:'us',country:'C',config:'client'}]}", VpnConfigModel.class));
        // Drains earlier starts, so the wait below sees only the start main makes after reopening.
        while (shadowOf(s.app).getNextStartedActivity() != null) {}
        main = (VpnMainActivity) s.open(intent);
        Intent[] confirm = {null};
        Screens.await(() -> (confirm[0] = shadowOf(s.app).getNextStartedActivity()) != null);
        // Answering that start with OK lets main try to connect.
        shadowOf(main).receiveResult(confirm[0], Activity.RESULT_OK, null);
        Screens.idle(4444);
        // The config has no remote, so the state stays NONE, the VPN is not started and no further
        // screen opens.
        assertEquals("NOPROCESS|No remote in the configuration", text(main, R.id.logTv));
        assertEquals("NONE", text(main, R.id.connectionStateTv));
        assertFalse(main.vpnStart);
        assertNull(shadowOf(s.app).getNextStartedActivity());
    }
}
