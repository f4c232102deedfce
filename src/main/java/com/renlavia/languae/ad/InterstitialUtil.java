/*
 * Loads and shows AdMob interstitial ads per named position, gated by a remote JSON config and
 * persistent caps. loadCacheOrShow gets the config string through FirebaseManager, parses it with
 * Gson into AdConfigModel, picks the entry for the position and runs controlShow against the
 * AdUtils counters. If that check passes, and optionally after an install-referrer campaign check,
 * it tries the position's ad IDs in order until one loads. A loaded ad is either shown at once or
 * kept in a static map for showCacheAdByPosition. Impressions and clicks raise the AdUtils
 * counters, and fbAdValueEvent reports ad revenue to AppEventsLogger as a USD purchase.
 */
package com.renlavia.languae.ad;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.renlavia.languae.MyApp;
import com.renlavia.languae.model.AdConfigModel;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Singleton whose limits and position ID list are instance fields overwritten by each
 * loadCacheOrShow call, while saveAdMap is static. Every path that ends without an ad on screen,
 * and every dismissal, is reported to the caller through onClose.
 */
public class InterstitialUtil {
    private final String TAG = "ItManager___";
    /**
     * Set by each loadCacheOrShow call and read later when an ad loads with nowShow true, so the
     * ad appears on the activity from the most recent call.
     */
    Activity mActivity;

    private List<String> positionAdList;
    /**
     * Remote Config key whose string value is the JSON parsed into AdConfigModel.
     */
    private final String FB_KEY_AD = "remote_ad_all";
    private Context mContext;
    private Integer allClickLimit;
    private Integer positionClickLimit;
    private Integer positionShowLimit;
    private Integer allShowLimit;
    /**
     * Value of refer.referControl that turns on the install-referrer campaign check.
     */
    private final Integer defaultReferrer = 1;
    /**
     * Keyed by position and holding at most one preloaded ad each: a later load for the same
     * position replaces the earlier ad, and showing an ad sets its entry to null.
     */
    private static final LinkedHashMap<String, InterstitialAd> saveAdMap = new LinkedHashMap<>();
    private AdConfigModel cachedAdConfigModel = null;
    private static InterstitialUtil instance = null;
    private final Gson gson = new Gson();

    public static InterstitialUtil instance() {
        if (instance == null) {
            instance = new InterstitialUtil();
        }
        return instance;
    }

    private InterstitialUtil() {
        // Fallback caps used until a config is parsed: 60 shows and 60 clicks overall, 3 of each
        // per position.
        this.allShowLimit = this.allClickLimit = 60;
        this.positionShowLimit = this.positionClickLimit = 3;
        positionAdList = new ArrayList<>();
        mContext = MyApp.getAppContext();
        // When no start time is saved or the window has expired, counters are reset and a new
        // window begins, so counts from an old window do not keep blocking ads.
        if (!AdUtils.is24Hours(mContext)) {
            AdUtils.initializeControl(mContext);
        }
    }

    private void loadMaxAd() {
        //max ad
    }

    private void loadMetaAd() {
        //meta ad
    }

    /**
     * Starts the ID fallback chain over a fresh iterator. A null or empty list ends at once with
     * onClose.
     */
    private void loadAdByPosition(List<String> adIdList, String position, Boolean nowShow, OnAdClick onAdClick) {
        if (adIdList == null || adIdList.isEmpty()) {
            onAdClick.onClose();
            AdUtils.adLog(TAG, "Ad list is empty or null.");
        } else {
            Iterator<String> iterator = adIdList.iterator();
            loadGoogleAd(iterator, position, nowShow, new OnAdClick() {
                @Override
                public void onClicked() {
                    onAdClick.onClicked();
                }

                @Override
                public void onShowed() {
                    onAdClick.onShowed();
                }

                @Override
                public void onClose() {
                    onAdClick.onClose();
                }
            });
        }
    }

    /**
     * function handle load and show ad
     */
    private void loadGoogleAd(Iterator<String> adListIterator, String position, Boolean nowShow, OnAdClick onAdClick) {
        // Base case of the fallback chain, reached once every ID has failed. Example: with IDs [A,
        // B], A fails, then B fails, and this sends onClose once.
        if (!adListIterator.hasNext()) {
            onAdClick.onClose();
            AdUtils.adLog(TAG, "All ID has been tried, no more retries.");
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        // next() advances the iterator shared across retries, so a retry from onAdFailedToLoad
        // picks up the following ID instead of repeating this one.
        InterstitialAd.load(mContext,
                adListIterator.next(),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // Recursion depth is bounded by the number of IDs, since each level
                        // consumes one.
                        loadGoogleAd(adListIterator, position, nowShow, new OnAdClick() {
                            @Override
                            public void onClicked() {
                                onAdClick.onClicked();
                            }

                            @Override
                            public void onShowed() {
                                onAdClick.onShowed();
                            }

                            @Override
                            public void onClose() {
                                onAdClick.onClose();
                            }
                        });

                        AdUtils.adLog(TAG, "onAdFailedToLoad");
                        AdUtils.adLog(TAG, error.getMessage());
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // nowShow is unboxed here, so it must be non-null. True shows the ad on
                        // mActivity right away; false stores it for showCacheAdByPosition.
                        if(nowShow){
                            showNowByPosition(mActivity, position, interstitialAd, new OnAdClick() {
                                @Override
                                public void onClicked() {
                                    onAdClick.onClicked();
                                }

                                @Override
                                public void onShowed() {
                                    onAdClick.onShowed();
                                }

                                @Override
                                public void onClose() {
                                    onAdClick.onClose();
                                }
                            });
                        }
                        else {
                            saveAdMap.put(position, interstitialAd);
                        }
                        AdUtils.adLog(TAG, "onAdLoaded");
                    }
                });
    }

    /**
     * Counters change only in onAdImpression and onAdClicked, so an ad that fails to show adds
     * nothing toward the caps that controlShow checks.
     */
    private void showNowByPosition(Activity activity, String position, InterstitialAd interstitialAd, OnAdClick onAdClick ) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setOnPaidEventListener(new InterstitialLoadCallback(this, activity));
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    onAdClick.onClicked();
                    // Each click raises both the app-wide total and this position's total.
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
            // A null ad ends the flow with onClose so the caller is not left waiting.
            AdUtils.adLog(TAG, "The interstitial ad wasn't ready yet.");
            onAdClick.onClose();
        }
    }

    /**
     * Returns null when nothing was stored for the position or the stored ad has already been
     * shown.
     */
    public InterstitialAd getCacheAd(String position) {
        return saveAdMap.get(position);
    }

    /**
     * function load and showNow or showCache
     * @param activity activity
     * @param position  position of ad unit can take: there are activity
     *                   name or name of button click
     * @param nowShow  is true if want show now, can set is false for
     *                 cache ad
     * @param onAdClick return function to handle onClick activity
     */
    public void loadCacheOrShow(Activity activity, String position, Boolean nowShow, OnAdClick onAdClick) {
        this.mActivity = activity;
        // FirebaseManager caches the config string per key, so after the first successful fetch
        // this listener runs straight away with the cached value; before that, it runs when the
        // fetch completes.
        FirebaseManager.instance(FB_KEY_AD).getConfigByRemote(new FirebaseManager.OnConfigFetchedListener() {
            @Override
            public void onConfigFetched(String s) {
                cachedAdConfigModel = gson.fromJson(s, AdConfigModel.class);
                if (cachedAdConfigModel != null) {
                    allClickLimit = cachedAdConfigModel.allClickLimit;
                    allShowLimit = cachedAdConfigModel.allShowLimit;
                    // Position caps and IDs are fields shared by all positions. If no entry
                    // matches, they are the constructor defaults with an empty ID list.
                    positionShowLimit = positionClickLimit = 3;
                    positionAdList = new ArrayList<>();
                    for (AdConfigModel.InterstitialInfoDetail interstitialInfoDetail : cachedAdConfigModel.interstitialInfo) {
                        // The first entry whose position equals the requested one wins; any later
                        // entry with the same position is ignored.
                        if (interstitialInfoDetail.position.equals(position)) {
                            positionClickLimit = interstitialInfoDetail.clickLimit;
                            positionShowLimit = interstitialInfoDetail.showLimit;
                            positionAdList = interstitialInfoDetail.adIds;
                            break;
                        }
                    }

                    // Caps are checked against the limits just taken from the config, so a changed
                    // remote value applies to the next request.
                    if (controlShow(position)) {
                        // Copied to a local before the asynchronous referrer lookup, so a later
                        // loadCacheOrShow call that reassigns positionAdList does not change the
                        // IDs this request uses.
                        List<String> adIds = positionAdList;
                        // When referControl equals defaultReferrer, ads load only for installs
                        // whose referrer matches a configured campaign; any other value skips the
                        // check and loads directly.
                        if (cachedAdConfigModel.refer.referControl == defaultReferrer) {
                            AdUtils.adLog(TAG, "refer.referControl" + cachedAdConfigModel.refer.referControl);
                            ReferrerHelper.getReferrer(activity, new ReferrerHelper.ReferrerCallback() {
                                @Override
                                public void onReceived(String referrer) {
                                    AdUtils.adLog(TAG, "Referrer is :" + referrer);

                                    boolean containsSubstring = false;

                                    // One substring match is enough. Example: with utmCampaign [x,
                                    // y], a referrer containing y passes, while one containing
                                    // neither ends with onClose.
                                    for (String substring : cachedAdConfigModel.refer.utmCampaign) {
                                        if (referrer.contains(substring)) {
                                            containsSubstring = true;
                                            break;
                                        }
                                    }

                                    if (!containsSubstring) {
                                        onAdClick.onClose();
                                        AdUtils.adLog(TAG, "Referrer does NOT contain any of the substrings");
                                    } else {
                                        loadAdByPosition(adIds, position, nowShow, new OnAdClick() {
                                            @Override
                                            public void onClicked() {
                                                onAdClick.onClicked();
                                            }

                                            @Override
                                            public void onShowed() {
                                                onAdClick.onShowed();
                                            }

                                            @Override
                                            public void onClose() {
                                                onAdClick.onClose();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    // A referrer lookup error ends the flow without loading any
                                    // ad.
                                    onAdClick.onClose();
                                }
                            });
                        }
                        else {
                            loadAdByPosition(adIds, position, nowShow, new OnAdClick() {
                                @Override
                                public void onClicked() {
                                    onAdClick.onClicked();
                                }

                                @Override
                                public void onShowed() {
                                    onAdClick.onShowed();
                                }

                                @Override
                                public void onClose() {
                                    onAdClick.onClose();
                                }
                            });
                            AdUtils.adLog(TAG, "adConfig.refer.referControl ==00 defaultReferrer");
                        }
                    } else {
                        // show or click limits reached
                        onAdClick.onClose();
                    }
                } else {
                    // Reached when Gson yields no model, so nothing is loaded.
                    onAdClick.onClose();
                    AdUtils.adLog(TAG, "adConfig == null");
                }
            }

            @Override
            public void onConfigFetchFail() {
                // A failed config fetch also ends with onClose, so no ad is ever loaded without a
                // config.
                onAdClick.onClose();
            }
        });
    }

    /**
     * Shows the ad that an earlier loadCacheOrShow call with nowShow false stored for this
     * position. A second call for the same position finds no ad and ends with onClose until
     * another load fills the entry.
     */
    public void showCacheAdByPosition(Activity activity, String position, OnAdClick onAdClick) {
        InterstitialAd saveAd = saveAdMap.get(position);
        if (saveAd != null) {
            saveAd.show(activity);
            saveAd.setOnPaidEventListener(new BoundCallback(this, activity));

            // Thêm sự kiện theo dõi khi quảng cáo được hiển thị
            saveAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                    // Same counting rules as showNowByPosition, so cached and immediate ads draw
                    // on the same caps.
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

            if (saveAdMap.containsKey(position)) {
                // The entry is set to null rather than removed; getCacheAd and this method treat
                // both the same way, since both read through get.
                saveAdMap.put(position, null);
            }
        } else {
            onAdClick.onClose();
            AdUtils.adLog(TAG, "The interstitial ad wasn't ready yet.");

        }
    }

    /**
     * function handle control ad first
     * @param position ad position
     * @return true if ad show, false if don't show ad
     */
    private boolean controlShow(String position) {
        boolean show = false;
        // Any null limit blocks the ad.
        if (this.allShowLimit == null
                || this.allClickLimit == null
                || this.positionShowLimit == null
                || this.positionClickLimit == null) {
            return false;
        }

        // 24 hrs
        boolean inWindow = AdUtils.is24Hours(mContext);
        // all shows
        boolean showAll = AdUtils.getSumAdShowBoolean(mContext, this.allShowLimit);
        // all clicks
        boolean clickAll = AdUtils.getSumAdClickBoolean(mContext, this.allClickLimit);
        // position show
        boolean showOne = AdUtils.getOneAdShowBoolean(mContext, position, this.positionShowLimit);
        // position click
        boolean clickOne = AdUtils.getOneAdClickBoolean(mContext, position,this.positionClickLimit);

        // All five checks must pass. Example: with allShowLimit 60, a stored total of 60 still
        // passes but 61 fails, and an expired window fails even when every count is zero.
        if (inWindow && showAll && clickAll && clickOne && showOne) {
            show = true;
        }
        return show;
    }

    /**
     * The parameter named mContext hides the field, so the logger is built on the activity passed
     * in.
     */
    private void fbAdValueEvent(Activity mContext, AdValue adValue) {
        // Converts micros to whole currency units: 2,500,000 micros becomes 2.5.
        double valueMicro = adValue.getValueMicros() / 1000000.0;
        AppEventsLogger logger = AppEventsLogger.newLogger(mContext);
        logger.logPurchase(BigDecimal.valueOf(valueMicro), Currency.getInstance("USD"));
    }

    /**
     * Static entry points that pass a paid-event value to fbAdValueEvent; both do the same thing.
     */
    public static void reportCacheAdValue(InterstitialUtil util, Activity activity, AdValue adValue) {
        util.fbAdValueEvent(activity, adValue);
    }

    public static void reportNowAdValue(InterstitialUtil util, Activity activity, AdValue adValue) {
        util.fbAdValueEvent(activity, adValue);
    }
}
