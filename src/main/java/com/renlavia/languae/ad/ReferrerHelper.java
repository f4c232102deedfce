package com.renlavia.languae.ad;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public class ReferrerHelper {
    /**
     * Callback interface for receiving the referrer URL or handling errors.
     */
    public interface ReferrerCallback {
        void onReceived(String referrerUrl);

        void onError(Exception error);
    }

    /**
     * Retrieves the install referrer URL and passes it to the provided callback.
     *
     * @param context  The context from which to call this method.
     * @param callback The callback to receive the referrer URL or handle errors.
     */
    public static void getReferrer(final Context context, final ReferrerCallback callback) {
        // A null context fails at once and never reaches the callback.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Each setup result produces exactly one onReceived or onError call.
                // endConnection() runs in finally whether reading the referrer succeeded or
                // threw.
                try {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        String referrerUrl = referrerClient.getInstallReferrer().getInstallReferrer();
                        callback.onReceived(referrerUrl);
                    } else {
                        callback.onError(new Exception("Failed to retrieve referrer: " + responseCode));
                    }
                } catch (Exception e) {
                    callback.onError(e);
                } finally {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A disconnect is also reported through onError. NativeUtil treats this the same
                // as a failed setup and loads no ad.
                callback.onError(new Exception("Service disconnected"));
            }
        });
    }
}
