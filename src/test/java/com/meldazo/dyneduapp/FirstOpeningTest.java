/*
 * Follows the home screen across two app starts. The first start waits behind an overlay for the
 * sync. A later start, with the server stopped, shows the cached events at once.
 */
package com.meldazo.dyneduapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.meldazo.dyneduapp.UI.activities.system.MyMainActivity;
import com.meldazo.dyneduapp.system.MyApp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FirstOpeningTest extends AppTestCase {

    @Test
    public void firstOpeningWaitsForTheSyncThenLaterOpeningsShowTheCachedData() throws Exception {
        serve(IDS);
        ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        MyMainActivity home = controller.get();
        TextView message = home.findViewById(R.id.my_activity_indicator_message);
        assertEquals(home.getString(R.string.strlocUpdatingFirstTime), message.getText().toString());
        // The message's grandparent is the overlay that covers the home until the first sync ends.
        assertEquals(View.VISIBLE, ((View) message.getParent().getParent()).getVisibility());
        assertFalse(MyApp.isFirstOpeningDone());

        waitForSync();
        // Once the sync is done, the overlay hides, the first-opening flag is set and the
        // last-minute button shows.
        assertEquals(View.GONE, ((View) message.getParent().getParent()).getVisibility());
        assertTrue(MyApp.isFirstOpeningDone());
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_button_eventi_lastminute).getVisibility());
        // A destroyed home no longer gets the sync's notices.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(home));

        // A new process with the server down: the cached data shows at once, without the overlay.
        server.stop(0);
        server = null;
        newProcess();
        home = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        // The later start has no message view in its layout at all, so there is no overlay.
        assertEquals(null, home.findViewById(R.id.my_activity_indicator_message));
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_button_eventi_lastminute).getVisibility());
        // Both RES events come from the cache, since nothing can be fetched now.
        assertEquals(2, titles(open(home, R.id.main_button_eventi_res)).size());
    }
}
