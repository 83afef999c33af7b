/*
 * Builds bills from departments taxed at 10% and 22%, runs BillTotals.buildSumUp on them, and
 * checks the per-tax rows and the bill totals. Each row's amount is gross, and the expected values
 * show the taxable base and the tax derived from it. The last test passes an existing sum-up back
 * in as the first argument, so a second bill adds into it instead of starting a new one.
 */
package com.torvifen.fenlevia.app.bl.billutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.bill.BillTotals;

import com.torvifen.fenlevia.app.bl.billutils.entity.BillSumUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.TaxSumUp;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemImpl;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * The tax summary of a bill (the VAT table of the receipt and the sums the reconciliation adds up):
 * rows split by tax into taxable base and tax, a subtotal discount spread over the taxes in
 * proportion to their amounts, refund rows taken off, and a second bill added into the same rows.
 */
public class BillSumUpTest {

    private static final Department FOOD = department("d-food", "t-10", "10");
    private static final Department DRINKS = department("d-drinks", "t-22", "22");

    private static Department department(String id, String idTax, String rate) {
        Tax tax = new TaxImpl().setRate(new BigDecimal(rate));
        tax.setId(idTax);
        Department department = new DepartmentImpl().setTax(tax);
        department.setId(id);
        return department;
    }

    private static BillItem row(int number, Department department, String price, String quantity) {
        return new BillItemImpl().setRowNumber(number).setDepartment(department).setPrice(new BigDecimal(price))
                .setQuantity(new BigDecimal(quantity)).setSubtotal(false).setRefund(false).setMenu(false).setComposition(false);
    }

    private static Bill bill(BillItem... rows) {
        List<BillItem> items = new ArrayList<>();
        for (BillItem row : rows) {
            items.add(row);
        }
        return new BillImpl().setItems(items);
    }

    private static TaxSumUp taxRow(BillSumUp sumUp, String idTax) {
        for (TaxSumUp taxSumUp : sumUp.getTaxSumUps()) {
            if (taxSumUp.getTax().getId().equals(idTax)) {
                return taxSumUp;
            }
        }
        return null;
    }

    /**
     * Going by the expected values, getTaxIncluded holds the taxable base and getNet the tax:
     * 12.20 gross at 22% is 10.00 plus 2.20.
     */
    private static void assertTax(BillSumUp sumUp, String idTax, String amount, String taxable, String tax) {
        TaxSumUp row = taxRow(sumUp, idTax);
        assertNotNull(idTax, row);
        // assertEquals on BigDecimal also checks scale, so every result must come back with two
        // decimals, as the expected strings have.
        assertEquals(new BigDecimal(amount), row.getAmount());
        assertEquals(new BigDecimal(taxable), row.getTaxIncluded());
        assertEquals(new BigDecimal(tax), row.getNet());
    }

    @Test
    public void rowsAreSplitByTaxIntoTaxableBaseAndTax() {
        // Gross amounts: 12.20 for drinks, 11.00 × 2 = 22.00 for food.
        BillSumUp sumUp = BillTotals.buildSumUp(null, bill(row(1, DRINKS, "12.20", "1"), row(2, FOOD, "11.00", "2")), 2, true);

        assertEquals(2, sumUp.getTaxSumUps().size());
        // 12.20 / 1.22 = 10.00 base and 2.20 tax; 22.00 / 1.10 = 20.00 base and 2.00 tax.
        assertTax(sumUp, "t-22", "12.20", "10.00", "2.20");
        assertTax(sumUp, "t-10", "22.00", "20.00", "2.00");
        // The totals add across taxes: 10.00 + 20.00 = 30.00 base, 2.20 + 2.00 = 4.20 tax, 34.20
        // gross.
        assertEquals(new BigDecimal("30.00"), sumUp.getTaxIncluded());
        assertEquals(new BigDecimal("4.20"), sumUp.getNet());
        assertEquals(new BigDecimal("34.20"), sumUp.getTotal());
        // Unlabelled rows get a letter each, by position.
        HashSet<String> labels = new HashSet<>();
        for (TaxSumUp taxSumUp : sumUp.getTaxSumUps()) {
            labels.add(taxSumUp.getLabel());
        }
        // Compared as a set, so which tax gets which letter is left open.
        assertEquals(new HashSet<>(java.util.Arrays.asList("A", "B")), labels);
    }

    @Test
    public void subtotalDiscountIsSpreadOverTheTaxes() {
        // A subtotal row with no department or price, whose variation 3.42 is the discount to
        // spread.
        BillItem discount = new BillItemImpl().setRowNumber(3).setSubtotal(true).setRefund(false).setVariation(new BigDecimal("3.42"));
        BillSumUp sumUp = BillTotals.buildSumUp(null, bill(row(1, DRINKS, "12.20", "1"), row(2, FOOD, "11.00", "2"), discount), 2, true);

        // 3.42 off 34.20 takes a tenth off each tax.
        assertTax(sumUp, "t-22", "10.98", "9.00", "1.98");
        assertTax(sumUp, "t-10", "19.80", "18.00", "1.80");
        // 34.20 − 3.42 = 30.78.
        assertEquals(new BigDecimal("30.78"), sumUp.getTotal());
    }

    @Test
    public void refundRowsAreTakenOff() {
        // One drinks unit refunded against two sold: 24.40 − 12.20 leaves 12.20.
        BillItem refund = row(3, DRINKS, "12.20", "1").setRefund(true);
        BillSumUp sumUp = BillTotals.buildSumUp(null, bill(row(1, DRINKS, "12.20", "2"), row(2, FOOD, "11.00", "1"), refund), 2, true);

        assertTax(sumUp, "t-22", "12.20", "10.00", "2.20");
        // One food unit: 11.00 = 10.00 base + 1.00 tax.
        assertTax(sumUp, "t-10", "11.00", "10.00", "1.00");
    }

    @Test
    public void aSecondBillAddsIntoTheSameTaxRows() {
        BillSumUp sumUp = BillTotals.buildSumUp(null, bill(row(1, DRINKS, "12.20", "1")), 2, true);
        // The return value is ignored: because sumUp is passed in, the call adds into it.
        BillTotals.buildSumUp(sumUp, bill(row(1, DRINKS, "24.40", "1"), row(2, FOOD, "11.00", "1")), 2, true);

        assertEquals(2, sumUp.getTaxSumUps().size());
        // 12.20 + 24.40 = 36.60 gross, 10.00 + 20.00 = 30.00 base, and 6.60 tax.
        assertTax(sumUp, "t-22", "36.60", "30.00", "6.60");
        assertTax(sumUp, "t-10", "11.00", "10.00", "1.00");
        // 36.60 + 11.00 = 47.60.
        assertEquals(new BigDecimal("47.60"), sumUp.getTotal());
    }
}
