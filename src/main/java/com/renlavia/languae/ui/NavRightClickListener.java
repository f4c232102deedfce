/*
 * Handles the right navigation click: type 0 calls DisConnectActivity.openVpnMainActivity, and any
 * other value opens VpnMainActivity's test screen.
 */
package com.renlavia.languae.ui;

import android.view.View;

public final class NavRightClickListener implements View.OnClickListener {
    public final int type;

    public final ComoActivity activity;

    public NavRightClickListener(ComoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // VpnMainActivity passes type 1, which reaches default. A mismatched activity makes the
        // cast throw ClassCastException.
        switch (type) {
            case 0:
                DisConnectActivity.openVpnMainActivity((DisConnectActivity) activity, v);
                return;
            default:
                VpnMainActivity.openTestScreen((VpnMainActivity) activity, v);
        }
    }
}
