/*
 * Lists the events the user has marked as favorites and rebuilds the list each time the screen
 * resumes. refresh turns the stored favorite ids into events through the global events manager,
 * sorts them, and then either creates the adapter on the first run or swaps its items on later
 * runs. The header's left button and onDestroy both report the closing to MyApp. The footer's
 * favorites button gets an empty listener while this screen is showing.
 */
package com.meldazo.dyneduapp.UI.activities.events;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.system.MyBaseActivity;
import com.meldazo.dyneduapp.data.elements.events.MyEvent;
import com.meldazo.dyneduapp.managers.extra.MyFavoriteManager;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.utils.sorter.MyEventSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyEventsFavoritesActivity extends MyBaseActivity {

    //--------------------------------------------------------------------------------------------------
    // ui
    //--------------------------------------------------------------------------------------------------
    private MyEventListRecAdapter adapter;
    private RecyclerView listView;

    //--------------------------------------------------------------------------------------------------
    // 102 - live cycles
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = this;

        setContentView(R.layout.my_activity_events_favorites);

        initLayout();
    }

    //--------------------------------------------------------------------------------------------------
    // 202 - layout
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void initBody() {
        super.initBody();

        // Only the view is found here; its adapter and layout manager come in the first refresh,
        // which onResume runs after onCreate.
        this.listView = findViewById(R.id.my_list_table_container);
    }

    @Override
    protected void initFooter() {
        super.initFooter();

        // setOnClickListener replaces whatever listener the base footer set, so tapping the
        // favorites star on this screen does nothing.
        fav.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void initHeader() {
        super.initHeader();

        headerLeftBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // chiudi activity
                MyApp.closeFavoriteActivity();
                // onDestroy marks it closed as well, whichever way the screen is closed.
                finish();
            }
        });
    }

    //--------------------------------------------------------------------------------------------------
    // 302 - LiveCycle
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume, not only in onCreate, picks up favorites added or removed on
        // other screens.
        this.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The system back finishes the screen too, so the footer star can open it again; a
        // rotation's recreation does not close it.
        if (isFinishing()) {
            MyApp.closeFavoriteActivity();
        }
    }

    //--------------------------------------------------------------------------------------------------
    // 303 - data
    //--------------------------------------------------------------------------------------------------
    private void refresh() {
        String[] events = MyFavoriteManager.getAllFavoriteEvents();
        List<MyEvent> eventlist = new ArrayList<MyEvent>();
        // One lookup per stored id, kept in stored order until the sort below; with no favorites
        // the list is empty and the adapter shows no rows.
        for (int i=0; i<events.length; i++)
        {
            String eventID = events[i];
            MyEvent item = MyApp.dataManager.eventsManager.getEvent(eventID);
            eventlist.add(item);
        }

        // Uses the same MyEventSorter(0) as the last-minute list, so both screens order events
        // alike.
        Collections.sort(eventlist, new MyEventSorter(0));

        // view
        if (this.adapter == null)
        {
            // First refresh only: the adapter and a vertical LinearLayoutManager are attached once
            // and kept for later resumes.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

            this.adapter = new MyEventListRecAdapter(this.mContext, eventlist);
            this.listView.setAdapter(this.adapter);
            this.listView.setLayoutManager(layoutManager);
        }
        else
        {
            // Later refreshes reuse the adapter, and notifyDataSetChanged redraws every row
            // because the whole list was replaced.
            this.adapter.setItems(eventlist);
            this.adapter.notifyDataSetChanged();
        }
    }
}
