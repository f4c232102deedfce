/*
 * Forwards a click to a menu or back action, chosen by type: 0 goes to
 * MineActivity.handleBackClick, 1 goes to TestSpeedReActivity.forwardBackClick, and any other
 * value opens VpnMainActivity's server list.
 */
package com.renlavia.languae.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int type;

    public final AppCompatActivity activity;

    public MainMenuClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each case casts activity to its own class, so a mismatched type and activity pair throws
        // ClassCastException on the first click.
        switch (type) {
            case 0:
                MineActivity.handleBackClick((MineActivity) activity, v);
                return;
            case 1:
                TestSpeedReActivity.forwardBackClick((TestSpeedReActivity) activity, v);
                return;
            default:
                VpnMainActivity.openServerList((VpnMainActivity) activity, v);
        }
    }
}
