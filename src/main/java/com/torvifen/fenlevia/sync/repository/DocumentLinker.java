/*
 * Attaches payments and document connections to a bill and a purchase document. Each element gets
 * a fresh id from LicenseUtils.randomUuid, which replaces any id it had, plus both parent ids. The
 * lists are changed in place, and a null or empty list leaves nothing changed.
 */
package com.torvifen.fenlevia.sync.repository;

import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import java.util.List;

import app.helpers.LicenseUtils;

public final class DocumentLinker {
    
    public static void linkPayments(final String idBill, final String idPurchaseDocument, final List<Payment> payments) {
        if (payments == null) {
            return;
        }

        for (final Payment payment : payments) {
            payment.setId(LicenseUtils.randomUuid());
            payment.setIdBill(idBill);
            payment.setIdPurchaseDocument(idPurchaseDocument);
        }
    }    
    
    public static void linkConnections(final String idBill, final String idPurchaseDocument, final List<DocumentConnection> connections) {
        if (connections == null) {
            return;
        }

        for (final DocumentConnection connection : connections) {
            connection.setId(LicenseUtils.randomUuid());
            connection.setIdBillSource(idBill);
            connection.setIdPurchaseDocumentSource(idPurchaseDocument);
        }
    }
}
