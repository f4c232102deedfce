/*
 * Screen shown while disconnecting. It plays a Lottie animation while visible, fills a small
 * native ad slot, and requests the disconnect-success interstitial at once, opening
 * DisConnectActivity when that ad is closed or clicked. It extends AppCompatActivity directly, so
 * the base class's service binding and debounce helpers do not apply.
 */
package com.renlavia.languae.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavia.languae.R;
import com.renlavia.languae.ad.InterstitialUtil;
import com.renlavia.languae.ad.NativeUtil;
import com.renlavia.languae.ad.OnAdClick;

public class DisIngActivity extends AppCompatActivity {
    private LottieAnimationView lott_ic;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_connecting);
        NativeUtil.instance().loadAd(this, "all_native_discon_res",
                findViewById(R.id.dising_native),R.layout.ad_style_small);

        // Passes true, unlike cacheClickAd. This screen does not finish itself, so it stays
        // beneath DisConnectActivity.
        InterstitialUtil.instance().loadCacheOrShow(this, "all_discoon_succ", true,new OnAdClick() {
            @Override
            public void onShowed() {

            }

            @Override
            public void onClose() {
                Intent intent=new Intent(DisIngActivity.this,DisConnectActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClicked() {
                Intent intent=new Intent(DisIngActivity.this,DisConnectActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is looked up on every start and stop, so the animation plays while the screen
        // is visible and is cancelled when it stops.
        lott_ic = findViewById(R.id.lott_dis_ic);
        Log.d("lott_sp", "start");
        lott_ic.playAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        lott_ic = findViewById(R.id.lott_dis_ic);
        Log.d("lott_sp", "stop");
        lott_ic.cancelAnimation();
    }
}
