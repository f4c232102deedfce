/*
 * Loads a native ad into a caller's FrameLayout, driven by a remote JSON config. loadAd fetches
 * the config, picks the ad id list for a position and may gate on the install referrer;
 * loadGoogleAd then requests the ids in order, falling through to the next on each failure. A
 * loaded ad is bound to an inflated NativeAdView by GoogleNativeAds and replaces whatever the
 * container held. The shared instance keeps the current ad, the parsed config and the position
 * list, so a newer ad calls a() on the previous one before taking its place. fbAdValueEvent turns
 * reported ad revenue into a USD purchase event.
 */
package com.renlavia.languae.ad;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavia.languae.R;
import com.renlavia.languae.model.AdConfigModel;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.hx;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.q30;
import com.google.gson.Gson;

import f6.g0_2;
import f6.s3_2;
import f6.u3_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import y5.u_2;

public class NativeUtil {

    private final String TAG = "NvManager___";
    private static NativeUtil instance;
    /**
     * Compared with the config's referControl; a match switches loadAd to install-referrer gating.
     */
    private final Integer defaultReferrer = 1;
    /**
     * Ad currently shown, kept on the shared instance across loads so the next loaded ad can call
     * a() on it before replacing it.
     */
    private m6.b_2 nativeAd;

    /**
     * Disables the whole view, re-enables the call-to-action, registers each asset view, fills
     * texts and icon, and attaches the ad last, once every view is set.
     */
    private void GoogleNativeAds(m6.b_2 nativeAd, NativeAdView adView) {
        // The whole view is disabled before the call-to-action is re-enabled, so the second call
        // is not undone by the first.
        AdUtils.setEnabled(adView,false);
        AdUtils.setEnabled(adView.findViewById(R.id.ad_call_to_action),true);

        AdUtils.adLog(TAG, "Starting GoogleNativeAds");

        adView.setMediaView(adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        // A missing body or call-to-action uses INVISIBLE and keeps its space in the layout, while
        // a missing icon below uses GONE and collapses it.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }
        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.e().b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);

        AdUtils.adLog(TAG, "Native ad set to adView");
    }

    /**
     * Sends one request for ids[count]; each load failure re-enters with count+1, so with two ids
     * a failure at 0 tries 1, and a failure there reaches count 2 and only logs. A null container
     * returns before any request.
     */
    private void loadGoogleAd(Activity mActivity, List<String> ids, FrameLayout container, Integer nlay, Integer count) {
        if (container == null) {
            AdUtils.adLog(TAG, "FrameLayout is null");
            return;
        }
        if (count < ids.size()) {
            y5.e_2.a_2 builder = new y5.e_2.a_2(mActivity.getApplication(), ids.get(count));
            g0_2 loaderService = builder.b;
            // Before showing anything, checks whether the activity is destroyed, finishing or
            // changing configuration; in that case it calls a() on the new ad and adds no view.
            m6.b_2.c_2 loadedListener = nativeAd -> {
                // 检查Activity状态，避免在Activity销毁后加载广告
                if (mActivity.isDestroyed() || mActivity.isFinishing() || mActivity.isChangingConfigurations()) {
                    nativeAd.a(); // 如果Activity已经销毁，销毁nativeAd以避免泄漏
                    return;
                }

                if (this.nativeAd != null) {
                    this.nativeAd.a(); // 在新广告加载前先销毁旧的广告
                }
                this.nativeAd = nativeAd; // 更新当前的广告引用

                // 使用Activity的上下文来创建或填充布局，而不是Application的上下文
                NativeAdView adView = (NativeAdView) mActivity.getLayoutInflater().inflate(nlay, null);
                GoogleNativeAds(nativeAd, adView);

                // 将新创建的adView添加到container中
                container.removeAllViews(); // 先移除旧的广告视图
                container.addView(adView);

                nativeAd.g(new RealtimeFetchTask(this, mActivity));
            };
            try {
                // Each setup step on loaderService catches RemoteException and only logs it
                // through q30.h, so the remaining steps and the request still run.
                loaderService.J2(new hx(loadedListener));
            } catch (RemoteException e) {
                q30.h("Failed to add google native ad listener", e);
            }

            u_2.a_2 optionsBuilder = new u_2.a_2();
            u_2 adOptions = new u_2(optionsBuilder);
            // native ad options wrapping the default video options
            try {
                loaderService.w1(new nn(4, false, -1, false, 1, new s3_2(adOptions), false, 0, 0, false, 0));
            } catch (RemoteException e) {
                q30.h("Failed to specify native ad options", e);
            }

            // onAdClicked only logs; onAdFailedToLoad drives the fallback to the next id.
            y5.c_2 adListener = new y5.c_2() {
                @Override
                public void onAdClicked() {
                    AdUtils.adLog(TAG, "加载成功。。。。。");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Recursion depth is bounded by ids.size(), because the count check above ends
                    // it.
                    loadGoogleAd(mActivity, ids, container, nlay, count+1);
                    AdUtils.adLog(TAG, "加载失败。。。。。");
                }
            };
            try {
                loaderService.m2(new u3_2(adListener));
            } catch (RemoteException e) {
                q30.h("Failed to set AdListener.", e);
            }

            // Built only after the load listener, options and ad listener are set on the builder's
            // service; then one request goes out.
            y5.e_2 adLoader = builder.a();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.a(requestBuilder.build());
        }else {
            AdUtils.adLog(TAG, "all ad fail");
        }
    }

    /**
     * Lazily creates one shared instance; every caller using it shares nativeAd, the cached config
     * and positionAdList.
     */
    public static NativeUtil instance() {
        if (instance == null) {
            instance = new NativeUtil();
        }
        return instance;
    }

    private final String FB_KEY_AD = "remote_ad_all";
    /**
     * Replaced on every successful fetch; null until a fetch parses to a config.
     */
    private AdConfigModel cachedNativeConfig = null;
    /**
     * Ad ids for the latest requested position; reset to empty on each parse, then set to the
     * first matching entry's list.
     */
    private List<String> positionAdList = new ArrayList<>();

    private final Gson gson = new Gson();

    /**
     * Fetches the remote config on every call. If no entry matches position, positionAdList is
     * empty. If the config parses to null, or the fetch fails, nothing loads.
     */
    public void loadAd(final Activity mActivity, String position, FrameLayout refInFL, Integer nativeLayId) {
        FirebaseManager.instance(FB_KEY_AD).getConfigByRemote(new FirebaseManager.OnConfigFetchedListener() {
            @Override
            public void onConfigFetched(String configValue) {
                cachedNativeConfig = gson.fromJson(configValue, AdConfigModel.class);
                if (cachedNativeConfig != null) {
                    positionAdList = new ArrayList<>();
                    // Stops at the first matching position, so later duplicates are ignored; with
                    // no match the list stays empty and loadGoogleAd only logs that all ids
                    // failed.
                    for (AdConfigModel.NativeInfoDetail sub : cachedNativeConfig.nativeInfo) {
                        if (sub.position.equals(position)) {
                            positionAdList = sub.adIds;
                            break;
                        }
                    }
                }
                if (cachedNativeConfig == null) {
                    return;
                }
                // Copied to a local so the referrer callback uses this fetch's list even if a
                // later loadAd replaces the field.
                List<String> adIds = positionAdList;
                // When referControl matches defaultReferrer, loading waits for the install
                // referrer and goes ahead only if it contains one of the utmCampaign strings;
                // otherwise it loads at once.
                if (cachedNativeConfig.refer.referControl == defaultReferrer) {
                    ReferrerHelper.getReferrer(mActivity, new ReferrerHelper.ReferrerCallback() {
                        @Override
                        public void onReceived(String referrerUrl) {
                            AdUtils.adLog(TAG, "Referrer is :" + referrerUrl);
                            boolean containsAny = false;
                            // For utmCampaign ["spring"] and a referrer holding
                            // "utm_campaign=spring_1", the first entry matches and the loop stops.
                            for (String sub : cachedNativeConfig.refer.utmCampaign) {
                                if (referrerUrl.contains(sub)) {
                                    containsAny = true;
                                    break;
                                }
                            }
                            if (!containsAny) {
                                AdUtils.adLog(TAG, "Referrer does NOT contain any of the substrings");
                                return;
                            }
                            loadGoogleAd(mActivity, adIds, refInFL, nativeLayId, 0);
                        }

                        @Override
                        public void onError(Exception error) {
                            // A referrer error ends the flow without loading an ad.
                            return;
                        }
                    });
                } else {
                    loadGoogleAd(mActivity, adIds, refInFL, nativeLayId, 0);
                }
            }

            @Override
            public void onConfigFetchFail() {
                return;
            }
        });
    }

    /**
     * Divides micros by 1,000,000 and logs the result as a USD purchase, ignoring any currency on
     * adValue; 2,500,000 micros logs 2.5.
     */
    private void fbAdValueEvent(Activity activity, AdValue adValue) {
        double value = (double) adValue.getValueMicros() / 1000000;
        AppEventsLogger.newLogger(activity).logPurchase(BigDecimal.valueOf(value), Currency.getInstance("USD"));
    }

    /**
     * Static entry that forwards to the private fbAdValueEvent for any code holding a NativeUtil
     * reference.
     */
    public static void dispatchAdValueEvent(NativeUtil util, Activity activity, AdValue adValue) {
        util.fbAdValueEvent(activity, adValue);
    }
}
