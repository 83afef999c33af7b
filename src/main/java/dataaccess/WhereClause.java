/*
 * Pairs a condition string with its bound arguments; both fields are final, but the list is kept
 * as passed, so later changes by its owner show through.
 */
package dataaccess;

import java.util.List;

/**
 * A SQL WHERE condition and the values of its "?" placeholders, in order. An empty selection
 * matches every row.
 */
public final class WhereClause {

    public final String selection;
    public final List<String> args;

    /**
     * The last argument is a flags word that every caller passes as 0; it changes nothing.
     */
    @SuppressWarnings("unchecked")
    public WhereClause(String selection, List args, int flags) {
        this.selection = selection;
        this.args = args;
    }

    public WhereClause(String selection, List args) {
        this(selection, args, 0);
    }
}
