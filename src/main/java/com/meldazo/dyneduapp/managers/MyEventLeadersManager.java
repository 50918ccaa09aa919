/*
 * Holds the event leaders root by id. getEventLeader returns null for an id the root lacks,
 * including a null event_leader_id.
 */
package com.meldazo.dyneduapp.managers;

import com.meldazo.dyneduapp.data.elements.events.MyEventLeader;
import com.meldazo.dyneduapp.system.MyConstants;

public class MyEventLeadersManager extends MyElementsManager<MyEventLeader> {

    public MyEventLeadersManager() {
        super(MyConstants.SERVER_ROOT_EVENT_LEADERS, MyEventLeader.class);
    }

    public MyEventLeader getEventLeader(String id) {
        return get(id);
    }
}
