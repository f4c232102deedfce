/*
 * Counts elapsed time for a bound client. setCallback on the binder records a start time and posts
 * a Runnable on the main looper. That Runnable formats the seconds since the start time, passes
 * the string to the callback, and reposts itself a second later. Unbinding or destroying the
 * service removes the pending tick, which ends the loop.
 */
package com.renlavia.languae.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Bound service that reports, once a second on the main thread, the time since it was bound as
 * HH:MM:SS. Ticking stops on unbind.
 * The count starts when a client hands in its callback.
 */
public class TimerService extends Service {
    private final LocalBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimerServiceCallback callback;
    private long startTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // elapsedRealtime ignores wall-clock changes. For example, 3725 s gives 3725/3600 = 1,
            // 3725/60%60 = 2 and 3725%60 = 5, which formats as 01:02:05.
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            if (callback != null) {
                callback.onDurationChanged(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            }
            handler.postDelayed(this, 1000);
        }
    };

    public interface TimerServiceCallback {
        void onDurationChanged(String duration);
    }

    public class LocalBinder extends Binder {
        public TimerService getService() {
            return TimerService.this;
        }

        public void setCallback(TimerServiceCallback timerServiceCallback) {
            callback = timerServiceCallback;
            startTime = SystemClock.elapsedRealtime();
            // Removing any pending tick first keeps a repeated setCallback from starting a second
            // loop that would report twice a second.
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        handler.removeCallbacks(tick);
        return false;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
