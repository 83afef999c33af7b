package com.google.android.material.datepicker;

import com.torvifen.fenlevia.bl.util.entity.impl.MigrationColumnImpl;
import com.torvifen.fenlevia.totem.AppComponent;

import dagger.internal.DoubleCheck;

import java.util.Collection;

import provider.ObjectProvider;

/**
 * Code the shrinker moved out of its callers (outlining): migration column lists, the component's
 * scoped providers, date arguments of a query.
 */
public final class b_2 {

    private b_2() {
    }

    /** Adds the column to the list and returns a new one to fill in. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MigrationColumnImpl addAndNext(Collection columns, MigrationColumnImpl column) {
        columns.add(column);
        return new MigrationColumnImpl();
    }

    /** The component's binding with this id, built once on the first get() and then shared. */
    public static <T> ObjectProvider<T> scopedProvider(AppComponent component, int id) {
        dagger.internal.Provider<T> scoped = DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(component, id));
        return scoped::get;
    }
}
