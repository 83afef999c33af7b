/*
 * LinkedHashMap keeps insertion order, so the first key put is the primary sort key.
 */
package query;

import java.util.LinkedHashMap;

/**
 * Sort keys in the order they apply: field name to direction, where -1 sorts descending and any
 * other value ascending.
 */
public class SortOrder extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
