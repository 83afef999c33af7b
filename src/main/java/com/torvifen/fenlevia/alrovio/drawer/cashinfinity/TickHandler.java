/*
 * Publishes a new State built with true and false to the manager's state subject on every
 * invocation, ignoring the tick value, and returns Unit; unlike ChangeStatusHandler it has no
 * guard.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



public final class TickHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object tick) {
        this.manager.stateSubject.onNext(new CashinfinityManager.State(true, false));
        return Unit.INSTANCE;
    }

    public TickHandler(CashinfinityManager manager) {
        super(1);
        this.manager = manager;
    }

    public final CashinfinityManager manager;
}
