package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.printer.ReceiptType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Publishes a non-null receipt type, so observers always see a value.
 */
public final class ReceiptTypeSetter extends Lambda implements Function1 {
    public final androidx.lifecycle.v_2<ReceiptType> liveData;

    public ReceiptTypeSetter(androidx.lifecycle.v_2<ReceiptType> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        ReceiptType receiptType = (ReceiptType)obj;

        Intrinsics.checkNotNullParameter(receiptType, "value");

        liveData.setValue(receiptType);

        return Unit.INSTANCE;
    }
}
