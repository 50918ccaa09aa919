/*
 * A name and value pair read from the Constants root, with the value nested under details as it is
 * in the JSON.
 */
package com.meldazo.dyneduapp.data.elements.constants;

import com.meldazo.dyneduapp.data.elements.MyElement;

/**
 * A setting from the server's Constants root. Its id is its name, one of the keys in MyConstants.
 */
public class MyConstant extends MyElement {

    public Details details;

    public static class Details {
        public String value;
    }
}
