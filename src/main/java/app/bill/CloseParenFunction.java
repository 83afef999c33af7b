/*
 * A one-argument function that ignores the value it gets, after checking that it is a non-null
 * String, and always returns ")". INSTANCE is one shared instance, since the function keeps no
 * state.
 */
package app.bill;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class CloseParenFunction extends Lambda implements Function1 {

    public static final CloseParenFunction INSTANCE = new CloseParenFunction();

    public CloseParenFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String)value, "it");
        return ")";
    }

}
