/*
 * Shared Kotlin one-argument callback that ignores its argument and returns Unit; the generic
 * invoke casts the argument to FeatureState.Feature before calling the empty typed overload.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.feature.state.FeatureState;

import kotlin.Unit;


public final class NoOpClickListener extends Lambda implements Function1 {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
        super(1);
    }

    public Object invoke(Object item) {
        this.invoke((FeatureState.Feature)item);
        return Unit.INSTANCE;
    }

    public final void invoke(FeatureState.Feature feature) {
        // clicks are ignored
    }
}
