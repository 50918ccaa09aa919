/*
 * A leader read from the event leaders root, looked up by an event's event_leader_id.
 */
package com.meldazo.dyneduapp.data.elements.events;

import com.meldazo.dyneduapp.data.elements.MyElement;

/**
 * The person who leads an event and receives its subscriptions by mail.
 */
public class MyEventLeader extends MyElement {

    public Details details;

    public static class Details {
        public String email;
    }
}
