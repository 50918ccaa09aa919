/*
 * Inflates a section layout with no parent and appends rows to its root container. The caller must
 * put getMainContainer() into its own screen for the section to show.
 */
package com.meldazo.dyneduapp.UI.mygui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.dyneduapp.R;

/**
 * A section of an info table: a header, then the rows in the order they are added.
 */
public class MyTableSection {

    private final LinearLayout mainContainer;
    private final TextView headerLabel;

    public MyTableSection(Context context) {
        this.mainContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.my_table_section, null);
        this.headerLabel = this.mainContainer.findViewById(R.id.my_table_section_header);
    }

    public void setHeader(String text) {
        this.headerLabel.setText(text);
    }

    /**
     * A view can have only one parent, so adding the same row to a second section makes Android
     * throw.
     */
    public void addRow(MyTableRow row) {
        this.mainContainer.addView(row);
    }

    public LinearLayout getMainContainer() {
        return this.mainContainer;
    }
}
