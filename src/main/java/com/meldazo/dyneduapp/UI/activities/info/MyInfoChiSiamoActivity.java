/*
 * Shows a fixed HTML description as scrollable text, and a tap on an icon opens a certification
 * PDF. initBody renders the text with Html.fromHtml. It also wires the icon to look up its link
 * through the constants manager at tap time, with a built-in default. initFooter makes the
 * footer's info button close this screen.
 */
package com.meldazo.dyneduapp.UI.activities.info;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.UI.activities.system.MyBaseActivity;
import com.meldazo.dyneduapp.data.elements.constants.MyConstant;
import com.meldazo.dyneduapp.data.elements.media.MyPdf;
import com.meldazo.dyneduapp.system.MyApp;
import com.meldazo.dyneduapp.system.MyConstants;
import com.meldazo.dyneduapp.utils.MyUtils;

public class MyInfoChiSiamoActivity extends MyBaseActivity {

    //--------------------------------------------------------------------------------------------------
    // 102 - live cycles
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = this;

        setContentView(R.layout.my_activity_chisiamo);

        initLayout();
    }

    //--------------------------------------------------------------------------------------------------
    // 202 - layout
    //--------------------------------------------------------------------------------------------------
    @Override
    protected void initBody() {
        super.initBody();

        // The label that gets the formatted text below.
        TextView message = findViewById(R.id.chisiamo_text_label);

        // The text is inline HTML: the opening paragraph is wrapped in <b> for bold, and each
        // <br><br> becomes a blank line once fromHtml parses it.
        String txt="<b>Acme Formazione S.r.l. è Provider accreditato dal 14.07.2010 (Standard dal 07.02.2013) secondo il Programma di Educazione Continua in Medicina (ECM) – N. 181.</b><br><br>"+
                          "Siamo Provider abilitati all’erogazione di corsi di Formazione ECM RES (Formazione Residenziale), FAD (Formazione A Distanza) e FSC (Formazione Sul Campo), rivolti a tutte le Professioni Sanitarie riconosciute dal Ministero della Salute.<br><br>"+
                          "Disponiamo di una nostra piattaforma FAD: www.acme-formazione.example per una gestione semplice ed efficace di ogni programma educazionale a distanza: un portale multicanale e dinamico, costantemente aggiornato e dotato di un help desk specifico per garantire in ogni momento i più alti livelli di qualità formativa.<br><br>" +
                          "Siamo certificati ISO 9001-2015<br><br>";

        // fromHtml turns the tags into styled spans; setting the raw string would show the tags as
        // literal text.
        message.setText(Html.fromHtml(txt));
        // ScrollingMovementMethod lets the TextView scroll its own text when it is longer than the
        // view's height.
        message.setMovementMethod(ScrollingMovementMethod.getInstance());

        // rina
        ImageView rinaIcon = findViewById(R.id.chisiamo_rina);
        rinaIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // ricava link corretto
                MyConstant rinaConstant = MyApp.dataManager.constantsManager.getConstant(MyConstants.CONSTANTS_INFO_CHISIAMO_RINA_LINKPDF);
                String defaultUrl = MyConstants.CONSTANTS_INFO_CHISIAMO_RINA_LINKPDF_DEFAULT;
                // The constant's value wins only when the constant exists and its value is
                // non-empty; otherwise the default link is opened. It is resolved on each tap.
                String url = (rinaConstant != null && !MyUtils.isStringEmptyOrNull(rinaConstant.details.value)) ? rinaConstant.details.value : defaultUrl;

                // show
                MyPdf pdf = new MyPdf();
                pdf.setFromWebUrl(url);
                // A new MyPdf per tap, pointed at the resolved URL and shown with this activity's
                // context.
                pdf.showPdf(mContext, null);
            }
        });
    }

    @Override
    protected void initFooter() {
        super.initFooter();

        info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info button finishes this screen instead of doing nothing, so it leads back
                // to the screen underneath.
                finish();
            }
        });
    }
}
