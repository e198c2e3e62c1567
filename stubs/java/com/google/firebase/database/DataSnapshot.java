// Stand-in for the Firebase Realtime Database client (not served here): a value read from the
// database, its children in key order, mapped onto a class's public fields by name.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class DataSnapshot {

    /**
     * A JSONObject, a String, Number or Boolean, or null (JSON null included) where nothing is.
     */
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public Iterable<DataSnapshot> getChildren() {
        TreeMap<String, DataSnapshot> children = new TreeMap<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                children.put(key, new DataSnapshot(object.opt(key)));
            }
        }
        return new ArrayList<>(children.values());
    }

    /**
     * A new T whose public fields take the values stored under their names. A value that does not
     * fit its field (a number for a String, text for an int) throws DatabaseException.
     */
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        try {
            T result = type.newInstance();
            for (Field field : type.getFields()) {
                Object stored = object.opt(field.getName());
                if (stored == null || stored == JSONObject.NULL || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.getType() == String.class && stored instanceof String) {
                    field.set(result, stored);
                } else if (field.getType() == int.class && stored instanceof Number) {
                    field.setInt(result, ((Number) stored).intValue());
                } else {
                    throw new DatabaseException("Failed to convert value of type "
                            + stored.getClass().getName() + " to " + field.getType().getName());
                }
            }
            return result;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new DatabaseException(e.toString());
        }
    }
}
