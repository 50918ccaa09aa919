/*
 * Runs the home screen: four buttons open event lists filtered by an event type ID or the archive,
 * and a last-minute button is visible only while last-minute events exist. onCreate configures
 * MyApp before the layout is set. The first onResume in the process initializes MyApp and, on a
 * first opening, shows the blocking overlay and polls the database every second until it is calm.
 * EventBus notices about added or updated constants refresh the last-minute button. Each resume
 * also requests storage write permission while it is not granted.
 */
package com.meldazo.dyneduapp.UI.activities.system;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.events.MyEventArchiveActivity;
import com.meldazo.dyneduapp.UI.activities.events.MyEventListActivity;
import com.meldazo.dyneduapp.UI.activities.events.MyEventsLastMinuteSubscriptionActivity;
import com.meldazo.dyneduapp.notifications.NotificationConstantsAdded;
import com.meldazo.dyneduapp.notifications.NotificationConstantsUpdated;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MySystem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMainActivity extends MyBaseActivity {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage permission
     * answer.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    private static final String TAG = "MainActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before content is added, which is why this comes
        // before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Log.d(TAG, "onCreate: Starting.");


        mContext = this;

        // configure runs before setContentView and initLayout, so whatever MyApp sets up is in
        // place before the views are wired.
        configure();

        setContentView(R.layout.my_activity_main);
        initLayout();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is kept across stop and start and ends in onDestroy. The check avoids
        // registering twice, which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Left empty so the base header lookup and back-button listener are skipped; headerLeftBtn,
     * headerRightBtn and titleLabel stay null on this screen.
     */
    @Override
    protected void initHeader() {

    }
    @Override
    protected void initBody() {
        super.initBody();

        ImageView buttonEventiRes = findViewById(R.id.main_button_eventi_res);
        ImageView buttonEventiFad = findViewById(R.id.main_button_eventi_fad);
        ImageView buttonEventiFsc = findViewById(R.id.main_button_eventi_fsc);
        ImageView buttonEventiArchivio = findViewById(R.id.main_button_eventi_archivio);
        // Kept in a field, unlike the other buttons, because refreshUI later changes its
        // visibility and listener.
        buttonEventiLastMinute = findViewById(R.id.main_button_eventi_lastminute);

        buttonEventiRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEventiRes();
            }
        });
        buttonEventiFad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEventiFad();
            }
        });
        buttonEventiFsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEventiFsc();
            }
        });

        buttonEventiArchivio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openArchivio();
            }
        });
    }

    // LISTENERS -------------------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationConstantsAdded(NotificationConstantsAdded n) {
        // The subscriber already runs on the main thread; posting again defers the refresh until
        // the current event has been delivered.
        refreshUIOnMainThread();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationConstantsUpdated(NotificationConstantsUpdated n) {
        refreshUIOnMainThread();
    }

    // REFRESH UI -------------------------------------------------------------------------------------------
    private void refreshUIOnMainThread(){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // things to do on the main thread
                refreshUI();
            }
        });
    }
    private void refreshUI(){

        // INVISIBLE rather than GONE keeps the button's space, so the other buttons do not shift
        // when it appears or disappears. The listener is set again on every refresh.
        if(MyApp.dataManager.eventsManager.getLastMinuteSubscripitionEventRES().size()>0){
            buttonEventiLastMinute.setVisibility(View.VISIBLE);
        }else{
            buttonEventiLastMinute.setVisibility(View.INVISIBLE);
        }
        buttonEventiLastMinute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEventiLastMinute();
            }
        });
    }

    // OPEN ACTIVITIES -------------------------------------------------------------------------------------------

    private void openEventi(){
        Intent intent = new Intent(mContext, MyEventListActivity.class);
        startActivity(intent);
    }
    private void openEventiLastMinute(){
        Intent intent = new Intent(this, MyEventsLastMinuteSubscriptionActivity.class);
        startActivity(intent);
    }

    private void openArchivio(){
        MyEventArchiveActivity.openWithEventType(this,"");
    }
    private void openEventiRes(){

        // The RES, FAD and FSC openers differ only in the type ID taken from the event type
        // manager; all three pass the full list of available events, that ID as the filter value
        // and the same title.
        String filterValue = MyApp.dataManager.eventTypeManager.getEventTypeID_RES();
        MyEventListActivity.openWithEventType(this,MyApp.dataManager.eventsManager.getAllEventsAvailable(), filterValue,"EVENTI");
        //RECUPERARE ID TIPO EVENTO RES
        //CHIAMO SUBACTIVITY
        //PASSO TIPO EVENTO
    }
    private void openEventiFad(){

        String filterValue = MyApp.dataManager.eventTypeManager.getEventTypeID_FAD();
        MyEventListActivity.openWithEventType(this,MyApp.dataManager.eventsManager.getAllEventsAvailable(), filterValue,"EVENTI");
    }
    private void openEventiFsc(){
        String filterValue = MyApp.dataManager.eventTypeManager.getEventTypeID_FSC();
        MyEventListActivity.openWithEventType(this,MyApp.dataManager.eventsManager.getAllEventsAvailable(), filterValue,"EVENTI");
    }

    // CONFIGURATION---------------------------------------------------------------------------------

    private void configure() {
        // Both static context holders point at this activity before MyApp.configure runs.
        MyApp.ctx = this;
        MySystem.context = this;
        MyApp.configure(this);

    }

    private void initialize() {
        MyApp.ctx = this;
        MySystem.context = this;

        //SOLO SE LA PRIMA VOLTA SPINGO LA TABELLA
        if(!MyApp.isFirstOpeningDone()) {
            // The overlay and polling happen only until the first opening is recorded, which
            // mStatusChecker does once the database is calm.
            startWaitingForFirstUpdate();
        }

        // The first calm check inside startWaitingForFirstUpdate runs synchronously, so it happens
        // before MyApp.initialize is called.
        MyApp.initialize(this);

    }

    /**
     * Static, so it outlives this activity instance: initialize runs once per process even when
     * the activity is recreated, for example after rotation.
     */
    private static boolean alreadyInitialize = false;
    private boolean writePermissionAnswered = false;

    @Override
    protected void onResume() {
        super.onResume();

        if(!alreadyInitialize) {
            initialize();
            alreadyInitialize = true;
        }

        //WRITE PERMISSION
        boolean writeAccepted = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED;
        if(!writeAccepted && !writePermissionAnswered) {
            // Asked again on every resume while not granted, but for the one that follows an
            // answer, so a denial given at once can't loop. The answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_STORAGE);
        }
        writePermissionAnswered = false;

        // Runs on every resume, so the last-minute button matches the current event list whenever
        // the screen comes back.
        refreshUI();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_WRITE_STORAGE: {
                writePermissionAnswered = true;
                // An empty grantResults, which the platform delivers when the request is
                // interrupted, counts as a denial and shows the warning.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                } else {

                    Toast.makeText(MySystem.context,"Se non viene concesso di scrivere su SD l'applicazione non funzionerà correttamente",Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    // PRIMO AVVIO --------------------------------------------------------------------------------------------------

    private Handler mHandler;
    /**
     * Delay between database calm checks while the first-opening wait runs.
     */
    private int mInterval = 1000; // 1 second
    public void startWaitingForFirstUpdate() {
        showActivityIndicator(getString(R.string.strlocUpdatingFirstTime));

        // Bound to the calling thread's looper, the main thread here since the call comes from
        // onResume, so every later check and endWaitingForFirstUpdate runs there.
        mHandler = new Handler();
        startRepeatingTask();
    }
    public void endWaitingForFirstUpdate() {
        // The refresh is posted so the last-minute button reflects data loaded during the first
        // update; hiding the overlay also clears the touch block.
        refreshUIOnMainThread();
        hideActivityIndicator();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing pending checks keeps the poll from running after the activity is destroyed;
        // unregistering pairs with the registration made in onStart.
        stopRepeatingTask();
        EventBus.getDefault().unregister(this);
    }
    // Polls until the database is calm, then ends the first-opening wait
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                // When calm, the wait ends, pending checks are removed and the first opening is
                // recorded so later launches skip the wait; otherwise the check posts itself again
                // one interval later. After a caught exception nothing is posted again, so polling
                // stops.
                if(MyApp.dbManager.isCalm()) {
                    endWaitingForFirstUpdate();
                    stopRepeatingTask();
                    MyApp.setFirstOpeningDone();
                }else{
                    mHandler.postDelayed(mStatusChecker, mInterval);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    void startRepeatingTask() {

        // The first check runs at once on the calling thread with no initial delay; only later
        // checks wait mInterval.
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        // mHandler only exists when the first-opening wait was started
        if (mHandler != null) {
            mHandler.removeCallbacks(mStatusChecker);
        }
    }

    private ImageView buttonEventiLastMinute;

}
