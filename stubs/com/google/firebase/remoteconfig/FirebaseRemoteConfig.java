// Stand-in for Firebase Remote Config's FirebaseRemoteConfig; its server is the data file remote_config_server.json beside this class, or the values set by setServerValues.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private static final Handler main = new Handler(Looper.getMainLooper());
    /** Set in place of the data file; null then means the server can't be reached. */
    private static Map<String, String> serverValues;
    private static boolean fromDataFile = true;

    private final List<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> fetched;
    private long fetchedAt;
    private Map<String, String> active = new HashMap<>();

    /**
     * Gives the one instance with no FirebaseApp set up, where the library's getInstance needs the
     * default app to be initialized.
     */
    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
    }

    /** Fetches on a worker thread, unless the last fetch is younger than the minimum interval; activates on the main looper. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        Thread worker = new Thread(() -> {
            try {
                Map<String, String> values = fetch();
                main.post(() -> source.setResult(activate(values)));
            } catch (IOException | RuntimeException e) {
                main.post(() -> source.setException(new FirebaseRemoteConfigException("Fetch failed: " + e)));
            }
        }, "remote-config-fetch");
        worker.setDaemon(true);
        worker.start();
        return source.getTask();
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    /** Changes the server's values (null: unreachable) and tells every update listener. */
    public static void setServerValues(Map<String, String> values) {
        serverChanged(false, values == null ? null : new HashMap<>(values));
    }

    /** Goes back to the values of the data file. */
    public static void resetServerValues() {
        serverChanged(true, null);
    }

    private static void serverChanged(boolean dataFile, Map<String, String> values) {
        synchronized (instance) {
            fromDataFile = dataFile;
            serverValues = values;
            instance.fetched = null;
        }
        for (ConfigUpdateListener listener : instance.listeners) {
            // Each listener gets an update that names no changed keys, where the library's
            // ConfigUpdate lists the keys that changed.
            main.post(() -> listener.onUpdate(new ConfigUpdate()));
        }
    }

    private synchronized Map<String, String> fetch() throws IOException {
        long now = System.currentTimeMillis();
        if (fetched == null || now - fetchedAt >= settings.minimumFetchIntervalInSeconds * 1000) {
            fetched = fromDataFile ? readDataFile() : serverValues;
            if (fetched == null) {
                throw new IOException("The Remote Config server can't be reached.");
            }
            fetchedAt = now;
        }
        return fetched;
    }

    private synchronized boolean activate(Map<String, String> values) {
        // Reports true only when the values differ, where the library's activate goes by whether
        // the fetched config is newer than the active one.
        boolean changed = !values.equals(active);
        active = values;
        return changed;
    }

    /** An object value is served as its JSON text. */
    private static Map<String, String> readDataFile() throws IOException {
        try (Reader in = new InputStreamReader(FirebaseRemoteConfig.class.getResourceAsStream("remote_config_server.json"),
                StandardCharsets.UTF_8)) {
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            return values;
        }
    }
}
