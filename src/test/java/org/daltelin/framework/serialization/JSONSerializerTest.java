/*
 * Exercises JSONSerializer in both directions with the annotated Line bean. getJSON writes a bean
 * as a JSONObject, taking keys, renames, precision and date form from each property's JSONElement.
 * fromJSON rebuilds beans, typed maps and enums through the matching setters. Filter maps given to
 * getJSON name properties by their JSONElement name and hold true, false or a nested map for a
 * collection's elements; "*" stands for all properties. Unsupported input must fail with
 * JSONSerializerException.
 */
package org.daltelin.framework.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The serializer's bean mapping, filters and failures, on Android's org.json (android-all). */
public class JSONSerializerTest {

    public enum Kind { TABLE, COUNTER }

    /** A bean annotated the way the app's entities are. */
    public static class Line {
        private String id;
        private BigDecimal price;
        private Date created;
        private Date updated;
        private Kind kind;
        private List<Line> children;
        /**
         * Starts as "unset" so reading can show whether setNote ran: a missing key leaves it, and
         * an explicit JSON null clears it.
         */
        private String note = "unset";

        @JSONElement(name = "id")
        public String getId() { return id; }
        @JSONElement(name = "id")
        public void setId(String id) { this.id = id; }

        /**
         * Reading "2.345" gives 2.35 in the second test, so the two places are kept by rounding
         * the 5 up, not to even; BigDecimal.equals also compares scale, so 2.50 must come back
         * with both places.
         */
        @JSONElement(name = "price", precision = 2)
        public BigDecimal getPrice() { return price; }
        @JSONElement(name = "price", precision = 2)
        public void setPrice(BigDecimal price) { this.price = price; }

        /**
         * No dateType, so the test expects whole seconds: 1700000000123 ms is written as
         * 1700000000 and reads back as 1700000000000 ms.
         */
        @JSONElement(name = "created")
        public Date getCreated() { return created; }
        @JSONElement(name = "created")
        public void setCreated(Date created) { this.created = created; }

        /**
         * DATETIME keeps milliseconds: the same instant round-trips with its 123 ms intact.
         */
        @JSONElement(name = "updated", dateType = DateType.DATETIME)
        public Date getUpdated() { return updated; }
        @JSONElement(name = "updated", dateType = DateType.DATETIME)
        public void setUpdated(Date updated) { this.updated = updated; }

        /**
         * The JSON key is "type", while filter maps still name this property "kind".
         */
        @JSONElement(name = "kind", bind = "type")
        public Kind getKind() { return kind; }
        @JSONElement(name = "kind", bind = "type")
        public void setKind(Kind kind) { this.kind = kind; }

        /**
         * type and generic tell fromJSON which list to construct and which class its elements are;
         * the test checks that an ArrayList comes back.
         */
        @JSONElement(name = "children", type = ArrayList.class, generic = Line.class)
        public List<Line> getChildren() { return children; }
        @JSONElement(name = "children", type = ArrayList.class, generic = Line.class)
        public void setChildren(List<Line> children) { this.children = children; }

        @JSONElement(name = "note")
        public String getNote() { return note; }
        @JSONElement(name = "note")
        public void setNote(String note) { this.note = note; }
    }

    @Test
    public void beanRoundTripKeepsValuesKeysAndNesting() throws Exception {
        JSONSerializer serializer = new JSONSerializer();
        Line child = new Line();
        child.setId("c1");
        Line line = new Line();
        line.setId("l1");
        line.setPrice(new BigDecimal("2.50"));
        line.setCreated(new Date(1700000000123L));
        line.setUpdated(new Date(1700000000123L));
        line.setKind(Kind.COUNTER);
        line.setChildren(new ArrayList<>(List.of(child)));
        line.setNote(null);

        JSONObject json = serializer.getJSON(line);
        // bind renames the key; TIMESTAMP dates travel as whole seconds; a null value has no key.
        assertEquals("COUNTER", json.get("type"));
        assertFalse(json.has("kind"));
        assertEquals(1700000000L, json.get("created"));
        assertFalse(json.has("note"));
        assertEquals("c1", ((JSONObject) ((JSONArray) json.get("children")).get(0)).get("id"));

        // Parsing the written text again, rather than reusing json, checks that every value
        // survives as plain JSON text.
        Line back = serializer.fromJSON(new JSONObject(json.toString()), Line.class);
        assertEquals("l1", back.getId());
        assertEquals(new BigDecimal("2.50"), back.getPrice());
        assertEquals(new Date(1700000000000L), back.getCreated());
        assertEquals(new Date(1700000000123L), back.getUpdated());
        assertEquals(Kind.COUNTER, back.getKind());
        assertEquals(ArrayList.class, back.getChildren().getClass());
        assertEquals("c1", back.getChildren().get(0).getId());
        // A missing key leaves the field as constructed.
        assertEquals("unset", back.getNote());
    }

    @Test
    public void readingAppliesPrecisionNullsAndLenientNumbers() throws Exception {
        JSONSerializer serializer = new JSONSerializer();
        // id arrives as the number 7 and price as a string; both are converted to the setter's
        // type.
        JSONObject json = new JSONObject("{\"id\":7,\"price\":\"2.345\",\"note\":null,"
                + "\"updated\":\"not a date\"}");
        Line line = serializer.fromJSON(json, Line.class);
        assertEquals("7", line.getId());
        assertEquals(new BigDecimal("2.35"), line.getPrice());
        // An explicit JSON null reaches the setter; unparsable DATETIME text reads as null.
        assertNull(line.getNote());
        assertNull(line.getUpdated());

        // The classes describe the target type in order: map, key, value collection, element; "1"
        // becomes the Integer key 1, and 2 and 3 become Longs.
        Map<Integer, List<Long>> map = serializer.fromJSON(new JSONObject("{\"1\":[2,3]}"),
                HashMap.class, Integer.class, ArrayList.class, Long.class);
        assertEquals(List.of(2L, 3L), map.get(1));
    }

    @Test
    public void filterMapSelectsNamesNestedFieldsAndWildcard() throws Exception {
        JSONSerializer serializer = new JSONSerializer();
        Line child = new Line();
        child.setId("c1");
        child.setKind(Kind.TABLE);
        Line line = new Line();
        line.setId("l1");
        line.setKind(Kind.COUNTER);
        line.setChildren(new ArrayList<>(List.of(child)));

        Map<String, Object> nested = new HashMap<>();
        nested.put("kind", true);
        Map<String, Object> filter = new HashMap<>();
        filter.put("id", true);
        // false drops a property even though the line has a value for it.
        filter.put("note", false);
        // A nested map filters each element of the children list: only their kind is written, so
        // the child's id is left out.
        filter.put("children", nested);
        JSONObject json = serializer.getJSON(line, filter);
        assertTrue(json.has("id"));
        assertFalse(json.has("type"));
        assertFalse(json.has("note"));
        JSONObject childJson = (JSONObject) ((JSONArray) json.get("children")).get(0);
        assertEquals("TABLE", childJson.get("type"));
        assertFalse(childJson.has("id"));

        Map<String, Object> all = new HashMap<>();
        // "*" writes every property, and an explicit false still excludes that one; note appears
        // with its initial "unset".
        all.put("*", true);
        all.put("id", false);
        JSONObject wildcard = serializer.getJSON(line, all);
        assertFalse(wildcard.has("id"));
        assertTrue(wildcard.has("type"));
        assertTrue(wildcard.has("note"));
    }

    @Test
    public void unsupportedTypesFailWithSerializerException() throws Exception {
        JSONSerializer serializer = new JSONSerializer();
        try {
            serializer.getJSON(new short[] {1});
            fail("short[] has no serializer");
        } catch (Exception e) {
            assertTrue(e instanceof JSONSerializerException);
        }
        try {
            serializer.fromJSON(new JSONArray(List.of(1)), List.class);
            fail("an interface can't be instantiated");
        } catch (Exception e) {
            assertTrue(e instanceof JSONSerializerException);
        }
        try {
            serializer.fromJSON("MISSING", Kind.class);
            fail("unknown constant");
        } catch (IllegalArgumentException expected) {
            // Enum.valueOf's own exception, not wrapped
        }
    }
}
