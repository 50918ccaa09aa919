/*
 * Binds events to rows of a RecyclerView. Each row shows the title, the start date or a start-end
 * range, and a star whose selected state mirrors MyFavoriteManager. A tap on the row hands that
 * event to MyEventSubscriptionActivity. A tap on the star writes the change through
 * MyFavoriteManager and redraws only that star.
 */
package com.meldazo.dyneduapp.UI.activities.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.dyneduapp.R;
import com.meldazo.dyneduapp.data.elements.events.MyEvent;
import com.meldazo.dyneduapp.managers.extra.MyFavoriteManager;
import com.meldazo.dyneduapp.utils.MyUtils;

import java.util.List;

/**
 * Rows of events with their title and dates. A tap on a row opens the subscription form; the star
 * adds the event to the favorites or removes it.
 */
public class MyEventListRecAdapter extends RecyclerView.Adapter<MyEventListRecAdapter.ViewHolder> {

    private final Context context;
    private List<MyEvent> items;

    public MyEventListRecAdapter(Context context, List<MyEvent> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<MyEvent> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.my_event_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyEvent event = this.items.get(position);
        holder.titleLabel.setText(event.details.title);
        // A one-day event with an empty or missing end_date shows only its start; start A with end
        // B shows "A - B".
        String dates = event.customFields.start_date;
        if (!MyUtils.isStringEmptyOrNull(event.customFields.end_date)) {
            dates += " - " + event.customFields.end_date;
        }
        holder.datesLabel.setText(dates);
        holder.star.setSelected(MyFavoriteManager.isFavoriteEvent(event.id));

        // Both listeners are set again on every bind, because a recycled holder still carries the
        // listeners of the event it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyEventSubscriptionActivity.openEvent(context, event);
            }
        });
        holder.star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyFavoriteManager.toggleFavoriteEvent(event.id);
                // The state is read back after the toggle instead of just flipping the view, so
                // the star matches what was stored.
                view.setSelected(MyFavoriteManager.isFavoriteEvent(event.id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView titleLabel;
        final TextView datesLabel;
        final View star;

        ViewHolder(View itemView) {
            super(itemView);
            this.titleLabel = itemView.findViewById(R.id.my_event_row_title);
            this.datesLabel = itemView.findViewById(R.id.my_event_row_dates);
            this.star = itemView.findViewById(R.id.my_event_row_star);
        }
    }
}
