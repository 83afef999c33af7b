/*
 * Chooses a result by the operation code fixed at construction. For code 0 it queries storage for
 * live devices of two named models and scans each device's payment-type mappings. It returns the
 * first device with a live cash mapping in a Guava Optional, which is absent when nothing matches
 * or the query throws. The raw Callable lets both branches return different Optional contents.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderTicketImpl;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.workstation.WorkstationPrintResponseSuccess;

import java.util.Iterator;
import java.util.concurrent.Callable;

import com.google.common.base.Optional;
import app.reconciliation.SyncServiceException;

/**
 * A Callable whose result type depends on operation: an Optional of AlroVio for 0, an Optional
 * otherwise.
 */
public final class CashAlroVioFinder implements Callable {
    // 0 looks up the live cash payment device, anything else returns a successful print response
    public final int operation;

    public CashAlroVioFinder(int operation) {
        this.operation = operation;
    }

    @Override
    public final Object call() {
        switch (this.operation) {
            case 0: {
                AlroVio foundAlroVio = null;

                StorageHandle storage = StorageHandle.getInstance();
                // Storage filters only by model and device liveness; the per-payment-type liveness
                // check happens in the loop below.
                AlroVioFilter query1 = new AlroVioFilterImpl().setModel(new String[]{"GLORY CI-10", "CASHINFINITY"}).setLive(true);
                try {
                    Iterator<AlroVio> iterator = storage.queryPaymentDevices(query1).getRecords().iterator();

                    search:
                    while (iterator.hasNext()) {

                        AlroVio p = iterator.next();
                        // Devices without any payment-type map are skipped rather than
                        // dereferenced.
                        if (p.getAlroVioMap() != null) {

                            for (AlroVioMap m : p.getAlroVioMap()) {
                                // A mapping counts only when its type compares equal to CASH and
                                // the mapping itself is live; the labelled break leaves both
                                // loops, so the first match in query order wins.
                                if (m.getPaymentType().compareTo(PaymentType.CASH) == 0 && m.getLive()) {
                                    foundAlroVio = p;
                                    break search;
                                }
                            }
                        }
                    }
                } catch (SyncServiceException e) {
                    // a failed storage query counts as no device found
                }
                return Optional.fromNullable(foundAlroVio);
            }
            default:
                // Every non-zero code yields a new success response built from an empty
                // OrderTicketImpl and the literal "1".
                return Optional.of(new WorkstationPrintResponseSuccess(new OrderTicketImpl(), "1"));
        }
    }
}
