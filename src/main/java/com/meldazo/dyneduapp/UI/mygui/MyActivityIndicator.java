/*
 * Wraps an overlay view that starts out hidden. It is inflated without a parent, so the caller
 * must add getView() to its own layout before show and hide have any visible effect.
 */
package com.meldazo.dyneduapp.UI.mygui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldazo.dyneduapp.R;

/**
 * The busy overlay: a spinner and a message over a dimmed screen, hidden until show.
 */
public class MyActivityIndicator {

    private final View view;
    private final TextView messageLabel;

    public MyActivityIndicator(Activity activity) {
        this.view = LayoutInflater.from(activity).inflate(R.layout.my_activity_indicator, null);
        this.messageLabel = this.view.findViewById(R.id.my_activity_indicator_message);
        this.view.setVisibility(View.GONE);
    }

    public View getView() {
        return this.view;
    }

    /**
     * The text is set before the overlay appears, so a previous message is not shown first.
     */
    public void show(String message) {
        this.messageLabel.setText(message);
        this.view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        this.view.setVisibility(View.GONE);
    }
}
