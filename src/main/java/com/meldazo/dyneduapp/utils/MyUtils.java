/*
 * Small helpers for null-or-empty strings and for opening web links.
 */
package com.meldazo.dyneduapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MyUtils {

    public static boolean isStringEmptyOrNull(String string) {
        return (string == null) || string.isEmpty();
    }

    /**
     * Opens the URL in a viewer. One without a scheme, such as "www.…", gets http:// in front.
     */
    public static void openUrl(Context context, String url) {
        if (Uri.parse(url).getScheme() == null) {
            url = "http://" + url;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
