/*
 * Forwards a click by type: 0 calls MineActivity.shareApp, and any other value calls
 * TestedSpActivity.forwardBackClick on the held activity.
 */
package com.renlavia.languae.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class MineTestClickListener implements View.OnClickListener {
    public final int type;

    public final AppCompatActivity activity;

    public MineTestClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is tested, so every other type, negative ones included, casts to
        // TestedSpActivity. A different activity class fails with ClassCastException.
        switch (type) {
            case 0:
                MineActivity.shareApp((MineActivity) activity, v);
                return;
            default:
                TestedSpActivity.forwardBackClick((TestedSpActivity) activity, v);
        }
    }
}
