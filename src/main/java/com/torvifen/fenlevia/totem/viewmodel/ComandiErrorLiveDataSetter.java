/*
 * Publishes a wrapped error value to the live data given at construction. Invoke rejects a null
 * wrapper, stores it with setValue and returns Unit. An absent wrapper is still stored, so
 * observers see the absence as well.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.risto.entity.ComandiError;
import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class ComandiErrorLiveDataSetter extends Lambda implements Function1 {
    public final MutableLiveData<Optional<ComandiError>> liveData;

    public ComandiErrorLiveDataSetter(MutableLiveData<Optional<ComandiError>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        Optional<ComandiError> comandiErrorOptional = (Optional<ComandiError>)obj;

        Intrinsics.checkNotNullParameter(comandiErrorOptional, "value");

        liveData.setValue(comandiErrorOptional);

        return Unit.INSTANCE;
    }
}
