/*
 * Stores the favorite ids as one JSON array string under a single preference key, read and
 * rewritten whole on every call. A fresh install reads "[]" and so has no favorites.
 */
package com.meldazo.dyneduapp.managers.extra;

import com.google.gson.Gson;
import com.meldazo.dyneduapp.system.MySystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ids of the user's favorite events, in the order they were added, kept in MySystem's
 * preferences.
 */
public class MyFavoriteManager {

    private static final String KEY_FAVORITE_EVENTS = "KEY_FAVORITE_EVENTS";

    public static String[] getAllFavoriteEvents() {
        return new Gson().fromJson(MySystem.getSharedPreferences().getString(KEY_FAVORITE_EVENTS, "[]"), String[].class);
    }

    public static boolean isFavoriteEvent(String eventID) {
        return Arrays.asList(getAllFavoriteEvents()).contains(eventID);
    }

    /**
     * Adds the event to the favorites, or removes it when it is one already.
     */
    public static void toggleFavoriteEvent(String eventID) {
        List<String> ids = new ArrayList<String>(Arrays.asList(getAllFavoriteEvents()));
        // remove returns false when the id was absent, and only then is it appended, so a second
        // toggle removes it again.
        if (!ids.remove(eventID)) {
            ids.add(eventID);
        }
        MySystem.getSharedPreferences().edit().putString(KEY_FAVORITE_EVENTS, new Gson().toJson(ids)).commit();
    }
}
