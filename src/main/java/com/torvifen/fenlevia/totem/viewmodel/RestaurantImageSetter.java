package com.torvifen.fenlevia.totem.viewmodel;

/**
 * Publishes the wrapped image value as received, including an absent one; only a null wrapper is
 * rejected.
 */
public final class RestaurantImageSetter extends zl.q_2 implements yl.l_2 {
    public final androidx.lifecycle.v_2<u5.e_2<String>> liveData;

    public RestaurantImageSetter(androidx.lifecycle.v_2<u5.e_2<String>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        u5.e_2<String> restaurantInfoImageOptional = (u5.e_2<String>)obj;

        zl.o_2.f(restaurantInfoImageOptional, "restaurantInfoImageOptional");

        liveData.setValue(restaurantInfoImageOptional);

        return ll.f0_2.INSTANCE;
    }
}
