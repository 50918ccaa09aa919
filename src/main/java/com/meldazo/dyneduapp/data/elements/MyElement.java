/*
 * Base class for every element read from a server root; it carries only the id.
 */
package com.meldazo.dyneduapp.data.elements;

/**
 * An element of a server root. The root's JSON keys its elements by id, and the id is copied here
 * when the root is read.
 */
public class MyElement {

    public String id;
}
