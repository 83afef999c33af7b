/*
 * Converts receipt document settings into a ReceiptType by looking up the enum constant whose name
 * matches the settings' e-receipt type string.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.documents.entity.ReceiptDocumentSettings;
import com.torvifen.fenlevia.printer.ReceiptType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReceiptTypeMapper extends Lambda implements Function1 {
    public static final ReceiptTypeMapper INSTANCE = new ReceiptTypeMapper();

    public ReceiptTypeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
    	ReceiptDocumentSettings it = (ReceiptDocumentSettings)obj;

        Intrinsics.checkNotNullParameter(it, "it");
        String eReceiptType = it.getEReceiptType();
        // A null type string fails here, before the enum lookup.
        Intrinsics.checkNotNullExpressionValue(eReceiptType, "getEReceiptType(...)");

        // valueOf is case-sensitive and throws IllegalArgumentException when no constant has that
        // exact name.
        return ReceiptType.valueOf(eReceiptType);
    }
}
