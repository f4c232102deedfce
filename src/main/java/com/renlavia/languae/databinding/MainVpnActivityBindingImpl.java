/*
 * Concrete binding for main_vpn_activity, which has no variables or expressions. It collects the
 * layout's views into an indexed array, hands them to the abstract parent, and treats every rebind
 * as a no-op that only clears its dirty flags. The static id table decides which array slot each
 * view lands in, and the constructor's casts read those same slots.
 */
package com.renlavia.languae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlavia.languae.R;

public class MainVpnActivityBindingImpl extends MainVpnActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 14. Slot 0 holds the root LinearLayout, which is why
        // mapBindings allocates 15 slots. Changing a slot here means changing the matching cast
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_title, 1);
        sViewsWithIds.put(R.id.rl_button_connect, 2);
        sViewsWithIds.put(R.id.iv_disconnect, 3);
        sViewsWithIds.put(R.id.lott_connecting, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.logTv, 6);
        sViewsWithIds.put(R.id.connectionStatus, 7);
        sViewsWithIds.put(R.id.connectionStateTv, 8);
        sViewsWithIds.put(R.id.durationTv, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.main_native, 11);
        sViewsWithIds.put(R.id.ll_severs_list, 12);
        sViewsWithIds.put(R.id.selectedServerIcon, 13);
        sViewsWithIds.put(R.id.tv_sever_name, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MainVpnActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill the 15-slot array, then delegates to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MainVpnActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because no observable fields are tracked. Each cast reads the slot set in the
        // id table; for example, slot 8 holds connectionStateTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then tags the root with this binding so that later lookups
        // on the root return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. While it is set, hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Since there is nothing to evaluate, binding only resets the flags, using the same
            // lock as the readers.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so bindings are reported as pending before the constructor
     * narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
