/*
 * Checks ReceiptUtils.formatDocumentNumber on number 12 with each mix of prefix and suffix on a
 * DocumentNumberingImpl, and with no numbering at all.
 */
package com.torvifen.fenlevia.bl.documents;

import static org.junit.Assert.assertEquals;

import app.bill.ReceiptUtils;

import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl;

import org.junit.Test;

/**
 * How a document number is written with its numbering (as the reconciliation lists the first and
 * last invoice): the prefix goes before the number and wins over a suffix, a suffix goes after it,
 * and without a numbering or either, the number stands alone.
 */
public class DocumentNumberFormatTest {

    @Test
    public void prefixWinsOverSuffix() {
        DocumentNumbering both = new DocumentNumberingImpl().setPrefix("R").setSuffix("/A");
        // With both set, only the prefix is applied: the expected result is R12, not R12/A.
        assertEquals("R12", ReceiptUtils.formatDocumentNumber(both, 12L));
        assertEquals("12/A", ReceiptUtils.formatDocumentNumber(new DocumentNumberingImpl().setSuffix("/A"), 12L));
        assertEquals("12", ReceiptUtils.formatDocumentNumber(new DocumentNumberingImpl(), 12L));
        // A null numbering is accepted and yields the bare number.
        assertEquals("12", ReceiptUtils.formatDocumentNumber(null, 12L));
    }
}
