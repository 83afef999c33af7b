/*
 * Kotlin one-argument function that checks its argument is a non-null String, then ignores it and
 * always returns ")".
 */
package app.bill;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClosingParenSuffix extends Lambda implements Function1 {
    public final static ClosingParenSuffix INSTANCE = new ClosingParenSuffix();

    public ClosingParenSuffix() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String)value, "it");
        return ")";
    }
}
