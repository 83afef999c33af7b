package app.adapters;

import app.feature.state.FeatureState;

import ll.f0_2;

import zl.q_2;

public final class NoOpClickListener extends q_2 implements yl.l_2 {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
        super(1);
    }

    /**
     * The argument is cast to FeatureState.Feature, so any other type throws ClassCastException
     * before the click is ignored.
     */
    public Object invoke(Object item) {
        this.invoke((FeatureState.Feature)item);
        return f0_2.INSTANCE;
    }

    public final void invoke(FeatureState.Feature feature) {
        // clicks are ignored
    }
}
