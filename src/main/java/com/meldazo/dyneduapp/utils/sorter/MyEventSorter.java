/*
 * A Comparator for Collections.sort that compares start dates as text and negates the result in
 * the newest-first mode.
 */
package com.meldazo.dyneduapp.utils.sorter;

import com.meldazo.dyneduapp.data.elements.events.MyEvent;

import java.util.Comparator;

/**
 * Orders events by start date: mode 0 soonest first, mode MODE_NEWEST_FIRST (the archive) newest
 * first.
 */
public class MyEventSorter implements Comparator<MyEvent> {

    public static final int MODE_NEWEST_FIRST = 1;

    private final int mode;

    public MyEventSorter(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(MyEvent event1, MyEvent event2) {
        // yyyy-MM-dd dates sort as text.
        int order = event1.customFields.start_date.compareTo(event2.customFields.start_date);
        // Any mode other than MODE_NEWEST_FIRST, not only 0, sorts soonest first.
        return (this.mode == MODE_NEWEST_FIRST) ? -order : order;
    }
}
