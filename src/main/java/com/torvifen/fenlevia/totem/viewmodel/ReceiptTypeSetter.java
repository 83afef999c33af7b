package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.printer.ReceiptType;

/**
 * Publishes a non-null receipt type, so observers always see a value.
 */
public final class ReceiptTypeSetter extends zl.q_2 implements yl.l_2 {
    public final androidx.lifecycle.v_2<ReceiptType> liveData;

    public ReceiptTypeSetter(androidx.lifecycle.v_2<ReceiptType> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        ReceiptType receiptType = (ReceiptType)obj;

        zl.o_2.f(receiptType, "value");

        liveData.setValue(receiptType);

        return ll.f0_2.INSTANCE;
    }
}
