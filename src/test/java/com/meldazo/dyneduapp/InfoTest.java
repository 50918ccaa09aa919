/*
 * Checks the info menu opened from the home footer and the screens behind its rows. It covers the
 * row order, the PDF links and texts that come from constants or built-in defaults, the contacts
 * popups, and the ECM credits request form. checkInfoScreens runs the same walk twice, once with
 * no constants and once serving LINKS, so only the expected strings differ. menu flattens the
 * table into header and row texts and collects the rows, which later steps tap by index.
 */
package com.meldazo.dyneduapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.meldazo.dyneduapp.UI.mygui.MyTableRow;
import com.meldazo.dyneduapp.system.MyUserData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfoTest extends AppTestCase {

    /**
     * There is one constant for each PDF link and text that the info screens take from the
     * constants. The two texts come back followed by a blank line.
     */
    static final String LINKS = c("INFO_QUALITY_LINKPDF", "https://docs.example/q.pdf") + "," + c("INFO_CHISIAMO_RINA_LINKPDF", "https://docs.example/iso.pdf")
            + "," + c("INFO_COMPLIANCE", "Testo compliance") + "," + c("INFO_COMPLIANCE_TESTO_LINKPDF", "https://docs.example/etico.pdf")
            + "," + c("INFO_COMPLIANCE_DECRETO_231_LINKPDF", "https://docs.example/231.pdf") + "," + c("INFO_PRIVACY_POLICY", "Testo privacy");

    /** The info menu's headers and row texts in order, and its rows. */
    static List<String> menu(Activity info, List<MyTableRow> rows) {
        // Each ViewGroup child of the table is a section: child 0 is the header and the rest are
        // MyTableRow rows. Other children are passed over. Rows go only into the caller's list, so
        // row indexes skip headers. In the menu checked below, 8 texts give 6 rows, and
        // rows.get(4) is the quality policy.
        List<String> texts = new ArrayList<String>();
        ViewGroup table = info.findViewById(R.id.my_table_container);
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildAt(i) instanceof ViewGroup) {
                ViewGroup section = (ViewGroup) table.getChildAt(i);
                texts.add(((TextView) section.getChildAt(0)).getText().toString());
                for (int j = 1; j < section.getChildCount(); j++) {
                    MyTableRow row = (MyTableRow) section.getChildAt(j);
                    rows.add(row);
                    texts.add(((TextView) row.findViewById(R.id.my_table_row_text)).getText().toString());
                }
            }
        }
        return texts;
    }

    static void assertPdf(String url, Intent intent) {
        // A PDF link must be an ACTION_VIEW intent typed application/pdf, pointing at exactly that
        // url.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/pdf", intent.getType());
        assertEquals(url, intent.getDataString());
    }

    /** Opens each info screen from the footer's info menu and checks its text and links. */
    void checkInfoScreens(String quality, String iso, String compliance, String etico, String modello, String privacy) throws Exception {
        Activity info = open(openHome(), R.id.footer_info);
        List<MyTableRow> rows = new ArrayList<MyTableRow>();
        assertEquals(Arrays.asList("INFO", "Chi siamo", "Contatti", "Privacy policy", "Compliance D.Lgs. 231/2001",
                "Politica della qualità", "SERVIZI", "Richiesta crediti ECM"), menu(info, rows));
        // The quality row starts the PDF viewer itself instead of opening a screen.
        rows.get(4).performClick();
        assertPdf(quality, nextStarted());

        // Rows 0, 3 and 2 open the about, compliance and privacy screens. Each takes its text and
        // PDF links from constants or from the defaults.
        Activity about = open(rows.get(0));
        assertTrue(text(about, R.id.chisiamo_text_label).startsWith("Acme Formazione S.r.l. è Provider accreditato"));
        assertPdf(iso, click(about, R.id.chisiamo_rina));

        Activity complianceScreen = open(rows.get(3));
        assertTrue(text(complianceScreen, R.id.compliance_text_label).startsWith(compliance));
        assertPdf(etico, click(complianceScreen, R.id.compliance_button_codice_etico));
        assertPdf(modello, click(complianceScreen, R.id.compliance_button_progetto231));

        Activity privacyScreen = open(rows.get(2));
        assertTrue(text(privacyScreen, R.id.privacy_text_label).startsWith(privacy));
        // Contacts and the ECM form are only checked by class name here; the other tests in this
        // file open them fully.
        assertEquals("MyInfoContattiActivity", open(rows.get(1)).getClass().getSimpleName());
        assertEquals("MyInfoCreditsEcmRequestActivity", open(rows.get(5)).getClass().getSimpleName());

        privacyScreen.findViewById(R.id.header_left_button).performClick();
        assertTrue(privacyScreen.isFinishing());
    }

    @Test
    public void infoScreensShowTheBuiltInTextsAndLinksWithoutConstants() throws Exception {
        // No constants are served, so every link and text is the built-in default.
        checkInfoScreens("https://acme-formazione.example/wp-content/uploads/2019/03/politica-qualita.pdf",
                "https://acme-formazione.example/wp-content/uploads/2019/05/Certificato-ISO-9001-2015-Acme-Formazione-s.r.l.pdf",
                "Questa sezione del sito internet presenta i documenti",
                "https://acme-formazione.example/wp-content/themes/acme-formazione/download/Codice-etico.pdf",
                "https://acme-formazione.example/wp-content/themes/acme-formazione/download/Modello-organizzativo.pdf",
                "Il “Regolamento Europeo 2016/679");
    }

    @Test
    public void infoScreensShowTheConstantsTextsAndLinks() throws Exception {
        serve(LINKS);
        // Served texts are followed by a blank line, so the expected prefixes include "\n\n".
        checkInfoScreens("https://docs.example/q.pdf", "https://docs.example/iso.pdf", "Testo compliance\n\n",
                "https://docs.example/etico.pdf", "https://docs.example/231.pdf", "Testo privacy\n\n");
    }

    /** Taps the popup entry of that group and id, and gives what it started. */
    static Intent choose(int group, int id) {
        // Fires the listener for every entry of the latest popup whose group and item id both
        // match; if nothing matches, nothing is clicked. Contacts uses group 0 for the address
        // text popup and group 1 for the map.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getGroupId() == group && menu.getItem(i).getItemId() == id) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            }
        }
        return nextStarted();
    }

    @Test
    public void contactsMenusCallMailOpenTheWebsiteOnceAndShowTheMap() throws Exception {
        List<MyTableRow> rows = new ArrayList<MyTableRow>();
        menu(open(openHome(), R.id.footer_info), rows);
        Activity contacts = open(rows.get(1));
        assertTrue(text(contacts, R.id.contatti_text_label).startsWith("SEDE LEGALE\nVia Esempio 1, 00000 Esempiopoli"));

        contacts.findViewById(R.id.contatti_text_label).performClick();
        // Calling needs CALL_PHONE. Without it the entry starts nothing; after the grant it starts
        // ACTION_CALL.
        assertNull(choose(0, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = choose(0, 0);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000000000", call.getDataString());
        assertArrayEquals(new String[]{"info@company.example"}, chosen(choose(0, 1)).getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent website = choose(0, 2);
        assertEquals("http://www.company.example", website.getDataString());
        // The website entry started exactly one activity, since nothing else is waiting after it.
        assertNull(nextStarted());

        contacts.findViewById(R.id.contatti_map).performClick();
        Intent map = choose(1, 0);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map entry's geo URI repeats the coordinates as the query and adds the address as the
        // label.
        assertEquals("geo:45.000000,9.000000?q=45.000000,9.000000(Via Esempio 1\n00000 Esempiopoli)", map.getData().toString());
    }

    @Test
    public void ecmRequestNeedsEveryFieldAndMailsTheRequest() throws Exception {
        serve(c("FAD_WEBSITE", "https://fad.example"));
        List<MyTableRow> rows = new ArrayList<MyTableRow>();
        menu(open(openHome(), R.id.footer_info), rows);
        Activity form = open(rows.get(5));
        // The intro text embeds the served FAD website.
        assertEquals(form.getString(R.string.strlocInfo_CreditsECMRequest_Intro, "https://fad.example"), text(form, R.id.introText));
        ((EditText) form.findViewById(R.id.nameInput)).setText("Anna");
        ((EditText) form.findViewById(R.id.surnameInput)).setText("Verdi");
        // The tax code is still empty, so confirm starts nothing and shows the error toast.
        assertNull(click(form, R.id.confirmbutton));
        assertEquals(form.getString(R.string.strlocInfo_CreditsECMRequest_Error), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.cfInput)).setText("VRDNNA80A41H501X");
        Intent mail = chosen(click(form, R.id.confirmbutton));
        assertArrayEquals(new String[]{"ecm@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Richiesta crediti ECM", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Richiedo l'attestato dei crediti ECM.\n\nNome: Anna\nCognome: Verdi\nCodice fiscale: VRDNNA80A41H501X",
                mail.getStringExtra(Intent.EXTRA_TEXT));
        // Confirming also saves the tax code to the user data.
        assertEquals("VRDNNA80A41H501X", MyUserData.getUserCF());
    }
}
