// Stand-in for Firebase Remote Config's internal real-time stream client.
package com.google.firebase.remoteconfig.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

public class d_2 {
    public static final int[] p = {408, 429, 502, 503, 504};
    /** Tries left; p lists the statuses worth another try. */
    public int c = 8;
    public final ConfigMetadataClient o;
    public final Clock n = Clock.systemUTC();
    private final Set<ConfigUpdateListener> listeners;
    private final Runnable retry;
    private final Handler scheduler = new Handler(Looper.getMainLooper());
    private boolean inFlight;

    public d_2(ConfigMetadataClient metadataClient, Set<ConfigUpdateListener> listeners, Runnable retry) {
        o = metadataClient;
        this.listeners = listeners;
        this.retry = retry;
    }

    /** Closes the response stream; a failed response keeps its error body readable. */
    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.getInputStream().close();
            } catch (IOException e) {
                // no response stream to close
            }
        }
    }

    public static boolean d(int statusCode) {
        for (int code : p) {
            if (code == statusCode) {
                return true;
            }
        }
        return false;
    }

    public static String f(InputStream errorStream) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
            return in.lines().collect(Collectors.joining("\n"));
        } catch (IOException | RuntimeException e) {
            return "Unable to read the server's error response.";
        }
    }

    public void g(FirebaseRemoteConfigException error) {
        for (ConfigUpdateListener listener : listeners) {
            listener.onError(error);
        }
    }

    /** Schedules retry (the next stream request) on the main looper once the backoff ends. */
    public synchronized void h() {
        if (c > 0 && !inFlight && !listeners.isEmpty()) {
            c--;
            long backoffEnd = o.a.getLong("realtime_backoff_end_time_in_millis", -1L);
            // Runs the retry on the main looper, where the library schedules it on a background
            // executor.
            scheduler.postDelayed(retry, Math.max(0L, backoffEnd - System.currentTimeMillis()));
        }
    }

    public synchronized void i(boolean streamOpen) {
        inFlight = streamOpen;
    }

    public Stream k(HttpURLConnection connection) {
        return new Stream(connection);
    }

    /** Counts a failed stream; the backoff doubles from one minute. */
    public void l(Date failedAt) {
        int failures = o.a.getInt("num_failed_realtime_streams", 0) + 1;
        o.e(failures, new Date(failedAt.getTime() + (60_000L << Math.min(failures - 1, 8))));
    }

    /** Each message naming a template version is an update. */
    public class Stream {
        private final HttpURLConnection connection;

        Stream(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void c() throws IOException {
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    // Tells every listener at once for each line holding this text, without
                    // parsing the message or fetching the new template, where the library fetches
                    // first and reports the changed keys.
                    if (line.contains("latestTemplateVersionNumber")) {
                        for (ConfigUpdateListener listener : listeners) {
                            listener.onUpdate(new ConfigUpdate());
                        }
                    }
                }
            }
        }
    }
}
