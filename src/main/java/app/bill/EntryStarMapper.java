/*
 * Appends "* " to a string unless the mapper was built with marked set to true.
 */
package app.bill;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntryStarMapper extends Lambda implements Function1 {
    public final boolean marked;

    public EntryStarMapper(boolean marked) {
        super(1);
        this.marked = marked;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // The marker is appended, not prepended: "Pizza" becomes "Pizza* " when marked is false
        // and stays "Pizza" when true.
        return text.concat(marked ? "" : "* ");
    }
}
