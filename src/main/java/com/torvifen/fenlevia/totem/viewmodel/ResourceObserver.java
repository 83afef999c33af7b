/*
 * Kotlin one-argument function that pushes each Guava Optional holding a payment step state into
 * the LiveData it holds. Observers therefore see a missing step as an absent Optional, not as
 * null.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import state.PaymentStepState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.common.base.Optional;
import androidx.lifecycle.MutableLiveData;

public final class ResourceObserver extends Lambda<Unit> implements Function1<Optional<PaymentStepState>, Unit> {
    public final MutableLiveData<Optional<PaymentStepState>> liveData;

    public ResourceObserver(MutableLiveData<Optional<PaymentStepState>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Unit invoke(Optional<PaymentStepState> value) {
        // Only a null Optional throws; an absent one is forwarded, and setValue needs the main
        // thread.
        Intrinsics.checkNotNullParameter(value, "value");
        this.liveData.setValue(value);
        return Unit.INSTANCE;
    }
}
