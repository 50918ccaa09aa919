/*
 * Base class for the app's Robolectric tests. newProcess clears MyApp's static managers, the
 * favorites flag and the home screen's private initialization flag, so the app takes its
 * first-start path again. serve writes the roots as JSON files into a temporary folder and starts
 * BackendStub on port 8765 over it. openHome launches the app from the launcher and polls
 * MyDbManager's calm flag until the sync has ended. The other helpers tap views and turn the
 * intents Robolectric recorded into screens.
 */
package com.meldazo.dyneduapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.dyneduapp.UI.activities.system.MyMainActivity;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MySystem;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.BackendStub;

/**
 * Each test is a new process of the app: its static state is reset, and the stand-in server serves
 * a data folder of the test's own, with event dates relative to today.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * With r1 starting in 3 days and r2 in 20, the window value 7 admits r1 and not r2.
     */
    static final String IDS = c("CONSTANTS_EVENT_ID_RES", "1") + "," + c("CONSTANTS_EVENT_ID_FAD", "2") + ","
            + c("CONSTANTS_EVENT_ID_FSC", "3") + "," + c("EVENT_RES_LAST_MINUTE", "7");
    /**
     * Dates are offsets from today, so every run sees the same split: r0, f0 and s0 have ended,
     * and the rest are available. r2 comes before r1 in the map, so a list in date order shows
     * that the sort ran.
     */
    static final String EVENTS = "{" + event("r2", "1", 20, 21, "Res lontano") + "," + event("r1", "1", 3, 4, "Res vicino") + ","
            + event("r0", "1", -10, -9, "Res finito") + "," + event("f1", "2", 1, 100, "Fad aperto") + ","
            + event("f0", "2", -30, -1, "Fad finito") + "," + event("s1", "3", 5, null, "Fsc giorno") + ","
            + event("s0", "3", -3, null, "Fsc passato") + "}";
    static final String LEADERS = "{\"L1\":{\"details\":{\"email\":\"uno@example.org\"}},\"L2\":{\"details\":{\"email\":\"due@example.org\"}}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;

    static String c(String name, String value) {
        return "\"" + name + "\":{\"details\":{\"value\":\"" + value + "\"}}";
    }

    static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** An event of that type, led by L1 for RES and by L2 for the others. */
    static String event(String id, String type, int start, Integer end, String title) {
        // A null end writes an empty end_date, the one-day form, which MyEventsManager treats as
        // ending on the start day.
        return "\"" + id + "\":{\"details\":{\"title\":\"" + title + "\"},\"customFields\":{\"event_leader_id\":\"L"
                + (type.equals("1") ? 1 : 2) + "\",\"event_type_id\":\"" + type + "\",\"start_date\":\""
                + day(start) + "\",\"end_date\":\"" + (end == null ? "" : day(end)) + "\"}}";
    }

    @Before
    public void newProcess() throws Exception {
        // Setting dataManager to null is what lets MyApp.configure build and load again, because
        // it returns early otherwise.
        MyApp.dataManager = null;
        MyApp.dbManager = null;
        MyApp.closeFavoriteActivity();
        // The flag is private and static on MyMainActivity, so it is reset through reflection.
        Field initialized = MyMainActivity.class.getDeclaredField("alreadyInitialize");
        initialized.setAccessible(true);
        initialized.set(null, false);
        MySystem.context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the events, the leaders and these constants. */
    void serve(String constants) throws Exception {
        // These paths must match the URLs that sync builds from SERVER_ROOT and each root's name
        // plus .json.
        write("prod/Constants.json", "{" + constants + "}");
        write("prod/EventLeader.json", LEADERS);
        write("prod/wp/posts/post.json", EVENTS);
        server = BackendStub.start(folder.getRoot().toPath(), 8765);
    }

    void write(String path, String text) throws Exception {
        File file = new File(folder.getRoot(), path);
        // Creates folders such as prod/wp/posts before the write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the app from the launcher and waits until its sync has ended. */
    MyMainActivity openHome() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.meldazo.dyneduapp");
        MyMainActivity home = start(launcher);
        waitForSync();
        // What the tests look at starts here, after the home's storage permission request.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    void waitForSync() throws Exception {
        // Polls up to 500 times at 20 ms each, about 10 seconds, and then fails the test if the
        // sync still has not ended.
        for (int i = 0; i < 500 && !MyApp.dbManager.isCalm(); i++) {
            Thread.sleep(20);
        }
        assertTrue(MyApp.dbManager.isCalm());
        // Lets the main looper run the work queued to it while the sync ran.
        idle();
    }

    static void idle() {
        // Advances the paused main looper by two seconds and runs the tasks that fall due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and resumes the screen of the intent, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the screen through create, start, post-create, resume and visible, so it is
        // ready to be tapped.
        return (T) Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view and gives what the tap started. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return nextStarted();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The intent that a chooser offers. */
    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Unwraps the intent that Intent.createChooser put in EXTRA_INTENT, such as the PDF view
        // that MyPdf.showPdf sends with a title.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Taps the view and opens the screen that the tap started. */
    static <T extends Activity> T open(View view) throws Exception {
        view.performClick();
        // Robolectric records a started intent instead of launching it, so the screen is built
        // from that intent here.
        return start(nextStarted());
    }

    static <T extends Activity> T open(Activity activity, int id) throws Exception {
        return open(activity.findViewById(id));
    }

    /** The titles that a list screen shows, in order. */
    static List<String> titles(Activity list) {
        RecyclerView view = list.findViewById(R.id.my_list_table_container);
        // A tall fixed size lets the RecyclerView create a row for every item of the short test
        // lists without a real screen. Its children come in adapter order.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 10000);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < view.getChildCount(); i++) {
            titles.add(((TextView) view.getChildAt(i).findViewById(R.id.my_event_row_title)).getText().toString());
        }
        return titles;
    }
}
