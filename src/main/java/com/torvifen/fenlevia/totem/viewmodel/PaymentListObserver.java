package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.PaymentState;

import java.util.List;

/**
 * Pushes each new payment state list into the held live data, replacing the previous value.
 */
public final class PaymentListObserver extends zl.q_2 implements yl.l_2<List<PaymentState>, ll.f0_2> {
    public final androidx.lifecycle.v_2<List<PaymentState>> liveData;

    public PaymentListObserver(androidx.lifecycle.v_2<List<PaymentState>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final ll.f0_2 invoke(List<PaymentState> value) {
        zl.o_2.f(value, "value");
        // setValue must run on the main thread.
        this.liveData.setValue(value);
        return ll.f0_2.INSTANCE;
    }
}
