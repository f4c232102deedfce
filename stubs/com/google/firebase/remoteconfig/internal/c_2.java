// Stand-in for Firebase Remote Config's ConfigMetadataClient under its short name; f is "no backoff".
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public class c_2 extends ConfigMetadataClient {
    public static final Date f = new Date(-1L);

    public c_2(SharedPreferences preferences) {
        super(preferences);
    }
}
