/*
 * Shows compliance text and two buttons that each open a PDF. initBody takes the intro from a
 * constant in the constants manager, or a built-in default when the constant is missing or blank,
 * and makes the text scrollable. Each button resolves its own PDF link the same way when tapped
 * and hands it to a new MyPdf. The footer's info button finishes the screen.
 */
package com.meldazo.dyneduapp.UI.activities.info;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.system.MyBaseActivity;
import com.meldazo.dyneduapp.data.elements.constants.MyConstant;
import com.meldazo.dyneduapp.data.elements.media.MyPdf;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MyConstants;
import com.meldazo.dyneduapp.utils.MyUtils;

public class MyInfoComplianceActivity extends MyBaseActivity {

    //--------------------------------------------------------------------------------------------------
    // 102 - live cycles
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = this;

        setContentView(R.layout.my_activity_compliance);

        initLayout();
    }

    //--------------------------------------------------------------------------------------------------
    // 202 - layout
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void initBody() {
        super.initBody();

        // content
        MyConstant complianceC = MyApp.dataManager.constantsManager.getConstant(MyConstants.CONSTANTS_INFO_COMPLIANCE_INTRO);
        // The constant's text is used only when the constant is present and its value is
        // non-empty; for example, a constant with an empty value falls back to the default intro.
        String complianceTxt = (complianceC != null && !MyUtils.isStringEmptyOrNull(complianceC.details.value)) ?
                complianceC.details.value :
                MyConstants.CONSTANTS_INFO_COMPLIANCE_INTRO_DEFAULT;

        TextView message = findViewById(R.id.compliance_text_label);
        // Two line breaks are appended after the intro, so the scrolled text ends with a blank
        // margin.
        message.setText(complianceTxt+"\n\n");
        // Lets the label scroll its own text when the intro is longer than the view's height.
        message.setMovementMethod(ScrollingMovementMethod.getInstance());

        // bottoni
        TextView codiceEtico = findViewById(R.id.compliance_button_codice_etico);
        codiceEtico.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ricava link corretto
                MyConstant pdfConstant = MyApp.dataManager.constantsManager.getConstant(MyConstants.CONSTANTS_INFO_COMPLIANCE_CODETICO_LINKPDF);
                String defaultUrl = MyConstants.CONSTANTS_INFO_COMPLIANCE_CODETICO_LINKPDF_DEFAULT;
                // Resolved on each tap rather than at setup, so the current constants are used; a
                // missing constant or empty value gives the default link.
                String url = (pdfConstant != null && !MyUtils.isStringEmptyOrNull(pdfConstant.details.value)) ? pdfConstant.details.value : defaultUrl;

                // show
                MyPdf pdf = new MyPdf();
                pdf.setFromWebUrl(url);
                // Each tap builds a fresh MyPdf, so nothing from a previous tap is reused.
                pdf.showPdf(mContext, null);
            }
        });

        TextView progetto231 = findViewById(R.id.compliance_button_progetto231);
        // Works like the codiceEtico button, but with its own constant key and default link.
        progetto231.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ricava link corretto
                MyConstant pdfConstant = MyApp.dataManager.constantsManager.getConstant(MyConstants.CONSTANTS_INFO_COMPLIANCE_DECRETO_231_LINKPDF);
                String defaultUrl = MyConstants.CONSTANTS_INFO_COMPLIANCE_DECRETO_231_LINKPDF_DEFAULT;
                // Same fallback rule: the constant's value if present and non-empty, else the
                // default for this button.
                String url = (pdfConstant != null && !MyUtils.isStringEmptyOrNull(pdfConstant.details.value)) ? pdfConstant.details.value : defaultUrl;

                // show
                MyPdf pdf = new MyPdf();
                pdf.setFromWebUrl(url);
                pdf.showPdf(mContext, null);
            }
        });
    }

    //--------------------------------------------------------------------------------------------------
    // 203 - footer
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void initFooter() {
        super.initFooter();

        info.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // This replaces the base listener, so the info button closes this screen.
                finish();
            }
        });
    }
}
