/*
 * Checks whether the USB device attached when the controller was built is an Air reader and
 * whether the app may use it, and reports the result as events on the ReaderModuleCoreState bus.
 * discover() posts a failure event if there is no device or the ids differ, and otherwise calls
 * handlePermission(). That method posts a connection event at once if permission is already held.
 * If not, it registers mUsbReceiver and asks the system, and the receiver unregisters itself and
 * posts success or PERMISSION_DENIED when the answer arrives.
 */
package com.fenvevo.merchant.reader.controllers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.events.AirUsbConnectionEvent;
import com.fenvevo.merchant.reader.events.AirUsbConnectionFailedEvent;
import com.fenvevo.merchant.reader.util.OSUtils;

import registry.AppLogger;

import javax.inject.Inject;

public class AirUsbDiscoveryController {

    private static final String ACTION_USB_PERMISSION = "com.fenvevo.merchant.USB_PERMISSION";

    /**
     * The context, manager and device are read once, when the object is built, so discover()
     * checks the device attached at that moment and not one plugged in later.
     */
    private Context mContext = ReaderModuleCoreState.Instance().getContext();
    public UsbManager mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
    public UsbDevice mDevice = OSUtils.retrieveConnectedUsbDevice(mContext);

    @Inject
    public AirUsbDiscoveryController() {
    }

    /**
     * Returns nothing; callers learn the outcome only from the AirUsbConnectionEvent or
     * AirUsbConnectionFailedEvent posted to the bus.
     */
    public void discover() {
        if (mDevice == null) {
            ReaderModuleCoreState.getBus().post(new AirUsbConnectionFailedEvent(AirUsbConnectionFailedEvent.Reason.NO_USB_DEVICE));
            return;
        }

        // An Air reader identifies itself with vendor id 0xFFF0 and product id 0x100
        if (mDevice.getVendorId() != 0xFFF0 || mDevice.getProductId() != 0x100) {
            AppLogger.log("UsbDevice plugged in is not an Air");
            ReaderModuleCoreState.getBus().post(new AirUsbConnectionFailedEvent(AirUsbConnectionFailedEvent.Reason.NO_AIR_USB_DEVICE));
            return;
        }

        handlePermission();
    }

    private void handlePermission() {

        // With permission already granted, no receiver is registered, so this path never needs
        // unregister().
        if (mUsbManager.hasPermission(mDevice)) {
            ReaderModuleCoreState.getBus().post(new AirUsbConnectionEvent());
            return;
        }

        // Request code 0 with an intent that has an action and this app's package; it is mutable so
        // the system can add the outcome, read in mUsbReceiver.
        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()), PendingIntent.FLAG_MUTABLE);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // The receiver is registered before the request is made, so the system's reply broadcast
        // has a listener when it arrives.
        mContext.registerReceiver(mUsbReceiver, filter);
        mUsbManager.requestPermission(mDevice, mPermissionIntent);
    }

    private void unregister() {
        mContext.unregisterReceiver(mUsbReceiver);
    }

    /**
     * Acts only on ACTION_USB_PERMISSION intents. The grant flag defaults to false, so a reply
     * without that extra counts as a denial. Both branches unregister before posting.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    unregister();
                    ReaderModuleCoreState.getBus().post(new AirUsbConnectionEvent());
                } else {
                    AppLogger.log("Permission denied");
                    unregister();
                    ReaderModuleCoreState.getBus().post(new AirUsbConnectionFailedEvent(AirUsbConnectionFailedEvent.Reason.PERMISSION_DENIED));
                }
            }
        }
    };
}
