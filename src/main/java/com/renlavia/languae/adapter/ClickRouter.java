/*
 * Routes a view click by the kind given at construction: 0 sends it to
 * ServerListAdapter.MyViewHolder.handleClick with target as the holder, and any other value sends
 * it to TestSpActivity.forwardBackClick with target as the activity.
 */
package com.renlavia.languae.adapter;

import android.view.View;

import com.renlavia.languae.ui.TestSpActivity;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ServerListAdapter.MyViewHolder.handleClick((ServerListAdapter.MyViewHolder) target, view);
                return;
            default:
                TestSpActivity.forwardBackClick((TestSpActivity) target, view);
                return;
        }
    }

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
