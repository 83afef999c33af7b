/*
 * Static helpers that answer two questions about a selection map: whether a name is selected, and
 * which nested selection applies to it. Every other method is an alias that delegates to one of
 * these two, so they all behave alike. Nothing here changes the map.
 */
package query;

import java.util.Map;

/**
 * Reads a FieldSelection. A null selection stands for every field.
 */
public final class FieldSelections {

    private FieldSelections() {
    }

    /**
     * True when the selection is null, when the name maps to TRUE or to a nested selection, or,
     * with no entry for the name, when "*" maps to TRUE.
     */
    public static boolean isSelected(String name, Map<String, Object> selection) {
        if (selection == null) {
            return true;
        }
        Object value = selection.get(name);
        // The wildcard is consulted only when the name has no entry, so an explicit FALSE beats
        // "*" = TRUE. Example: with {"*": TRUE, "price": FALSE}, price gives false and name gives
        // true.
        if (value == null) {
            value = selection.get("*");
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A value that is neither Boolean nor Map gives false, and so does a name with no entry
        // and no wildcard.
        return value instanceof Map;
    }

    /**
     * The selection nested under the name, or null (every field of the related entity) when there
     * is none.
     */
    @SuppressWarnings("unchecked")
    public static FieldSelection subSelection(String name, Map<String, Object> selection) {
        // A null selection and a missing name both give null. The "*" entry is never consulted
        // here, unlike in isSelected.
        Object value = selection != null ? selection.get(name) : null;
        if (value instanceof FieldSelection) {
            return (FieldSelection) value;
        }
        // A plain Map is wrapped in a new FieldSelection copy, so changes to the result's top
        // level do not reach the stored map. An existing FieldSelection is returned as is and
        // shares state.
        if (value instanceof Map) {
            return new FieldSelection((Map<String, Object>) value);
        }
        return null;
    }

    public static boolean contains(String name, Map<String, Object> selection) {
        return isSelected(name, selection);
    }

    public static boolean includes(String name, Map<String, Object> selection) {
        return isSelected(name, selection);
    }

    public static boolean isIncluded(String name, Map<String, Object> selection) {
        return isSelected(name, selection);
    }

    public static boolean isUpdatable(String name, Map<String, Object> selection) {
        return isSelected(name, selection);
    }

    public static boolean isRequested(String name, Map<String, Object> selection) {
        return isSelected(name, selection);
    }

    public static boolean has(String name, Map<String, Object> selection) {
        return isSelected(name, selection);
    }

    public static FieldSelection getSubSelection(String name, Map<String, Object> selection) {
        return subSelection(name, selection);
    }

    public static FieldSelection nested(String name, Map<String, Object> selection) {
        return subSelection(name, selection);
    }

    public static FieldSelection getNested(String name, Map<String, Object> selection) {
        return subSelection(name, selection);
    }

    public static FieldSelection child(String name, Map<String, Object> selection) {
        return subSelection(name, selection);
    }

    public static FieldSelection select(String name, Map<String, Object> selection) {
        return subSelection(name, selection);
    }

    public static FieldSelection get(String name, Map<String, Object> selection) {
        return subSelection(name, selection);
    }
}
