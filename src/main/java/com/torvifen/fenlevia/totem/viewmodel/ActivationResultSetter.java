/*
 * Publishes a wrapped activation to the live data given at construction. Invoke rejects a null
 * wrapper, stores it with setValue and returns Unit, so it fits as a callback on a stream of
 * activation results.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class ActivationResultSetter extends Lambda implements Function1 {
    public final MutableLiveData<Optional<Activation>> liveData;

    public ActivationResultSetter(MutableLiveData<Optional<Activation>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        Optional<Activation> resource = (Optional<Activation>)obj;

        Intrinsics.checkNotNullParameter(resource, "value");

        // LiveData.setValue must run on the main thread, so the stream feeding this callback has
        // to deliver there.
        liveData.setValue(resource);

        return Unit.INSTANCE;
    }
}
