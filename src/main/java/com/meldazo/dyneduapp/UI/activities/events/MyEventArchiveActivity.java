/*
 * Shows the list screen on the events that ended before today, kept by the given type id and
 * titled ARCHIVIO, and overrides the sort mode so the newest events come first.
 */
package com.meldazo.dyneduapp.UI.activities.events;

import android.content.Context;

import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.utils.sorter.MyEventSorter;

/**
 * Lists the ended events of one type (all of them for an empty type), newest first.
 */
public class MyEventArchiveActivity extends MyEventListActivity {

    public static void openWithEventType(Context context, String filterValue) {
        open(context, MyEventArchiveActivity.class, MyApp.dataManager.eventsManager.getEndedEvents(), filterValue, "ARCHIVIO");
    }

    @Override
    protected int getSortMode() {
        return MyEventSorter.MODE_NEWEST_FIRST;
    }
}
