package com.renlavia.languae.utilities;

import com.renlavia.languae.MyApp;

/**
 * Turns a flag drawable id into a URI string that Glide can load.
 */
public class FlagUrlUtils {
    public static String getImgURL(int resId) {
        return "android.resource://" + MyApp.getAppContext().getPackageName() + "/" + resId;
    }
}
