/*
 * A Runnable whose body is picked by an int fixed at construction; the target object is cast only
 * when run executes.
 */
package androidx.activity;

import com.torvifen.fenlevia.totem.ui.activity.OrderSummaryActivity;

/**
 * Runnable that the shrinker merged from several lambdas; the kind given at construction selects
 * the body.
 */
public final class b_2 implements Runnable {
    public final Object target;

    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 20 has a body, and any other kind returns at once; for kind 20 a target that
        // is not an OrderSummaryActivity throws ClassCastException.
        switch (kind) {
            case 20:
                // The order summary's timeout ends the order the same way the button does.
                ((OrderSummaryActivity) target).onDone();
                return;
            default:
                return;
        }
    }
}
