// Stand-in for the crash reporter's logger: messages go to the Android log.
package crash;

import android.util.Log;

public class CrashLogger {
    private static final String TAG = "CrashLogger";

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }
}
