/*
 * Reads the type ids from the constants on every call, so a sync that replaces the constants takes
 * effect at once without rebuilding this object.
 */
package com.meldazo.dyneduapp.managers;

import com.meldazo.dyneduapp.system.MyConstants;

/**
 * The ids of the event types, as the constants name them; "" while a constant is missing.
 */
public class MyEventTypeManager {

    private final MyConstantsManager constantsManager;

    /**
     * This is the same constants manager the events manager gets, passed in by MyDataManager.
     */
    public MyEventTypeManager(MyConstantsManager constantsManager) {
        this.constantsManager = constantsManager;
    }

    public String getEventTypeID_RES() {
        return this.constantsManager.getValue(MyConstants.CONSTANTS_EVENT_ID_RES);
    }

    public String getEventTypeID_FAD() {
        return this.constantsManager.getValue(MyConstants.CONSTANTS_EVENT_ID_FAD);
    }

    public String getEventTypeID_FSC() {
        return this.constantsManager.getValue(MyConstants.CONSTANTS_EVENT_ID_FSC);
    }
}
