/*
 * Shows a screen with a list of events. A static open call parks the events, the type filter and
 * the title in class fields and starts the screen. Then onCreate and initBody read them back, keep
 * the events whose event_type_id equals the filter, sort them and hand them to a
 * MyEventListRecAdapter. Subclasses pass their own screen class to open and override getSortMode
 * to change the order. The fields are shared by every instance and subclass, so the latest open
 * call decides what any screen created afterwards shows.
 */
package com.meldazo.dyneduapp.UI.activities.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.system.MyBaseActivity;
import com.meldazo.dyneduapp.data.elements.events.MyEvent;
import com.meldazo.dyneduapp.utils.MyUtils;
import com.meldazo.dyneduapp.utils.sorter.MyEventSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the given events of one type (all of them for an empty type), sorted with
 * MyEventSorter(getSortMode()), under the given title.
 */
public class MyEventListActivity extends MyBaseActivity {

    //--------------------------------------------------------------------------------------------------
    // member
    //--------------------------------------------------------------------------------------------------
    // Handed to the screen through these static fields, like the event of MyEventSubscriptionActivity,
    // so they must be set before startActivity.
    private static List<MyEvent> events;
    private static String filterValue;
    private static String listTitle;

    //--------------------------------------------------------------------------------------------------
    // open
    //--------------------------------------------------------------------------------------------------
    public static void openWithEventType(Context context, List<MyEvent> events, String filterValue, String title) {
        open(context, MyEventListActivity.class, events, filterValue, title);
    }

    /**
     * All three fields are set before startActivity, because the new screen reads them only later,
     * in its own onCreate. The screen argument lets a subclass such as the archive reuse this
     * hand-off.
     */
    protected static void open(Context context, Class<? extends MyEventListActivity> screen, List<MyEvent> events, String filterValue, String title) {
        MyEventListActivity.events = events;
        MyEventListActivity.filterValue = filterValue;
        MyEventListActivity.listTitle = title;

        context.startActivity(new Intent(context, screen));
    }

    /**
     * Mode 0 is MyEventSorter's soonest-first order; a subclass returns another mode to reverse
     * it.
     */
    protected int getSortMode() {
        return 0;
    }

    //--------------------------------------------------------------------------------------------------
    // 102 - live cycles
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after the process was killed, the list has lost its events and closes.
        if (events == null) {
            finish();
            return;
        }

        // Must come before setContentView, otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = this;

        setContentView(R.layout.my_activity_event_list);

        initLayout();
    }

    //--------------------------------------------------------------------------------------------------
    // 202 - layout
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void initBody() {
        super.initBody();

        this.titleLabel.setText(listTitle);

        List<MyEvent> eventlist = new ArrayList<MyEvent>();
        for (MyEvent event : events) {
            // A null or empty filter keeps every event; otherwise only exact matches stay, so
            // filter "2" keeps just the type-2 events and drops any event whose event_type_id is
            // null.
            if (MyUtils.isStringEmptyOrNull(filterValue) || filterValue.equals(event.customFields.event_type_id)) {
                eventlist.add(event);
            }
        }
        // Sorting the new list leaves the order of the shared static list as it was.
        Collections.sort(eventlist, new MyEventSorter(getSortMode()));

        RecyclerView listView = findViewById(R.id.my_list_table_container);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(new MyEventListRecAdapter(this.mContext, eventlist));
    }
}
