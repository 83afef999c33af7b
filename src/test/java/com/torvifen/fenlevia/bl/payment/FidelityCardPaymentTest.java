/*
 * Checks the BillTotals lookups that pick a card amount and a wallet amount out of a bill's
 * payments. The helpers build PaymentImpl values and wrap them in a BillImpl in the order given;
 * that order decides which payment is found first. Each test reads the two amounts and expects
 * null where no payment matches.
 */
package com.torvifen.fenlevia.bl.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bill.BillTotals;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Which part of a bill was paid with the fidelity card and which with the wallet: the card
 * amount (own circuit, DrameLor or no system) and the wallet amount are told apart by the
 * payment's fidelity system, and only the first matching payment counts.
 */
public class FidelityCardPaymentTest {

    private static Payment payment(PaymentType type, FidelitySystem system, String amount) {
        return new PaymentImpl().setPaymentType(type).setFidelitySystem(system).setAmount(new BigDecimal(amount));
    }

    /**
     * Copies the varargs into an ArrayList so the bill holds its payments in argument order.
     */
    private static Bill paidWith(Payment... payments) {
        List<Payment> list = new ArrayList<>();
        for (Payment payment : payments) {
            list.add(payment);
        }
        return new BillImpl().setPayments(list);
    }

    @Test
    public void cardAndWalletAmountsAreToldApartBySystem() {
        Bill bill = paidWith(payment(PaymentType.CASH, null, "10.00"),
                payment(PaymentType.FIDELITYCARD, FidelitySystem.WALLET, "3.00"),
                payment(PaymentType.FIDELITYCARD, FidelitySystem.FENLEVIA, "5.00"));

        // The cash payment is skipped. The FENLEVIA card payment of 5.00 is the card amount and
        // the WALLET one of 3.00 is the wallet amount, so each card payment counts toward only one
        // of the two.
        assertEquals(new BigDecimal("5.00"), BillTotals.getFidelityCardAmount(bill));
        assertEquals(new BigDecimal("3.00"), BillTotals.getWalletAmount(bill));

        Bill dramelor = paidWith(payment(PaymentType.FIDELITYCARD, FidelitySystem.DRAMELOR, "2.50"));
        assertEquals(new BigDecimal("2.50"), BillTotals.getFidelityCardAmount(dramelor));
        // A bill with no WALLET payment gives null, not zero.
        assertNull(BillTotals.getWalletAmount(dramelor));
    }

    @Test
    public void onlyTheFirstMatchingPaymentCounts() {
        // A card payment of zero ends the search even with a later positive one.
        Bill bill = paidWith(payment(PaymentType.FIDELITYCARD, null, "0.00"),
                payment(PaymentType.FIDELITYCARD, FidelitySystem.FENLEVIA, "4.00"));
        assertNull(BillTotals.getFidelityCardAmount(bill));

        // A bill paid only in cash has no card amount.
        assertNull(BillTotals.getFidelityCardAmount(paidWith(payment(PaymentType.CASH, null, "4.00"))));
        // A bill with no payments set at all also gives null.
        assertNull(BillTotals.getWalletAmount(new BillImpl()));
    }
}
