/*
 * Callback that receives a FeatureState, publishes it on the FeatureViewModel's state and then, if
 * a feature name was given at construction, calls selectSku with that name; it returns Unit.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import app.feature.state.FeatureState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeatureUpdateFunction extends Lambda implements Function1 {
    public final FeatureViewModel viewModel;
    public final String featureName;

    public FeatureUpdateFunction(FeatureViewModel featureViewModel, String featureName) {
        super(1);
        this.viewModel = featureViewModel;
        this.featureName = featureName;
    }

    @Override
    public final Object invoke(Object obj) {
        FeatureState featureState = (FeatureState) obj;
        // The state is set first, and a null featureName skips the selectSku call altogether.
        this.viewModel.state.setValue(featureState);
        if (this.featureName != null) {
            this.viewModel.selectSku(this.featureName);
        }
        return Unit.INSTANCE;
    }
}
