/*
 * Shown after SuccessingActivity's interstitial, with a small native ad loaded into the
 * succ_native container for the all_native_con_res placement. Both ways out go through the base
 * class's showAdAndBack. The continue row uses that same placement and leads on to TestSpActivity.
 * The back arrow and the system back key use all_lis_serve_back and lead to VpnMainActivity.
 */
package com.renlavia.languae.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlavia.languae.R;
import com.renlavia.languae.ad.NativeUtil;

public class SuccessActivity extends ComoActivity {

    /**
     * Static form of the continue action; it does the same as the iv_succ_toOp listener set up in
     * onCreate.
     */
    public static void forwardContinueClick(SuccessActivity successActivity, View view) {
        successActivity.showAdAndBack("all_native_con_res", TestSpActivity.class);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        NativeUtil.instance().loadAd(this, "all_native_con_res",  findViewById(R.id.succ_native), R.layout.ad_style_small);
        ImageView iv_succ_back = findViewById(R.id.iv_succ_back);
        LinearLayout iv_succ_toOp = findViewById(R.id.iv_succ_toOp);
        // The arrow calls onBackPressed rather than finishing directly, so it shares the
        // ad-then-VpnMainActivity path below.
        setSingleClickListener(iv_succ_back, (View v) -> {
            onBackPressed();
        });

        setSingleClickListener(iv_succ_toOp, (View view) -> {
            showAdAndBack("all_native_con_res", TestSpActivity.class);
        });

    }

    @Override
    public void onBackPressed() {
        super.showAdAndBack("all_lis_serve_back", VpnMainActivity.class);
    }
}
