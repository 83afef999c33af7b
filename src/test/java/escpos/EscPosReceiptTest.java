/*
 * Runs receipt printing end to end under Robolectric and checks the raw bytes that reach a
 * printer. Each test stores a printer record, its department map and the receipt settings through
 * the StorageHandle singleton, then prints through ReceiptPrinting. The network tests open a local
 * TCP server on port 9100 that records what it receives. The USB test shadows UsbDeviceConnection
 * to capture bulk writes and to fake one status reply. Steps that wait for replies posted to the
 * main looper run on a worker thread while the test thread idles that looper.
 */
package escpos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import app.printer.bixolon.BixolonPrinter2;
import app.printer.usb.UsbPrinter;
import app.printer2.PrinterException;
import app.printer2.PrinterHandle;
import app.printer2.ReceiptPrinting;

import com.bixolon.printer.BixolonPrinter;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.ReceiptDocumentSettingsImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.DepartmentPrinterMapImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ArrayUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import standin.EscPosPrinterStandIn;
import usb.serial.UsbSerialPort;

/**
 * A paid bill printed as the receipt steps print it (ReceiptPrinting.printBill, then buildReceipt)
 * on the receipt printer the settings name: an ESC/POS network printer at the stand-in's address.
 */
@RunWith(RobolectricTestRunner.class)
public class EscPosReceiptTest {

    /** Stores the printer (and its department map) and names it in the receipt settings. */
    public static String usePrinter(PrinterModel model, String config, String idDepartment) throws Exception {
        // A random id keeps repeated calls from colliding with earlier stored printers; it is
        // returned so callers can build a driver for exactly this printer.
        String id = UUID.randomUUID().toString();
        PrinterImpl printer = new PrinterImpl();
        printer.setId(id);
        printer.setLive(true);
        printer.setLastUpdate(new Date());
        printer.setDescription("Cassa");
        printer.setModel(model);
        printer.setConfig(config);
        // The map ties the printer to the department id that the caller also passes to bill(), so
        // the bill's items and the printer share a department.
        DepartmentPrinterMap map = new DepartmentPrinterMapImpl().setIdPrinter(id).setIdDepartment(idDepartment).setValue("1");
        map.setId(UUID.randomUUID().toString());
        map.setLive(true);
        map.setLastUpdate(new Date());
        StorageHandle.getInstance().savePrinter(printer, Collections.singletonList(map), null);
        // Writing the settings file replaces any earlier one, so the printer from the most recent
        // usePrinter call is the receipt printer.
        ReceiptDocumentSettingsImpl settings = new ReceiptDocumentSettingsImpl(false, false, false, "EMAIL");
        settings.setIdPrinter(id);
        StorageHandle.getInstance().writeFile("receipt_document_settings", settings);
        return id;
    }

    /** Two pizzas of the department, paid in cash. */
    public static Bill bill(String idDepartment) {
        DepartmentImpl department = new DepartmentImpl();
        department.setId(idDepartment);
        department.setDescriptionReceipt("Pizza");
        TaxImpl tax = new TaxImpl();
        tax.setId("tax-10");
        tax.setRate(BigDecimal.TEN).setDescription("IVA");
        department.setTax(tax);
        // 4.50 × 2 = 9.00, which equals the single cash payment below with zero change; this is
        // the "9,00" total that the first test expects.
        BillItem item = new BillItemImpl().setRowNumber(1).setPrice(new BigDecimal("4.50")).setQuantity(new BigDecimal("2"))
                .setSubtotal(false).setRefund(false).setMenu(false).setComposition(false).setDepartment(department);
        Payment cash = new PaymentImpl().setPaymentType(PaymentType.CASH).setAmount(new BigDecimal("9.00"));
        return new BillImpl().setItems(new ArrayList<>(Arrays.asList(item))).setPayments(new ArrayList<>(Arrays.asList(cash)))
                .setChange(BigDecimal.ZERO).setDate(new Date());
    }

    public static Receipt print(Bill bill) {
        Context context = RuntimeEnvironment.getApplication();
        // buildReceipt reuses the driver and setting from the handle printBill returns, so the
        // receipt is built against the same printer that printed it.
        PrinterHandle handle = ReceiptPrinting.printBill(context, bill);
        return ReceiptPrinting.buildReceipt(bill, handle.driver, handle.setting, null);
    }

    public static EscPosPrinterStandIn printerOnItsPort() throws Exception {
        // the code's network printers listen on 9100; wait if another run holds the port
        for (int attempt = 0; ; attempt++) {
            try {
                return new EscPosPrinterStandIn(9100);
            } catch (BindException busy) {
                // Attempts run from 0 to 60, so there are at most 60 one-second sleeps before the
                // BindException is rethrown.
                if (attempt == 60) {
                    throw busy;
                }
                Thread.sleep(1000);
            }
        }
    }

    private static void assertContains(byte[] data, int... sequence) {
        byte[] wanted = new byte[sequence.length];
        for (int i = 0; i < sequence.length; i++) {
            wanted[i] = (byte) sequence[i];
        }
        // ISO-8859-1 maps each byte 0–255 to exactly one char, so a substring search equals a
        // byte-sequence search; for example, 0xFA becomes (byte) -6 and then char U+00FA.
        String all = new String(data, StandardCharsets.ISO_8859_1);
        assertTrue(Arrays.toString(sequence), all.contains(new String(wanted, StandardCharsets.ISO_8859_1)));
    }

    @Test
    public void cashBillIsPrintedCutAndOpensTheDrawer() throws Exception {
        // The number is read before printing because each printed receipt should take the next
        // number, which is asserted as before + 1.
        long before = StorageHandle.getInstance().loadReceiptNumber().getReceiptNumber();
        usePrinter(PrinterModel.ESC_POS, "{\"address\":\"127.0.0.1\",\"lineWidth\":42}", "dep-escpos");
        byte[] sent;
        Receipt receipt;
        // The sent bytes are collected inside the try, before try-with-resources closes the
        // server.
        try (EscPosPrinterStandIn printer = printerOnItsPort()) {
            receipt = print(bill("dep-escpos"));
            sent = printer.received(1).get(0);
        }

        assertEquals(Long.valueOf(before + 1), receipt.getNumber());
        // Every payload must start with ESC @, the ESC/POS initialize command.
        assertArrayEquals(new byte[] {0x1B, 0x40}, ArrayUtils.subarray(sent, 0, 2));
        String text = new String(sent, StandardCharsets.ISO_8859_1);
        assertTrue(text, text.contains("Pizza"));
        // The amount is expected with a comma decimal separator, so "9.00" would not match.
        assertTrue(text, text.contains("Total") && text.contains("9,00"));
        // The printed receipt number must be the same before + 1 that the returned Receipt
        // carries.
        assertTrue(text, text.contains("N. " + (before + 1)));
        // six line feeds and the cut, then the drawer kick, then the status request
        assertContains(sent, 0x0A, 0x0A, 0x0A, 0x0A, 0x0A, 0x0A, 0x1B, 0x6D, 0x1B, 0x70, 0x30, 0x37, 0x79, 0x10, 0x04, 0x01);
        // Checks that nothing follows the status request, so it is the final command sent.
        assertEquals(0x01, sent[sent.length - 1]);
    }

    @Test
    public void bixolonDrawerOpensWhenItsReplyIsHandledBeforeTheWait() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String id = usePrinter(PrinterModel.BIXOLON_SRP, "{\"address\":\"127.0.0.1\"}", "dep-bixolon");
        try (EscPosPrinterStandIn printer = printerOnItsPort()) {
            BixolonPrinter2 driver = (BixolonPrinter2) ReceiptPrinting.createPrinterDriver(context, id);
            // openDevice waits for a connect reply delivered on the main looper, so it cannot run
            // on the test thread, which has to idle that looper.
            onWorkerWhileTheMainLooperRuns(driver::openDevice);
            // The connected printer object is kept because the replacement below forwards the real
            // I/O to it.
            BixolonPrinter connected = driver.printer;
            // a main thread quick enough to handle the drawer's reply before reset2 reaches its wait
            driver.printer = new BixolonPrinter(context, driver.messageHandler, Looper.getMainLooper()) {
                @Override
                public void kickOutDrawer(int connector) {
                    connected.kickOutDrawer(connector);
                    // The runnable posted after the kick is queued behind the drawer reply, so
                    // waiting for it means the reply has been handled before reset2 goes on to its
                    // wait.
                    CountDownLatch replyHandled = new CountDownLatch(1);
                    new Handler(Looper.getMainLooper()).post(replyHandled::countDown);
                    try {
                        replyHandled.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag, because the helper interrupts the worker
                        // when its deadline passes.
                        Thread.currentThread().interrupt();
                    }
                }

                @Override
                public synchronized void disconnect() {
                    // Forwards so that reset2's disconnect acts on the connection opened by
                    // openDevice, not on the unconnected replacement.
                    connected.disconnect();
                }
            };

            onWorkerWhileTheMainLooperRuns(driver::reset2);

            // ESC p with connector 0 and pulse bytes 0x19, 0xFA must appear, showing the drawer
            // kick was sent even though its reply came early.
            assertContains(printer.received(1).get(0), 0x1B, 0x70, 0x00, 0x19, 0xFA);
        }
    }

    /** A Custom USB printer that answers its first status request with model code 80. */
    @Implements(UsbDeviceConnection.class)
    public static class ShadowUsbPrinter extends ShadowUsbDeviceConnection {
        /**
         * Collects every OUT transfer so the test can inspect the complete byte stream afterwards.
         */
        final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        /**
         * Set once the single status byte has been returned; every later read then gets nothing.
         */
        boolean answered;

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // Writes are accepted in full by returning the requested length, as a real bulk
            // transfer would.
            if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                sent.write(buffer, 0, length);
                return length;
            }
            synchronized (this) {
                // A read returns 0 bytes until something has been sent and after the one answer;
                // the lock makes sure only one concurrent reader can claim that answer.
                if (answered || sent.size() == 0) {
                    return 0;
                }
                answered = true;
            }
            buffer[0] = 80;
            return 1;
        }
    }

    @Test
    @Config(shadows = ShadowUsbPrinter.class)
    public void usbPrinterOfModelCode80PrintsAccentedText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The interface is given the printer class so the driver can recognize the device as a
        // printer.
        UsbInterface printer = new UsbInterface(0, 0, null, UsbConstants.USB_CLASS_PRINTER, 1, 2);
        // Endpoint address 0x01 is OUT and 0x81 is IN, since bit 7 of the address sets the
        // direction.
        printer.setEndpoints(new Parcelable[] {new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "printer", 0, 0);
        configuration.setInterfaces(new Parcelable[] {printer});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0DD4, 1, 0, 0, 0, "Custom", "Printer", "1.0",
                new UsbConfiguration[] {configuration}, "1", false, false, false, false, false).build(new IUsbSerialReader.Default());
        // The true flag grants permission, so opening the device does not stop at a permission
        // request.
        shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        // The "{}" config carries no address; the driver is expected to find the device through
        // the UsbManager registered above.
        UsbPrinter driver = (UsbPrinter) ReceiptPrinting.createPrinterDriver(context, usePrinter(PrinterModel.VPK80III, "{}", "dep-usb"));
        driver.openDevice();
        // Reaches the shadow behind the driver's USB connection so the bytes it captured can be
        // read.
        ShadowUsbPrinter usb = Shadow.extract(((UsbSerialPort) driver.connection.channel).connection);
        try {
            driver.writeText("Caffè");
        } finally {
            // abort runs in finally so the device is released even if writeText throws.
            driver.abort();
        }
        // è from code table 0 (PC437), selected with ESC t 0
        assertContains(usb.sent.toByteArray(), 0x1B, 0x74, 0x00, 0x8A);
    }

    /** connect and the drawer wait for replies delivered on the main looper, which this thread runs meanwhile. */
    private static void onWorkerWhileTheMainLooperRuns(Runnable step) throws Exception {
        // A one-element array lets the lambda hand its throwable back to the test thread.
        Throwable[] thrown = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                step.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        worker.start();
        // Ten seconds matches the latch timeout used in the drawer test.
        long end = System.currentTimeMillis() + 10_000;
        while (worker.isAlive() && System.currentTimeMillis() < end) {
            // Idling runs every message queued on the main looper, including the printer replies
            // that the worker is waiting for.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Liveness is captured before the interrupt, because after join the worker is always dead.
        boolean stillWaiting = worker.isAlive();
        // The interrupt releases a worker that is still blocked, so join cannot hang.
        worker.interrupt();
        worker.join();
        if (stillWaiting) {
            fail("still waiting for the printer's reply");
        }
        if (thrown[0] != null) {
            // Wrapping rethrows the worker's failure on the test thread so JUnit reports it.
            throw new AssertionError(thrown[0]);
        }
    }

    @Test
    public void receiptNeedsAPrinterWithAReadableConfig() throws Exception {
        // These settings name no printer id, so the first print has no printer at all.
        ReceiptDocumentSettingsImpl none = new ReceiptDocumentSettingsImpl(false, false, false, "EMAIL");
        StorageHandle.getInstance().writeFile("receipt_document_settings", none);
        // With no receipt printer set, printBill must fail with error code 4.
        assertPrinterError(4);

        // The config is not a JSON object like the other tests' configs, so the printer exists but
        // its config cannot be read.
        usePrinter(PrinterModel.ESC_POS, "address=127.0.0.1", "dep-escpos");
        // An unreadable config must fail with error code 11, which is different from the
        // missing-printer case.
        assertPrinterError(11);
    }

    private static void assertPrinterError(int code) {
        try {
            ReceiptPrinting.printBill(RuntimeEnvironment.getApplication(), bill("dep-escpos"));
            fail("printed without a usable printer");
        } catch (PrinterException expected) {
            // Checking the exact code tells the two failure cases apart.
            assertEquals(code, expected.errorCode);
        }
    }
}
