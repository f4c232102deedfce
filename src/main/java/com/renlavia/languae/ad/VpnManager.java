/*
 * Holds one remote VPN configuration, fetched through FirebaseManager under a fixed key and parsed
 * by Gson into a static field, plus a selected position kept on each instance. getVpnByRemote
 * returns before the fetch ends, so getCachedVpnConfig stays null until a fetch delivers parsable
 * JSON. A failed fetch keeps whatever was cached before.
 */
package com.renlavia.languae.ad;

import android.util.Log;

import com.renlavia.languae.model.VpnConfigModel;
import com.google.gson.Gson;

public class VpnManager {
    private final String FB_KEY_VPN = "remote_vpn_all";
    private final Gson gson = new Gson();
    private static VpnManager instance;
    private static VpnConfigModel cachedVpnConfigModel;
    /**
     * -1 means no position has been set yet.
     */
    private int selectedPosition = -1;
    /**
     * Because the constructor is public, other instances can exist. They share the cached config
     * but not the selected position.
     */
    public VpnManager() {

    }

    /**
     * Single instance.
     *
     * @return A single instance of VpnManager.
     */
    public static VpnManager instance() {
        if (instance == null) {
            instance = new VpnManager();
        }
        return instance;
    }

    /**
     * Fetches VPN Config File from firebase and sets it to cachedVpnConfigModel.
     */
    public void getVpnByRemote(){
        FirebaseManager.instance(FB_KEY_VPN).getConfigByRemote(new FirebaseManager.OnConfigFetchedListener() {
            @Override
            public void onConfigFetched(String configJson) {
                cachedVpnConfigModel = gson.fromJson(configJson, VpnConfigModel.class);
                Log.d("Vpninfo", "task.isSuccessful");
            }

            @Override
            public void onConfigFetchFail() {

            }
        });
    }

    public static VpnConfigModel getCachedVpnConfig(){
        return cachedVpnConfigModel;
    }
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    public int getSelectedPosition(){
        return this.selectedPosition;
    }
}
