package com.torvifen.fenlevia.alrovio.drawer.cashinfinity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



/**
 * Called with the status change notification; it only publishes a new state when the current one
 * is present and not yet connected.
 */
public final class ChangeStatusHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object beep) {
        CashinfinityManager.State state = this.manager.stateSubject.getValue();
        if (state != null && !state.getConnected()) {
            // The connected flag guards this publish, so repeated notifications after the first
            // publish nothing more.
            this.manager.stateSubject.onNext(new CashinfinityManager.State(true, true));
        }
        return Unit.INSTANCE;
    }

    public ChangeStatusHandler(CashinfinityManager manager) {
        super(1);
        this.manager = manager;
    }

    public final CashinfinityManager manager;
}
