/*
 * A LinearLayout that inflates its row layout into itself and exposes only the text and the
 * disclosure indicator. Taps use the view's standard click listener.
 */
package com.meldazo.dyneduapp.UI.mygui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.dyneduapp.R;

/**
 * A row of an info table: its text and a disclosure indicator, hidden until shown. A tap runs the
 * row's click listener.
 */
public class MyTableRow extends LinearLayout {

    private final TextView textLabel;
    private final View disclosureIndicator;

    public MyTableRow(Context context) {
        super(context);
        // attachToRoot true puts the inflated children inside this layout, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.my_table_row, this, true);
        this.textLabel = findViewById(R.id.my_table_row_text);
        this.disclosureIndicator = findViewById(R.id.my_table_row_disclosure);
    }

    public void setText(String text) {
        this.textLabel.setText(text);
    }

    public void showDisclosureIncdicator() {
        this.disclosureIndicator.setVisibility(View.VISIBLE);
    }
}
