/*
 * A stateless one-argument function, shared through INSTANCE, that rejects a null String argument
 * and otherwise always returns "+" whatever the input.
 */
package app.bill;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class PlusLabelFunction extends Lambda implements Function1 {

    public static final PlusLabelFunction INSTANCE = new PlusLabelFunction();

    public PlusLabelFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String)value, "it");
        return "+";
    }

}
