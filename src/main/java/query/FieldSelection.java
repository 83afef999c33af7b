/*
 * A plain HashMap under its own type, so selections can nest and be told apart from other maps.
 * The copy constructor copies only the top level and shares nested selections.
 */
package query;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields a query reads or a write touches, by name: TRUE selects a field, FALSE leaves it out,
 * a nested FieldSelection selects a related entity and its own fields, and "*" gives the answer
 * for every name that has no entry of its own. See FieldSelections.
 */
public class FieldSelection extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public FieldSelection() {
    }

    public FieldSelection(Map<String, Object> selection) {
        super(selection);
    }
}
