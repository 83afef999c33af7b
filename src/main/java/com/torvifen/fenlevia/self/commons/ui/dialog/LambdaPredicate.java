/*
 * Wraps a Kotlin Function1 so Guava filters such as FluentIterable.filter can use it; the kind
 * only decides which companion object is touched before the call, and each kind returns the
 * function's result unboxed.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.totem.ui.fragment.SettingsPlaceholderFragment;
import com.google.common.base.Predicate;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a boolean function to Predicate. All kinds behave the same way and only touch different
 * companions. The function must return a non-null Boolean.
 */
public final class LambdaPredicate implements Predicate {
    public final Function1 function;
    public final int kind;

    public LambdaPredicate(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * The result is cast to Boolean, so a function that returns any other type throws
     * ClassCastException; AddOrderItemDialogObserver uses kind 0 with IsLiveSelector.
     */
    @Override
    public final boolean apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                AddOrderItemDialog.Companion companion = AddOrderItemDialog.Companion;
                return ((Boolean) function.invoke(obj)).booleanValue();
            case 1:
                SettingsPlaceholderFragment.Companion companion2 = SettingsPlaceholderFragment.Companion;
                return ((Boolean) function.invoke(obj)).booleanValue();
            default:
                SettingsPlaceholderFragment.Companion companion3 = SettingsPlaceholderFragment.Companion;
                return ((Boolean) function.invoke(obj)).booleanValue();
        }
    }
}
