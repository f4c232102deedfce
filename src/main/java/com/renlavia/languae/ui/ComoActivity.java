/*
 * Base activity for the VPN screens. On each start it binds the OpenVPN API service, asks it to
 * prepare VPN permission, and then calls an overridable hook. It also offers click listeners that
 * drop repeated taps, and helpers that show a cached interstitial before opening another screen.
 * One timestamp serves every debounced button on the activity.
 */
package com.renlavia.languae.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renlavia.languae.ad.InterstitialUtil;
import com.renlavia.languae.ad.OnAdClick;

import de.blinkt.openvpn.api.IOpenVPNAPIService;

import crash.CrashLogger;

import core.ComponentHost;

public class ComoActivity extends AppCompatActivity {

    protected CrashLogger logger;

    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds.
     */
    private long lastClickTime = 0;
    /**
     * Example: a click at 1000 is accepted, one at 3000 is dropped because 2000 < 3456, and one at
     * 4500 is accepted.
     */
    private long doubleCountTime = 3456;

    protected IOpenVPNAPIService mService = null;
    /**
     * Used both for the consent activity and for the direct onActivityResult call, so a subclass
     * can handle both cases in one branch.
     */
    protected static final int ICS_OPENVPN_PERMISSION = 7;

    protected final Handler setSingleClickHandler = new Handler();

    /**
     * Throws when no CrashLogger is registered, so the component must exist before any subclass is
     * instantiated.
     */
    public ComoActivity() {
        CrashLogger crashlytics = ComponentHost.getInstance().get(CrashLogger.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        logger = crashlytics;
    }

    protected ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = IOpenVPNAPIService.Stub.asInterface(service);
            try {
                // A null intent means consent is already granted. In that case the result handler
                // is invoked directly with RESULT_OK and no data.
                Intent intent = mService.prepare(getApplication().getPackageName());
                if (intent != null) {
                    startActivityForResult(intent, ICS_OPENVPN_PERMISSION);
                } else {
                    onActivityResult(ICS_OPENVPN_PERMISSION, Activity.RESULT_OK, null);
                }
            } catch (RemoteException e) {
                logger.log("openvpn service connection failed: " + e.getMessage());
                e.printStackTrace();
            }
            Log.d("vpnServer", "vpn server is bind");
            // Runs even after a RemoteException, so the hook cannot assume that preparation
            // succeeded.
            bindEnd();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Clearing the reference lets the next onStart bind again.
            mService = null;
        }
    };

    /**
     * Subclass hook, called on every service connection.
     */
    public void bindEnd() {

    }

    /**
     * Requests an interstitial for the position with the flag false and ignores its callbacks. It
     * refills the cache after showAdAndBack's ad closes or is clicked.
     */
    public void cacheClickAd(String position) {
        InterstitialUtil.instance().loadCacheOrShow(this, position, false,new OnAdClick() {
            @Override
            public void onShowed() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClicked() {

            }
        });
    }



    private void bindService() {
        if (mService == null) {
            Intent intent = new Intent(IOpenVPNAPIService.class.getName());
            // The action is the interface name, and the intent is restricted to this app's own
            // package.
            intent.setPackage(this.getPackageName());
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    //  重写onStart，链接服务
    @Override
    public void onStart() {
        bindService();
        super.onStart();
    }

    public void setSingleClickListener(View button, View.OnClickListener listener) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the tap if any debounced button was accepted less than doubleCountTime
                // ago.
                if (SystemClock.elapsedRealtime() - lastClickTime < doubleCountTime) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                listener.onClick(view);
            }
        });
    }

    public void setSingleClickListener(View button, View.OnClickListener listener, Runnable useRunnable) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (useRunnable != null) {
                    // Removal happens before the debounce check, so even a dropped tap cancels the
                    // runnable.
                    setSingleClickHandler.removeCallbacks(useRunnable);
                }
                if (SystemClock.elapsedRealtime() - lastClickTime < doubleCountTime) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                listener.onClick(view);
            }
        });
    }

    public void showAdAndBack(String position, Class<?> target) {
        // The target opens only from the close or click callback, followed by a cache refill for
        // the same position. This activity is not finished.
        InterstitialUtil.instance().showCacheAdByPosition(ComoActivity.this, position, new OnAdClick() {
            @Override
            public void onShowed() {

            }

            @Override
            public void onClose() {
                startActivity(new Intent(ComoActivity.this, target));
                cacheClickAd(position);
            }

            @Override
            public void onClicked() {
                startActivity(new Intent(ComoActivity.this, target));
                cacheClickAd(position);
            }
        });
    }

    public void unbindService() {
        // Must follow a successful bind; unbinding a connection that was never bound throws
        // IllegalArgumentException.
        unbindService(mConnection);
    }
}
