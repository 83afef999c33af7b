package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.risto.entity.ComandiError;

/**
 * Publishes the wrapped command error, present or absent, to the live data; only a null wrapper is
 * rejected.
 */
public final class ComandiErrorLiveDataSetter extends zl.q_2 implements yl.l_2 {
    public final androidx.lifecycle.v_2<u5.e_2<ComandiError>> liveData;

    public ComandiErrorLiveDataSetter(androidx.lifecycle.v_2<u5.e_2<ComandiError>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        u5.e_2<ComandiError> comandiErrorOptional = (u5.e_2<ComandiError>)obj;

        zl.o_2.f(comandiErrorOptional, "value");

        liveData.setValue(comandiErrorOptional);

        return ll.f0_2.INSTANCE;
    }
}
