/*
 * Keeps persistent counters and a timed window for capping interstitial ads, stored through
 * UtilsSp under app-wide keys and per-position keys built by appending the position. Each save*
 * call reads a value, adds one and writes it back, and each get*Boolean call compares the stored
 * value with a caller-given limit. initializeControl and is24Hours share the stored start time
 * that bounds the window.
 */
package com.renlavia.languae.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

//checking status ad
public class AdUtils {

    /**
     * Passes while the count is at or below the limit: with a limit of 3, a count of 3 still
     * returns true. A position never counted reads as 0.
     */
    public static boolean getOneAdClickBoolean(Context context, String position, Integer positionClickLimit) {
        Integer intValue = UtilsSp.getInt(context, "one_ad_click_" + position, 0);
        return intValue <= positionClickLimit;
    }

    public static boolean getOneAdShowBoolean(Context context, String position, Integer interstitialPositionShowLimit) {
        Integer intValue = UtilsSp.getInt(context, "one_ad_show_" + position, 0);
        return intValue <= interstitialPositionShowLimit;
    }

    /**
     * Walks the tree breadth-first with a queue: each ViewGroup, root included, gets the flag and
     * queues its ViewGroup children, while leaf children are set directly. A null view is ignored.
     */
    public static void setEnabled(View view, boolean enabled) {
        if (view == null) return;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            LinkedList<ViewGroup> list = new LinkedList<ViewGroup>();
            list.add(group);

            while (list.isEmpty() == false) {
                ViewGroup child = list.removeFirst();
                child.setEnabled(enabled);
                for (int i = 0; i < child.getChildCount(); i++) {
                    if (child.getChildAt(i) instanceof ViewGroup) {
                        list.addLast((ViewGroup) child.getChildAt(i));
                    } else {
                        child.getChildAt(i).setEnabled(enabled);
                    }
                }
            }
        } else {
            view.setEnabled(enabled);
        }
    }

    public static boolean getSumAdShowBoolean(Context context, Integer allShowLimit) {
        Integer sumAdShow = UtilsSp.getInt(context, "sum_ad_show", 0);
        return sumAdShow <= allShowLimit;
    }

    public static boolean getSumAdClickBoolean(Context context, Integer allClickLimit) {
        Integer sumAdClick = UtilsSp.getInt(context, "sum_ad_click", 0);
        return sumAdClick <= allClickLimit;
    }

    public static void saveStartTime(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        UtilsSp.putLong(context, "time_start", currentTimeMillis);
    }

    //reset all ad counts and start a new 24-hour period
    public static void initializeControl(Context context) {
        UtilsSp.reSetValue(context, "_ad_");
        // The start time is written after the counter reset, so a following is24Hours call reports
        // a fresh window.
        AdUtils.saveStartTime(context);
    }

    public static boolean is24Hours(Context context) {
        long startTime = UtilsSp.getLong(context, "time_start");
        long currentTime = System.currentTimeMillis();

        long difference = currentTime - startTime;
        // toHours truncates, so 24 hours 59 minutes gives 24 and still counts as inside; the
        // window ends only once 25 whole hours have passed.
        long differenceHours = TimeUnit.MILLISECONDS.toHours(difference);
        // A start time of 0 or below means none was saved, and that counts as outside the window.
        if (differenceHours <= 24 && startTime > 0) {
            return true;
        }
        return false;
    }

    public static void saveSumAdShow(Context context) {
        // An absent key reads as 0, so the first call stores 1.
        Integer sumAdShow = UtilsSp.getInt(context, "sum_ad_show", 0) + 1;
        UtilsSp.putInt(context, "sum_ad_show", sumAdShow);
    }

    public static void saveSumAdClick(Context context) {
        Integer sumAdClick = UtilsSp.getInt(context, "sum_ad_click", 0) + 1;
        UtilsSp.putInt(context, "sum_ad_click", sumAdClick);
    }

    public static void saveOneAdClick(Context context, String position) {
        Integer intValue = UtilsSp.getInt(context, "one_ad_click_" + position, 0) + 1;
        UtilsSp.putInt(context, "one_ad_click_" + position, intValue);
    }

    public static void saveOneAdShow(Context context, String position) {
        Integer intValue = UtilsSp.getInt(context, "one_ad_show_" + position, 0) + 1;
        UtilsSp.putInt(context, "one_ad_show_" + position, intValue);
    }

    public static void adLog(String tag, String message){
        Log.d(tag, message);
    }

}
