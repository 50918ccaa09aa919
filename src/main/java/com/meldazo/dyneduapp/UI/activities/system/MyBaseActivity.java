/*
 * Provides shared screen scaffolding for the app's activities: a three-part layout hook, a
 * touch-blocking progress overlay and keyboard hiding. Subclasses call setContentView and then
 * initLayout, which wires header, body and footer in that order. initHeader and initFooter look up
 * fixed view IDs, so the content layout must contain them unless the subclass overrides that hook.
 * The title is stored by setTitle and pushed to the action bar on each onResume. The overlay is
 * built on first show and reused, and window touches stay disabled until it is hidden.
 */
package com.meldazo.dyneduapp.UI.activities.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.info.MyInfoActivity;
import com.meldazo.dyneduapp.UI.mygui.MyActivityIndicator;
import com.meldazo.dyneduapp.data.elements.constants.MyConstant;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MyConstants;
import com.meldazo.dyneduapp.utils.MyUtils;

public class MyBaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate so listeners and helpers can use it as the Context; it is null
     * before onCreate runs.
     */
    protected Context mContext;
    /**
     * Created by the first showActivityIndicator call and kept for the activity's life, so later
     * calls reuse the same overlay view instead of adding another.
     */
    protected MyActivityIndicator activityIndicator;
    protected TextView titleLabel;
    protected ImageView headerLeftBtn;
    protected ImageView headerRightBtn;

    protected ImageView facebook;
    protected ImageView instagram;
    protected ImageView linkedin;
    protected ImageView info;
    protected ImageView fav;

    /**
     * Defaults to empty, so a subclass that never calls setTitle shows an empty action bar title
     * after onResume.
     */
    protected String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    // LAYOUT METHODS --------------------------------------------------------------------------------------------
    protected void initLayout(){
        // Each hook uses findViewById, so this must run after setContentView; a subclass can
        // override a single hook and keep the other two.
        initHeader();
        initBody();
        initFooter();
    }
    protected void initHeader(){
        headerLeftBtn = findViewById(R.id.header_left_button);
        headerRightBtn = findViewById(R.id.header_right_button);
        titleLabel = findViewById(R.id.header_title);
        // The left header button closes this screen, which returns to the activity below it in the
        // back stack.
        headerLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    /**
     * Empty hook for subclasses to fill in with their own view wiring.
     */
    protected void initBody(){

    }
    protected void initFooter(){

        // If the layout lacks any of these footer IDs, the lookup gives null and the
        // setOnClickListener calls below throw, so a layout without the footer needs an overriding
        // initFooter.
        facebook = findViewById(R.id.footer_facebook);
        instagram = findViewById(R.id.footer_instagram);
        linkedin = findViewById(R.id.footer_linkedin);
        info = findViewById(R.id.footer_info);
        fav = findViewById(R.id.footer_favorites);

        // Social links: the server constant wins over the built-in default
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String str = "https://www.facebook.com/example.page/";
                // The constant is read at click time rather than when the footer is built, so a
                // value that arrives after the screen was created still applies; a missing
                // constant or an empty value keeps the default.
                MyConstant c = MyApp.dataManager.constantsManager.getConstant(MyConstants.CONSTANTS_SOCIAL_FACEBOOK);
                if(c!=null){
                    if(!MyUtils.isStringEmptyOrNull(c.details.value)){
                        str = c.details.value;
                    }
                }

                MyUtils.openUrl(mContext,str);
            }
        });
        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = "https://www.instagram.com/example.account/";
                MyConstant c = MyApp.dataManager.constantsManager.getConstant(MyConstants.CONSTANTS_SOCIAL_INSTAGRAM);
                if(c!=null){
                    if(!MyUtils.isStringEmptyOrNull(c.details.value)){
                        str = c.details.value;
                    }
                }

                MyUtils.openUrl(mContext,str);
            }
        });
        linkedin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = "https://www.linkedin.com/company/example-company/";
                MyConstant c = MyApp.dataManager.constantsManager.getConstant(MyConstants.CONSTANTS_SOCIAL_LINKEDIN);
                if(c!=null){
                    if(!MyUtils.isStringEmptyOrNull(c.details.value)){
                        str = c.details.value;
                    }
                }

                MyUtils.openUrl(mContext,str);
            }
        });



        // Opens the info screen as a new activity on top of this one, leaving this screen in the
        // back stack.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyInfoActivity.class);
                startActivity(intent);
            }
        });

        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whether the favorites screen actually opens is decided inside MyApp.
                MyApp.openIfPossibleFavoriteActivity(mContext);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the stored title each time the screen comes to the foreground, which is when
        // a value passed to setTitle becomes visible.
        setActionBarTitle(title);
    }

    protected void setActionBarTitle(String string) {

        // getSupportActionBar returns null when the window has no action bar, and the title is
        // then simply not shown.
        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle(string);
        }

    }

    /**
     * Only stores the text; nothing changes on screen until the next onResume.
     */
    protected void setTitle(String title) {
        this.title = title;

    }

    protected void addSectionSeparator(LinearLayout table){
        // Inflating with a null parent drops the layout_ attributes of the separator's root
        // element, so the view is added with the table's default layout params.
        View separator = LayoutInflater.from(mContext).inflate(R.layout.my_table_section_separator,null);
        table.addView(separator);
    }

    // ACTIVITY INDICATOR --------------------------------------------------------------------

    protected void showActivityIndicator(final String message) {

        final Activity activity = this;

        // Posting to the main looper lets background threads call this; the overlay appears later,
        // not before the method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
        public void run() {
        // things to do on the main thread

            if(activityIndicator == null) {
                activityIndicator = new MyActivityIndicator(activity);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                activityIndicator.getView().setLayoutParams(params);

                ViewGroup vg = findViewById(R.id.my_root_view);
                // Without a my_root_view in the layout, the overlay is never attached, yet show is
                // still called and touches are still disabled.
                if(vg!=null){
                    vg.addView(activityIndicator.getView());
                }
            }

            activityIndicator.show(message);
            // The window ignores every touch until hideActivityIndicator clears this flag, so the
            // user cannot act while work is in progress.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }
        });
    }

    protected void showActivityIndicator(final String message, final boolean useMainThread) {
        // True runs the same steps inline so the overlay is up before returning; the caller must
        // then already be on the main thread.
        if(useMainThread){

            if(activityIndicator == null) {
                activityIndicator = new MyActivityIndicator(this);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                activityIndicator.getView().setLayoutParams(params);

                ViewGroup vg = findViewById(R.id.my_root_view);
                if(vg!=null){
                    vg.addView(activityIndicator.getView());
                }
            }

            activityIndicator.show(message);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }else{
            showActivityIndicator(message);
        }

    }

    protected void hideActivityIndicator() {

        // Show and hide post to the same main looper queue, so a hide requested after a posted
        // show runs after it, not before.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // things to do on the main thread

                if(activityIndicator!=null) {
                    activityIndicator.hide();
                }
                // Cleared even when no overlay was ever created, so touches come back in every
                // case.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });


    }

    // KEYBOARD ------------------------------------------------------------------------

    protected void hideKeyboard() {

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // With nothing focused, a new view stands in so there is still a view to ask for a window
        // token.
        View v = getCurrentFocus();
        if (v == null)
            v = new View(this);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

}
