/*
 * Wraps one app-private SharedPreferences file behind static typed getters and setters, so every
 * caller reads and writes the same store. Each read returns a fixed default when the key is
 * absent: -1 for int, long and float, false for boolean, and an empty string for String. Int,
 * long, String and list writes use apply(), which returns at once and persists in the background.
 * Boolean and float writes use commit(), which blocks and reports success. Lists are stored as a
 * JSON string via Gson and rebuilt element by element.
 */
package com.renlavia.languae.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences
 */
public class UtilsSp {
    /**
     * Changing this name makes every helper read a fresh, empty file, while earlier values stay in
     * the old one.
     */
    private static final String PREFERENCE_NAME = "sp_name";

    private UtilsSp() {

    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call creates a new editor, so edits made in separate calls are not batched together.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

    /**
     * int
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * int
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    /**
     * int
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    /**
     * long
     */
    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * long
     */
    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    /**
     * long
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    /**
     * boolean
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        // The result is false when the synchronous write did not reach storage.
        return editor.commit();
    }

    /**
     * boolean
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * boolean
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * float
     */
    public static boolean putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putFloat(key, value);
        return editor.commit();
    }

    /**
     * float
     */
    public static float getFloat(Context context, String key) {
        return getFloat(context, key, -1);
    }

    /**
     * float
     */
    public static float getFloat(Context context, String key, float defaultValue) {
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    /**
     * String
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * String
     */
    public static String getString(Context context, String key) {
        // An absent key yields an empty string rather than null, so callers cannot tell an absent
        // key from a stored empty string.
        return getString(context, key, "");
    }

    /**
     * String
     */
    public static String getString(Context context, String key, String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * List
     */
    @SuppressWarnings("all")
    public static <T> void putArray(Context context, String key, List<T> list) {
        // Stores the list's JSON text under key, so getString on the same key returns that text. A
        // null list is serialized as the JSON literal null.
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * List
     */
    public static <T> ArrayList<T> getArray(Context context, String key, Class<T> cls) {
        // Passes null as the default so that an absent key can be detected, and in that case
        // returns an empty list. Elements are converted one at a time with cls. If parsing fails
        // partway, the exception is logged and the elements already converted are returned. For
        // example, the text null written by putArray(null) is not an array, so the catch returns
        // an empty list.
        ArrayList<T> ts = new ArrayList<>();
        String json = getString(context, key, null);
        if (null == json) {
            return ts;
        }
        // Logs the whole stored JSON at debug level on every read.
        Log.d("UtilsSp", "getDataList, json:" + json);
        try {
            Gson gson = new Gson();
            JsonArray jsonArray = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                T entity = gson.fromJson(jsonElement, cls);
                ts.add(entity);
            }
        } catch (Exception e) {
            Log.e("UtilsSp", "Exception : " + e.getMessage());
        }
        return ts;
    }

    /**
     * clear
     */
    public static void clear(Context context) {
        // Removes every key in the file, including counters and lists written by any helper here.
        SharedPreferences.Editor editor = getEditor(context);
        editor.clear();
        editor.apply();
    }

    public static void printAllSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = UtilsSp.getSharedPreferences(context);
        Map<String, ?> allEntries = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            // Prints each entry's value through toString at debug level.
            Log.d("SharedPreferences_all", entry.getKey() + ": " + entry.getValue().toString());
        }
    }

    /**
     * Sets to int 0 every key whose name contains showOrClickKey as a substring, not just exact
     * matches, and replaces the value even if it held another type. An empty showOrClickKey
     * matches every key. For example, with the fragment "show", keys "a_show" and "show_b" both
     * become 0 while "a_click" is untouched.
     */
    public static void reSetValue(Context context, String showOrClickKey) {
        SharedPreferences sharedPreferences = UtilsSp.getSharedPreferences(context);
        SharedPreferences.Editor editor = UtilsSp.getEditor(context);

        // Keys come from a snapshot taken by getAll(), and all writes go through one editor that
        // is applied once at the end.
        Map<String, ?> allEntries = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            String key = entry.getKey();
            if (key.contains(showOrClickKey)) {
                editor.putInt(key, 0); // Set the specified key to 0
            }
        }

        editor.apply(); // Apply the changes
    }

}
