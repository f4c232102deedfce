/*
 * Handles the left navigation click: type 0 calls DisConnectActivity.handleBackClick, and any
 * other value opens the mine screen of VpnMainActivity.
 */
package com.renlavia.languae.ui;

import android.view.View;

public final class NavLeftClickListener implements View.OnClickListener {
    public final int type;

    public final ComoActivity activity;

    public NavLeftClickListener(ComoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // VpnMainActivity registers this with type 1, which reaches default. The activity must
        // match the chosen class for the cast to work.
        switch (type) {
            case 0:
                DisConnectActivity.handleBackClick((DisConnectActivity) activity, v);
                return;
            default:
                VpnMainActivity.openMineScreen((VpnMainActivity) activity, v);
        }
    }
}
