/*
 * A generic contract for one type: getJSON builds a JSON value, writeJSON streams to a JSONWriter,
 * and fromJSON reads a value back. Every failure surfaces as JSONSerializerException.
 */
package org.daltelin.framework.serialization;

import java.util.Map;

import org.json.JSONWriter;

/**
 * Turns values of one type into JSON (getJSON, writeJSON) and back (fromJSON). map filters the
 * properties written (see JSONSerializer.ObjectSerializer); json is the annotation of the
 * property being handled, or null.
 */
public interface IJSONSerializer<T>
{
    Object getJSON(T object, Map<String, Object> map, JSONElement json) throws JSONSerializerException;

    void writeJSON(T object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException;

    /**
     * cls may name a subtype of T, and the generics varargs may be empty.
     */
    T fromJSON(Object object, JSONElement json, Class<? extends T> cls, Class<?>... generics) throws JSONSerializerException;
}
