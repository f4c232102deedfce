// Stand-in for Firebase Remote Config's internal ConfigMetadataClient, the fetch and real-time stream bookkeeping.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public class ConfigMetadataClient {
    /** The backoff end that means "no backoff". */
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences preferences) {
        a = preferences;
    }

    /** Records real-time stream failures and the end of their backoff. */
    public void e(int failedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    /** Records a failed fetch. */
    public void f() {
        recordFetchStatus(1);
    }

    /** Records a throttled fetch. */
    public void g() {
        recordFetchStatus(2);
    }

    private void recordFetchStatus(int status) {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", status).apply();
        }
    }
}
