package app.bill;

import yl.l_2;
import zl.o_2;
import zl.q_2;

/**
 * Adds "* " after the entry unless noAsterisk is set.
 */
public final class EntryAsteriskMarkerFunction extends q_2 implements l_2 {
    public EntryAsteriskMarkerFunction(boolean noAsterisk) {
        super(1);
        this.noAsterisk = noAsterisk;
    }

    @Override
    public final Object invoke(Object value) {
        String entry = (String)value;
        o_2.f(entry, "entry");
        // A null entry throws before this line.
        return entry + (this.noAsterisk?"":"* ");
    }

    public final boolean noAsterisk;
}
