// Stand-in for Firebase Remote Config's server exception (an HTTP status from the real-time backend) under its short name.
package fa;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public class j_2 extends FirebaseRemoteConfigException {
    public final int httpStatusCode;
    public final int type;

    public j_2(int httpStatusCode, String message, int type) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.type = type;
    }
}
