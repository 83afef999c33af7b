/*
 * Publishes a wrapped image string to the live data given at construction. Invoke rejects a null
 * wrapper, stores it with setValue and returns Unit. An absent wrapper is published too, so
 * observers learn that no image is set.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class RestaurantImageSetter extends Lambda implements Function1 {
    public final MutableLiveData<Optional<String>> liveData;

    public RestaurantImageSetter(MutableLiveData<Optional<String>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        Optional<String> restaurantInfoImageOptional = (Optional<String>)obj;

        Intrinsics.checkNotNullParameter(restaurantInfoImageOptional, "restaurantInfoImageOptional");

        liveData.setValue(restaurantInfoImageOptional);

        return Unit.INSTANCE;
    }
}
