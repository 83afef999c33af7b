/*
 * Drives ReceiptPrinting against a FiscalPrinterStandIn listening on a free local port.
 * EscPosReceiptTest's helpers set the printer model, address and department, and build and print
 * the bill. The first test prints two bills and checks the receipt numbers the printer returns,
 * the order of the command tags in the first request, and the attributes of the item and total
 * elements. The second checks that a bill in a department with no mapping fails with an error
 * before any request is sent.
 */
package app.printer.epson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.printer2.PrinterException;
import app.printer2.ReceiptPrinting;

import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import escpos.EscPosReceiptTest;
import standin.FiscalPrinterStandIn;

/**
 * A paid bill printed on the Epson fiscal printer the receipt settings name (its address: the
 * stand-in's): the fiscal receipt commands built from the bill's rows and payments, and the
 * receipt number the printer answers.
 */
@RunWith(RobolectricTestRunner.class)
public class EpsonFiscalReceiptTest {

    @Test
    public void billBecomesAFiscalReceiptNumberedByThePrinter() throws Exception {
        // Port 0 lets the socket pick a free port, which port() reads back to build the printer
        // address.
        try (FiscalPrinterStandIn printer = new FiscalPrinterStandIn(0)) {
            EscPosReceiptTest.usePrinter(PrinterModel.EPSON_FP81II, "127.0.0.1:" + printer.port(), "dep-fiscal");

            Receipt first = EscPosReceiptTest.print(EscPosReceiptTest.bill("dep-fiscal"));
            Receipt second = EscPosReceiptTest.print(EscPosReceiptTest.bill("dep-fiscal"));

            // Receipt numbers come from the printer's answers, so two prints in a row give 1 and
            // then 2.
            assertEquals(Long.valueOf(1), first.getNumber());
            assertEquals(Long.valueOf(2), second.getNumber());
            // The first request the printer received holds the first receipt's commands.
            String receipt = new String(printer.received(1).get(0), StandardCharsets.UTF_8);
            String[] inOrder = {"<beginFiscalReceipt", "<printRecItem", "<printRecTotal", "<endFiscalReceipt", "<openDrawer"};
            // at moves forward to each tag found, so every indexOf search starts at the previous
            // tag; a tag that appears only before its predecessor fails the check.
            int at = 0;
            for (String tag : inOrder) {
                int found = receipt.indexOf(tag, at);
                assertTrue(tag + " in " + receipt, found >= at);
                at = found;
            }
            String item = element(receipt, "<printRecItem");
            for (String attribute : new String[] {"description=\"Pizza\"", "quantity=\"2\"", "unitPrice=\"4,50\"", "department=\"1\""}) {
                assertTrue(item, item.contains(attribute));
            }
            String total = element(receipt, "<printRecTotal");
            assertTrue(total, total.contains("payment=\"9,00\"") && total.contains("paymentType=\"0\""));
            // the gift total is read after the receipt
            assertTrue(new String(printer.received(2).get(1), StandardCharsets.UTF_8).contains("command=\"2050\""));
        }
    }

    /**
     * Returns the start tag up to but not including its first '>', so attribute checks see only
     * that element; start must be present, because a -1 from indexOf makes substring throw.
     */
    private static String element(String xml, String start) {
        int from = xml.indexOf(start);
        return xml.substring(from, xml.indexOf('>', from));
    }

    @Test
    public void rowOfADepartmentWithoutFiscalDepartmentIsRefused() throws Exception {
        try (FiscalPrinterStandIn printer = new FiscalPrinterStandIn(0)) {
            EscPosReceiptTest.usePrinter(PrinterModel.EPSON_FP81II, "127.0.0.1:" + printer.port(), "dep-fiscal");
            try {
                // The bill uses department dep-unmapped, while the printer was set up with
                // dep-fiscal only.
                ReceiptPrinting.printBill(RuntimeEnvironment.getApplication(), EscPosReceiptTest.bill("dep-unmapped"));
                fail("accepted a row that has no fiscal department");
            } catch (PrinterException expected) {
                assertEquals(2, expected.errorCode);
            }
            // Nothing may reach the printer: the refusal comes before any request is sent.
            assertEquals(0, printer.received().size());
        }
    }
}
