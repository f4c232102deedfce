package com.renlavia.languae.ad;

import android.app.Activity;
import android.content.Context;

import com.renlavia.languae.MyApp;
import com.renlavia.languae.model.AdConfigModel;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Singleton that checks remote-config limits and, optionally, the install referrer before loading
 * a rewarded ad, then either shows the ad at once or keeps it in saveAdMap under its position.
 */
public class RewardedAdUtil {
    private static final String TAG = "ItManager___";
    private static RewardedAdUtil instance;
    /**
     * Static, so cached ads outlive any instance. Each position holds at most one ad, and showing
     * a cached ad sets its value to null rather than removing the key.
     */
    private static final LinkedHashMap<String, RewardedAd> saveAdMap = new LinkedHashMap<>();
    private AdConfigModel cachedAdConfigModel = null;
    private Context mContext = MyApp.getAppContext();
    private Activity mActivity;
    private final String FB_KEY_AD = "remote_ad_all";
    private final Gson gson = new Gson();
    private final Integer defaultReferrer = 1;//defaultReferrer: 1 to check the referer, otherwise go directly to the ad
    /**
     * These defaults apply until a config is parsed. Each fetch overwrites the global limits, and
     * the position limits and ID list are reset to them unless a matching position entry exists,
     * so an unmatched position loads nothing.
     */
    private Integer allShowLimit = 60, allClickLimit = 60, positionShowLimit = 3, positionClickLimit = 3;
    private List<String> positionAdList = new ArrayList<>();

    private RewardedAdUtil() {
        // initializeControl runs only when is24Hours reports false. controlShow uses the same
        // check to gate every show.
        if (!AdUtils.is24Hours(mContext)) {
            AdUtils.initializeControl(mContext);
        }
    }

    /**
     * Single instance.
     *
     * @return A single instance of RewardedAdUtil.
     */
    public static RewardedAdUtil instance() {
        if (instance == null) {
            instance = new RewardedAdUtil();
        }
        return instance;
    }

    /**
     * Retrieve cached ad.
     *
     * @param position Ad position.
     * @return Cached ad only if present and null if no cached ad exists.
     */
    public RewardedAd getCacheAd(String position) {
        return saveAdMap.get(position);
    }

    /**
     * Fetches the ad config, then loads an ad for the position and either shows it at once or caches it.
     *
     * @param position Position of the ad to be displayed.
     * @param onAdClick Click data listener for ad display.
     */
    public void loadCacheOrShow(Activity mActivity, String position,Boolean nowShow, OnAdClick onAdClick) {
        // The activity is kept in a field so loadGoogleAd can show against it after the async
        // callbacks. A later call replaces it, including for any ad still loading.
        this.mActivity = mActivity;
        FirebaseManager.instance(FB_KEY_AD).getConfigByRemote(new FirebaseManager.OnConfigFetchedListener() {
            @Override
            public void onConfigFetched(String configJson) {
                // Every call fetches and parses the config again. A null parse result closes the
                // listener without loading.
                cachedAdConfigModel = gson.fromJson(configJson, AdConfigModel.class);
                if (cachedAdConfigModel != null) {
                    allClickLimit = cachedAdConfigModel.allClickLimit;
                    allShowLimit = cachedAdConfigModel.allShowLimit;
                    // Position limits and IDs are read from the interstitialInfo list. Only the
                    // first entry whose position matches is applied.
                    positionShowLimit = positionClickLimit = 3;
                    positionAdList = new ArrayList<>();
                    for (AdConfigModel.InterstitialInfoDetail adInfo : cachedAdConfigModel.interstitialInfo) {
                        if (adInfo.position.equals(position)) {
                            positionClickLimit = adInfo.clickLimit;
                            positionShowLimit = adInfo.showLimit;
                            positionAdList = adInfo.adIds;
                            break;
                        }
                    }
                    // Limits are checked before any network load, so a capped position closes
                    // without requesting an ad.
                    if (!controlShow(position)) {
                        onAdClick.onClose();
                        return;
                    }
                    List<String> adIds = positionAdList;
                    // With referrer checking on, an ad loads only if the referrer contains at
                    // least one utmCampaign entry. No match or a referrer error closes the
                    // listener.
                    if (cachedAdConfigModel.refer.referControl == defaultReferrer) {
                        AdUtils.adLog(TAG, "refer.referControl" + cachedAdConfigModel.refer.referControl);
                        // Call the asynchronous method to get referrer
                        ReferrerHelper.getReferrer(mActivity, new ReferrerHelper.ReferrerCallback() {
                            @Override
                            public void onReceived(String referrer) {
                                AdUtils.adLog(TAG, "Referrer is :" + referrer);
                                boolean containsSubstring = false;
                                for (String campaign : cachedAdConfigModel.refer.utmCampaign) {
                                    // This is a substring match, so the entry "abc" also matches a
                                    // referrer containing "xabcx".
                                    if (referrer.contains(campaign)) {
                                        containsSubstring = true;
                                        break;
                                    }
                                }
                                if (containsSubstring) {
                                    loadAdByPosition(adIds, position,nowShow, new OnAdClick() {
                                        @Override
                                        public void onShowed() {
                                            onAdClick.onShowed();
                                        }

                                        @Override
                                        public void onClicked() {
                                            onAdClick.onClicked();
                                        }

                                        @Override
                                        public void onClose() {
                                            onAdClick.onClose();
                                        }
                                    });
                                } else {
                                    onAdClick.onClose();
                                    AdUtils.adLog(TAG, "Referrer does NOT contain any of the substrings");
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                onAdClick.onClose();
                            }
                        });
                    } else {
                        loadAdByPosition(adIds, position,nowShow, new OnAdClick() {
                            @Override
                            public void onShowed() {
                                onAdClick.onShowed();
                            }

                            @Override
                            public void onClicked() {
                                onAdClick.onClicked();
                            }

                            @Override
                            public void onClose() {
                                onAdClick.onClose();
                            }
                        });
                        AdUtils.adLog(TAG, "adConfig.refer.referControl ==00 defaultReferrer");
                    }
                } else {
                    onAdClick.onClose();
                    AdUtils.adLog(TAG, "adConfig == null");
                }
            }

            @Override
            public void onConfigFetchFail() {
                onAdClick.onClose();
            }
        });
    }

    /**
     * Loads an ad from the given ID list, or closes if the list is null or empty.
     *
     * @param list List of ad IDs.
     * @param position Position of the ad to be displayed.
     * @param onAdClick Click data listener for ad display.
     */
    private void loadAdByPosition(List<String> list,
                                  String position,
                                  Boolean nowShow,
                                  OnAdClick onAdClick) {
        // Each path that shows nothing ends in one onClose, so callers can resume on onClose
        // alone.
        if (list == null || list.isEmpty()) {
            onAdClick.onClose();
            AdUtils.adLog(TAG, "Ad list is empty or null.");
            return;
        }
        loadGoogleAd(list.iterator(), position,nowShow, new OnAdClick() {
            @Override
            public void onShowed() {
                onAdClick.onShowed();
            }

            @Override
            public void onClicked() {
                onAdClick.onClicked();
            }

            @Override
            public void onClose() {
                onAdClick.onClose();
            }
        });
    }

    /**
     * Loads the google rewarded ad.
     *
     * @param adListIterator Iterator for a list of ad IDs.
     * @param position Position of the ad to be displayed.
     * @param onAdClick Click data listener for ad display.
     */
    private void loadGoogleAd(Iterator<String> adListIterator,
                              String position,
                              Boolean nowShow,
                              OnAdClick onAdClick) {
        // IDs are tried in list order, and each load failure recurses with the same iterator. The
        // first ID that loads wins: with [A, B, C], if A fails and B loads, C is never requested.
        if (!adListIterator.hasNext()) {
            // If all ids have been tried, no more retries.
            onAdClick.onClose();
            AdUtils.adLog(TAG, "All ID has been tried, no more retries.");
            return;
        }
        // Attempt to load the next ID.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // Loading uses the application context. Only showing needs the activity.
        RewardedAd.load(mContext, adListIterator.next(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                loadGoogleAd(adListIterator, position,nowShow, new OnAdClick() {
                    @Override
                    public void onShowed() {
                        onAdClick.onShowed();
                    }

                    @Override
                    public void onClicked() {
                        onAdClick.onClicked();
                    }

                    @Override
                    public void onClose() {
                        onAdClick.onClose();
                    }
                });
                AdUtils.adLog(TAG, "onAdFailedToLoad");
                AdUtils.adLog(TAG, adError.getMessage());
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // In caching mode a successful load calls no listener method. onAdClick fires only
                // if every ID fails.
                if (nowShow){
                    showNowByPosition(mActivity, position,rewardedAd, new OnAdClick() {
                        @Override
                        public void onShowed() {
                            onAdClick.onShowed();
                        }

                        @Override
                        public void onClicked() {
                            onAdClick.onClicked();
                        }

                        @Override
                        public void onClose() {
                            onAdClick.onClose();
                        }
                    });
                }else {
                    // Replaces any ad already cached for this position.
                    saveAdMap.put(position, rewardedAd);
                }
                AdUtils.adLog(TAG, "onAdLoaded");
            }
        });
    }

    /**
     * Immediately display Google ads at the specified position.
     *
     * @param activity Activity.
     * @param position Position of the ad to be displayed.
     * @param ad Google rewarded ad.
     * @param onAdClick Click data listener for ad display.
     */
    private void showNowByPosition(Activity activity,
                                   String position,
                                   RewardedAd ad,
                                   OnAdClick onAdClick) {
        if (ad != null) {
            ad.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                }
            });
            // Each paid event is logged as a purchase through fbAdValueEvent.
            ad.setOnPaidEventListener(new EventMetadataLoader(this, activity));
            // The click and impression counters updated here feed controlShow on later calls, so
            // they cap future shows.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    onAdClick.onClicked();
                    AdUtils.saveSumAdClick(activity);
                    AdUtils.saveOneAdClick(activity, position);
                    AdUtils.adLog(TAG, "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    onAdClick.onClose();
                    AdUtils.adLog(TAG, "Ad dismissed fullscreen content.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    onAdClick.onClose();
                    AdUtils.adLog(TAG, "Ad failed to show fullscreen content.");
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    onAdClick.onShowed();
                    AdUtils.adLog(TAG, "Ad recorded an impression.");
                    AdUtils.saveSumAdShow(activity);
                    AdUtils.saveOneAdShow(activity, position);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    AdUtils.adLog(TAG, "Ad showed fullscreen content.");
                }
            });
        } else {
            AdUtils.adLog(TAG, "The interstitial ad wasn't ready yet.");
            onAdClick.onClose();
        }
    }

    /**
     * Shows the cached ad for the specified position and removes it from the cache.
     *
     * @param activity Activity.
     * @param position Position of the ad to be displayed.
     * @param onAdClick Click data listener for ad display.
     */
    public void showCacheAdByPosition(Activity activity,
                                      String position,
                                      OnAdClick onAdClick) {
        RewardedAd ad = saveAdMap.get(position);
        if (ad != null) {
            ad.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    AdUtils.adLog(TAG, "The user earned the reward.");
                    // Handle the reward.
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                }
            });
            ad.setOnPaidEventListener(adValue -> fbAdValueEvent(activity, adValue));
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    onAdClick.onClicked();
                    AdUtils.saveSumAdClick(activity);
                    AdUtils.saveOneAdClick(activity, position);
                    AdUtils.adLog(TAG, "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    onAdClick.onClose();
                    AdUtils.adLog(TAG, "Ad dismissed fullscreen content.");

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    onAdClick.onClose();
                    AdUtils.adLog(TAG, "Ad failed to show fullscreen content.");
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    onAdClick.onShowed();
                    AdUtils.saveSumAdShow(activity);
                    AdUtils.saveOneAdShow(activity, position);
                    AdUtils.adLog(TAG, "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    AdUtils.adLog(TAG, "Ad showed fullscreen content.");
                }
            });
            // The key is kept with a null value, so getCacheAd returns null and a second show call
            // for this position closes at once.
            if (saveAdMap.containsKey(position)) {
                saveAdMap.put(position, null);
            }
        } else {
            onAdClick.onClose();
            AdUtils.adLog(TAG, "The interstitial ad wasn't ready yet.");
        }
    }


    /**
     * Returns false if any limit is null, for example when a field is absent from the config JSON.
     * A missing limit therefore blocks the ad rather than lifting the cap.
     */
    private boolean controlShow(String position) {
        if (allShowLimit == null ||
                allClickLimit == null ||
                positionShowLimit == null ||
                positionClickLimit == null) {
            return false;
        }
        boolean is24Hours = AdUtils.is24Hours(mContext);
        boolean sumAdShowBoolean = AdUtils.getSumAdShowBoolean(mContext, allShowLimit);
        boolean sumAdClickBoolean = AdUtils.getSumAdClickBoolean(mContext, allClickLimit);
        boolean oneAdShowBoolean = AdUtils.getOneAdShowBoolean(mContext, position, positionShowLimit);
        boolean oneAdClickBoolean = AdUtils.getOneAdClickBoolean(mContext, position, positionClickLimit);
        // All five checks must pass: the 24-hour check plus the global and per-position show and
        // click caps.
        return is24Hours && sumAdShowBoolean && sumAdClickBoolean && oneAdClickBoolean && oneAdShowBoolean;
    }

    private void loadMetaAd() {

    }

    private void loadMaxAd() {

    }

    private void fbAdValueEvent(Activity activity, AdValue adValue) {
        // getValueMicros is in micros, so it is divided by 1,000,000 to get currency units. For
        // example, 2,500 micros logs 0.0025. The currency passed is always USD.
        double revenue = adValue.getValueMicros();
        AppEventsLogger logger = AppEventsLogger.newLogger(activity);
        logger.logPurchase(BigDecimal.valueOf(revenue / 1000000),
                Currency.getInstance("USD"), null);
    }

    public static void forwardNowAdValue(RewardedAdUtil util, Activity activity, AdValue adValue) {
        util.fbAdValueEvent(activity, adValue);
    }
}
