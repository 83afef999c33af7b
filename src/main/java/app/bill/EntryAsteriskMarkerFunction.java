/*
 * A one-argument function that appends "* " to a non-null String entry, or returns the entry
 * unchanged when noAsterisk is true. For example, "Soup" becomes "Soup* ".
 */
package app.bill;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class EntryAsteriskMarkerFunction extends Lambda implements Function1 {
    public EntryAsteriskMarkerFunction(boolean noAsterisk) {
        super(1);
        this.noAsterisk = noAsterisk;
    }

    @Override
    public final Object invoke(Object value) {
        String entry = (String)value;
        Intrinsics.checkNotNullParameter(entry, "entry");
        return entry + (this.noAsterisk?"":"* ");
    }

    public final boolean noAsterisk;
}
