/*
 * Builds the activity-retained component: the caller sets a saved-state holder, then calls build,
 * which fails if none was set and otherwise returns an ActivityRetainedCImpl over the shared
 * AppComponent.
 */
package com.torvifen.fenlevia.totem;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Holds the AppComponent.
 */
public final class SingletonHolder implements ActivityRetainedComponentBuilder {

    public final AppComponent singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    // Instantiates a new singleton holder.
    public SingletonHolder(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // Calling getClass throws NullPointerException for a null holder, so null is rejected
        // before the field is set.
        savedStateHandleHolder.getClass();
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    /**
     * Checks that the saved-state holder was set; the retained component keeps only the
     * AppComponent.
     */
    @Override
    public final ActivityRetainedCImpl build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedCImpl(singletonCImpl);
    }
}
