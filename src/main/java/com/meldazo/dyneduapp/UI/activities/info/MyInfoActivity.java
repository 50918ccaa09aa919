/*
 * Builds the info menu in code from table sections and rows. One section has rows that open
 * MyInfoChiSiamoActivity, the contacts, privacy policy and compliance screens, or a quality PDF. A
 * services section has one row for the ECM credits request screen. onCreate sets the layout, runs
 * initLayout and then refresh, which empties the container and re-adds separators and both
 * sections. The footer's info button gets an empty listener, so tapping it here does nothing.
 */
package com.meldazo.dyneduapp.UI.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.system.MyBaseActivity;
import com.meldazo.dyneduapp.UI.mygui.MyTableRow;
import com.meldazo.dyneduapp.UI.mygui.MyTableSection;
import com.meldazo.dyneduapp.data.elements.constants.MyConstant;
import com.meldazo.dyneduapp.data.elements.media.MyPdf;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MyConstants;
import com.meldazo.dyneduapp.utils.MyUtils;

public class MyInfoActivity extends MyBaseActivity {

    //--------------------------------------------------------------------------------------------------
    // 102 - live cycles
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = this;

        setContentView(R.layout.my_activity_info);

        initLayout();

        // refresh runs once here, after initLayout, and not on resume, so the rows are built once
        // per creation of the screen.
        this.refresh();
    }

    //--------------------------------------------------------------------------------------------------
    // 202 - layout
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void initBody() {
        super.initBody();
    }

    private void refresh()
    {
        // container
        LinearLayout container = findViewById(R.id.my_table_container);
        // Clearing first keeps a repeated refresh from stacking duplicate sections in the
        // container.
        container.removeAllViews();

        // content
        this.addSectionSeparator(container);
        MyTableSection sectionInfo = new MyTableSection(this.mContext);
        sectionInfo.setHeader(this.getString(R.string.strlocInfo_Section_Info));

        MyTableRow row1 = new MyTableRow(this.mContext);
        row1.setText(getString(R.string.strlocInfo_ChiSiamo));
        row1.showDisclosureIncdicator();
        row1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener uses mContext rather than this, because inside the anonymous class
                // this is the OnClickListener.
                Intent intent = new Intent(mContext, MyInfoChiSiamoActivity.class);
                startActivity(intent);
            }
        });

        MyTableRow row2 = new MyTableRow(this.mContext);
        row2.setText(getString(R.string.strlocInfo_Contatti));
        row2.showDisclosureIncdicator();
        row2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyInfoContattiActivity.class);
                startActivity(intent);
            }
        });
        
        MyTableRow row3 = new MyTableRow(this.mContext);
        row3.setText(getString(R.string.strlocInfo_PrivacyPolicy));
        row3.showDisclosureIncdicator();
        row3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyInfoPrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });

        MyTableRow row4 = new MyTableRow(this.mContext);
        row4.setText(getString(R.string.strlocInfo_Compliance_Decreto));
        row4.showDisclosureIncdicator();
        row4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyInfoComplianceActivity.class);
                startActivity(intent);
            }
        });

        MyTableRow row5 = new MyTableRow(this.mContext);
        row5.setText(getString(R.string.strlocInfo_Quality));
        row5.showDisclosureIncdicator();
        row5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ricava link corretto
                MyConstant pdfConstant = MyApp.dataManager.constantsManager.getConstant(MyConstants.CONSTANTS_INFO_QUALITY_LINKPDF);
                String defaultUrl = MyConstants.CONSTANTS_INFO_QUALITY_LINKPDF_DEFAULT;
                // The constant's value is used only when the constant exists and its value is
                // non-empty; a missing constant or blank value gives the default URL. The lookup
                // runs on each tap, so it reads the constants as they are at that moment.
                String url = (pdfConstant != null && !MyUtils.isStringEmptyOrNull(pdfConstant.details.value)) ? pdfConstant.details.value : defaultUrl;

                // show
                MyPdf pdf = new MyPdf();
                pdf.setFromWebUrl(url);
                // Each tap makes a new MyPdf, points it at the resolved web URL and shows it with
                // this activity's context.
                pdf.showPdf(mContext, null);
            }
        });

        // servizi
        MyTableSection sectionServices = new MyTableSection(this.mContext);
        // The services section is built here, but the container calls at the end decide where it
        // appears on screen.
        sectionServices.setHeader(this.getString(R.string.strlocInfo_Section_Services));

        // credits Ecm Request
        MyTableRow rowServiceEcmRequest = new MyTableRow(this.mContext);
        rowServiceEcmRequest.setText(getString(R.string.strlocInfo_Services_EcmRequest));
        rowServiceEcmRequest.showDisclosureIncdicator();
        rowServiceEcmRequest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyInfoCreditsEcmRequestActivity.class);
                startActivity(intent);
            }
        });
        // The only row in the services section.
        sectionServices.addRow(rowServiceEcmRequest);

        // add
        sectionInfo.addRow(row1);
        // Rows appear in the order of these addRow calls, which is row1 through row5.
        sectionInfo.addRow(row2);
        sectionInfo.addRow(row3);
        sectionInfo.addRow(row4);
        sectionInfo.addRow(row5);
        this.addSectionSeparator(container);
        // Final container order: separator, separator, info section, separator, services section,
        // separator.
        container.addView(sectionInfo.getMainContainer());
        this.addSectionSeparator(container);
        container.addView(sectionServices.getMainContainer());
        this.addSectionSeparator(container);
    }

    @Override
    protected void initFooter() {
        super.initFooter();

        // An empty handler replaces the base footer's listener, so the info button does nothing
        // while the info menu is showing.
        info.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
    }
}
