// Stand-in for the OpenVPN API's profile handle (the real engine is not available here).
package de.blinkt.openvpn.api;

public class APIVpnProfile {
    public final String mUUID;

    public APIVpnProfile(String uuid) {
        mUUID = uuid;
    }
}
