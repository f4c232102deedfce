package com.renlavia.languae.ad;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one manager per Remote Config key. Fetched strings are held in a static cache that all
 * managers share for the life of the process.
 */
public class FirebaseManager {
    private static final ConcurrentHashMap<String, FirebaseManager> instances = new ConcurrentHashMap<>();
    private final String remoteKey;

    private static final Map<String, String> cachedConfig = new ConcurrentHashMap<>();
    private FirebaseManager(String remoteConfigKey) {
        this.remoteKey = remoteConfigKey;

        setupFirebaseRemoteConfig();
    }

    /**
     * The check and the insert share a lock, so each key's constructor, which registers an update
     * listener, runs only once. The read after the block needs no lock because the map is
     * concurrent.
     */
    public static FirebaseManager instance(String remoteConfigKey) {
        synchronized (instances) {
            if (!instances.containsKey(remoteConfigKey)) {
                instances.put(remoteConfigKey, new FirebaseManager(remoteConfigKey));
            }
        }
        return instances.get(remoteConfigKey);
    }

    // =================================
    // Firebase Remote Config
    // =================================

    /**
     * Callback interface to notify the caller when remote configuration data has been fetched and is ready for use.
     */
    public interface OnConfigFetchedListener {
        /**
         * Called when the configuration data has been successfully fetched.
         *
         * @param fetchedString The fetched configuration string.
         */
        void onConfigFetched(String fetchedString);
        /**
         * Called only when a fetch made for this listener fails. It is never called for cached
         * values or for fetches started by the update listener.
         */
        void onConfigFetchFail();
    }

    /**
     * Retrieves the current configuration from cache if available; otherwise, triggers a fetch.
     * <p>
     * If the configuration is already cached, the listener's {@code onConfigFetched} method is called immediately.
     * Otherwise, the configuration is fetched asynchronously, and the listener is notified once the fetch operation completes.
     *
     * @param listener The listener that will be notified when the configuration has been retrieved.
     */
    public void getConfigByRemote(OnConfigFetchedListener listener) {
        // Check if the configuration is already cached
        if (!cachedConfig.containsKey(remoteKey)) {
            // Configuration is not cached; fetch it asynchronously
            fetchAndCacheConfig(listener);
        } else {
            // Configuration is already cached; notify the listener immediately
            if (listener != null) {
                // Once a value is cached, no fetch happens here. Freshness then relies on the
                // real-time update listener refilling the cache.
                listener.onConfigFetched(cachedConfig.get(remoteKey));
            }
        }
    }

    /**
     * Sets up Firebase Remote Config with the specified minimum fetch interval and registers
     * for real-time config updates.
     * <p>
     * The minimum fetch interval is set to 20 minutes (1200 seconds). When new configuration
     * data is available, it is fetched and cached.
     */
    private void setupFirebaseRemoteConfig() {
        // Configure Remote Config settings with a minimum fetch interval of 20 minutes
        final long MINIMUM_FETCH_INTERVAL = 1200; // 20 minutes
        // Applied asynchronously by every manager instance. Each one sets the same 1200-second
        // interval on the shared Remote Config singleton.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(MINIMUM_FETCH_INTERVAL)
                .build();

        // Apply the configuration settings to Firebase Remote Config
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // Register for real-time Remote Config updates
        FirebaseRemoteConfig.getInstance().addOnConfigUpdateListener(
                new ConfigUpdateListener() {
                    // Passing no listener only refreshes the cache. Nobody is notified of the new
                    // value.
                    @Override
                    public void onUpdate(ConfigUpdate configUpdate) {
                        // When config updates are available, fetch and cache the latest configuration
                        fetchAndCacheConfig(null);
                    }

                    // With errors ignored, the cache keeps its last value until a later update or
                    // fetch succeeds.
                    @Override
                    public void onError(FirebaseRemoteConfigException error) {
                        // Errors during the config update process are ignored
                    }
                });
    }

    /**
     * Fetches the latest configuration from Firebase Remote Config and caches it.
     * <p>
     * Once the fetch is complete, the listener is notified with the fetched configuration data.
     * If no updates are available, the cached configuration remains unchanged.
     *
     * @param listener The listener that will be notified when the fetch operation is finished.
     */
    private void fetchAndCacheConfig(OnConfigFetchedListener listener) {
        // Fetch configuration data from Firebase Remote Config
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // Success includes the case where nothing new was activated. The active
                        // value is then re-read and cached anyway.
                        if (task.isSuccessful()) {
                            // Fetch was successful; retrieve and cache the new configuration
                            String fetchedConfig = FirebaseRemoteConfig.getInstance().getString(remoteKey);
                            // A failed fetch never touches the cache, so an earlier value
                            // survives. On first use there is nothing cached, and the caller gets
                            // onConfigFetchFail.
                            cachedConfig.put(remoteKey, fetchedConfig);

                            // Notify the listener with the fetched configuration
                            if (listener != null) {
                                listener.onConfigFetched(cachedConfig.get(remoteKey));
                            }
                        }  else {
                            if (listener != null) {
                                listener.onConfigFetchFail();
                            }
                        }
                    }
                });
    }
}
