/*
 * Handles the completion of a task that yields an HttpURLConnection, or forwards a paid ad event
 * to NativeUtil, depending on the constructor pair. then reads the response code and, on 200, runs
 * the handler's c, o and k steps. After the request is handled it calls d_2.b(connection) and
 * handler.i(false). handler.l gets the current time when d_2.d accepts the code or no code was
 * read; handler.g then gets a j_2 for a non-200 code that d_2.d rejects, and handler.h runs
 * otherwise. An IOException is logged and ends in a completed task, while any other Throwable goes
 * through the same reporting and is then rethrown.
 */
package com.renlavia.languae.ad;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.d_2;

import fa.j_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * then expects handler and request to hold d_2 and Task, while onPaidEvent expects NativeUtil and
 * Activity. A mismatched pair fails with ClassCastException at the first cast.
 */
public final class RealtimeFetchTask implements OnPaidEventListener, Continuation {
    public final Object handler;
    public final Object request;

    @Override
    public final Object then(Task task) {
        try {
            d_2 handler = (d_2) this.handler;
            Task request = (Task) this.request;
            // getClass() on null throws NullPointerException, so a null handler fails here before
            // the request is read.
            handler.getClass();
            HttpURLConnection connection = null;
            Integer responseCode = null;
            Throwable thrown;
            l1: {
                Throwable thrownLater;
                l2: {
                    IOException ioError;
                    j_2 failure;
                    l3: {
                        try {
                            // A failed request becomes an IOException, so it takes the same logged
                            // path as a network error.
                            if (!request.isSuccessful()) {
                                throw new IOException(request.getException());
                            }
                            // handler.i is passed true here and false in the cleanup of each
                            // outcome path below.
                            handler.i(true);
                            connection = (HttpURLConnection) request.getResult();
                        } catch (IOException e) {
                            ioError = e;
                            break l3;
                        } catch (Throwable e) {
                            thrown = e;
                            break l1;
                        }
                        try {
                            // If this throws, responseCode stays null, which the cleanup treats
                            // like a code that d_2.d accepts.
                            responseCode = connection.getResponseCode();
                        } catch (IOException e) {
                            ioError = e;
                            break l3;
                        } catch (Throwable e) {
                            thrown = e;
                            break l1;
                        }
                        try {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // Only a 200 response runs these three steps; c is written while
                                // holding the handler's monitor.
                                if (responseCode.intValue() == 200) {
                                    synchronized (handler) {
                                        handler.c = 8;
                                    }
                                    handler.o.e(0, ConfigMetadataClient.NO_BACKOFF_TIME);
                                    handler.k(connection).c();
                                }
                            } catch (IOException e) {
                                ioError = e;
                                break l3;
                            }
                        } catch (Throwable e) {
                            thrownLater = e;
                            break l2;
                        }
                        d_2.b(connection);
                        handler.i(false);
                        // Example: when d_2.d(503) is true, handler.l gets the current time and
                        // handler.h runs; when d_2.d(404) is false, handler.g gets a j_2 with the
                        // formatted message naming 404.
                        boolean retry = d_2.d(responseCode);
                        if (retry) {
                            handler.n.getClass();
                            handler.l(new Date(System.currentTimeMillis()));
                        }
                        if (!retry && responseCode.intValue() != 200) {
                            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    responseCode);
                            // For 403 the detail is read from the connection's error stream
                            // through d_2.f instead of using the formatted message.
                            String detail = responseCode.intValue() == 403 ? d_2.f(connection.getErrorStream()) : message;
                            failure = new j_2(responseCode, detail, 0);
                            handler.g(failure);
                            // Tasks.forResult(null) returns an already successful task, so the
                            // continuation reports success even after handler.g has been given a
                            // failure.
                            return Tasks.forResult(null);
                        }
                        handler.h();
                        return Tasks.forResult(null);
                    }
                    // An IOException is logged under the FirebaseRemoteConfig tag and not
                    // rethrown.
                    try {
                        Log.d("FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the connection...", ioError);
                    } catch (Throwable e) {
                        thrownLater = e;
                        break l2;
                    }
                    d_2.b(connection);
                    handler.i(false);
                    int refresh;
                    // A null code sets refresh to 1, so the intValue call below is never reached
                    // with a null responseCode.
                    if (responseCode != null && !d_2.d(responseCode)) {
                        refresh = 0;
                    } else {
                        refresh = 1;
                    }
                    if (refresh != 0) {
                        handler.n.getClass();
                        handler.l(new Date(System.currentTimeMillis()));
                    }
                    if (refresh == 0 && responseCode.intValue() != 200) {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                responseCode);
                        String detail = responseCode.intValue() == 403 ? d_2.f(connection.getErrorStream()) : message;
                        failure = new j_2(responseCode, detail, 0);
                        handler.g(failure);
                        return Tasks.forResult(null);
                    }
                    handler.h();
                    return Tasks.forResult(null);
                }
                // Throwables from the 200 steps or from the logging join the earlier ones, so a
                // single cleanup below handles both.
                thrown = thrownLater;
            }
            d_2.b(connection);
            handler.i(false);
            int refresh;
            if (responseCode != null && !d_2.d(responseCode)) {
                refresh = 0;
            } else {
                refresh = 1;
            }
            if (refresh != 0) {
                handler.n.getClass();
                handler.l(new Date(System.currentTimeMillis()));
            }
            if (refresh == 0 && responseCode.intValue() != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode);
                String detail = responseCode.intValue() == 403 ? d_2.f(connection.getErrorStream()) : message;
                handler.g(new j_2(responseCode, detail, 0));
            } else {
                handler.h();
            }
            // The original Throwable is rethrown after cleanup and reporting. sneakyThrow lets
            // checked exceptions through although then declares none.
            throw sneakyThrow(thrown);
        } catch (Throwable undeclared) {
            // Also catches the rethrow above and anything thrown during cleanup, passing each on
            // unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    public RealtimeFetchTask(Object handler, Object request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Valid only when the pair is a NativeUtil and an Activity.
        NativeUtil.dispatchAdValueEvent((NativeUtil) handler, (Activity) request, adValue);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
