package com.torvifen.fenlevia.totem.viewmodel;

import payment.PaymentStepState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.common.base.Optional;

/**
 * Forwards each payment step resource into the held live data, replacing the previous value.
 */
public final class ResourceObserver extends Lambda implements Function1<Optional<PaymentStepState>, Unit> {
    public final androidx.lifecycle.v_2<Optional<PaymentStepState>> liveData;

    public ResourceObserver(androidx.lifecycle.v_2<Optional<PaymentStepState>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Unit invoke(Optional<PaymentStepState> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // setValue must run on the main thread.
        this.liveData.setValue(value);
        return Unit.INSTANCE;
    }
}
