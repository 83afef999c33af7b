package com.torvifen.fenlevia.totem.viewmodel;

import data.Resource;
import payment.PaymentStepState;

/**
 * Forwards each payment step resource into the held live data, replacing the previous value.
 */
public final class ResourceObserver extends zl.q_2 implements yl.l_2<Resource<PaymentStepState>, ll.f0_2> {
    public final androidx.lifecycle.v_2<Resource<PaymentStepState>> liveData;

    public ResourceObserver(androidx.lifecycle.v_2<Resource<PaymentStepState>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final ll.f0_2 invoke(Resource<PaymentStepState> value) {
        zl.o_2.f(value, "value");
        // setValue must run on the main thread.
        this.liveData.setValue(value);
        return ll.f0_2.INSTANCE;
    }
}
