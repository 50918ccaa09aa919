/*
 * Shows, as a sorted list, the events that the events manager returns for last-minute
 * subscription, and reloads them on every resume. initBody only finds the RecyclerView. Each
 * onResume runs refresh, which fetches and sorts the list, builds the adapter on the first call
 * and only swaps and redraws its items on later calls.
 */
package com.meldazo.dyneduapp.UI.activities.events;

import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.system.MyBaseActivity;
import com.meldazo.dyneduapp.data.elements.events.MyEvent;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.utils.sorter.MyEventSorter;

import java.util.Collections;
import java.util.List;

public class MyEventsLastMinuteSubscriptionActivity extends MyBaseActivity {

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

        setContentView(R.layout.my_activity_events_lastminute_subscription);

        initLayout();
    }

    //--------------------------------------------------------------------------------------------------
    // 202 - layout
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void initBody() {
        super.initBody();

        // The list view stays empty until the first refresh, run from onResume, attaches the
        // adapter.
        this.listView = findViewById(R.id.my_list_table_container);
    }

    //--------------------------------------------------------------------------------------------------
    // 302 - LiveCycle
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void onResume() {
        super.onResume();
        this.refresh();
    }

    //--------------------------------------------------------------------------------------------------
    // 303 - data
    //--------------------------------------------------------------------------------------------------
    private void refresh() {
        // crea lista
        List<MyEvent> eventlist = MyApp.dataManager.eventsManager.getLastMinuteSubscripitionEventRES();
        // Collections.sort reorders the returned list object in place, using the same sorter as
        // the favorites screen.
        Collections.sort(eventlist, new MyEventSorter(0));

        // view
        if (this.adapter == null)
        {
            // inflate
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

            // Created only when adapter is still null, so later resumes take the else branch and
            // no second adapter is attached.
            this.adapter = new MyEventListRecAdapter(this.mContext, eventlist);
            this.listView.setAdapter(this.adapter);
            this.listView.setLayoutManager(layoutManager);
        }
        else
        {
            // setItems hands the freshly fetched list to the existing adapter, and
            // notifyDataSetChanged redraws all of its rows.
            this.adapter.setItems(eventlist);
            this.adapter.notifyDataSetChanged();
        }
    }
}
