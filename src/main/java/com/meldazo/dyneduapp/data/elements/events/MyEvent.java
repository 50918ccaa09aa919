/*
 * Mirrors the JSON shape of an event: the title under details, and the leader, type and dates
 * under customFields, all as strings.
 */
package com.meldazo.dyneduapp.data.elements.events;

import com.meldazo.dyneduapp.data.elements.MyElement;

/**
 * An event of the training calendar. Dates are written yyyy-MM-dd, so their text order is their
 * time order.
 */
public class MyEvent extends MyElement {

    public Details details;
    public CustomFields customFields;

    public static class Details {
        public String title;
    }

    public static class CustomFields {
        public String event_leader_id;
        /**
         * Compared as text with the type ids that MyEventTypeManager reads from the constants.
         */
        public String event_type_id;
        public String start_date;
        // Empty or missing for a one-day event.
        public String end_date;
    }
}
