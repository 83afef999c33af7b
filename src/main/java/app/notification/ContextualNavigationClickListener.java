/*
 * A click listener that passes each clicked view to a stored one-argument function and requires
 * that function to return a non-null result.
 */
package app.notification;

import android.view.View;

import com.fenvevo.designlib.circuitui.components.SumUpContextualNavigation$a;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContextualNavigationClickListener implements View.OnClickListener {

    public final Function1 action;

    public ContextualNavigationClickListener(SumUpContextualNavigation$a action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // A null return value from the action throws, so the action must always yield a value,
        // such as Unit.
        Intrinsics.checkNotNullExpressionValue(action.invoke(v), "invoke(...)");
    }
}
