package com.renlavia.languae.model;

import java.util.List;

import json.JsonKey;

/**
 * Ad settings read by JSON key. Native and interstitial limits and ad unit ids are grouped per
 * named position.
 */
public class AdConfigModel {

    @JsonKey("refer")
    public ReferPub refer;

    /**
     * Overall show and click caps across all positions.
     */
    @JsonKey("all_showlimit")
    public int allShowLimit;

    @JsonKey("all_clicklimit")
    public int allClickLimit;

    @JsonKey("native_info")
    public List<NativeInfoDetail> nativeInfo;

    @JsonKey("interstitial_info")
    public List<InterstitialInfoDetail> interstitialInfo;

    /**
     * Campaign values kept under the referral settings.
     */
    public static class ReferPub {
        @JsonKey("refer_control")
        public int referControl;

        @JsonKey("utm_campaign")
        public List<String> utmCampaign;
    }

    public static class NativeInfoDetail {
        @JsonKey("position")
        public String position;

        @JsonKey("showlimit")
        public int showLimit;

        @JsonKey("clicklimit")
        public int clickLimit;

        @JsonKey("ad_ids")
        public List<String> adIds;
    }

    public static class InterstitialInfoDetail {
        @JsonKey("position")
        public String position;

        @JsonKey("showlimit")
        public int showLimit;

        @JsonKey("clicklimit")
        public int clickLimit;

        @JsonKey("ad_ids")
        public List<String> adIds;
    }
}
