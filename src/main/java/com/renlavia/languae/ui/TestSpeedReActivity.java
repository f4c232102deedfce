/*
 * Reports live download and upload rates and the city for the device's public address, with a
 * native ad and buttons to open VpnMainActivity or go back. onCreate records a byte-count baseline
 * from TrafficStats for each direction. It then schedules two one-second loops on the main-thread
 * handler, and each loop computes a rate from the change since its last sample and reschedules
 * itself. A background thread fetches the city once. onDestroy clears the handler so neither loop
 * outlives the activity.
 */
package com.renlavia.languae.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.renlavia.languae.R;
import com.renlavia.languae.ad.NativeUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class TestSpeedReActivity extends ComoActivity {

    private TextView tvDownloadSpeed, tvUploadSpeed,tvCity;
    /**
     * Kilobyte counts and millisecond timestamps from the previous sample; download and upload
     * keep separate pairs so the two loops never disturb each other.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    /**
     * Created on the main thread during construction, so the posted speed updates run on the UI
     * thread and can set text directly.
     */
    private Handler handler = new Handler();


    public static void forwardBackClick(TestSpeedReActivity testSpeedReActivity, View view) {
        testSpeedReActivity.onBackPressed();
    }
    /**
     * Static wrappers that the posted lambdas call to reach the private update methods.
     */
    public static void runUploadSpeedUpdate(TestSpeedReActivity testSpeedReActivity) {
        testSpeedReActivity.updateUploadSpeed();
    }
    public static void runNetworkSpeedUpdate(TestSpeedReActivity testSpeedReActivity) {
        testSpeedReActivity.updateNetworkSpeed();
    }

    private long lastTotalTxBytes = 0;
    private long lastTxTimeStamp = 0;

    /**
     * Opens VpnMainActivity directly, without an ad, unlike the back action.
     */
    public static void forwardVpnClick(TestSpeedReActivity testSpeedReActivity, View view) {
        Intent intent = new Intent(testSpeedReActivity, VpnMainActivity.class);
        testSpeedReActivity.startActivity(intent);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        NativeUtil.instance().loadAd(this, "all_native_opt",  findViewById(R.id.speed_re_native), R.layout.ad_style_small);
        setSingleClickListener(findViewById(R.id.tv_test_to_connect), v -> forwardVpnClick(TestSpeedReActivity.this, v));
        setSingleClickListener(findViewById(R.id.iv_test_re_back), v -> forwardBackClick(TestSpeedReActivity.this, v));


        tvDownloadSpeed = findViewById(R.id.tv_re_download);
        tvUploadSpeed = findViewById(R.id.tv_re_upload);
        tvCity = findViewById(R.id.tv_re_city);

        // A baseline must exist before the first tick, otherwise the first rate would be computed
        // against zero bytes and time zero.
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        handler.postDelayed(() -> runNetworkSpeedUpdate(TestSpeedReActivity.this), 1000);
        lastTotalTxBytes = getTotalTxBytes();
        lastTxTimeStamp = System.currentTimeMillis();
        handler.postDelayed(() -> runUploadSpeedUpdate(TestSpeedReActivity.this), 1000);

        updateCityInfo();

    }

    private long getTotalRxBytes() {
        // Returns kilobytes, dividing by 1024; where the platform reports UNSUPPORTED the count is
        // 0, so every rate shows 0 kb/s.
        return TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getTotalRxBytes() / 1024;
    }

    private long getTotalTxBytes() {
        return TrafficStats.getTotalTxBytes() == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getTotalTxBytes() / 1024;
    }
    private void updateNetworkSpeed() {
        long total = getTotalRxBytes();
        long now = System.currentTimeMillis();

        // Rate in kilobytes per second is the kilobyte difference × 1000 divided by the elapsed
        // milliseconds. For example, moving from 4096 to 5120 over 1000 ms gives 1024 × 1000 /
        // 1000 = 1024 kb/s. Integer division drops any fraction.
        long speed = (total - lastTotalRxBytes) * 1000 / (now - lastTimeStamp);
        lastTotalRxBytes = total;
        lastTimeStamp = now;

        tvDownloadSpeed.setText(speed + " kb/s");

        // Reschedules itself, so the loop repeats every second until onDestroy drops the callbacks.
        handler.postDelayed(() -> runNetworkSpeedUpdate(TestSpeedReActivity.this), 1000);
    }
    /**
     * Same calculation as updateNetworkSpeed, applied to transmitted bytes and the upload
     * timestamp pair.
     */
    private void updateUploadSpeed() {
        long total = getTotalTxBytes();
        long now = System.currentTimeMillis();

        long speed = (total - lastTotalTxBytes) * 1000 / (now - lastTxTimeStamp);
        lastTotalTxBytes = total;
        lastTxTimeStamp = now;

        tvUploadSpeed.setText(speed + " kb/s");

        // Reschedules itself every second, just like the download loop.
        handler.postDelayed(() -> runUploadSpeedUpdate(TestSpeedReActivity.this), 1000);
    }


    /**
     * Runs the HTTP request on a new thread, since blocking network calls are not allowed on the
     * main thread. The URL comes from the system property ip.lookup.url, with a built-in default.
     * The whole body is read into one string and parsed as JSON.
     */
    private void updateCityInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(System.getProperty("ip.lookup.url", "http://ip-api.com/json"));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");

                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String inputLine;
                    StringBuilder content = new StringBuilder();
                    while ((inputLine = in.readLine()) != null) {
                        content.append(inputLine);
                    }
                    in.close();

                    JSONObject jsonObject = new JSONObject(content.toString());
                    // getString throws if any of these four keys is missing. Any failure jumps to
                    // the catch, so the city is never shown. Only city is used afterwards.
                    String ip = jsonObject.getString("query");
                    String city = jsonObject.getString("city");
                    String region = jsonObject.getString("regionName");
                    String country = jsonObject.getString("country");

                    // The view must be changed on the UI thread, so the result is handed back
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvCity.setText(city);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    public void onDestroy() {
        // Passing null removes every pending callback on this handler, which stops both
        // self-rescheduling speed loops before the activity goes away.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back shows an ad for the all_lis_serve_back placement and then returns to
        // VpnMainActivity.
        super.showAdAndBack("all_lis_serve_back", VpnMainActivity.class);
    }
}
