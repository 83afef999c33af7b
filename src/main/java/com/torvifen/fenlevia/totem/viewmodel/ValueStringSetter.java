package com.torvifen.fenlevia.totem.viewmodel;

/**
 * Callback that publishes a non-null wrapped string to the live data, replacing whatever was there
 * before.
 */
public final class ValueStringSetter extends zl.q_2 implements yl.l_2 {
    public final androidx.lifecycle.v_2<u5.e_2<String>> liveData;

    public ValueStringSetter(androidx.lifecycle.v_2<u5.e_2<String>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        u5.e_2<String> resource = (u5.e_2<String>)obj;

        zl.o_2.f(resource, "value");

        liveData.setValue(resource);

        return ll.f0_2.INSTANCE;
    }
}
