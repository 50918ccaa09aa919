/*
 * Parses a root's JSON with Gson into an ordered map and hands out elements by id. Subclasses fix
 * the root name and element class and add typed getters.
 */
package com.meldazo.dyneduapp.managers;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.meldazo.dyneduapp.data.elements.MyElement;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the elements of one server root by id. The root's JSON is one object whose keys are the
 * ids and whose values are the elements.
 */
public class MyElementsManager<T extends MyElement> {

    public final String root;
    private final Type rootType;
    // Replaced whole by setJson, so a screen reading on the main thread sees the old map or the new.
    protected volatile Map<String, T> elements = new LinkedHashMap<String, T>();

    public MyElementsManager(String root, Class<T> elementClass) {
        this.root = root;
        // The parameterized LinkedHashMap type lets Gson build elements of the subclass's class
        // and keeps the key order of the JSON.
        this.rootType = TypeToken.getParameterized(LinkedHashMap.class, String.class, elementClass).getType();
    }

    /**
     * Replaces the elements with those of the root's JSON. A JSON that does not parse throws, and
     * the elements held stay.
     */
    public void setJson(String json) {
        Map<String, T> parsed = new Gson().fromJson(json, this.rootType);
        // Gson gives null for an empty text or the literal null. Throwing here keeps the held map
        // instead of replacing it with nothing.
        if (parsed == null) {
            throw new JsonParseException("No elements for " + this.root);
        }
        for (Map.Entry<String, T> entry : parsed.entrySet()) {
            // The id exists only as the map key, so it is copied onto each element before the new
            // map is published.
            entry.getValue().id = entry.getKey();
        }
        this.elements = parsed;
    }

    public boolean isEmpty() {
        return this.elements.isEmpty();
    }

    protected T get(String id) {
        return this.elements.get(id);
    }
}
