// Stand-in for the OpenVPN API's status callback binder interface (the real engine is not available here).
package de.blinkt.openvpn.api;

import android.os.Binder;

public interface IOpenVPNStatusCallback {
    void newStatus(String uuid, String state, String message, String level);

    abstract class Stub extends Binder implements IOpenVPNStatusCallback {
    }
}
