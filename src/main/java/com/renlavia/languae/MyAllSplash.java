/*
 * Splash screen that preloads interstitial ads for two keys, then shows a third and opens
 * VpnMainActivity once that ad is closed or clicked. onCreate sets the layout, stores this app's
 * package name as the only entry in allowed_apps, and asks VpnManager to fetch VPN data from a
 * remote source. bindEnd, an override from ComoActivity, drives the ads. onStart and onStop play
 * and cancel the Lottie animation.
 */
package com.renlavia.languae;

import a3.f_2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavia.languae.ad.InterstitialUtil;
import com.renlavia.languae.ad.OnAdClick;
import com.renlavia.languae.ad.UtilsSp;
import com.renlavia.languae.ad.VpnManager;
import com.renlavia.languae.ui.ComoActivity;
import com.renlavia.languae.ui.VpnMainActivity;

import java.util.HashSet;

public class MyAllSplash extends ComoActivity {

    private LottieAnimationView lott_sp;
    /**
     * Loads an ad for the key only when none is cached, passing false where the splash ad passes
     * true, and its callbacks do nothing.
     */
    private void cacheAd(String key){
        if (InterstitialUtil.instance().getCacheAd(key) == null) {
            UtilsSp.printAllSharedPreferences(this);
            InterstitialUtil.instance().loadCacheOrShow(this, key,false, new OnAdClick() {

                @Override
                public void onShowed() {
                }

                @Override
                public void onClose() {
                }

                @Override
                public void onClicked() {
                }
            });
        }
    }


    @Override
    public void bindEnd() {
        cacheAd("all_allclick");
        cacheAd("all_lis_serve_back");


        // Both close and click start VpnMainActivity, so the user moves past the splash either
        // way.
        InterstitialUtil.instance().loadCacheOrShow(this, "all_inetr_splash",true, new OnAdClick() {

            @Override
            public void onShowed() {
            }

            @Override
            public void onClose() {
                Intent intent=new Intent(MyAllSplash.this, VpnMainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClicked() {
                Intent intent=new Intent(MyAllSplash.this, VpnMainActivity.class);
                startActivity(intent);
            }
        });
    }

    private  void saveExtAppListPromission() {
            // Replaces allowed_apps with a set that holds only this package and raises counter by
            // one, so 0 becomes 1 on first launch; apply writes in the background.
            HashSet<String> allowedApps = new HashSet<>();

            allowedApps.add(this.getPackageName());
            // 获取 SharedPreferences 对象
            SharedPreferences prefs = f_2.o(this);

            // 使用 SharedPreferences 编辑器
            SharedPreferences.Editor edit = prefs.edit();

            // 写入键值对
            edit.putStringSet("allowed_apps", allowedApps);

            // 获取并增加 counter 的值
            int count = prefs.getInt("counter", 0);
            count++;
            edit.putInt("counter", count);

            // 提交更改
            edit.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);
        saveExtAppListPromission();

        VpnManager.instance().getVpnByRemote();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is looked up in both onStart and onStop, so the field never relies on having
        // been set earlier.
        lott_sp = findViewById(R.id.lott_sp);
        Log.d("lott_sp", "start");
        lott_sp.playAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        lott_sp = findViewById(R.id.lott_sp);
        Log.d("lott_sp", "stop");
        lott_sp.cancelAnimation();
    }
}
