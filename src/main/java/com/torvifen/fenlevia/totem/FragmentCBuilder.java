package com.torvifen.fenlevia.totem;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

/**
 * Builder for a fragment component. It needs a fragment set through a(Fragment) before build().
 */
public final class FragmentCBuilder implements FragmentComponent.Builder {

    public Fragment fragment;

    /**
     * The retained parent passed to the constructor is not stored; only the singleton and activity
     * parents are kept.
     */
    public final AppComponent singletonCImpl;

    public final ActivityComponentImpl activityCImpl;

    // Instantiates a new fragment cbuilder.
    public FragmentCBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    /**
     * Sets the fragment.
     *
     * @param fragment the fragment, must not be null
     * @return this builder
     */
    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment) {
        // null check
        fragment.getClass();
        // Calling this again replaces the fragment, and build() checks only the latest value.
        this.fragment = fragment;
        return this;
    }

    /**
     * Builds the fragment component.
     *
     * @return the fragment component
     */
    public final ComponentInjector build() {
        // Checks that a fragment was set before the component is created. The fragment is not
        // passed on to ComponentInjector.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new ComponentInjector(singletonCImpl, activityCImpl);
    }
}
