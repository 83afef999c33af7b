package com.torvifen.fenlevia.alrovio.drawer.cashinfinity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



/**
 * Called with the status change notification; it only publishes a new state when the current one
 * is present and not yet saved.
 */
public final class ChangeStatusHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object beep) {
        CashinfinityManager.State2 state = this.manager.stateSubject.w();
        if (state != null && !state.saved) {
            // The saved flag guards this publish, so repeated notifications after the first
            // publish nothing more.
            this.manager.stateSubject.d(new CashinfinityManager.State2(true, true));
        }
        return Unit.INSTANCE;
    }

    public ChangeStatusHandler(CashinfinityManager manager) {
        super(1);
        this.manager = manager;
    }

    public final CashinfinityManager manager;
}
