/*
 * Gson mapping of the server list under vpn_info, where each entry describes one selectable VPN
 * server. ServersActivity prefixes flag with allflag_ to find a drawable and copies the name,
 * country, config, address and credentials into a Server.
 */
package com.renlavia.languae.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VpnConfigModel {

    @SerializedName("vpn_info")
    public List<VpnInfoDetail> vpnInfo;

    public static class VpnInfoDetail {
        
        @SerializedName("name")
        public String name;

        @SerializedName("flag")
        public String flag;

        @SerializedName("country")
        public String country;

        @SerializedName("server_ip")
        public String serverIp;

        @SerializedName("config")
        public String config;

        @SerializedName("username")
        public String username;

        @SerializedName("password")
        public String password;

        @SerializedName("status")
        public int status;
    }
}
