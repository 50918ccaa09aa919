/*
 * Holds a URL set by setFromWebUrl and hands it to Android as a view intent for PDF content.
 */
package com.meldazo.dyneduapp.data.elements.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A PDF document on the web, opened in the PDF viewer the device has.
 */
public class MyPdf {

    private String url;

    public void setFromWebUrl(String url) {
        this.url = url;
    }

    /**
     * Opens the PDF through a chooser with that title, or straight when the title is null.
     */
    public void showPdf(Context context, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Giving the PDF MIME type limits the offer to apps that declare they can open PDFs.
        intent.setDataAndType(Uri.parse(this.url), "application/pdf");
        context.startActivity((chooserTitle == null) ? intent : Intent.createChooser(intent, chooserTitle));
    }
}
