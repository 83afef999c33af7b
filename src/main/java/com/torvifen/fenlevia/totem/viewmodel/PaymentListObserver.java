/*
 * Kotlin one-argument function that forwards each non-null list of payment states into the
 * LiveData it was built with. A producer calls it to publish its results to the LiveData's
 * observers.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.PaymentState;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class PaymentListObserver extends Lambda<Unit> implements Function1<List<PaymentState>, Unit> {
    public final MutableLiveData<List<PaymentState>> liveData;

    public PaymentListObserver(MutableLiveData<List<PaymentState>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Unit invoke(List<PaymentState> value) {
        // A null list throws here, before the LiveData is touched; setValue must be called on the
        // main thread.
        Intrinsics.checkNotNullParameter(value, "value");
        this.liveData.setValue(value);
        return Unit.INSTANCE;
    }
}
