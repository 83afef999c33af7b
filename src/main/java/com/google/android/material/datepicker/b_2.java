/*
 * Wraps one of the component's switching providers in Dagger's DoubleCheck, which creates the
 * instance once and caches it, and returns that wrapper as an ObjectProvider.
 */
package com.google.android.material.datepicker;

import com.torvifen.fenlevia.totem.AppComponent;

import dagger.internal.DoubleCheck;

import provider.ObjectProvider;

/**
 * Code the shrinker moved out of its callers (outlining): the component's scoped providers.
 */
public final class b_2 {

    private b_2() {
    }

    /** The component's binding with this id, built once on the first get() and then shared. */
    public static <T> ObjectProvider<T> scopedProvider(AppComponent component, int id) {
        dagger.internal.Provider<T> scoped = DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(component, id));
        // The method reference turns the Dagger provider into an ObjectProvider, so every get()
        // reaches the same cached instance.
        return scoped::get;
    }
}
