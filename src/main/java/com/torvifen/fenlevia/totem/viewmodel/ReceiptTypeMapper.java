package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.documents.entity.ReceiptDocumentSettings;
import com.torvifen.fenlevia.printer.ReceiptType;

/**
 * Maps receipt settings to a ReceiptType by its enum constant name.
 */
public final class ReceiptTypeMapper extends zl.q_2 implements yl.l_2 {
    public static final ReceiptTypeMapper INSTANCE = new ReceiptTypeMapper();

    public ReceiptTypeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
    	ReceiptDocumentSettings it = (ReceiptDocumentSettings)obj;

        zl.o_2.f(it, "it");
        String eReceiptType = it.getEReceiptType();
        zl.o_2.e(eReceiptType, "getEReceiptType(...)");

        // valueOf throws when the text matches no constant exactly, since the match is
        // case-sensitive.
        return ReceiptType.valueOf(eReceiptType);
    }
}
