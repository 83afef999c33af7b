package app.bill;

import functions.Function1;
import internal.Intrinsics;
import internal.Lambda;

/**
 * Ignores its non-null string argument and always returns a closing parenthesis.
 */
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
