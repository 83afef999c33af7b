/*
 * Feeds hand-built bills through BillTotals sum-ups and then through ReconciliationUtils.addSumUps
 * into a reconciliation whose amounts all start at zero. It checks the overall totals, the per-tax
 * rows, a per-department row and the per-payment rows. Before each test two custom payments are
 * saved to a new SharedDatabase, one of them marked as a gateway, to show which stored payments
 * get rows. The second test adds the same receipt with the final flag false and checks that only
 * the not-cashed amount is tracked.
 */
package app.reconciliation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import app.bill.BillTotals;
import app.bill.TaxPaymentInfo;
import app.database.SharedDatabase;

import com.torvifen.fenlevia.app.bl.billutils.entity.BillSumUp;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemImpl;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.CollectableType;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.manager.CustomPaymentManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The end-of-day totals as ReconciliationUtils adds the bills' sum-ups into a reconciliation (the
 * step buildReconciliation runs after querying the day's bills): receipts split by payment kind,
 * cancelled receipts and credit notes, per-tax and per-department rows, and a payment row for each
 * live non-gateway custom payment stored on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReconciliationTotalsTest {

    /**
     * Rates 10 and 22 give the tax rows t-10 and t-22 that the assertions look up; the department
     * carries both the tax object and its id.
     */
    private static final Department FOOD = department("d-food", "t-10", "10");
    private static final Department DRINKS = department("d-drinks", "t-22", "22");
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Set in storeCustomPayments and used by the bills, so their custom payments point at the row
     * saved in the database.
     */
    private CustomPayment mealVoucher;

    private static Department department(String id, String idTax, String rate) {
        Tax tax = new TaxImpl().setRate(new BigDecimal(rate));
        tax.setId(idTax);
        Department department = new DepartmentImpl().setTax(tax).setIdTax(idTax);
        department.setId(id);
        return department;
    }

    /**
     * Builds a live custom payment with clock and update time set and change disabled; gateway
     * decides whether the reconciliation gives it per-tax payment rows, as the assertions show.
     */
    private static CustomPayment customPayment(String id, String description, CollectableType type, boolean gateway) {
        CustomPayment payment = new CustomPaymentImpl().setDescription(description).setChangeEnabled(Boolean.FALSE)
                .setCollectableType(type).setLocal(Boolean.FALSE).setPaymentGateway(gateway);
        payment.setId(id);
        payment.setClock(1L);
        payment.setLive(Boolean.TRUE);
        payment.setLastUpdate(new Date(1_000L));
        return payment;
    }

    @Before
    public void storeCustomPayments() throws Exception {
        // Static holders outlive a test in Robolectric's sandbox: start from none.
        SharedDatabase.instance = null;
        // Initialised with the Robolectric application, so each test works on that sandbox's
        // database.
        SharedDatabase.initializeInstance(RuntimeEnvironment.getApplication(), null);
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            mealVoucher = customPayment("cp-meal", "Buono pasto", CollectableType.UNCOLLECTED_SERVICES, false);
            // Both payments are saved into the same database, which addSumUps later reads when it
            // adds payment rows per tax.
            CustomPaymentManager.INSTANCE.save(mealVoucher, db);
            CustomPaymentManager.INSTANCE.save(customPayment("cp-gateway", "Satispay", CollectableType.COLLECTED, true), db);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    @After
    public void forgetDatabase() {
        // Clearing both static holders lets the next @Before build a new database from scratch.
        SharedDatabase.instance = null;
        SharedDatabase.helper = null;
    }

    /**
     * A row's amount is price times quantity: FOOD at 11.00 × 2 gives 22.00.
     */
    private static BillItem row(int number, Department department, String price, String quantity) {
        return new BillItemImpl().setRowNumber(number).setDepartment(department).setIdDepartment(department.getId())
                .setPrice(new BigDecimal(price)).setQuantity(new BigDecimal(quantity))
                .setSubtotal(false).setRefund(false).setMenu(false).setComposition(false);
    }

    private static Payment pay(PaymentType type, String amount, CustomPayment customPayment) {
        Payment payment = new PaymentImpl().setPaymentType(type).setAmount(new BigDecimal(amount)).setChange(ZERO)
                .setCustomPayment(customPayment).setIdCustomPayment(customPayment != null ? customPayment.getId() : null);
        // The id joins type and amount, e.g. CASH20.00, so the payments of one bill differ as long
        // as their type or amount does.
        payment.setId(type + amount);
        return payment;
    }

    private static Bill bill(BillType type, BillItem[] rows, Payment... payments) {
        return new BillImpl().setBillType(type).setItems(new ArrayList<>(Arrays.asList(rows)))
                .setPayments(new ArrayList<>(Arrays.asList(payments)));
    }

    /** As buildReconciliation: receipts with their payments split per tax. */
    private static BillSumUp receiptsSumUp(Bill bill) {
        // The day's receipts and the cancelled receipt both use these options, so their payments
        // are split per tax the same way.
        return BillTotals.buildSumUpWithOptions(null, bill, 2, true, new TaxPaymentInfo(true, PrinterModel.EPSON_RT_10));
    }

    /**
     * Every amount starts at ZERO and the tax list starts empty and mutable, so adding into it
     * begins from a known base.
     */
    private static ReconciliationImpl emptyReconciliation() {
        ReconciliationImpl reconciliation = new ReconciliationImpl();
        reconciliation.setOriginalReceiptsAmount(ZERO);
        reconciliation.setOriginalReceiptsCanceledAmount(ZERO);
        reconciliation.setOriginalCreditNotesAmount(ZERO);
        reconciliation.setOriginalNotCashedAmount(ZERO);
        reconciliation.setOriginalDeferredReceiptsAmount(ZERO);
        reconciliation.setOriginalCashAmount(ZERO);
        reconciliation.setOriginalElectronicAmount(ZERO);
        reconciliation.setOriginalDiscountOnPaymentAmount(ZERO);
        reconciliation.setOriginalTicketsAmount(ZERO);
        reconciliation.setReconciliationTaxes(new ArrayList<>());
        return reconciliation;
    }

    /**
     * compareTo ignores scale, so 34.2 and 34.20 match; the message shows both values when they
     * differ.
     */
    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(expected + " vs " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    private static ReconciliationTax tax(ReconciliationImpl reconciliation, String idTax) {
        for (ReconciliationTax tax : reconciliation.getReconciliationTaxes()) {
            if (idTax.equals(tax.getIdTax())) {
                return tax;
            }
        }
        return null;
    }

    /**
     * Returns the single row for a payment type and custom payment id, where null matches rows
     * without one; a second match fails the test, so duplicate rows for one payment kind are
     * caught.
     */
    private static ReconciliationTaxPayment paymentRow(ReconciliationTax tax, PaymentType type, String idCustomPayment) {
        ReconciliationTaxPayment found = null;
        for (ReconciliationTaxPayment row : tax.getReconciliationTaxPayments()) {
            if (row.getPaymentType() == type && java.util.Objects.equals(idCustomPayment, row.getIdCustomPayment())) {
                assertNull("one row per payment kind", found);
                found = row;
            }
        }
        return found;
    }

    /**
     * 34.20 of goods (12.20 drinks plus 11.00 × 2 = 22.00 food), paid 20.00 cash, 10.00 card and
     * 4.20 meal voucher, which add up to 34.20.
     */
    private Bill dayReceipt() {
        return bill(BillType.RECEIPT, new BillItem[]{row(1, DRINKS, "12.20", "1"), row(2, FOOD, "11.00", "2")},
                pay(PaymentType.CASH, "20.00", null), pay(PaymentType.CREDITCARD, "10.00", null),
                pay(PaymentType.CUSTOM, "4.20", mealVoucher));
    }

    @Test
    public void receiptsCancellationsAndCreditNotesAddUpByPaymentTaxAndDepartment() {
        // A cancelled receipt paid entirely with the meal voucher.
        Bill cancelled = bill(BillType.RECEIPT, new BillItem[]{row(1, DRINKS, "12.20", "1")},
                pay(PaymentType.CUSTOM, "12.20", mealVoucher));
        // A credit note whose only row is a refund, summed without the per-tax payment options.
        Bill creditNote = bill(BillType.CREDITNOTE_ON_RECEIPT, new BillItem[]{row(1, FOOD, "5.00", "1").setRefund(true)});
        ReconciliationImpl reconciliation = emptyReconciliation();

        // Order of arguments: reconciliation, null, day receipts, cancelled receipts, credit
        // notes, three nulls, then the flag which, compared with the second test, is what makes
        // cash and electronic amounts tracked.
        ReconciliationUtils.addSumUps(reconciliation, null, receiptsSumUp(dayReceipt()), receiptsSumUp(cancelled),
                BillTotals.buildSumUp(null, creditNote, 2, false), null, null, null, true);

        assertAmount("34.20", reconciliation.getOriginalReceiptsAmount());
        assertAmount("20.00", reconciliation.getOriginalCashAmount());
        assertAmount("10.00", reconciliation.getOriginalElectronicAmount());
        // The meal voucher is not cashed; the cancelled receipt paid with it takes its amount off.
        assertAmount("-8.00", reconciliation.getOriginalNotCashedAmount());
        assertAmount("12.20", reconciliation.getOriginalReceiptsCanceledAmount());
        assertAmount("5.00", reconciliation.getOriginalCreditNotesAmount());

        // Two taxes give two rows: the cancellation and the credit note add into the same rows
        // rather than making new ones.
        assertEquals(2, reconciliation.getReconciliationTaxes().size());
        ReconciliationTax drinks = tax(reconciliation, "t-22");
        ReconciliationTax food = tax(reconciliation, "t-10");
        // Drinks 12.20 at 22%, food 22.00 at 10%.
        assertAmount("12.20", drinks.getOriginalReceiptsAmount());
        assertAmount("22.00", food.getOriginalReceiptsAmount());
        assertAmount("12.20", drinks.getOriginalReceiptsCanceledAmount());
        assertAmount("5.00", food.getOriginalCreditNotesAmount());
        // Food has a single department, so its first department row holds the whole 22.00.
        ReconciliationTaxDepartment foodDepartment = food.getReconciliationTaxDepartments().get(0);
        assertEquals("d-food", foodDepartment.getDepartment().getId());
        assertAmount("22.00", foodDepartment.getOriginalReceiptsAmount());

        // Each tax row has a payment row for the stored meal voucher and none for the gateway.
        BigDecimal cash = ZERO;
        BigDecimal meal = ZERO;
        for (ReconciliationTax tax : reconciliation.getReconciliationTaxes()) {
            // The gateway payment gets no row, even though it is stored and live.
            assertNull(paymentRow(tax, PaymentType.CUSTOM, "cp-gateway"));
            ReconciliationTaxPayment mealRow = paymentRow(tax, PaymentType.CUSTOM, "cp-meal");
            assertNotNull(mealRow);
            meal = meal.add(mealRow.getOriginalReceiptsAmount());
            // The cash row carries no custom payment id, so it is matched with null.
            cash = cash.add(paymentRow(tax, PaymentType.CASH, null).getOriginalReceiptsAmount());
            // On every tax row cash plus electronic plus meal voucher must equal that tax's
            // receipts, so the split loses nothing.
            assertAmount(tax.getOriginalReceiptsAmount().toPlainString(), tax.getOriginalCashAmount()
                    .add(tax.getOriginalElectronicAmount()).add(paymentRow(tax, PaymentType.CUSTOM, "cp-meal").getOriginalReceiptsAmount()));
        }
        // Summed over both taxes, the per-tax cash and voucher rows give back the bill's 20.00 and
        // 4.20, however they were shared out between taxes.
        assertAmount("20.00", cash);
        assertAmount("4.20", meal);
        // The cancelled 12.20 falls wholly on drinks, the tax of its only row.
        assertAmount("12.20", paymentRow(drinks, PaymentType.CUSTOM, "cp-meal").getOriginalReceiptsCanceledAmount());
    }

    @Test
    public void aPrinterOfAnotherModelOnlyTracksWhatIsNotCashed() {
        ReconciliationImpl reconciliation = emptyReconciliation();

        // Only the day's receipts, with the final flag false.
        ReconciliationUtils.addSumUps(reconciliation, null, receiptsSumUp(dayReceipt()), null, null, null, null, null, false);

        assertAmount("34.20", reconciliation.getOriginalReceiptsAmount());
        // The voucher's 4.20 still counts as not cashed, while cash and electronic stay zero both
        // on the reconciliation and on its tax rows.
        assertAmount("4.20", reconciliation.getOriginalNotCashedAmount());
        assertAmount("0", reconciliation.getOriginalCashAmount());
        assertAmount("0", reconciliation.getOriginalElectronicAmount());
        assertAmount("0", tax(reconciliation, "t-22").getOriginalCashAmount());
    }
}
