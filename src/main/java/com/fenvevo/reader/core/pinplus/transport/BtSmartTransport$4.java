/*
 * Acts on the system's bond-state broadcast, reading the new state and the one before it. Only two
 * transitions do anything; every other state, such as BOND_BONDING, is ignored, and the receiver
 * waits for the next broadcast. Both branches call the held transport directly.
 */
package com.fenvevo.reader.core.pinplus.transport;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bluetooth.gatt.BleTransport;
import app.transport.CardReaderConnection;
import registry.AppLogger;

/**
 * Follows the bonding that BondingTask asked for: once the reader is bonded the connection goes
 * on as for a reader bonded before (response timeout, notifications); a refused bond ends the
 * transport.
 */
public final class BtSmartTransport$4 extends BroadcastReceiver {
    public final BleTransport connection;

    public BtSmartTransport$4(BleTransport connection) {
        this.connection = connection;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // ERROR is the default when an extra is missing, and it matches neither branch, so such an
        // intent does nothing.
        int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
        int previous = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
        // Bonding is accepted whatever the previous state was. The listener must be a
        // CardReaderConnection, or the cast throws ClassCastException.
        if (bondState == BluetoothDevice.BOND_BONDED) {
            ((CardReaderConnection) connection.listener).scheduleResponseTimeout();
            connection.enableNotifications(connection.readCharacteristic);
        } else if (bondState == BluetoothDevice.BOND_NONE && previous == BluetoothDevice.BOND_BONDING) {
            // Only a fall from BONDING to NONE counts as a refusal; losing an existing bond
            // (BONDED to NONE) is not handled here.
            AppLogger.warn("Bonding refused");
            connection.onCommunicationFailed();
        }
    }
}
