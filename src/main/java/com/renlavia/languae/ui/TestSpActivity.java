/*
 * Shows a loading screen while an interstitial for all_speed_succ loads from cache or shows, with
 * a native ad and a Lottie animation alongside. A ValueAnimator counts a percentage from 1 to 100
 * over eight seconds and writes it into tv_prepar_loading through PercentageUpdateListener.
 * Closing or clicking the interstitial opens TestedSpActivity. Back does nothing here: the system
 * key reaches the empty onBackPressed, and so does the back arrow through forwardBackClick. The
 * animation is started in onStart and cancelled in onStop.
 */
package com.renlavia.languae.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavia.languae.R;
import com.renlavia.languae.ad.InterstitialUtil;
import com.renlavia.languae.ad.NativeUtil;
import com.renlavia.languae.ad.OnAdClick;

public class TestSpActivity extends ComoActivity {


    private LottieAnimationView lott_test_a;

    /**
     * Static wrapper used by the back arrow; because onBackPressed is empty, calling it has no
     * effect.
     */
    public static void forwardBackClick(TestSpActivity testSpActivity, View view) {
        testSpActivity.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        TextView tv_prepar_loading = findViewById(R.id.tv_prepar_loading);


        NativeUtil.instance().loadAd(this, "all_native_opt",  findViewById(R.id.test_native), R.layout.ad_style_small);

        // The text is driven only by the timer, not by ad loading progress, so it can reach 100%
        // before or after the ad callback fires.
        animatePercentage(new PercentageUpdateListener() {
            @Override
            public void onPercentageUpdate(final int percentage) {
                // Update the TextView with the current percentage
                tv_prepar_loading.setText("Preparing     "+percentage + "%");
            }
        });

        ImageView iv_op_back = findViewById(R.id.iv_op_back);

        setSingleClickListener(iv_op_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestSpActivity.forwardBackClick(TestSpActivity.this, v);
            }

        });

        // Both onClose and onClicked start TestedSpActivity, so the user moves on whether they
        // dismiss the ad or tap it.
        InterstitialUtil.instance().loadCacheOrShow(this, "all_speed_succ", true, new OnAdClick() {
            @Override
            public void onShowed() {

            }

            @Override
            public void onClose() {
                Intent intent = new Intent(TestSpActivity.this, TestedSpActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClicked() {
                Intent intent = new Intent(TestSpActivity.this, TestedSpActivity.class);
                startActivity(intent);
            }
        });


    }


    // Listener interface to notify the activity about the percentage updates
    public interface PercentageUpdateListener {
        /**
         * Receives each animated value, from 1 to 100, on the thread that started the animator,
         * which is the main thread here.
         */
        void onPercentageUpdate(int percentage);
    }

    /**
     * Counts from 1 to 100 over 8000 ms with the default accelerate-decelerate interpolator. For
     * example, at 4000 ms the fraction is 0.5, giving 1 + 99 × 0.5 = 50.5, which is cast to 50.
     * Updates bunch up more slowly near the start and the end.
     */
    private void animatePercentage(final PercentageUpdateListener listener)
    {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.setDuration(8000); // Animation duration in milliseconds
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Get the current animated value
                int currentValue = (int) animation.getAnimatedValue();

                // Notify the activity about the percentage update
                if (listener != null) {
                    listener.onPercentageUpdate(currentValue);
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is looked up again on every start and stop, so the field is set before
        // playAnimation or cancelAnimation runs.
        lott_test_a = findViewById(R.id.lott_test_a);
        Log.d("lott_sp","start");
        lott_test_a.playAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        lott_test_a = findViewById(R.id.lott_test_a);
        Log.d("lott_sp","stop");
        lott_test_a.cancelAnimation();
    }

    /**
     * Left empty, so neither the system back key nor the iv_op_back arrow leaves this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
