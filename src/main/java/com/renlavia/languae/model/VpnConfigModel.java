package com.renlavia.languae.model;

import java.util.List;

import json.JsonKey;

/**
 * Server list read from the "vpn_info" JSON key.
 */
public class VpnConfigModel {

    @JsonKey("vpn_info")
    public List<VpnInfoDetail> vpnInfo;

    public static class VpnInfoDetail {
        
        @JsonKey("name")
        public String name;

        /**
         * ServersActivity looks up the drawable "allflag_" + flag and skips any entry with no
         * matching drawable.
         */
        @JsonKey("flag")
        public String flag;

        @JsonKey("country")
        public String country;

        @JsonKey("server_ip")
        public String serverIp;

        @JsonKey("config")
        public String config;

        @JsonKey("username")
        public String username;

        @JsonKey("password")
        public String password;

        @JsonKey("status")
        public int status;
    }
}
