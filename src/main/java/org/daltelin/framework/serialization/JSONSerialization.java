/*
 * Lets a value build its JSON in two ways: as an object returned to the caller, or by writing
 * straight into an org.json JSONWriter. Each way has a form with the filter map and one without.
 */
package org.daltelin.framework.serialization;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONWriter;

/**
 * A value that produces its own JSON; the serializer hands it the filter map, if any.
 */
public interface JSONSerialization
{
    Object getJSON() throws JSONException, JSONSerializerException;

    Object getJSON(Map<String, Object> map) throws JSONException, JSONSerializerException;

    void writeJSON(JSONWriter writer) throws JSONException, JSONSerializerException;

    void writeJSON(JSONWriter writer, Map<String, Object> map) throws JSONException, JSONSerializerException;
}
