/*
 * Runs on the BleTransport's handler, where GattCallback posts it two seconds after a qualifying
 * status notification, to finish pairing before data flows. It first drops every pending callback
 * on that handler. Unless debug mode is enabled, it closes the connection when the GATT link is
 * gone. An unbonded device gets a bond-state broadcast receiver and a createBond request. A bonded
 * one gets its response timeout scheduled and notifications enabled on the read characteristic.
 */
package app.bluetooth.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.IntentFilter;

import app.transport.CardReaderConnection;
import com.fenvevo.reader.core.pinplus.transport.BtSmartTransport$4;
import config.DebugConfig;
import diagnostics.StatusCodes;
import registry.AppLogger;

import java.util.Objects;

public final class BondingTask implements Runnable {
    public final BleTransport connection;

    public BondingTask(BleTransport connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        // This also cancels any pending WakeupTimeoutTask, which is posted on the same handler.
        connection.handler.removeCallbacksAndMessages(null);
        if (!DebugConfig.get().enabled && (connection.gatt.gatt == null || connection.gatt.connectionState != BluetoothProfile.STATE_CONNECTED)) {
            AppLogger.warn("Transport no longer connected");
            connection.close();
            return;
        }

        final BluetoothDevice device = connection.gatt.gatt.getDevice();
        int bondState = device.getBondState();
        StatusCodes.bondName(bondState);
        switch (bondState) {
            // Default sits with BOND_NONE, so BOND_BONDING or any other state also starts bonding.
            default:
            case BluetoothDevice.BOND_NONE:
                connection.gattReceiver = new BtSmartTransport$4(connection);

                // Register for broadcasts on bond state change
                IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                // The receiver is registered before createBond so the first state-change broadcast
                // is not missed.
                connection.context.registerReceiver(connection.gattReceiver, filter);
                Objects.toString(device);
                device.createBond();
                break;
            case BluetoothDevice.BOND_BONDED:
                ((CardReaderConnection) connection.listener).scheduleResponseTimeout();
                BluetoothGattCharacteristic readCharacteristic = connection.readCharacteristic;
                if (readCharacteristic != null) {
                    connection.enableNotifications(readCharacteristic);
                } else {
                    AppLogger.warn("Bonding triggered before service discovery, triggering services discovery again");
                    connection.requestHighPriority();
                }
        }
    }
}
