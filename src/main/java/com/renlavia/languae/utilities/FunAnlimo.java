/*
 * Holds one animator in a static field. addAnimation spins the given view through a full turn each
 * second, at constant speed, with no end. disAnimator cancels that animator and clears the field,
 * and calling it when nothing runs does nothing.
 */
package com.renlavia.languae.utilities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Endless rotation of one icon, started by addAnimation and stopped by disAnimator.
 */
public class FunAnlimo {
    private static ObjectAnimator animator;

    public static void addAnimation(View view) {
        animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public static void disAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
