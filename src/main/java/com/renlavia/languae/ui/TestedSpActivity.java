/*
 * Shows a result screen with a small native ad and an animation that FunAnlimo attaches to
 * iv_test_ic. Meanwhile an interstitial for all_speed_succ is loaded from cache or shown. Closing
 * or clicking that ad opens TestSpeedReActivity. onBackPressed is empty, so neither the system
 * back key nor the arrow, which routes there through forwardBackClick, leaves this screen.
 */
package com.renlavia.languae.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renlavia.languae.R;
import com.renlavia.languae.ad.InterstitialUtil;
import com.renlavia.languae.ad.NativeUtil;
import com.renlavia.languae.ad.OnAdClick;
import com.renlavia.languae.utilities.FunAnlimo;

public class TestedSpActivity extends ComoActivity {


    public static void forwardBackClick(TestedSpActivity testedSpActivity, View view) {
        testedSpActivity.onBackPressed();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tested);
        NativeUtil.instance().loadAd(this, "all_native_opt",  findViewById(R.id.tested_native), R.layout.ad_style_small);
        ImageView iv_op_back =  findViewById( R.id.iv_tested_back);
        setSingleClickListener(iv_op_back,(View v) -> {
            forwardBackClick(TestedSpActivity.this,v);
        });

        FunAnlimo.addAnimation( findViewById(R.id.iv_test_ic));

        // This uses the same placement as TestSpActivity, and both ad callbacks lead to the same
        // screen.
        InterstitialUtil.instance().loadCacheOrShow(this, "all_speed_succ", true, new OnAdClick() {
            @Override
            public void onShowed() {

            }

            @Override
            public void onClose() {
                Intent intent = new Intent(TestedSpActivity.this, TestSpeedReActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClicked() {
                Intent intent = new Intent(TestedSpActivity.this, TestSpeedReActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disAnimator takes no argument, so it acts on state held inside FunAnlimo rather than on
        // this activity's view.
        FunAnlimo.disAnimator();
    }
}
