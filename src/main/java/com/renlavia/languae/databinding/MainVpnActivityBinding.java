/*
 * Abstract data-binding class for the main_vpn_activity layout. It holds one non-null reference
 * per identified view and offers static factories that either inflate the layout or bind a view
 * tree that is already inflated. Every factory ends in ViewDataBinding's inflateInternal or bind
 * with the same layout id, and the result is cast to this type. A subclass fills the fields by
 * passing the views into the constructor in the order declared here.
 */
package com.renlavia.languae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavia.languae.R;

public abstract class MainVpnActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectionStateTv;

  @NonNull
  public final LinearLayout connectionStatus;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final LinearLayout llSeversList;

  @NonNull
  public final TextView logTv;

  @NonNull
  public final LottieAnimationView lottConnecting;

  @NonNull
  public final FrameLayout mainNative;

  @NonNull
  public final View mainTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlButtonConnect;

  @NonNull
  public final ImageView selectedServerIcon;

  @NonNull
  public final TextView tvSeverName;

  @NonNull
  public final TextView tvState;

  /**
   * Arguments are positional, so their order must match the casts in the subclass constructor.
   * Swapping two TextView arguments would still compile but would wire the wrong views.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  public MainVpnActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectionStateTv, LinearLayout connectionStatus, TextView durationTv,
      ImageView ivDisconnect, LinearLayout llSeversList, TextView logTv,
      LottieAnimationView lottConnecting, FrameLayout mainNative, View mainTitle,
      ProgressBar progressBar, RelativeLayout rlButtonConnect, ImageView selectedServerIcon,
      TextView tvSeverName, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionStateTv = connectionStateTv;
    this.connectionStatus = connectionStatus;
    this.durationTv = durationTv;
    this.ivDisconnect = ivDisconnect;
    this.llSeversList = llSeversList;
    this.logTv = logTv;
    this.lottConnecting = lottConnecting;
    this.mainNative = mainNative;
    this.mainTitle = mainTitle;
    this.progressBar = progressBar;
    this.rlButtonConnect = rlButtonConnect;
    this.selectedServerIcon = selectedServerIcon;
    this.tvSeverName = tvSeverName;
    this.tvState = tvState;
  }

  /**
   * The two-argument call resolves to the deprecated (LayoutInflater, Object) overload with a null
   * component. The layout is therefore inflated with no root and attachToRoot false.
   */
  @NonNull
  public static MainVpnActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Forwards with a null component. When attachToRoot is false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static MainVpnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Performs the inflation for the parented path, passing this layout's id and the component to
   * ViewDataBinding.
   */
  @NonNull
  @Deprecated
  public static MainVpnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainVpnActivityBinding>inflateInternal(inflater, R.layout.main_vpn_activity, root, attachToRoot, component);
  }

  /**
   * Same as the parented path, but always with no root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static MainVpnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainVpnActivityBinding>inflateInternal(inflater, R.layout.main_vpn_activity, null, false, component);
  }

  /**
   * Binds an existing view tree and forwards with a null component.
   */
  public static MainVpnActivityBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * The view must be the root of an inflated main_vpn_activity layout for the cast to hold.
   */
  @Deprecated
  public static MainVpnActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainVpnActivityBinding)bind(component, view, R.layout.main_vpn_activity);
  }
}
