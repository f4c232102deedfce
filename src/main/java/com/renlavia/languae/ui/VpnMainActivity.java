/*
 * Runs the main VPN screen: it picks a server, asks for VPN consent, starts an OpenVPN profile
 * through mService, and turns the engine's status strings into button, text and icon states.
 * Status flows from mCallback into setStatus, which calls status() to post updateStatusView on the
 * main thread, and into mHandler for the log line. vpnStart and succAd are shared state: set on
 * CONNECTED and cleared by stopVpn or unhandled states, they choose connect or disconnect on a tap
 * and gate the duration text. TimerService is bound while connected, and interstitial ads sit
 * between connect or disconnect and the next screen.
 */
package com.renlavia.languae.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renlavia.languae.R;
import com.renlavia.languae.ad.InterstitialUtil;
import com.renlavia.languae.ad.NativeUtil;
import com.renlavia.languae.ad.OnAdClick;
import com.renlavia.languae.ad.VpnManager;
import com.renlavia.languae.databinding.MainVpnActivityBinding;
import com.renlavia.languae.interfaces.ChangeServer;
import com.renlavia.languae.model.Server;
import com.renlavia.languae.model.VpnConfigModel;
import com.renlavia.languae.services.TimerService;
import com.renlavia.languae.utilities.CheckNet;
import com.renlavia.languae.utilities.FlagUrlUtils;
import com.bumptech.glide.Glide;

import de.blinkt.openvpn.api.APIVpnProfile;
import de.blinkt.openvpn.api.IOpenVPNStatusCallback;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class VpnMainActivity extends ComoActivity implements ChangeServer, Handler.Callback {
    /**
     * The what code that handleMessage acts on. mCallback sends each status line with it.
     */
    private static final int MSG_UPDATE_STATE = 0;

    /**
     * Milliseconds in which a second back press exits. After that isBackPressedOnce is reset.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 2000L;
    private ProgressBar progressBar;
    private ActivityResultLauncher<Intent> myActivityResultLauncher;
    private Handler mHandler;
    private CheckNet connection;
    private MainVpnActivityBinding binding;
    private boolean isBackPressedOnce = false;
    private Server server;
    /**
     * True only after a CONNECTED status. It decides whether a connect tap disconnects or starts a
     * connection.
     */
    boolean vpnStart = false;
    /**
     * Set and cleared together with vpnStart. While false, timer durations are not written to the
     * screen.
     */
    boolean succAd = false;

    protected TimerService mTimerService = null;
    boolean mBound = false;

    /**
     * Sticky once AUTH_FAILED or CONNECTRETRY arrives. It is cleared only by a later CONNECTED
     * status or by startVpn.
     */
    private Boolean auth_failed = false;
    private static final int NOTIFICATIONS_PERMISSION_REQUEST_CODE = 11;

    /**
     * Calls the static bridge so the runnable reaches the private connect logic. It is posted once
     * after startup and handed to every setSingleClickListener call.
     */
    private Runnable myDelayedTask = () -> handleConnectTap(this);


    /**
     * Writes the duration only when the service is bound and succAd is set, so no time shows
     * before a successful connect.
     */
    private TimerService.TimerServiceCallback mTimerServiceCallback = new TimerService.TimerServiceCallback() {
        @Override
        public void onDurationChanged(String duration) {
            if (mBound) {
                if (succAd) binding.durationTv.setText(duration);

            }
        }
    };

    /**
     * On connect it stores the service and registers the duration callback before marking mBound.
     * unbindTimerService relies on that flag.
     */
    private ServiceConnection mTimerServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            TimerService.LocalBinder binder = (TimerService.LocalBinder) service;
            mTimerService = binder.getService();
            binder.setCallback(mTimerServiceCallback);
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };

    /**
     * Status events from the OpenVPN service arrive here, on a binder thread rather than the main
     * thread, so view changes are posted to the main thread.
     */
    private IOpenVPNStatusCallback mCallback = new IOpenVPNStatusCallback.Stub() {
        @Override
        public void newStatus(String uuid, String state, String message, String level) {
            // The message is built for every status but sent only when auth_failed is clear. For
            // example, state WAIT with message x is shown as "WAIT|x" by handleMessage.
            Message msg = Message.obtain(mHandler, MSG_UPDATE_STATE, state + "|" + message);

            // Either state latches auth_failed, so later statuses skip the normal view update
            // until a reconnect clears it.
            if (state.equals("AUTH_FAILED") || state.equals("CONNECTRETRY")) {
                auth_failed = true;
            }

            if (!auth_failed) {
                try {
                    runOnUiThread(() -> setStatus(state));
                    updateConnectionStatus(state);
                } catch (Exception e) {
                    logger.error("openvpn status callback failed: " + e.getMessage());
                    e.printStackTrace();
                }
                msg.sendToTarget();
            }

            // While latched, the retry path runs directly, which shows the retry view and
            // disconnects mService.
            if (auth_failed) {
                runOnUiThread(() -> binding.logTv.setText("AUTHORIZATION FAILED!!"));
                setStatus("CONNECTRETRY");
            }

            // CONNECTED binds the timer service and asks for notification permission if it is
            // missing. Every other state unbinds, which does nothing when the service is not
            // bound.
            if (state.equals("CONNECTED")) {
                auth_failed = false;
                if (ContextCompat.checkSelfPermission(VpnMainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            VpnMainActivity.this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            NOTIFICATIONS_PERMISSION_REQUEST_CODE
                    );
                }
                bindTimerService();
            } else {
                unbindTimerService();
            }
        }
    };

    private void openServersScreen(View v) {
        myActivityResultLauncher.launch(new Intent(this, ServersActivity.class));

    }

    /**
     * Only RESULT_OK with a non-null Parcelable under "result_key" changes the server. Cancelling
     * keeps the old server and starts nothing.
     */
    private void handleServerResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                server = data.getParcelableExtra("result_key");
                if (server != null) {
                    // This goes straight to startVpn, without prepareVpn's internet check, consent
                    // request or connecting status.
                    startVpn();
                }

            }
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.main_vpn_activity);
        setSupportActionBar(binding.mainTitle.findViewById(R.id.toolbar));

        // Notification channels exist only from API 26. Creating one with an existing id does not
        // replace its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("openvpn_newstat", "VPN foreground service", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationChannel bgChannel = new NotificationChannel("openvpn_bg", "VPN background service", NotificationManager.IMPORTANCE_HIGH);
            bgChannel.setLightColor(Color.BLUE);
            bgChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(bgChannel);
        }
        // initializeAll must run first, because isServiceRunning reads logTv and sets state
        // through binding and the handlers it prepares.
        initializeAll();
        isServiceRunning();


        File file = getCacheDir();

        VpnStatus.initLogCache(file);
    }


    private void bindTimerService() {
        Intent intent = new Intent(this, TimerService.class);
        intent.setPackage(getPackageName());
        bindService(intent, mTimerServiceConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Each listener's type reaches its default branch here: left opens the mine screen, right
     * opens the test screen, the connect button calls handleConnectClick, and the server row opens
     * the server list.
     */
    private void buttonClickListener() {
        setSingleClickListener(findViewById(R.id.navbar_left), new NavLeftClickListener(this,1), myDelayedTask);
        setSingleClickListener(binding.mainTitle.findViewById(R.id.navbar_rigft), new NavRightClickListener(this,1), myDelayedTask);
        setSingleClickListener(binding.rlButtonConnect, new ConnectButtonClickListener(this,2), myDelayedTask);
        setSingleClickListener(binding.llSeversList, new MainMenuClickListener(this,2), myDelayedTask);
    }

    private void openMineScreen(View view) {
        super.showAdAndBack("all_allclick", MineActivity.class);
    }

    /**
     * These static bridges give the listener classes and lambdas a way to call the private
     * instance methods.
     */
    public static void handleConnectClick(VpnMainActivity vpnMainActivity, View view) {
        vpnMainActivity.handleConnectClick(view);
    }

    public static void openMineScreen(VpnMainActivity vpnMainActivity, View view) {
        vpnMainActivity.openMineScreen(view);
    }

    public static void openTestScreen(VpnMainActivity vpnMainActivity, View view) {
        vpnMainActivity.openTestScreen(view);
    }

    public static void handleServerResult(VpnMainActivity vpnMainActivity, ActivityResult result) {
        vpnMainActivity.handleServerResult(result);
    }

    public static void openServerList(VpnMainActivity vpnMainActivity, View view) {
        vpnMainActivity.openServersScreen(view);
    }

    public static void handleConnectTap(VpnMainActivity vpnMainActivity) {
        vpnMainActivity.handleConnectTap();
    }

    public static void showSuccessView(VpnMainActivity vpnMainActivity) {
        vpnMainActivity.showSuccessView();
    }

    public static void updateStatusView(VpnMainActivity vpnMainActivity, String str) {
        vpnMainActivity.updateStatusView(str);
    }

    private void openTestScreen(View view) {
        super.showAdAndBack("all_allclick", TestSpActivity.class);
    }

    /**
     * With no server only a toast appears. A running VPN goes to the disconnect ad flow, and
     * otherwise prepareVpn starts a connection.
     */
    private void handleConnectClick(View view) {
        if (server != null) {
            if (vpnStart) {
                confirmDisconnect();
            } else {
                try {
                    prepareVpn();
                } catch (RemoteException e) {
                    logger.error("openvpn initialization failed: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, "check network ,try please..!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same decision as handleConnectClick, reached from myDelayedTask rather than a view.
     */
    private void handleConnectTap() {
        Log.d("fasdf","gewgafwrgafreg");
        if (server != null) {
            if (vpnStart) {
                confirmDisconnect();
            } else {
                try {
                    prepareVpn();
                } catch (RemoteException e) {
                    logger.error("openvpn initialization failed: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, "check network ,try please..!", Toast.LENGTH_SHORT).show();

        }
    }

    private void showSuccessView() {
        toSuccessView();
    }

    /**
     * Only the strings connect, connected, connecting and retry are recognised.
     */
    private void updateStatusView(String status) {
        if (status.equals("connect")) {
            binding.tvState.setText(getString(R.string.connect));
            binding.connectionStateTv.setText("NONE");
            binding.durationTv.setText("00:00:00");
            binding.lottConnecting.setVisibility(View.GONE);
            binding.ivDisconnect.setVisibility(View.VISIBLE);
            binding.ivDisconnect.setImageResource(R.drawable.main_disconnect);


        } else if (status.equals("connected")) {
            binding.tvState.setText(getString(R.string.disconnect));
            binding.ivDisconnect.setVisibility(View.VISIBLE);
            binding.ivDisconnect.setImageResource(R.drawable.main_connected);
            binding.lottConnecting.setVisibility(View.GONE);

        } else if (status.equals("connecting")) {
            // server must be non-null here, since its country and flag are read.
            binding.tvSeverName.setText(server.getCountry());
            binding.tvState.setText(getString(R.string.connecting));
            updateCurrentServerIcon(server.getFlagUrl());
            binding.ivDisconnect.setVisibility(View.GONE);
            binding.lottConnecting.setVisibility(View.VISIBLE);
            // Disable all views while connecting
            binding.mainTitle.findViewById(R.id.navbar_rigft).setEnabled(false);
            binding.mainTitle.findViewById(R.id.navbar_left).setEnabled(false);
            binding.ivDisconnect.setEnabled(false);
            binding.rlButtonConnect.setEnabled(false);
            // Returns early so the controls stay disabled until another recognised status
            // re-enables them.
            return;

        } else if (status.equals("retry")) {
            binding.tvState.setText(getString(R.string.retry));
            binding.connectionStateTv.setText(" NONE");
            binding.durationTv.setText(" 00:00:00");
            binding.lottConnecting.setVisibility(View.GONE);
            binding.ivDisconnect.setVisibility(View.VISIBLE);
            binding.ivDisconnect.setImageResource(R.drawable.main_disconnect);

        } else {
            // Unknown strings change nothing, including the enabled state of the controls.
            return;
        }
        // Enable all views
        binding.mainTitle.findViewById(R.id.navbar_rigft).setEnabled(true);
        binding.mainTitle.findViewById(R.id.navbar_left).setEnabled(true);
        binding.ivDisconnect.setEnabled(true);
        binding.rlButtonConnect.setEnabled(true);
    }

    /**
     * When not started and online, mService.prepareVPNService returns a consent Intent if the user
     * has not yet granted VPN access. Result 1 is then handled in onActivityResult. A null Intent
     * means consent already exists, so the VPN starts at once.
     */
    private void prepareVpn() throws RemoteException {
        String msg=null;
        if (!vpnStart) {
            if (getInternetStatus()) {
                // Checking permission for VPN Service
                Intent intent = mService.prepareVPNService();
                if (intent != null) {
                    startActivityForResult(intent, 1);
                } else {
                    startVpn();
                }

                // Update connection status
                status("connecting");

            } else {
                msg ="you have no internet connection !!";
                Log.d("vpnMain", msg);
            }

        } else if (stopVpn()) {
            // VPN is stopped, log it.
            msg = "Disconnect Successfully !!";
            Log.d("vpnMain", msg);
        }
    }

    /**
     * Registers a profile named by the server's country with its ovpn config, then starts it by
     * UUID and also by config text. server must be non-null.
     */
    private void startVpn() {
        try {
            String ovpnFile = server.getOvpn();

            APIVpnProfile profile = mService.addNewVPNProfile(server.getCountry(), false, ovpnFile);
            mService.startProfile(profile.mUUID);
            mService.startVPN(ovpnFile);

            // Clearing the latch lets status callbacks for this new attempt update the UI again.
            auth_failed = false;
            binding.logTv.setText("Connecting...");

        } catch (RemoteException e) {
            logger.error("openvpn server connection failed: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds candidates from the cached config and returns one at random, or null with a toast
     * when none qualify.
     */
    private Server getRandomServerInfo() {
        ArrayList<Server> allServers = new ArrayList<>();
        if (VpnManager.getCachedVpnConfig() != null) {
            for (VpnConfigModel.VpnInfoDetail vpn : VpnManager.getCachedVpnConfig().vpnInfo) {
                String flagImg = "allflag_" + vpn.flag;
                int resourceId = getResources().getIdentifier(flagImg, "drawable", getPackageName());
                // getIdentifier returns 0 when no drawable has that name. For example, flag x
                // needs allflag_x, so an entry without a matching drawable is skipped.
                if (resourceId != 0) {
                    Server server = new Server(vpn.name, vpn.country, FlagUrlUtils.getImgURL(resourceId), vpn.config, vpn.serverIp, vpn.username, vpn.password);
                    allServers.add(server);
                }
            }
        }
        if (!allServers.isEmpty()) {
            Random rand = new Random();
            // nextInt(size) gives 0 to size-1, so each qualifying server is equally likely.
            return allServers.get(rand.nextInt(allServers.size()));
        } else {
            Toast.makeText(this, "check network!", Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    private void initializeAll() {
        connection = new CheckNet();
        // Shows the idle view. About 4444 ms later myDelayedTask uses whatever server onResume
        // picked, or shows the toast if it is still null.
        status("connect");

        // Automatic connect attempt after startup
        setSingleClickHandler.postDelayed(myDelayedTask, 4444);
        buttonClickListener();
        // The launcher must be registered before the activity is started, which holds because this
        // runs from onCreate.
        myActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleServerResult(this, result));


    }


    /**
     * Blocks the disconnect icon and shows progress while the interstitial runs. Clicking or
     * closing the ad both open DisIngActivity, stop the VPN and restore the icon.
     */
    private void toDisView() {
        progressBar = findViewById(R.id.progressBar);
        binding.ivDisconnect.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        InterstitialUtil.instance().loadCacheOrShow(this, "all_discoon_succ", true,
                new OnAdClick() {

                    @Override
                    public void onClicked() {
                        startActivity(new Intent(VpnMainActivity.this, DisIngActivity.class));
                        stopVpn();
                        binding.ivDisconnect.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onClose() {
                        startActivity(new Intent(VpnMainActivity.this, DisIngActivity.class));
                        binding.ivDisconnect.setEnabled(true);
                        stopVpn();
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onShowed() {
                    }
                });
    }

    /**
     * After the ad is clicked or closed, it opens SuccessingActivity and posts the connected view.
     */
    private void toSuccessView() {
        InterstitialUtil.instance().loadCacheOrShow(this, "all_conne_succ", true,
                new OnAdClick() {

                    @Override
                    public void onClicked() {

                        Intent intent = new Intent(VpnMainActivity.this, SuccessingActivity.class);
                        startActivity(intent);

                        status("connected");

                    }

                    @Override
                    public void onClose() {
                        Intent intent = new Intent(VpnMainActivity.this, SuccessingActivity.class);
                        startActivity(intent);

                        status("connected");
                    }

                    @Override
                    public void onShowed() {

                    }
                });
    }

    /**
     * The mBound check matters because unbindService throws IllegalArgumentException for a
     * connection that is not bound.
     */
    private void unbindTimerService() {
        if (mBound) {
            unbindService(mTimerServiceConnection);
            mBound = false;
        }
    }

    public void confirmDisconnect() {
        toDisView();
    }

    public boolean getInternetStatus() {
        return connection.netCheck(this);
    }

    /**
     * Returning true marks every message as handled, including ones with other what codes.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_UPDATE_STATE) {
            binding.logTv.setText((CharSequence) msg.obj);
        }
        return true;
    }

    /**
     * Replays the current logTv text through setStatus. Text that matches no case resets vpnStart
     * and succAd.
     */
    public void isServiceRunning() {
        setStatus((String) binding.logTv.getText());
    }

    /**
     * Replaces the server and its flag, then reconnects to it.
     */
    @Override
    public void newServer(Server server) {
        this.server = server;
        updateCurrentServerIcon(this.server.getFlagUrl());
        // stopVpn clears vpnStart, so the prepareVpn that follows takes the connect branch rather
        // than stopping again.
        if (vpnStart) {
            stopVpn();
        }
        try {
            prepareVpn();
        } catch (RemoteException e) {
            logger.error("openvpn initialization failed: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Status callbacks are registered only for ICS_OPENVPN_PERMISSION. No status reaches the UI
        // before that.
        if (requestCode == ICS_OPENVPN_PERMISSION) {
            try {
                mService.registerStatusCallback(mCallback);
            } catch (RemoteException e) {
                logger.error("openvpn status callback failed: " + e.getMessage());
                e.printStackTrace();
            }
        } else if (requestCode == 1) {
            // VPN consent: connect once it is granted, else give the connect button back.
            if (resultCode == RESULT_OK) {
                startVpn();
            } else {
                status("connect");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within DOUBLE_CLICK_INTERVAL close the whole task. The delayed runnable
        // re-arms the first-press state.
        if (isBackPressedOnce) {
            finishAffinity();
        } else {
            isBackPressedOnce = true;
            Toast.makeText(this, "Press the back button again to exit.", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isBackPressedOnce = false;
                }
            }, DOUBLE_CLICK_INTERVAL);
        }

    }

    @Override
    public void onDestroy() {
        // mService is released through the parent's unbind before the timer service. Both happen
        // before super.onDestroy.
        if (mService != null) {
            super.unbindService();
        }
        unbindTimerService();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // A server is picked only when none is set, so a choice from the server list survives
        // later resumes. A RuntimeException from the lookup is logged and server stays null.
        if (server == null) {
            try {
                server = getRandomServerInfo();
            } catch (RuntimeException e) {
                logger.error("set service==  failed: " + e.getMessage());
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The handler is created on the main thread, so handleMessage runs there. It is created
        // again on each start.
        mHandler = new Handler(this);
        NativeUtil.instance().loadAd(this, "all_native_home", binding.mainNative, R.layout.ad_style_small
        );
    }

    /**
     * Maps engine state names to views and flags. A null status is ignored.
     */
    public void setStatus(String status) {
        if (status != null) {
            switch (status) {
                case "CONNECTED":
                    // The success ad shows only on a change from not started, so repeated
                    // CONNECTED statuses do not open it again.
                    if (!vpnStart) {
                        runOnUiThread(() -> showSuccessView(this));
                    }
                    vpnStart = true;
                    succAd = true;
                    binding.logTv.setText("");
                    return;
                case "WAIT":
                    status("connecting");
                    binding.logTv.setText("Waiting for server connection!!");
                    return;
                case "AUTH":
                    status("connecting");
                    binding.logTv.setText("Server authenticating!!");
                    return;
                case "AUTH_FAILED":
                    status("retry");
                    binding.logTv.setText("Authorization failed!!");
                    return;

                case "CONNECTRETRY":
                    status("retry");
                    try {
                        mService.disconnect();
                    } catch (RemoteException e) {
                        logger.error("openvpn server disconnect failed: " + e.getMessage());
                        e.printStackTrace();
                    }
                    return;
                // NOPROCESS uses break rather than return, so it reaches the flag reset below.
                case "NOPROCESS":
                    binding.logTv.setText("No network connection");
                    break;
                case "EXITING":
                    status("connect");
                    binding.logTv.setText("Unable to connect to server!!");
                    return;
            }
            // Reached by NOPROCESS and by any state not listed. For example, a RECONNECTING status
            // clears vpnStart and succAd without touching the views.
            vpnStart = false;
            succAd = false;
        }
    }

    /**
     * Posts to the main thread, so it can be called from the status callback's binder thread.
     */
    public void status(String status) {
        runOnUiThread(() -> updateStatusView(this, status));
    }

    /**
     * Returns true only when disconnect did not throw. On failure, the view and flags are left as
     * they were.
     */
    public boolean stopVpn() {
        try {
            mService.disconnect();
            status("connect");
            vpnStart = false;
            succAd = false;
            return true;
        } catch (RemoteException e) {
            logger.error("openvpn disconnect failed: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public void updateConnectionStatus(String state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // NOPROCESS leaves the previous state text shown.
                if (!"NOPROCESS".equals(state)) {
                    binding.connectionStateTv.setText(state);
                }
            }
        });
    }

    public void updateCurrentServerIcon(String serverIcon) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Glide.with throws for a destroyed activity, so a late post after destruction is
                // dropped.
                if (!isDestroyed()) {
                    Glide.with(VpnMainActivity.this).load(serverIcon).into(binding.selectedServerIcon);
                }
            }
        });
    }
}
