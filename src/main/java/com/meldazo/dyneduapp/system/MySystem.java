/*
 * Gives app-wide access to one SharedPreferences file and a per-install device id kept in it.
 * getUUID reads the id through getSharedPreferences and creates and stores one when it is absent.
 * Both methods go through the static context, which must be set before either runs.
 */
package com.meldazo.dyneduapp.system;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MySystem {

    //Deve essere inizializzato fuori.
    public static Context context;
    /**
     * The file name shared by every getSharedPreferences call, so MyUserData's keys and
     * DEVICE_UUID live in one store.
     */
    public static final String KEY_PREFERENCES = "KEY_PREFERENCES";
    private static final String UUID_KEY = "DEVICE_UUID";



    /**
     * Synchronized so two threads cannot both find no id and each store a different one. A stored
     * value of length 0 or 1 counts as missing and is overwritten. randomUUID text is 36
     * characters in 8-4-4-4-12 groups; removing the four hyphens leaves 32 hex characters.
     */
    public static synchronized String getUUID() {

        String savedUUID;

        SharedPreferences preferences = getSharedPreferences();
        if (preferences.contains(UUID_KEY)) {
            savedUUID = preferences.getString(UUID_KEY, "");
            if ((savedUUID != null) && (savedUUID.length()>1)) {
                return savedUUID;
            }
        }
        String uuid = UUID.randomUUID().toString().replace("-","");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UUID_KEY, uuid);
        // commit writes synchronously, so the new id is saved before it is returned and later
        // calls read the same value.
        editor.commit();

        return uuid;
    }





    public static SharedPreferences getSharedPreferences() {
        // MODE_PRIVATE restricts the file to this app; this throws NullPointerException if context
        // was never set.
        return context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
    }

}
