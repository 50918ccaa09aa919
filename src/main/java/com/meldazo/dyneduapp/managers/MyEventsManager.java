/*
 * Splits the held events by today's date: an event is available until its last day has passed, and
 * ended after that. All date logic compares yyyy-MM-dd strings, the events' own and today's from
 * getDay, so no date is ever parsed. The last-minute list narrows the available events to the RES
 * type id and to a window of days, both taken from the constants.
 */
package com.meldazo.dyneduapp.managers;

import com.meldazo.dyneduapp.data.elements.events.MyEvent;
import com.meldazo.dyneduapp.system.MyConstants;
import com.meldazo.dyneduapp.utils.MyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The events. Every list returned is new, since the callers sort it.
 */
public class MyEventsManager extends MyElementsManager<MyEvent> {

    private final MyConstantsManager constantsManager;
    private final MyEventTypeManager eventTypeManager;

    public MyEventsManager(MyConstantsManager constantsManager, MyEventTypeManager eventTypeManager) {
        super(MyConstants.SERVER_ROOT_EVENTS, MyEvent.class);
        this.constantsManager = constantsManager;
        this.eventTypeManager = eventTypeManager;
    }

    public MyEvent getEvent(String id) {
        return get(id);
    }

    /**
     * Events that end today or later.
     */
    public List<MyEvent> getAllEventsAvailable() {
        return getEventsByEnd(true);
    }

    /**
     * Events that ended before today, for the archive.
     */
    public List<MyEvent> getEndedEvents() {
        return getEventsByEnd(false);
    }

    /**
     * Available RES events that start from today through today plus the days of the constant
     * EVENT_RES_LAST_MINUTE; none while that constant is missing or not a number.
     */
    public List<MyEvent> getLastMinuteSubscripitionEventRES() {
        List<MyEvent> list = new ArrayList<MyEvent>();
        int days;
        try {
            // trim accepts a value such as " 7 ". A missing constant gives "", which fails to
            // parse, so the method returns the empty list.
            days = Integer.parseInt(this.constantsManager.getValue(MyConstants.CONSTANTS_EVENT_RES_LAST_MINUTE).trim());
        } catch (NumberFormatException e) {
            return list;
        }
        String today = getDay(0);
        String lastDay = getDay(days);
        String typeRES = this.eventTypeManager.getEventTypeID_RES();
        for (MyEvent event : getAllEventsAvailable()) {
            String start = event.customFields.start_date;
            // Both ends of the window are included. With a value of 7 and today D, events starting
            // on D or on D+7 are kept and one starting on D+8 is not. An event that started
            // yesterday and still runs is not kept either.
            if (typeRES.equals(event.customFields.event_type_id) && (start.compareTo(today) >= 0) && (start.compareTo(lastDay) <= 0)) {
                list.add(event);
            }
        }
        return list;
    }

    private List<MyEvent> getEventsByEnd(boolean available) {
        String today = getDay(0);
        List<MyEvent> list = new ArrayList<MyEvent>();
        for (MyEvent event : this.elements.values()) {
            // An event without an end date ends on the day it starts.
            String end = MyUtils.isStringEmptyOrNull(event.customFields.end_date) ? event.customFields.start_date : event.customFields.end_date;
            // An event whose end equals today gives true here, so it still counts as available on
            // its last day.
            if ((end.compareTo(today) >= 0) == available) {
                list.add(event);
            }
        }
        return list;
    }

    /**
     * The day that many days from today, written yyyy-MM-dd like the events' dates.
     */
    private static String getDay(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, daysFromToday);
        // Locale.US keeps the digits ASCII whatever the device language, so the text compares
        // correctly with the events' dates.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
