/*
 * Screen shown after a disconnect. It displays a small native ad and three debounced buttons, each
 * showing a cached interstitial before opening a screen. Back and reconnect both lead to
 * VpnMainActivity, and the third button leads to TestSpActivity.
 */
package com.renlavia.languae.ui;

import android.os.Bundle;
import android.view.View;

import com.renlavia.languae.R;
import com.renlavia.languae.ad.NativeUtil;

public class DisConnectActivity extends ComoActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disconnect);
        NativeUtil.instance().loadAd(this, "all_native_discon_res", findViewById(R.id.dis_native),R.layout.ad_style_small);
        // All three buttons share the base class's window, so one tap blocks the others for 3456
        // ms.
        setSingleClickListener(findViewById(R.id.iv_dis_back), view -> handleBackClick(this, view));
        setSingleClickListener(findViewById(R.id.tv_reconnect), view -> openVpnMainActivity(this, view));
        setSingleClickListener(findViewById(R.id.iv_dis_toOp), view -> openTestSpActivity(this, view));

    }

    private void goBack(View view){
        onBackPressed();
    }

    private void showVpnMainAd(View view){
        super.showAdAndBack("all_allclick",VpnMainActivity.class);
    }

    private void showTestSpAd(View view){
        super.showAdAndBack("all_allclick",TestSpActivity.class);
    }

    public static void openVpnMainActivity(DisConnectActivity activity,View view){
        activity.showVpnMainAd(view);
    }

    public static void openTestSpActivity(DisConnectActivity activity,View view) {
        activity.showTestSpAd(view);
    }

    public static void handleBackClick(DisConnectActivity activity, View view) {
        activity.goBack(view);
    }

    @Override
    public void onBackPressed(){
        super.showAdAndBack("all_lis_serve_back",VpnMainActivity.class);
    }

}
