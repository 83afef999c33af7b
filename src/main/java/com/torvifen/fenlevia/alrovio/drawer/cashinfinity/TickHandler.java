package com.torvifen.fenlevia.alrovio.drawer.cashinfinity;

import ll.f0_2;

import yl.l_2;

import zl.q_2;

/**
 * Publishes a new state on every tick, unlike ChangeStatusHandler, which checks the current state
 * first.
 */
public final class TickHandler extends q_2 implements l_2 {
    @Override
    public final Object invoke(Object tick) {
        this.manager.stateSubject.d(new CashinfinityManager.State2(true, false));
        return f0_2.INSTANCE;
    }

    public TickHandler(CashinfinityManager manager) {
        super(1);
        this.manager = manager;
    }

    public final CashinfinityManager manager;
}
