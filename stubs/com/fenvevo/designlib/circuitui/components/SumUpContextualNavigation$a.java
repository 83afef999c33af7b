// Stand-in for the click lambda of the fenvevo design library's contextual navigation (R8 named
// it SumUpContextualNavigation$a; app.notification.ContextualNavigationClickListener wraps it):
// selects its tab and tells the navigation's listener.
package com.fenvevo.designlib.circuitui.components;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SumUpContextualNavigation$a implements Function1<View, Unit> {

    private final SumUpContextualNavigation navigation;
    private final int index;

    public SumUpContextualNavigation$a(SumUpContextualNavigation navigation, int index) {
        this.navigation = navigation;
        this.index = index;
    }

    @Override
    public Unit invoke(View view) {
        navigation.onTabClicked(index);
        return Unit.INSTANCE;
    }
}
