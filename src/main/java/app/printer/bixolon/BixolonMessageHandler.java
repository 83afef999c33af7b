/*
 * Turns messages from the Bixolon driver into state on a BixolonPrinter2 and wakes the thread
 * waiting in openDevice or reset2 by releasing the matching semaphore. Connection results set
 * connected and release connectSignal. The drawer message and three error codes set drawerResult
 * and release drawerSignal, and the errors are also reported to the printer's exceptionTracker
 * listener.
 */
package app.printer.bixolon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.callbacks.PaymentListener;

/**
 * Specifies how messages should be handled
 */
public final class BixolonMessageHandler implements Handler.Callback {
    public final BixolonPrinter2 driver;

    public BixolonMessageHandler(BixolonPrinter2 driver) {
        this.driver = driver;
    }

    /**
     * Returning false, which happens only for an unrecognised what, lets the Handler pass the
     * message to its own handleMessage; every listed code returns true.
     */
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        boolean handled;
        BixolonPrinter2 printer = this.driver;
        PaymentListener paymentListener = printer.exceptionTracker;
        switch (message.what) {
            case 1:
                // connection state: 2 marks the printer as connected, 0 as not connected
                int i = message.arg1;
                // Any arg1 other than 0 or 2 is consumed without a release, so openDevice keeps
                // waiting; for example 2 sets connected before releasing, so the pending
                // tryAcquire returns true and the connected check after it passes.
                if (i != 0) {
                    if (i != 2) {
                        return true;
                    }

                    printer.connected = true;
                    printer.connectSignal.release();
                    return true;
                }

                printer.connected = false;
                printer.connectSignal.release();
                return true;
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
                // These codes are acknowledged with no state change.
                handled = true;
                break;
            case 8: // drawer opened
                printer.drawerResult = true;
                printer.drawerSignal.release();

                handled = true;
                break;
            // Errors 13 to 15 are reported to the listener and also fail any pending
            // reset2() drawer wait.
            case 13: // MESSAGE_ERROR_INVALID_ARGUMENT
                // Each error sends a Bundle whose PrinterResponse entry names the error, along
                // with the printer tag and the print_fail_command key.
                Bundle bundle5 = new Bundle();
                bundle5.putString("PrinterResponse", "MESSAGE_ERROR_INVALID_ARGUMENT");
                paymentListener.onResult(bundle5, BixolonPrinter2.TAG, "print_fail_command");
                if (printer.drawerSignal != null) {
                    printer.drawerResult = false;
                    printer.drawerSignal.release();
                }
                return true;
            case 14: // MESSAGE_ERROR_OUT_OF_MEMORY
                Bundle bundle6 = new Bundle();
                bundle6.putString("PrinterResponse", "MESSAGE_ERROR_OUT_OF_MEMORY");
                paymentListener.onResult(bundle6, BixolonPrinter2.TAG, "print_fail_command");
                if (printer.drawerSignal != null) {
                    printer.drawerResult = false;
                    printer.drawerSignal.release();
                }
                return true;
            case 15: // MESSAGE_ERROR_NV_MEMORY_CAPACITY
                Bundle bundle7 = new Bundle();
                bundle7.putString("PrinterResponse", "MESSAGE_ERROR_NV_MEMORY_CAPACITY");
                paymentListener.onResult(bundle7, BixolonPrinter2.TAG, "print_fail_command");
                if (printer.drawerSignal != null) {
                    printer.drawerResult = false;
                    printer.drawerSignal.release();
                }
                return true;
            default:
                return false;
        }
        return handled;
    }
}
