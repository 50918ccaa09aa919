/*
 * Collects a name, surname and email for signing up to one event and hands them to a mail app
 * addressed to that event's leader. openEvent stores the event in the static field and then starts
 * the screen, so the field must be set before onCreate runs. onCreate reads the field, and
 * sendRequest later uses it for the recipient and the mail text. initBody fills the three inputs
 * with stored user data, and a tap on the confirm image runs sendRequest, which checks the inputs,
 * saves them back and opens a chooser.
 */
package com.meldazo.dyneduapp.UI.activities.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.system.MyBaseActivity;
import com.meldazo.dyneduapp.data.elements.events.MyEvent;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MyUserData;
import com.meldazo.dyneduapp.utils.MyUtils;

public class MyEventSubscriptionActivity extends MyBaseActivity {

    //--------------------------------------------------------------------------------------------------
    // member
    //--------------------------------------------------------------------------------------------------
    public static MyEvent event;

    //--------------------------------------------------------------------------------------------------
    // ui
    //--------------------------------------------------------------------------------------------------
    private ImageView confirmButton;
    /**
     * The three inputs are read again only in sendRequest, at the moment of the tap, so edits made
     * after prefilling are what get sent.
     */
    private EditText nameInput;
    private EditText surnameInput;
    private EditText emailInput;

    //--------------------------------------------------------------------------------------------------
    // open
    //--------------------------------------------------------------------------------------------------
    public static void openEvent(Context context, MyEvent event) {
        // The event travels in the static field, not in the Intent, so it must be assigned before
        // startActivity for onCreate to find it non-null.
        MyEventSubscriptionActivity.event = event;

        context.startActivity(new Intent(context, MyEventSubscriptionActivity.class));
    }

    //--------------------------------------------------------------------------------------------------
    // 102 - live cycles
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after the process was killed, the form has lost its event and closes.
        if (event == null) {
            finish();
            return;
        }

        // requestWindowFeature must run before setContentView, so it comes after the null check
        // and ahead of the layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = this;

        // The layout is set before initLayout so the findViewById lookups in initBody resolve
        // against this form's views.
        setContentView(R.layout.my_activity_event_subscription);

        initLayout();
    }

    //--------------------------------------------------------------------------------------------------
    // 202 - layout
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void initBody() {
        super.initBody();

        // ui - base
        this.nameInput = findViewById(R.id.nameInput);
        this.surnameInput = findViewById(R.id.surnameInput);
        this.emailInput = findViewById(R.id.emailInput);

        this.confirmButton = findViewById(R.id.confirmbutton);
        // Each tap re-reads the fields and runs the whole check, so a failed attempt can be fixed
        // and retried on the same screen.
        this.confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });

        // init
        this.nameInput.setText(MyUserData.getUserName());
        // Together with the line above, this prefills the form from MyUserData, which sendRequest
        // updates on each valid submit, so a returning user can often just tap confirm.
        this.surnameInput.setText(MyUserData.getUserSurName());
        this.emailInput.setText(MyUserData.getUserEmail());
    }

    //--------------------------------------------------------------------------------------------------
    // 302 - request
    //--------------------------------------------------------------------------------------------------
    private void sendRequest() {
        // prepara request
        String nameStr = this.nameInput.getText().toString();
        String surnameStr = this.surnameInput.getText().toString();
        String emailStr = this.emailInput.getText().toString();

        // controlla dati
        boolean canSendmail=           !MyUtils.isStringEmptyOrNull(nameStr);
               // Every field must pass MyUtils.isStringEmptyOrNull; one empty field, say a blank
               // surname, leaves canSendmail false, and the error toast shows instead of the mail.
               canSendmail= canSendmail && !MyUtils.isStringEmptyOrNull(surnameStr);
               canSendmail= canSendmail && !MyUtils.isStringEmptyOrNull(emailStr);

        if (canSendmail)
        {
            // salva dati
            MyUserData.saveUserEmail(emailStr);
            // The data is saved before the mail app opens, so the values persist even if the user
            // backs out of the chooser.
            MyUserData.saveUserName(nameStr);
            MyUserData.saveUserSurName(surnameStr);

            // invia mail
            String mailRecipient = MyApp.dataManager.eventLeadersManager.getEventLeader(event.customFields.event_leader_id).details.email;

            Intent intent = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL takes an array of addresses; here it holds the one address of the leader
            // found through the event's event_leader_id.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {mailRecipient});
            // The subject gets the event title, and the body gets the title, name, surname and
            // email in that order, so the resource's format placeholders must follow that order.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.strlocEvent_Subscription_Mail_Subject, event.details.title));
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.strlocEvent_Subscription_Mail_Text, event.details.title, nameStr, surnameStr, emailStr));
            intent.setType("text/plain");
            // With text/plain and a chooser, the user picks any app that accepts ACTION_SEND;
            // nothing is sent until they confirm in that app.
            startActivity(Intent.createChooser(intent, "Send mail"));
        }
        else
        {
            // errore
            String errorData = this.getString(R.string.strlocEvent_Subscription_Error);
            // mContext was set to this activity in onCreate, so the toast shows on this screen.
            Toast.makeText(mContext, errorData, Toast.LENGTH_LONG).show();
        }
    }
}
