/*
 * Finds printers on the Android USB bus by vendor id and opens one as a model-specific
 * PrinterDriver. findUsbDevices is static and only lists the matching UsbDevice objects.
 * openPrinter then opens a UsbSerialPort on one of them, takes the model code that open returns,
 * and builds the driver class whose code list matches it. The factory keeps the last opened port
 * in usbConnection and closes it before each new open, so one factory instance holds at most one
 * port at a time.
 */
package printer.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import app.printer.ArrayUtils2;
import app.printer.RawCommandDriver;
import app.printer.PrinterDriver;
import app.printer.Tg2480hPrinter;
import app.printer.Tl60Printer;
import app.printer.Tl80Printer;
import app.printer.Tptcm112iiiPrinter;
import app.printer.Tptcm60iiiPrinter;
import app.printer.Tg02hDriver;
import app.printer.Tg2460hDriver;
import app.printer.Vkp80Driver;
import app.printer.Vkp80IIIDriver;
import app.printer.Vk80Printer;
import app.printer.Vk80Dpi300Printer;
import app.printer.Kpm150hPrinter;
import app.printer.Kpm180hDriver;
import app.printer.Kpm216h200Driver;
import app.printer.Kpm216h300Driver;
import app.printer.Kpm216hiiEth200Driver;
import app.printer.Kpm216hiiEth300Driver;
import app.printer.Kpm302Driver;
import app.printer.Km216hc200Driver;
import app.printer.Km216hc300Driver;
import app.printer.K3Printer;
import app.printer.K80Printer;
import app.printer.KubeDriver;
import app.printer.KubeScannerDriver;
import app.printer.My3Driver;
import app.printer.MyPrinterDriver;
import app.printer.MPlus2Driver;
import app.printer.Plus4Driver;
import app.printer.Q1Q3Driver;
import app.printer.DOnePrinter;
import app.printer.EcrTouchPrinter;
import app.printer.FusionPrinter;
import app.printer.GlpFlexPrinter;
import app.printer.Tl60EjPrinter;
import usb.serial.UsbSerialPort;

import java.util.HashMap;

public final class UsbPrinterFactory {

    /**
     * Every driver this factory builds gets this same port object, so closing it here also cuts
     * off that driver. It is null until the first successful open and again after any failed one.
     */
    public UsbSerialPort usbConnection;

    public UsbPrinterFactory() {
        this.usbConnection = null;
    }

    /**
     * Returns null, not an empty array, when no attached device has vendor id 3540.
     */
    public static UsbDevice[] findUsbDevices(Context context) {
        UsbDevice[] result = null;
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> usbDevicesList = manager.getDeviceList();

        // Makes two passes over the same map. The first counts matches so the array can be sized
        // exactly, and the second fills it. Both passes walk values() of the unchanged map, so the
        // counts agree: with three matching devices the array has length 3, and indices 0 to 2 are
        // filled.
        int deviceCount = 0;
        for (UsbDevice deviceToTest : usbDevicesList.values()) {
            int vid = deviceToTest.getVendorId();
            if (vid == 3540) {  // 0x0DD4
                deviceCount++;
            }
        }

        if (deviceCount != 0) {
            result = new UsbDevice[deviceCount];
            // Reset so the counter can serve as the next free index in the fill pass.
            deviceCount = 0;
            for (UsbDevice deviceToTest : usbDevicesList.values()) {
                int vid = deviceToTest.getVendorId();
                if (vid == 3540) {  // 0x0DD4
                    result[deviceCount] = deviceToTest;
                    deviceCount++;
                }
            }
        }

        return result;
    }

    /**
     * Closes any port from an earlier call before opening the new one. Because of this, a call
     * whose open then fails leaves usbConnection null.
     */
    public final PrinterDriver openPrinter(UsbDevice deviceToOpen, Context context) throws PrinterException {
        PrinterDriver result = null;
        if (usbConnection != null) {
            usbConnection.close();
            usbConnection = null;
        }

        usbConnection = new UsbSerialPort();
        // open reports the attached model as an int, and -1 signals that the port could not be set
        // up.
        int mc = usbConnection.open(deviceToOpen, context);
        if (mc == -1) {
            if (usbConnection != null) {
                usbConnection.close();
                usbConnection = null;
            }
            throw new PrinterException(PrinterException.ERR_INITCOMMUNICATIONERROR);  // Init Communication Error
        }

        // The field and this local refer to one connection, which is handed to whichever driver is
        // built.
        UsbSerialPort currentUsbConnection = usbConnection;

        // Branches are tested top to bottom, and the first one whose ArrayUtils2.contains test on
        // mc passes builds the driver. A code found in two lists would get the earlier driver, so
        // reordering the branches changes which class is built. Some classes are checked through a
        // modelCodes field and others through modelId.
        try {
            if (ArrayUtils2.contains(mc, My3Driver.modelCodes)) {
                // These constructors receive the model code mc along with the port, unlike the
                // RawCommandDriver branch below.
                result = new My3Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, MyPrinterDriver.modelCodes)) {
                result = new MyPrinterDriver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, KubeDriver.modelCodes)) {
                result = new KubeDriver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Vkp80Driver.modelCodes)) {
                result = new Vkp80Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Tg2460hDriver.modelCodes)) {
                result = new Tg2460hDriver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Tg2480hPrinter.modelId)) {
                result = new Tg2480hPrinter(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Tl60Printer.modelId)) {
                result = new Tl60Printer(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Tl80Printer.modelId)) {
                result = new Tl80Printer(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Kpm216hiiEth300Driver.modelCodes)) {
                result = new Kpm216hiiEth300Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Kpm216hiiEth200Driver.modelCodes)) {
                result = new Kpm216hiiEth200Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Kpm216h300Driver.modelCodes)) {
                result = new Kpm216h300Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Kpm216h200Driver.modelCodes)) {
                result = new Kpm216h200Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, K3Printer.modelId)) {
                result = new K3Printer(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Q1Q3Driver.modelCodes)) {
                result = new Q1Q3Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Vkp80IIIDriver.modelCodes)) {
                result = new Vkp80IIIDriver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, RawCommandDriver.modelCodes)) {
                // This driver's constructor takes no model code, so model, paper width, code tables
                // and the first status read are set here. Status is read only after paperWidth is set.
                result = new RawCommandDriver(currentUsbConnection);
                result.model = "Acme ThermoPrint";
                result.paperWidth = 384;
                // new int[2] gives a first row of {0, 0}, so the table has six two-element rows.
                result.charTable = new int[][]{new int[2], {1, 2}, {2, 3}, {3, 4}, {4, 5}, {5, 19}};
                // An exception thrown here or in any constructor is caught below and turned into
                // the init error.
                result.refreshStatus();
            } else if (ArrayUtils2.contains(mc, Kpm302Driver.modelCodes)) {
                result = new Kpm302Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Kpm180hDriver.modelCodes)) {
                result = new Kpm180hDriver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Vk80Printer.modelId)) {
                result = new Vk80Printer(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Kpm150hPrinter.modelId)) {
                result = new Kpm150hPrinter(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, EcrTouchPrinter.modelId)) {
                result = new EcrTouchPrinter(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, MPlus2Driver.modelCodes)) {
                result = new MPlus2Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Plus4Driver.modelCodes)) {
                result = new Plus4Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Tg02hDriver.modelCodes)) {
                result = new Tg02hDriver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, DOnePrinter.modelId)) {
                result = new DOnePrinter(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Tl60EjPrinter.modelId)) {
                result = new Tl60EjPrinter(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, KubeScannerDriver.modelCodes)) {
                result = new KubeScannerDriver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Tptcm60iiiPrinter.modelId)) {
                result = new Tptcm60iiiPrinter(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Tptcm112iiiPrinter.modelId)) {
                result = new Tptcm112iiiPrinter(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, K80Printer.modelId)) {
                result = new K80Printer(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, FusionPrinter.modelId)) {
                result = new FusionPrinter(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Km216hc200Driver.modelCodes)) {
                result = new Km216hc200Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Km216hc300Driver.modelCodes)) {
                result = new Km216hc300Driver(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, GlpFlexPrinter.modelId)) {
                result = new GlpFlexPrinter(mc, currentUsbConnection);
            } else if (ArrayUtils2.contains(mc, Vk80Dpi300Printer.modelId)) {
                // When no branch matches, result stays null and is returned without an exception,
                // while usbConnection still holds the opened port.
                result = new Vk80Dpi300Printer(mc, currentUsbConnection);
            }
        } catch (Exception e) {
            if (usbConnection != null) {
                usbConnection.close();
                usbConnection = null;
            }
            throw new PrinterException(PrinterException.ERR_INITCOMMUNICATIONERROR);  // Init Communication Error
        }

        // The caller gets a driver bound to the port in usbConnection, and the next openPrinter
        // call on this factory closes that port.
        return result;
    }

}
