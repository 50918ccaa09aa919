/*
 * Keeps process-wide static state: the data and database managers, and a flag that stops the
 * favorites screen from being opened twice. configure builds the managers and loads the stored
 * roots on the calling thread. initialize then runs the server sync on a new thread with the same
 * objects. closeFavoriteActivity must be called before openIfPossibleFavoriteActivity can start
 * that screen again.
 */
package com.meldazo.dyneduapp.system;

import android.content.Context;
import android.content.Intent;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.events.MyEventsFavoritesActivity;
import com.meldazo.dyneduapp.managers.MyDataManager;
import com.meldazo.dyneduapp.managers.MyDbManager;
import com.meldazo.dyneduapp.utils.MyUtils;

/**
 * The app's shared state: the data, the local database and the first-opening flag. The home sets
 * ctx and calls configure, then initialize.
 */
public class MyApp {

    public static Context ctx;
    public static MyDataManager dataManager;
    public static MyDbManager dbManager;

    private static final String KEY_FIRST_OPENING_DONE = "KEY_FIRST_OPENING_DONE";
    private static boolean favoriteActivityOpen = false;

    /**
     * Creates the database and the managers once per process and loads what the database holds,
     * so that a later opening shows its data at once.
     */
    public static void configure(Context context) {
        // A second call, for example from a recreated home screen, keeps the loaded managers
        // instead of rebuilding them.
        if (dataManager != null) {
            return;
        }
        // The application context keeps the database from holding on to the activity passed in.
        dbManager = new MyDbManager(context.getApplicationContext());
        dataManager = new MyDataManager();
        dataManager.load(dbManager);
    }

    /**
     * Starts the sync from the server on a background thread. The database is calm once it ends.
     */
    public static void initialize(Context context) {
        final String serverUrl = context.getString(R.string.server_url);
        // Copied into final locals for the anonymous Runnable. configure must have run first, or
        // the thread fails on a null manager.
        final MyDataManager data = dataManager;
        final MyDbManager db = dbManager;
        new Thread(new Runnable() {
            public void run() {
                data.sync(serverUrl, db);
                // Runs after sync even when roots failed, because sync catches their errors
                // itself.
                db.setCalm();
            }
        }).start();
    }

    public static boolean isFirstOpeningDone() {
        return MySystem.getSharedPreferences().getBoolean(KEY_FIRST_OPENING_DONE, false);
    }

    public static void setFirstOpeningDone() {
        MySystem.getSharedPreferences().edit().putBoolean(KEY_FIRST_OPENING_DONE, true).commit();
    }

    public static void openIfPossibleFavoriteActivity(Context context) {
        if (!favoriteActivityOpen) {
            favoriteActivityOpen = true;
            context.startActivity(new Intent(context, MyEventsFavoritesActivity.class));
        }
    }

    public static void closeFavoriteActivity() {
        favoriteActivityOpen = false;
    }

    /**
     * The FAD_WEBSITE constant's value, or the built-in site when it is missing or empty.
     */
    public static String getFADWebSite() {
        String website = dataManager.constantsManager.getValue(MyConstants.CONSTANTS_FAD_WEBSITE);
        return MyUtils.isStringEmptyOrNull(website) ? MyConstants.CONSTANTS_FAD_WEBSITE_DEFAULT : website;
    }
}
