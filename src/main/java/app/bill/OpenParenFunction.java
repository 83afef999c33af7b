package app.bill;

import yl.l_2;
import zl.o_2;
import zl.q_2;

/**
 * One argument function that ignores its input and returns " (", space included.
 */
public final class OpenParenFunction extends q_2 implements l_2 {

    public static final OpenParenFunction INSTANCE = new OpenParenFunction();

    public OpenParenFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Throws when the argument is null.
        o_2.f((String)value, "it");
        return " (";
    }

}
