package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.service.entity.Activation;

/**
 * One-argument callback that publishes each received value to the wrapped live data and returns
 * the shared unit instance.
 */
public final class ActivationResultSetter extends zl.q_2 implements yl.l_2 {
    public final androidx.lifecycle.v_2<u5.e_2<Activation>> liveData;

    public ActivationResultSetter(androidx.lifecycle.v_2<u5.e_2<Activation>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        u5.e_2<Activation> resource = (u5.e_2<Activation>)obj;

        // A null value is rejected here, before it can reach the live data.
        zl.o_2.f(resource, "value");

        liveData.setValue(resource);

        return ll.f0_2.INSTANCE;
    }
}
