/*
 * Checks that a bill with one row and two payments survives the JSON path the sync uses: one
 * payment is cash and the other a fidelity-card payment on the wallet system. readSyncedBill
 * parses the fixed JSON text into a BillImpl through the shared JSONSerializer. assertBill holds
 * every expectation, so both tests run the same checks. One test applies them to the parsed bill;
 * the other first writes that bill back to JSON with getJSON and parses the result again.
 */
package com.torvifen.fenlevia.bl.bill;

import static org.junit.Assert.assertEquals;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONSerializer;
import org.json.JSONObject;
import org.junit.Test;

/**
 * A bill as the sync exchanges it, with its sync state, rows and payments, read the way the sync
 * reads entities (JSONSerializer into BillImpl) and written back the way the app sends it.
 */
public class BillSyncTest {

    /**
     * The amounts agree with each other: one row at 12.20 times quantity 2 gives 24.40, and
     * payments of 20.00 plus 4.40 also give 24.40. Only the second payment carries a
     * fidelitySystem.
     */
    private static final String BILL_JSON = "{\"id\":\"b1\",\"idSalesPoint\":7,\"live\":true,\"clock\":120,"
            + "\"billType\":\"RECEIPT\",\"amount\":24.40,\"description\":\"Table 4\","
            + "\"billItems\":[{\"id\":\"i1\",\"rowNumber\":1,\"price\":12.20,\"quantity\":2,\"subtotal\":false,\"refund\":false,\"idDepartment\":\"d1\"}],"
            + "\"payments\":[{\"id\":\"p1\",\"paymentType\":\"CASH\",\"amount\":20.00},"
            + "{\"id\":\"p2\",\"paymentType\":\"FIDELITYCARD\",\"fidelitySystem\":\"WALLET\",\"amount\":4.40}]}";

    private static Bill readSyncedBill() throws Exception {
        return JSONSerializer.getInstance().fromJSON(new JSONObject(BILL_JSON), BillImpl.class);
    }

    /**
     * Compares by value with compareTo, because BigDecimal.equals also compares scale. For
     * example, 2 and 2.00 differ under equals but compare as 0. The message shows both values when
     * the check fails.
     */
    private static void assertSameAmount(String expected, BigDecimal actual) {
        assertEquals(expected + " vs " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    private static void assertBill(Bill bill) {
        assertEquals("b1", bill.getId());
        assertEquals(Long.valueOf(7), bill.getIdSalesPoint());
        assertEquals(Long.valueOf(120), bill.getClock());
        assertEquals(Boolean.TRUE, bill.getLive());
        assertEquals(BillType.RECEIPT, bill.getBillType());
        assertSameAmount("24.40", bill.getAmount());
        // Rows and payments are read by index, so the checks also require that each list keeps the
        // order of its JSON array.
        assertEquals(1, bill.getItems().size());
        assertSameAmount("12.20", bill.getItems().get(0).getPrice());
        assertSameAmount("2", bill.getItems().get(0).getQuantity());
        assertEquals("d1", bill.getItems().get(0).getIdDepartment());
        assertEquals(2, bill.getPayments().size());
        assertEquals(PaymentType.CASH, bill.getPayments().get(0).getPaymentType());
        assertEquals(PaymentType.FIDELITYCARD, bill.getPayments().get(1).getPaymentType());
        assertEquals(FidelitySystem.WALLET, bill.getPayments().get(1).getFidelitySystem());
        assertSameAmount("4.40", bill.getPayments().get(1).getAmount());
    }

    @Test
    public void syncedBillCarriesItsRowsAndPayments() throws Exception {
        assertBill(readSyncedBill());
    }

    @Test
    public void billWrittenBackReadsTheSame() throws Exception {
        // The written JSON goes straight back into fromJSON, so any field that getJSON drops or
        // renames fails the same checks the parsed bill passed.
        Object json = JSONSerializer.getInstance().getJSON(readSyncedBill());
        assertBill(JSONSerializer.getInstance().fromJSON(json, BillImpl.class));
    }
}
