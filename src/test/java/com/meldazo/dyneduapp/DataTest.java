/*
 * Tests MyDataManager with no screen involved. Constants and events are loaded straight from JSON
 * strings through setJson. The checks cover which events count as available, ended or last-minute,
 * the FAD website default, the notices a sync posts, and the device id. During the sync test the
 * instance subscribes itself to the default EventBus, so its two handlers record the notices in
 * posting order. JUnit builds a new instance for each test, so data and notifications start empty
 * every time.
 */
package com.meldazo.dyneduapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.meldazo.dyneduapp.data.elements.events.MyEvent;
import com.meldazo.dyneduapp.managers.MyDataManager;
import com.meldazo.dyneduapp.managers.MyDbManager;
import com.meldazo.dyneduapp.notifications.NotificationConstantsAdded;
import com.meldazo.dyneduapp.notifications.NotificationConstantsUpdated;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MyConstants;
import com.meldazo.dyneduapp.system.MySystem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DataTest extends AppTestCase {

    final MyDataManager data = new MyDataManager();
    final List<String> notifications = new ArrayList<String>();

    /**
     * A TreeSet makes the comparison ignore list order and repeats: events a, b, a give {a, b}.
     */
    static TreeSet<String> ids(List<MyEvent> events) {
        TreeSet<String> ids = new TreeSet<String>();
        for (MyEvent event : events) {
            ids.add(event.id);
        }
        return ids;
    }

    @Test
    public void availabilityAndTheLastMinuteWindowFollowTheDates() {
        data.constantsManager.setJson("{" + IDS + "}");
        // As the assertions below show, a null fourth argument leaves the third to decide: 0 is
        // still available and -1 has ended. With both arguments set, a fourth of 0 is still
        // available and -1 has ended. Among the available events, 0 and 7 make the last-minute
        // list and 8 does not. "fad" is kept out by its second argument alone.
        data.eventsManager.setJson("{" + event("today", "1", 0, null, "a") + "," + event("lastDay", "1", 7, 9, "b") + ","
                + event("dayAfter", "1", 8, 9, "c") + "," + event("fad", "2", 1, 2, "d") + "," + event("endsToday", "1", -2, 0, "e") + ","
                + event("ended", "1", -2, -1, "f") + "," + event("endedOneDay", "1", -1, null, "g") + "}");
        assertEquals(new TreeSet<String>(asList("today", "lastDay", "dayAfter", "fad", "endsToday")), ids(data.eventsManager.getAllEventsAvailable()));
        assertEquals(new TreeSet<String>(asList("ended", "endedOneDay")), ids(data.eventsManager.getEndedEvents()));
        assertEquals(new TreeSet<String>(asList("today", "lastDay")), ids(data.eventsManager.getLastMinuteSubscripitionEventRES()));

        // A window value that is not a number, or no value at all, empties the last-minute list
        // instead of throwing. A missing FAD type id reads as an empty string, not null.
        data.constantsManager.setJson("{" + IDS.replace("\"7\"", "\"sette\"") + "}");
        assertTrue(data.eventsManager.getLastMinuteSubscripitionEventRES().isEmpty());
        data.constantsManager.setJson("{" + c("CONSTANTS_EVENT_ID_RES", "1") + "}");
        assertTrue(data.eventsManager.getLastMinuteSubscripitionEventRES().isEmpty());
        assertEquals("", data.eventTypeManager.getEventTypeID_FAD());
    }

    @Test
    public void fadWebsiteFallsBackToTheBuiltInOneWhenMissingOrEmpty() {
        // getFADWebSite reads through the static MyApp.dataManager, so this test's manager is
        // installed there first. The first two checks show that a missing value and an empty value
        // both give the default.
        MyApp.dataManager = data;
        assertEquals(MyConstants.CONSTANTS_FAD_WEBSITE_DEFAULT, MyApp.getFADWebSite());
        data.constantsManager.setJson("{" + c("FAD_WEBSITE", "") + "}");
        assertEquals(MyConstants.CONSTANTS_FAD_WEBSITE_DEFAULT, MyApp.getFADWebSite());
        data.constantsManager.setJson("{" + c("FAD_WEBSITE", "https://fad.example") + "}");
        assertEquals("https://fad.example", MyApp.getFADWebSite());
    }

    @Subscribe
    public void onAdded(NotificationConstantsAdded notification) {
        notifications.add("added");
    }

    @Subscribe
    public void onUpdated(NotificationConstantsUpdated notification) {
        notifications.add("updated");
    }

    @Test
    public void syncAnnouncesAddedThenUpdatedConstantsAndKeepsARootThatFails() throws Exception {
        serve(IDS);
        // This JSON is incomplete, so the leaders root fails to parse on the first sync while the
        // events still load.
        write("prod/EventLeader.json", "{\"L1\": ");
        MyDbManager db = new MyDbManager(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
        try {
            data.sync("http://localhost:8765/", db);
            assertEquals(asList("added"), notifications);
            assertNotNull(data.eventsManager.getEvent("r1"));
            assertTrue(data.eventLeadersManager.isEmpty());

            // On the second run the posts file is gone and the leaders file is whole. r1 from the
            // first run must survive, and this time the notice is "updated".
            new java.io.File(folder.getRoot(), "prod/wp/posts/post.json").delete();
            write("prod/EventLeader.json", LEADERS);
            data.sync("http://localhost:8765/", db);
            assertEquals(asList("added", "updated"), notifications);
            assertNotNull(data.eventsManager.getEvent("r1"));
            assertNotNull(data.eventLeadersManager.getEventLeader("L1"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void deviceIdHas32CharactersAndStaysTheSame() {
        String id = MySystem.getUUID();
        assertEquals(32, id.length());
        assertEquals(id, MySystem.getUUID());
    }
}
