// Stand-in for the OpenVPN API's service binder interface (the real engine is not available here).
package de.blinkt.openvpn.api;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface IOpenVPNAPIService {
    Intent prepare(String packageName) throws RemoteException;

    Intent prepareVPNService() throws RemoteException;

    APIVpnProfile addNewVPNProfile(String name, boolean userEditable, String config) throws RemoteException;

    void startProfile(String profileUUID) throws RemoteException;

    void startVPN(String inlineConfig) throws RemoteException;

    void disconnect() throws RemoteException;

    void registerStatusCallback(IOpenVPNStatusCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNAPIService {
        /** In-process only: the binder is the service object itself. */
        public static IOpenVPNAPIService asInterface(IBinder binder) {
            return (IOpenVPNAPIService) binder;
        }
    }
}
