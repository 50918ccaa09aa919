/*
 * Owns one manager per server root and moves each root's JSON between the server, the managers and
 * MyDbManager. load fills the managers from the database at start. sync later downloads every
 * root, replaces that manager's map and stores the same text. The event type and events managers
 * read the constants manager, so it is built first and passed to them. When the constants arrive,
 * an EventBus notification tells listeners whether constants were held before.
 */
package com.meldazo.dyneduapp.managers;

import android.util.Log;

import com.meldazo.dyneduapp.notifications.NotificationConstantsAdded;
import com.meldazo.dyneduapp.notifications.NotificationConstantsUpdated;
import com.meldazo.dyneduapp.system.MyConstants;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's data: a manager for each server root, loaded from the local database and synced from
 * the server.
 */
public class MyDataManager {

    private static final String TAG = "MyDataManager";

    public final MyConstantsManager constantsManager = new MyConstantsManager();
    public final MyEventLeadersManager eventLeadersManager = new MyEventLeadersManager();
    /**
     * Field initializers run in the order they are written, so constantsManager already exists
     * when it is passed here and on the next line.
     */
    public final MyEventTypeManager eventTypeManager = new MyEventTypeManager(constantsManager);
    public final MyEventsManager eventsManager = new MyEventsManager(constantsManager, eventTypeManager);

    /**
     * The managers of the roots in sync order: constants last, so that the home's refresh on their
     * notification sees the events.
     */
    private MyElementsManager<?>[] getRootManagers() {
        return new MyElementsManager<?>[]{eventsManager, eventLeadersManager, constantsManager};
    }

    /**
     * Loads each root that the database holds.
     */
    public void load(MyDbManager dbManager) {
        for (MyElementsManager<?> manager : getRootManagers()) {
            String json = dbManager.read(manager.root);
            if (json != null) {
                manager.setJson(json);
            }
        }
    }

    /**
     * Reads each root from the server, replaces its manager's elements and stores it. A root that
     * fails keeps what was held, and the sync goes on.
     */
    public void sync(String serverUrl, MyDbManager dbManager) {
        for (MyElementsManager<?> manager : getRootManagers()) {
            String url = serverUrl + MyConstants.SERVER_ROOT + "/" + manager.root + ".json";
            try {
                String json = download(url);
                // Read before setJson replaces the map, so the notification can tell a first
                // arrival from a replacement. It is evaluated for every root but used only for
                // constants.
                boolean constantsHeld = !constantsManager.isEmpty();
                manager.setJson(json);
                // Stored only after setJson succeeds, so a JSON that fails to parse never reaches
                // the database.
                dbManager.write(manager.root, json);
                if (manager == constantsManager) {
                    EventBus.getDefault().post(constantsHeld ? new NotificationConstantsUpdated() : new NotificationConstantsAdded());
                }
            } catch (IOException | RuntimeException e) {
                // Also reached when setJson throws a parse error, which is a RuntimeException.
                // Catching it keeps one malformed root from stopping the roots that follow.
                Log.e(TAG, "sync: " + url + " failed", e);
            }
        }
    }

    private static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            // The whole body is buffered and then decoded as UTF-8 in one go, so a multi-byte
            // character split between two reads stays whole.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
