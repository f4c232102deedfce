// Stand-in for the VPN engine's preferences helper (the real engine is not available here): the app's default preferences.
package a3;

import android.content.Context;
import android.content.SharedPreferences;

public class f_2 {
    public static SharedPreferences o(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
