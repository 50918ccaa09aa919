/*
 * Collects the user's name, surname and CF to request ECM credits by email. The fields are
 * pre-filled from MyUserData when the body is set up. Pressing confirm calls sendRequest, which
 * saves the three values back to MyUserData and opens a mail chooser addressed to the ECM address
 * read from the constants store. If any field is empty, it shows a toast instead.
 */
package com.meldazo.dyneduapp.UI.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.system.MyBaseActivity;
import com.meldazo.dyneduapp.data.elements.constants.MyConstant;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MyConstants;
import com.meldazo.dyneduapp.system.MyUserData;
import com.meldazo.dyneduapp.utils.MyUtils;

public class MyInfoCreditsEcmRequestActivity extends MyBaseActivity {
    /**
     * The view references are assigned in initBody, so sendRequest must only run after the body
     * has been initialized.
     */
    private TextView introText;
    private EditText nameInput;
    private EditText surnameInput;
    private EditText cfInput;
    private ImageView confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, which is why it follows super.onCreate but
        // precedes the layout inflation.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        setContentView(R.layout.my_activity_info_request_creditsecm);
        initLayout();
    }

    @Override
    protected void initBody() {
        super.initBody();

        introText = findViewById(R.id.introText);
        nameInput = findViewById(R.id.nameInput);
        surnameInput = findViewById(R.id.surnameInput);
        cfInput = findViewById(R.id.cfInput);
        confirmButton = findViewById(R.id.confirmbutton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });

        // precarico i dati
        nameInput.setText(MyUserData.getUserName());
        surnameInput.setText(MyUserData.getUserSurName());
        cfInput.setText(MyUserData.getUserCF());

        // The intro is a localized format string that receives the FAD website from MyApp as its
        // argument.
        introText.setText(getString(R.string.strlocInfo_CreditsECMRequest_Intro, MyApp.getFADWebSite()));
    }

    private void sendRequest() {
        String name = nameInput.getText().toString();
        String surname = surnameInput.getText().toString();
        String cf = cfInput.getText().toString();

        // All three fields must be non-empty; when any of them is empty, nothing is saved and only
        // the error toast is shown.
        if (!MyUtils.isStringEmptyOrNull(name) && !MyUtils.isStringEmptyOrNull(surname) && !MyUtils.isStringEmptyOrNull(cf)) {

            // The values are saved before the mail app opens, so they are stored and pre-filled
            // next time even if the user cancels the chooser.
            MyUserData.saveUserCF(cf);
            MyUserData.saveUserName(name);
            MyUserData.saveUserSurName(surname);

            // The recipient comes from the constants store and falls back to the literal address
            // when the constant is missing or empty.
            MyConstant constant = MyApp.dataManager.constantsManager.getConstant(MyConstants.CONSTANTS_ECM_CREDITS_EMAIL);
            String email = "ecm@company.example";
            if (constant != null) {
                if (!MyUtils.isStringEmptyOrNull(constant.details.value)) {
                    email = constant.details.value;
                }
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.strlocInfo_CreditsECMRequest_Mail_Subject));
            // The mail body is a localized template filled with name, surname and CF, in that
            // order.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.strlocInfo_CreditsECMRequest_Mail_Text, name, surname, cf));
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Send mail"));

        } else{
            String errString = getString(R.string.strlocInfo_CreditsECMRequest_Error);
            Toast.makeText(mContext, errString, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initFooter() {
        super.initFooter();
        // The footer's info button closes the form without sending anything.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
