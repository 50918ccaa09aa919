/*
 * Saves and reads four user profile strings (name, surname, email and the value under
 * KEY_USERDATA_CF) in the preferences file from MySystem, so MySystem.context must be set first.
 * Each saver writes one key and commits it. Each getter returns "" when the key was never saved.
 */
package com.meldazo.dyneduapp.system;

import android.content.SharedPreferences;

public class MyUserData {


    /**
     * These keys share a file with MySystem's DEVICE_UUID, so their text must stay distinct from
     * it and from each other, or one value would overwrite another.
     */
    private static final String KEY_USERDATA_NAME = "KEY_USERDATA_NAME";
    private static final String KEY_USERDATA_SURNAME = "KEY_USERDATA_SURNAME";
    private static final String KEY_USERDATA_EMAIL = "KEY_USERDATA_EMAIL";
    private static final String KEY_USERDATA_CF = "KEY_USERDATA_CF";

    /**
     * commit blocks until the write finishes. Per SharedPreferences, passing null removes the key,
     * after which getUserName returns "".
     */
    public static void saveUserName(String val) {
        SharedPreferences.Editor editor = MySystem.getSharedPreferences().edit();
        editor.putString(KEY_USERDATA_NAME, val);
        editor.commit();
    }
    /**
     * The "" default means an empty result cannot tell "never saved" from "saved as empty".
     */
    public static String getUserName() {
        return MySystem.getSharedPreferences().getString(KEY_USERDATA_NAME, "");
    }

    public static void saveUserSurName(String val) {
        SharedPreferences.Editor editor = MySystem.getSharedPreferences().edit();
        editor.putString(KEY_USERDATA_SURNAME, val);
        editor.commit();
    }
    public static String getUserSurName() {
        return MySystem.getSharedPreferences().getString(KEY_USERDATA_SURNAME, "");
    }

    public static void saveUserEmail(String val) {
        SharedPreferences.Editor editor = MySystem.getSharedPreferences().edit();
        editor.putString(KEY_USERDATA_EMAIL, val);
        editor.commit();
    }
    public static String getUserEmail() {
        return MySystem.getSharedPreferences().getString(KEY_USERDATA_EMAIL, "");
    }

    /**
     * Same pattern as the other savers: one key, written with a blocking commit, and null removes
     * it.
     */
    public static void saveUserCF(String val) {
        SharedPreferences.Editor editor = MySystem.getSharedPreferences().edit();
        editor.putString(KEY_USERDATA_CF, val);
        editor.commit();
    }
    /**
     * Returns "" when nothing was saved, like the other getters, so callers must treat an empty
     * string as absent.
     */
    public static String getUserCF() {
        return MySystem.getSharedPreferences().getString(KEY_USERDATA_CF, "");
    }



}
