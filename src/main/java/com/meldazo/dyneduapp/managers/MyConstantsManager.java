/*
 * Holds the Constants root's elements by name and gives their values as text.
 */
package com.meldazo.dyneduapp.managers;

import com.meldazo.dyneduapp.data.elements.constants.MyConstant;
import com.meldazo.dyneduapp.system.MyConstants;

public class MyConstantsManager extends MyElementsManager<MyConstant> {

    public MyConstantsManager() {
        super(MyConstants.SERVER_ROOT_CONSTANTS, MyConstant.class);
    }

    /**
     * Returns null for an unknown name, unlike getValue.
     */
    public MyConstant getConstant(String name) {
        return get(name);
    }

    /**
     * The constant's value, or "" when the constant or its value is missing.
     */
    public String getValue(String name) {
        MyConstant constant = get(name);
        // Returning "" lets callers such as the event type ids compare or parse the value without
        // checking for null.
        if ((constant == null) || (constant.details == null) || (constant.details.value == null)) {
            return "";
        }
        return constant.details.value;
    }
}
