/*
 * A stateless one-argument function that rejects a null argument and returns true for any View,
 * shared through one INSTANCE so callers need not allocate copies.
 */
package app.notification;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTruePredicate extends Lambda implements Function1 {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    public AlwaysTruePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The cast runs first, so a non-View argument fails with ClassCastException before the
        // null check.
        Intrinsics.checkNotNullParameter((View) o, "it");
        return true;
    }
}
