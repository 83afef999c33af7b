/*
 * A one-argument function that null-checks its String argument and always returns " (", with a
 * leading space. INSTANCE is one shared instance, since the function holds no state.
 */
package app.bill;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class OpenParenFunction extends Lambda implements Function1 {

    public static final OpenParenFunction INSTANCE = new OpenParenFunction();

    public OpenParenFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String)value, "it");
        return " (";
    }

}
