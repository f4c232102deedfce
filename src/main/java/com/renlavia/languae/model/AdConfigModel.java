/*
 * Gson mapping of the ad configuration. It holds global show and click limits, a referral switch
 * with a list of campaign values, and per-position native and interstitial entries, each with
 * limits and a list of ad ids. Positions are strings such as the ones the screens pass to the ad
 * helpers. Integer fields stay null when their key is absent, while the int limits in
 * NativeInfoDetail default to 0.
 */
package com.renlavia.languae.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdConfigModel {

    @SerializedName("refer")
    public ReferPub refer;

    @SerializedName("all_showlimit")
    public Integer allShowLimit;

    @SerializedName("all_clicklimit")
    public Integer allClickLimit;

    @SerializedName("native_info")
    public List<NativeInfoDetail> nativeInfo;

    @SerializedName("interstitial_info")
    public List<InterstitialInfoDetail> interstitialInfo;

    public static class ReferPub {
        @SerializedName("refer_control")
        public int referControl;

        @SerializedName("utm_campaign")
        public List<String> utmCampaign;
    }

    public static class NativeInfoDetail {
        @SerializedName("position")
        public String position;

        @SerializedName("showlimit")
        public int showLimit;

        @SerializedName("clicklimit")
        public int clickLimit;

        @SerializedName("ad_ids")
        public List<String> adIds;
    }

    public static class InterstitialInfoDetail {
        @SerializedName("position")
        public String position;

        @SerializedName("showlimit")
        public Integer showLimit;

        @SerializedName("clicklimit")
        public Integer clickLimit;

        @SerializedName("ad_ids")
        public List<String> adIds;
    }
}
