/*
 * Shows the company contact details and turns them into actions: tapping the text opens a menu to
 * call, email or open the website, and tapping the map image opens a menu that launches a map at
 * the office location. Every value comes from the app's constants store through getDetails, which
 * falls back to a built-in default when the constant is missing or empty. Both popup menus share
 * one selection handler, onPopupMenuItemSelected, which tells their items apart by group id and
 * item id. The values are looked up again when an item is chosen, not kept from when the menu was
 * built.
 */
package com.meldazo.dyneduapp.UI.activities.info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.system.MyBaseActivity;
import com.meldazo.dyneduapp.data.elements.constants.MyConstant;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MyConstants;
import com.meldazo.dyneduapp.utils.MyUtils;

import java.util.Locale;

/**
 * Keeps no state of its own; all text and targets are read from MyApp.dataManager.constantsManager
 * whenever they are needed.
 */
public class MyInfoContattiActivity extends MyBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        // The layout is inflated before initLayout so that the findViewById lookups in the layout
        // hooks find their views.
        setContentView(R.layout.my_activity_contatti);
        initLayout();
    }

    @Override
    protected void initBody() {
        super.initBody();

        // The intro text shown on screen is taken from the constants store when present; the
        // literal below is used only as a fallback.
        MyConstant constant = MyApp.dataManager.constantsManager.getConstant(MyConstants.CONSTANTS_INFO_CONTATTI_INTRO);
        String intro = "SEDE LEGALE" + "\n" + "Via Esempio 1, 00000 Esempiopoli" + "\n" + "Tel. +390000000000" + "\n" + "Fax: +390000000001" + "\n" + "info@company.example" + "\n" + "www.company.example";
        // Falls back when the constant is absent or its value is empty, the same rule that
        // getDetails applies.
        if (constant != null) {
            if (!MyUtils.isStringEmptyOrNull(constant.details.value)) {
                intro = constant.details.value;
            }
        }

        TextView text = findViewById(R.id.contatti_text_label);
        text.setText(intro);

        // Lets the TextView scroll its own content, so a long intro stays readable inside a
        // fixed-height label.
        text.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Any tap on the intro text opens the contact menu anchored to that text.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(v);
            }
        });

        ImageView map = findViewById(R.id.contatti_map);
        // The map image gets its own menu, with a single item in group 1.
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMap(v);
            }
        });
    }

    /**
     * Builds the contact menu with three group 0 items whose ids 0, 1 and 2 map to call, email and
     * website in onPopupMenuItemSelected. Each label is a localized prefix followed by the current
     * value, for example the call prefix plus " 0000000000" when no phone constant is stored.
     */
    public void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);

        String strphone = getDetails(MyConstants.CONSTANTS_INFO_CONTATTI_PHONE, "0000000000");
        String labelCall = getString(R.string.strlocInfo_Contatti_Call) + " " + strphone;
        popupMenu.getMenu().add(0, 0, 0, labelCall);

        String stremail = getDetails(MyConstants.CONSTANTS_INFO_CONTATTI_EMAIL, "info@company.example");
        String labelEmail = getString(R.string.strlocInfo_Contatti_Email) + " " + stremail;
        popupMenu.getMenu().add(0, 1, 0, labelEmail);

        String strwebsite = getDetails(MyConstants.CONSTANTS_INFO_CONTATTI_WEBSITE, "www.company.example");
        String labelWebSite = getString(R.string.strlocInfo_Contatti_Open) + " " + strwebsite;
        popupMenu.getMenu().add(0, 2, 0, labelWebSite);

        // Returning true marks the click as consumed; the action itself is handled by the shared
        // selection handler.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                onPopupMenuItemSelected(item);
                return true;
            }
        });
        popupMenu.show();
    }

    private String getDetails(String key, String defValue){
        String ris = defValue;
        MyConstant constant = MyApp.dataManager.constantsManager.getConstant(key);
        if (constant != null) {
            if (!MyUtils.isStringEmptyOrNull(constant.details.value)) {
                ris = constant.details.value;
            }
        }
        return ris;
    }

    // group 0: contact menu (call, email, website), group 1: map menu
    private void onPopupMenuItemSelected(MenuItem item) {
        // Group 0 holds the contact items; any other group is treated as the map menu, where only
        // group 1 item 0 triggers an action.
        if (item.getGroupId() == 0) {
            if (item.getItemId() == 0) {
                String strphone = getDetails(MyConstants.CONSTANTS_INFO_CONTATTI_PHONE, "0000000000");
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // ACTION_CALL dials immediately, unlike ACTION_DIAL, which only pre-fills the
                    // dialer.
                    intent.setData(Uri.parse("tel:" + strphone));

                    // ACTION_CALL requires the CALL_PHONE permission. When it is not granted the
                    // method returns without starting anything and without asking for the
                    // permission.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    // Errors from starting the call, such as no activity being able to handle it,
                    // are logged rather than allowed to crash the screen.
                    Log.e("Calling a Phone Number", "Call failed", e);
                }
            } else {
                if (item.getItemId() == 1) {
                    String stremail = getDetails(MyConstants.CONSTANTS_INFO_CONTATTI_EMAIL, "info@company.example");
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{stremail});
                    // The recipient goes in EXTRA_EMAIL as an array, and the chooser lets the user
                    // pick which app sends it.
                    intent.setType("text/html");
                    startActivity(Intent.createChooser(intent, "Send mail"));
                } else {
                    if (item.getItemId() == 2) {
                        String strwebsite = getDetails(MyConstants.CONSTANTS_INFO_CONTATTI_WEBSITE, "www.company.example");
                        // Opening the URL is delegated to MyUtils.openUrl, which receives the raw
                        // website string.
                        MyUtils.openUrl(mContext,strwebsite);
                    }
                }
            }
        } else {
            if ((item.getGroupId() == 1) && (item.getItemId() == 0)) {
                String strlat = getDetails(MyConstants.CONSTANTS_INFO_CONTATTI_LAT, MyConstants.CONSTANTS_INFO_CONTATTI_LAT_DEFAULT);
                String strlong = getDetails(MyConstants.CONSTANTS_INFO_CONTATTI_LONG, MyConstants.CONSTANTS_INFO_CONTATTI_LONG_DEFAULT);
                String stringIndirizzo = getDetails(MyConstants.CONSTANTS_INFO_CONTATTI_INDIRIZZO, "Via Esempio 1\n00000 Esempiopoli");
                double lat;
                // A value that is not numeric makes the Double constructor throw
                // NumberFormatException, and the hard-coded coordinate is used instead. The same
                // applies to the longitude.
                try {
                    lat = new Double(strlat);
                } catch (Exception e) {
                    lat = 45.0000000;
                }
                double lon;
                try {
                    lon = new Double(strlong);
                } catch (Exception e) {
                    lon = 9.0000000;
                }

                // Locale.ENGLISH forces a dot as the decimal separator, so the geo URI stays valid
                // on devices with a comma locale. %f prints six decimals, so lat 45.5 and lon 9.25
                // give "geo:45.500000,9.250000?q=45.500000,9.250000(address)", where the
                // parenthesised text labels the pin.
                String uri = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f(" + stringIndirizzo + ")", lat, lon, lat, lon);
                Intent intentmap = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intentmap);
            }
        }
    }

    /**
     * Adds one item with group 1 and id 0, the exact pair that onPopupMenuItemSelected checks
     * before building the map intent.
     */
    public void showPopupMap(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenu().add(1, 0, 0, getString(R.string.strlocInfo_Contatti_OpenMap_AlertTitle));

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                onPopupMenuItemSelected(item);
                return true;
            }
        });
        popupMenu.show();
    }

    @Override
    protected void initFooter() {
        super.initFooter();
        // The footer's info button closes this screen and returns to the previous activity.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
