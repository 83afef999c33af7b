/*
 * Publishes a non-null ReceiptType to its live data and returns Unit. It typically follows
 * ReceiptTypeMapper, which produces the value from document settings.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.printer.ReceiptType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class ReceiptTypeSetter extends Lambda implements Function1 {
    public final MutableLiveData<ReceiptType> liveData;

    public ReceiptTypeSetter(MutableLiveData<ReceiptType> liveData) {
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
