/*
 * Drives the home screen and the screens it opens. Each type button lists its events, and the
 * last-minute button follows the constants. Storage permission is asked on resume, the footer
 * icons open social pages, the star manages favorites, and a row opens the subscription form.
 * Lists are read through titles and row; row reaches a RecyclerView row view by its position. Two
 * tests also check that a screen whose static input is lost in a new process closes itself.
 */
package com.meldazo.dyneduapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.dyneduapp.UI.activities.events.MyEventListActivity;
import com.meldazo.dyneduapp.UI.activities.events.MyEventSubscriptionActivity;
import com.meldazo.dyneduapp.UI.activities.events.MyEventsFavoritesActivity;
import com.meldazo.dyneduapp.UI.activities.system.MyMainActivity;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MyUserData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class HomeTest extends AppTestCase {

    /**
     * getChildAt sees only rows already laid out as children and gives null for an index past
     * them. titles is called first, and its result is dropped.
     */
    static View row(Activity list, int index) {
        titles(list);
        return ((RecyclerView) list.findViewById(R.id.my_list_table_container)).getChildAt(index);
    }

    @Test
    public void typeButtonsListThatTypesComingEventsByDateAndTheArchiveTheEndedOnesNewestFirst() throws Exception {
        serve(IDS);
        MyMainActivity home = openHome();
        Activity res = open(home, R.id.main_button_eventi_res);
        assertEquals("EVENTI", text(res, R.id.header_title));
        assertEquals(asList("Res vicino", "Res lontano"), titles(res));
        // The first row shows its start and end dates joined by " - ".
        assertEquals(day(3) + " - " + day(4), ((TextView) row(res, 0).findViewById(R.id.my_event_row_dates)).getText().toString());
        assertEquals(asList("Fad aperto"), titles(open(home, R.id.main_button_eventi_fad)));
        assertEquals(asList("Fsc giorno"), titles(open(home, R.id.main_button_eventi_fsc)));
        Activity archive = open(home, R.id.main_button_eventi_archivio);
        assertEquals("ARCHIVIO", text(archive, R.id.header_title));
        // The archive mixes ended events of every type in one list, in this fixed order.
        assertEquals(asList("Fsc passato", "Res finito", "Fad finito"), titles(archive));

        // Restored in a new process, a list has lost its events and closes.
        Field events = MyEventListActivity.class.getDeclaredField("events");
        // The field is private and static, so it is made accessible and then set with a null
        // receiver. The activity must then finish during setup rather than fail.
        events.setAccessible(true);
        events.set(null, null);
        assertTrue(Robolectric.buildActivity(MyEventListActivity.class).setup().get().isFinishing());
    }

    @Test
    public void lastMinuteButtonShowsWhileARESEventStartsWithinTheConstantsDays() throws Exception {
        serve(IDS);
        MyMainActivity home = openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_button_eventi_lastminute).getVisibility());
        assertEquals(asList("Res vicino"), titles(open(home, R.id.main_button_eventi_lastminute)));

        // A sync that updates the constants refreshes the home.
        write("prod/Constants.json", "{" + IDS.replace("\"7\"", "\"2\"") + "}");
        // The window constant goes from 7 to 2, which leaves the near RES event outside it. The
        // check follows idle() so that the refresh has taken place.
        MyApp.dataManager.sync(home.getString(R.string.server_url), MyApp.dbManager);
        idle();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.main_button_eventi_lastminute).getVisibility());
    }

    @Test
    public void storagePermissionIsAskedOnResumeWhileNotGrantedAndItsDenialToasted() throws Exception {
        ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        MyMainActivity home = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Request code 112 answered with a denial is what shows the toast.
        home.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Se non viene concesso di scrivere su SD l'applicazione non funzionerà correttamente", ShadowToast.getTextOfLatestToast());
        // The resume that follows the answer doesn't ask again, so a denial given at once can't loop.
        controller.pause().resume();
        // Trace: setup made request A. The first resume after the answer still has A as the latest
        // request, and the second resume makes a new one.
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
        controller.pause().resume();
        assertNotSame(asked, shadowOf(home).getLastRequestedPermission());

        // Once the permission is granted, the home in a new process asks for nothing at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        newProcess();
        assertNull(shadowOf(openHome()).getLastRequestedPermission());
    }

    @Test
    public void footerSocialIconsOpenTheConstantsUrlOrTheBuiltInOne() throws Exception {
        serve(c("SOCIAL_FACEBOOK", "https://social.example/acme"));
        MyMainActivity home = openHome();
        // Only the Facebook constant is served, so the other two icons fall back to their built-in
        // addresses.
        assertEquals("https://social.example/acme", click(home, R.id.footer_facebook).getDataString());
        assertEquals("https://www.instagram.com/example.account/", click(home, R.id.footer_instagram).getDataString());
        assertEquals("https://www.linkedin.com/company/example-company/", click(home, R.id.footer_linkedin).getDataString());
    }

    @Test
    public void starAddsAFavoriteThatTheFavoritesScreenListsUntilItIsRemoved() throws Exception {
        serve(IDS);
        Activity list = open(openHome(), R.id.main_button_eventi_res);
        // Row 1 is the far RES event, so the favorites screen must list that one alone.
        View star = row(list, 1).findViewById(R.id.my_event_row_star);
        star.performClick();
        assertTrue(star.isSelected());

        Activity favorites = open(list, R.id.footer_favorites);
        assertEquals(asList("Res lontano"), titles(favorites));
        // While favorites is open, neither its own footer star nor the list's starts anything, so
        // no second copy stacks up.
        assertNull(click(favorites, R.id.footer_favorites));
        assertNull(click(list, R.id.footer_favorites));
        favorites.findViewById(R.id.header_left_button).performClick();
        assertTrue(favorites.isFinishing());

        // Unstarring deselects the row and frees the star to open a fresh favorites screen, which
        // is empty.
        star.performClick();
        assertFalse(star.isSelected());
        Intent reopened = click(list, R.id.footer_favorites);
        assertEquals(MyEventsFavoritesActivity.class.getName(), reopened.getComponent().getClassName());
        ActivityController<MyEventsFavoritesActivity> again = Robolectric.buildActivity(MyEventsFavoritesActivity.class, reopened).setup();
        assertEquals(asList(), titles(again.get()));
        // A rotation's recreation leaves it open.
        again.recreate();
        assertNull(click(list, R.id.footer_favorites));

        // The system back finishes it, then Android destroys it; the star opens it again.
        again.get().onBackPressed();
        again.pause().stop().destroy();
        assertEquals(MyEventsFavoritesActivity.class.getName(), click(list, R.id.footer_favorites).getComponent().getClassName());
    }

    @Test
    public void rowTapOpensTheSubscriptionFormWhichNeedsEveryFieldAndMailsTheEventsLeader() throws Exception {
        serve(IDS);
        // The saved name prefills the form, so only the surname is typed before the first confirm.
        MyUserData.saveUserName("Anna");
        Activity form = open(row(open(openHome(), R.id.main_button_eventi_fad), 0));
        assertEquals("Anna", text(form, R.id.nameInput));
        ((EditText) form.findViewById(R.id.surnameInput)).setText("Verdi");
        // The email is still empty, so confirm starts nothing and shows the error toast.
        assertNull(click(form, R.id.confirmbutton));
        assertEquals(form.getString(R.string.strlocEvent_Subscription_Error), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.emailInput)).setText("anna@example.org");
        Intent mail = chosen(click(form, R.id.confirmbutton));
        // The recipient is the event leader's address, not the user's. The subject and body are
        // built from the event title and the three fields.
        assertArrayEquals(new String[]{"due@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Iscrizione all'evento: Fad aperto", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Vorrei iscrivermi all'evento \"Fad aperto\".\n\nNome: Anna\nCognome: Verdi\nEmail: anna@example.org",
                mail.getStringExtra(Intent.EXTRA_TEXT));
        // Confirming also saves the typed email to the user data.
        assertEquals("anna@example.org", MyUserData.getUserEmail());

        // Restored in a new process, the form has lost its event and closes.
        MyEventSubscriptionActivity.event = null;
        // The form reads its event from a public static field, so nulling that field is enough to
        // reach this case.
        assertTrue(Robolectric.buildActivity(MyEventSubscriptionActivity.class).setup().get().isFinishing());
    }
}
