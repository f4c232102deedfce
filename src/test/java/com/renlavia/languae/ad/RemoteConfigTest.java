/*
 * Robolectric tests for the remote-config layer. They cover four areas: per-key FirebaseManager
 * instances that fetch, cache and later refill a string; VpnManager's parsing of the VPN server
 * list; the fetch handler's record of fetch status and time; and how realtime stream responses
 * become listener events, retries and a failure count. Setup activates the default server values
 * before each test, and teardown resets them, so one test's served values do not reach the next.
 * The fetch handler and the realtime stream both record their state in one preferences file, which
 * the tests read directly.
 */
package com.renlavia.languae.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.d_2;
import com.renlavia.languae.Screens;
import com.renlavia.languae.model.VpnConfigModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fa.j_2;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * ConfigMetadataClient writes its keys here ("last_fetch_status", "last_fetch_time_in_millis",
     * "num_failed_realtime_streams"), so the tests assert on the stored values.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("frc", 0);

    @Before
    public void activateDataFile() {
        Screens.resetApp();
        // Restores the default server values so the following fetch-and-activate installs the data
        // file's keys. serve later copies those keys from the activated config.
        FirebaseRemoteConfig.resetServerValues();
        Task<Boolean> fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // Without this wait, getString in serve could still return values from before activation.
        Screens.await(fetch::isComplete);
    }

    @After
    public void resetServer() {
        FirebaseRemoteConfig.resetServerValues();
    }

    /** Serves the data file's values plus one key, so other keys' managers refill unchanged. */
    private static void serve(String key, String value) {
        Map<String, String> values = new HashMap<>();
        // Copies the two active keys so the VPN and ad managers refill with unchanged values. The
        // given key is put last, so it wins if it names one of them.
        for (String k : new String[] {"remote_vpn_all", "remote_ad_all"}) {
            values.put(k, FirebaseRemoteConfig.getInstance().getString(k));
        }
        values.put(key, value);
        FirebaseRemoteConfig.setServerValues(values);
    }

    /** What the listener got: values, null for a failed fetch. */
    private static List<String> ask(String key) {
        List<String> got = new ArrayList<>();
        // The listener may fire later than this call, so callers poll the returned list. A fetched
        // value adds that value; a failed fetch adds null.
        FirebaseManager.instance(key).getConfigByRemote(new FirebaseManager.OnConfigFetchedListener() {
            public void onConfigFetched(String value) {
                got.add(value);
            }

            public void onConfigFetchFail() {
                got.add(null);
            }
        });
        return got;
    }

    @Test
    public void managerCachesFetchesAndRefills() {
        // instance returns one shared manager per key.
        assertSame(FirebaseManager.instance("cfg_a"), FirebaseManager.instance("cfg_a"));
        serve("cfg_a", "1");
        List<String> first = ask("cfg_a");
        // With no cached value the answer comes from a network fetch, so the list is still empty
        // when ask returns.
        assertTrue(first.isEmpty());
        Screens.await(() -> !first.isEmpty());
        assertEquals("1", first.get(0));
        // With no server values, fetches fail. cfg_a still answers "1" from its cache, while the
        // uncached cfg_b reports a failure as null.
        FirebaseRemoteConfig.setServerValues(null);
        List<String> cached = ask("cfg_a");
        List<String> miss = ask("cfg_b");
        Screens.await(() -> !miss.isEmpty());
        assertEquals(List.of("1"), cached);
        assertNull(miss.get(0));
        serve("cfg_a", "2");
        // Each poll issues a new ask. It eventually sees "2", so the cache is refilled from a
        // later fetch instead of keeping "1".
        Screens.await(() -> ask("cfg_a").contains("2"));
    }

    @Test
    public void vpnManagerParsesVpnInfo() {
        VpnManager.instance().getVpnByRemote();
        Screens.await(() -> VpnManager.getCachedVpnConfig() != null);
        List<VpnConfigModel.VpnInfoDetail> servers = VpnManager.getCachedVpnConfig().vpnInfo;
        // The data file lists five servers; index 1 is the Frankfurt entry.
        assertEquals(5, servers.size());
        assertEquals("Germany", servers.get(1).name);
        assertEquals("Frankfurt", servers.get(1).country);
        assertEquals("vpnpass", servers.get(1).password);
    }

    @Test
    public void fetchBookkeeping() {
        ConfigFetchHandler handler = new ConfigFetchHandler(new ConfigMetadataClient(prefs));
        Task<?> ok = Tasks.forResult(true);
        // A successful task is returned unchanged. The handler records status -1 and the bound
        // date's 1234 ms as the last fetch time.
        assertSame(ok, new BoundCallback(handler, new Date(1234)).then(ok));
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(1234, prefs.getLong("last_fetch_time_in_millis", 0));
        // A throttled failure records status 2, and any other FirebaseRemoteConfigException
        // records 1. Neither failure moves the last fetch time off 1234.
        new BoundCallback(handler, new Date()).then(Tasks.forException(new FirebaseRemoteConfigFetchThrottledException("t")));
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
        new BoundCallback(handler, new Date()).then(Tasks.forException(new FirebaseRemoteConfigException("x")));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
        assertEquals(1234, prefs.getLong("last_fetch_time_in_millis", 0));
    }

    @Test
    public void realtimeStreamResults() throws IOException {
        // Port 0 picks a free loopback port. The handler answers with the status named by the
        // path: "/403" gets 403 and the body "denied 403", while "/200" gets a body with template
        // version 2.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            int code = Integer.parseInt(x.getRequestURI().getPath().substring(1));
            byte[] body = (code == 200 ? "{\"latestTemplateVersionNumber\": 2}" : "denied " + code).getBytes();
            x.sendResponseHeaders(code, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        List<String> events = new ArrayList<>();
        // Updates log "update", errors log the j_2 httpStatusCode with the message, and the third
        // argument logs each "retry".
        d_2 stream = new d_2(new ConfigMetadataClient(prefs), Set.of(new ConfigUpdateListener() {
            public void onUpdate(ConfigUpdate update) {
                events.add("update");
            }

            public void onError(FirebaseRemoteConfigException e) {
                events.add(((j_2) e).httpStatusCode + ":" + e.getMessage());
            }
        }), () -> events.add("retry"));
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // 0: a failed request
            for (int code : new int[] {503, 200, 403, 400, 0}) {
                Task<?> request = code == 0 ? Tasks.forException(new IOException("down"))
                        : Tasks.forResult(new URL(url + code).openConnection());
                new RealtimeFetchTask(stream, request).then(request);
                // 61 seconds of looper time lets any scheduled retry run before the failure count
                // is read.
                Screens.idle(61_000);
                events.add("failures " + prefs.getInt("num_failed_realtime_streams", 0));
            }
            // The expected trace is: 503 gives a retry and 1 failure; 200 gives an update, a retry
            // and a reset to 0; 403 gives an error with the server body and no retry; 400 gives
            // the generic message; and the failed request gives a retry and 1 failure.
            assertEquals(List.of("retry", "failures 1", "update", "retry", "failures 0", "403:denied 403", "failures 0",
                    "400:Unable to connect to the server. Try again in a few minutes. HTTP status code: 400", "failures 0",
                    "retry", "failures 1"), events);
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0);
        }
    }
}
