// Stand-in for the OpenVPN engine's API service (the real engine is not available here): it keeps profiles and
// walks a config that names a remote through WAIT, AUTH and CONNECTED, without a tunnel. Android's VpnService.prepare
// gives the VPN consent screen.
package de.blinkt.openvpn.api;

import android.app.Service;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import a3.f_2;
import de.blinkt.openvpn.core.VpnStatus;

public class OpenVPNApiService extends Service {
    private static final Pattern REMOTE = Pattern.compile("(?m)^\\s*remote\\s+(\\S+)");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IOpenVPNStatusCallback> callbacks = new ArrayList<>();
    private final Map<String, String> profiles = new HashMap<>();
    private String uuid;
    private String state = "NOPROCESS";
    private String message = "No process running";
    private String level = "LEVEL_NOTCONNECTED";

    private final IOpenVPNAPIService.Stub binder = new IOpenVPNAPIService.Stub() {
        @Override
        public Intent prepare(String packageName) {
            if (f_2.o(OpenVPNApiService.this).getStringSet("allowed_apps", Collections.emptySet()).contains(packageName)) {
                return null;
            }
            return new Intent("de.blinkt.openvpn.api.ConfirmDialog").putExtra(Intent.EXTRA_PACKAGE_NAME, packageName);
        }

        @Override
        public Intent prepareVPNService() {
            return VpnService.prepare(OpenVPNApiService.this);
        }

        @Override
        public APIVpnProfile addNewVPNProfile(String name, boolean userEditable, String config) {
            String id = UUID.randomUUID().toString();
            profiles.put(id, config);
            return new APIVpnProfile(id);
        }

        @Override
        public void startProfile(String profileUUID) {
            start(profileUUID, profiles.get(profileUUID));
        }

        @Override
        public void startVPN(String inlineConfig) {
            start(UUID.randomUUID().toString(), inlineConfig);
        }

        @Override
        public void disconnect() {
            handler.removeCallbacksAndMessages(null);
            // Nothing runs once NOPROCESS is reached, so a disconnect made from that status ends there.
            if (!"NOPROCESS".equals(state)) {
                post("NOPROCESS", "No process running", "LEVEL_NOTCONNECTED");
            }
        }

        @Override
        public void registerStatusCallback(IOpenVPNStatusCallback callback) {
            callbacks.add(callback);
            callback.newStatus(uuid, state, message, level);
        }
    };

    /** A new start drops the statuses still pending from the previous one. */
    private void start(String id, String config) {
        handler.removeCallbacksAndMessages(null);
        uuid = id;
        Matcher remote = REMOTE.matcher(config == null ? "" : config);
        if (!remote.find()) {
            post("NOPROCESS", "No remote in the configuration", "LEVEL_NOTCONNECTED");
            return;
        }
        post("WAIT", "Waiting for server reply from " + remote.group(1), "LEVEL_CONNECTING_NO_SERVER_REPLY_YET");
        post("AUTH", "Authenticating", "LEVEL_CONNECTING_SERVER_REPLIED");
        post("CONNECTED", "Connected to " + remote.group(1), "LEVEL_CONNECTED");
    }

    /** Each status is one main-looper turn: it becomes the current state, is logged, then reaches every callback. */
    private void post(String newState, String newMessage, String newLevel) {
        handler.post(() -> {
            state = newState;
            message = newMessage;
            level = newLevel;
            VpnStatus.logStatus(newState, newMessage);
            for (IOpenVPNStatusCallback callback : callbacks) {
                callback.newStatus(uuid, newState, newMessage, newLevel);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
