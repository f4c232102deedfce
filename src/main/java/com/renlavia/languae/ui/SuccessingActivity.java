/*
 * Plays a Lottie animation while an interstitial for the all_conne_succ placement is loaded from
 * cache or shown, with a small native ad under it. Both the close and the click callbacks open
 * SuccessActivity, and onShowed does nothing. Back is swallowed, so the only way forward is
 * through those callbacks. The animation starts in onStart and is cancelled in onStop.
 */
package com.renlavia.languae.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavia.languae.R;
import com.renlavia.languae.ad.InterstitialUtil;
import com.renlavia.languae.ad.NativeUtil;
import com.renlavia.languae.ad.OnAdClick;

public class SuccessingActivity extends ComoActivity {

    private LottieAnimationView lott_ic_succ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successed);
        NativeUtil.instance().loadAd(this, "all_native_con_res",  findViewById(R.id.succing_native), R.layout.ad_style_small);
        // Whichever way the user leaves the ad, closing or clicking, the flow continues to the
        // same screen.
        InterstitialUtil.instance().loadCacheOrShow(this, "all_conne_succ", true, new OnAdClick() {
            @Override
            public void onShowed() {

            }

            @Override
            public void onClose() {
                Intent intent = new Intent(SuccessingActivity.this, SuccessActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClicked() {
                Intent intent = new Intent(SuccessingActivity.this, SuccessActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Deliberately empty, so the system back key cannot leave this screen while the ad flow is
     * pending.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is looked up again in onStart and onStop, so the field is set before each use
        // even on the first start.
        lott_ic_succ = findViewById(R.id.lott_ic_succ);
        Log.d("lott_sp","start");
        lott_ic_succ.playAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        lott_ic_succ = findViewById(R.id.lott_ic_succ);
        Log.d("lott_sp","stop");
        lott_ic_succ.cancelAnimation();
    }
}
