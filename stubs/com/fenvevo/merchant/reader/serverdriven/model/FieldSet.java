// Stand-in for the card-reader SDK's FieldSet (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.serverdriven.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class FieldSet implements Serializable {
    public Map<String, Field> fields = new LinkedHashMap<>();

    public Map<String, Field> getFields() {
        return fields;
    }

    public Field getField(DisplayType type) {
        return fields.get(type.toString());
    }

    public enum DisplayType {
        NUMBER,
        EXPIRATION_MONTH,
        EXPIRATION_YEAR,
        CVV
    }
}
