/*
 * Forwards a click to a connect action on one of three activities, chosen by type: 0 calls
 * DisConnectActivity.openTestSpActivity, 1 calls TestSpeedReActivity.forwardVpnClick, and any
 * other value calls VpnMainActivity.handleConnectClick.
 */
package com.renlavia.languae.ui;

import android.view.View;

public final class ConnectButtonClickListener implements View.OnClickListener {
    public final int type;

    public final ComoActivity activity;

    public ConnectButtonClickListener(ComoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The held activity must be the class that type selects, or the cast throws
        // ClassCastException. VpnMainActivity passes type 2, which lands in default.
        switch (type) {
            case 0:
                DisConnectActivity.openTestSpActivity((DisConnectActivity) activity, v);
                return;
            case 1:
                TestSpeedReActivity.forwardVpnClick((TestSpeedReActivity) activity, v);
                return;
            default:
                VpnMainActivity.handleConnectClick((VpnMainActivity) activity, v);
        }
    }
}
