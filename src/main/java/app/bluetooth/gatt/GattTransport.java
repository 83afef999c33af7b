/*
 * Drives one GATT client connection: connect opens it with a GattCallback, and each read or write
 * is wrapped in an Action and placed in ActionQueue. ActionQueue keeps a single current action and
 * executes it by messaging the worker handler. GattCallback fills in gatt, connectionState and
 * workerHandler as link events arrive. When an operation completes, it clears ActionQueue.current
 * and then calls processNext. close tears down the queue, worker thread and client. The owner must
 * be a ConnectionHolder because the disconnect paths cast it.
 */
package app.bluetooth.gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import registry.AppLogger;

import java.util.concurrent.LinkedBlockingQueue;

@SuppressLint("MissingPermission")
public final class GattTransport implements GattCallback.GattListener {
    public final TransportOwner owner;
    public final ActionQueue actionQueue;
    public final GattCallback gattCallback;

    public BluetoothAdapter adapter;
    public BluetoothGatt gatt;
    public Handler workerHandler;
    public int connectionState;
    public final Context context;

    /**
     * adapter is always null here, so the default adapter is fetched. A device without Bluetooth
     * leaves it null and asks the owner to disconnect, and later disconnect calls return early.
     */
    public GattTransport(Context context, ConnectionHolder owner) {
        this.owner = owner;
        this.context = context;
        this.actionQueue = new ActionQueue();
        this.gattCallback = new GattCallback(this);

        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                AppLogger.error("Unable to initialize Bluetooth adapter");
                owner.disconnect();
            }
        }
    }

    /**
     * Only requests the disconnect; the STATE_DISCONNECTED event handled later in GattCallback
     * clears the queue and closes the connection. Marking DISCONNECTING first makes repeat calls
     * no-ops.
     */
    public final void disconnect() {
        if (adapter == null || gatt == null) {
            AppLogger.warn("BluetoothAdapter not initialized");
            return;
        }
        if (connectionState != BluetoothProfile.STATE_DISCONNECTING && connectionState != BluetoothProfile.STATE_DISCONNECTED) {
            connectionState = BluetoothProfile.STATE_DISCONNECTING;
            gatt.disconnect();
        }
    }

    /**
     * Starts connecting to the device with the given hardware address; false when the adapter
     * doesn't know it.
     */
    public final boolean connect(String address) {
        BluetoothDevice device;
        try {
            device = adapter.getRemoteDevice(address);
        } catch (IllegalArgumentException e) {
            AppLogger.warn("Device not found. Unable to connect.");
            return false;
        }
        // Set before connectGatt, and GattCallback overwrites it on each state change. autoConnect
        // false requests a direct connection rather than a background one.
        connectionState = BluetoothProfile.STATE_CONNECTING;
        gatt = device.connectGatt(context, false, gattCallback);
        return gatt != null;
    }

    public final int getConnectionState() {
        return connectionState;
    }

    /** Queues the write of one chunk to the characteristic. */
    public final void write(BluetoothGattCharacteristic characteristic, byte[] value) {
        actionQueue.add(new CharacteristicWriteAction(characteristic, value));
    }

    public final void requestHighPriority() {
        if (gatt != null) {
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        }
    }

    /** Drops the queued actions and the one in flight. */
    public final void clearActionQueue() {
        actionQueue.clear();
        actionQueue.current = null;
    }

    /** Releases the GATT client and stops the worker thread. */
    public final void close() {
        // Clearing first stops queued actions from reaching the worker. quitSafely lets messages
        // already due finish and drops delayed ones, such as a pending 5 ms write.
        clearActionQueue();
        if (workerHandler != null) {
            workerHandler.getLooper().quitSafely();
            workerHandler = null;
        }
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
    }

    public interface TransportOwner {
    }

    /**
     * add only starts work when the queue is idle and the new action is alone in it. Example:
     * idle, empty queue, add A: size is 1, so A runs at once. Adding B while A is current just
     * queues B; B runs when A's completion callback calls processNext.
     */
    public final class ActionQueue extends LinkedBlockingQueue<Action> {
        public Action current;

        @Override public boolean add(Action action) {
            boolean isAdded = super.add(action);
            if (current == null && size() == 1) {
                processNext();
            }
            return isAdded;
        }

        /**
         * When the link is down, it asks the owner to disconnect and leaves queued actions in
         * place. Otherwise it takes the head and executes it, with current set until a callback
         * clears it.
         */
        public synchronized void processNext() {
            if (gatt == null || connectionState != BluetoothProfile.STATE_CONNECTED) {
                AppLogger.error("Device is disconnected, aborting");
                ((ConnectionHolder) owner).disconnect();
                return;
            }
            if (current != null) {
                AppLogger.warn("Already processing action, stack is busy");
                return;
            }
            if (isEmpty()) return;

            current = remove();
            current.execute();
        }
    }

    public final class CharacteristicAction extends Action {
        public final BluetoothGattCharacteristic characteristic;

        public CharacteristicAction(BluetoothGattCharacteristic characteristic) {
            this.characteristic = characteristic;
        }

        /**
         * Clears current itself, so no completion callback is awaited; the next action only starts
         * on a later processNext, or on an add that leaves the queue with one entry.
         */
        @Override public void execute() {
            actionQueue.current = null;
            workerHandler.obtainMessage(60, characteristic).sendToTarget();
        }
    }

    public final class CharacteristicWriteAction extends Action {
        public final BluetoothGattCharacteristic characteristic;
        public final byte[] value;

        public CharacteristicWriteAction(BluetoothGattCharacteristic characteristic, byte[] value) {
            this.characteristic = characteristic;
            this.value = value;
        }

        /**
         * Posted with a 5 ms delay as message code 30; current stays set until the write callback
         * arrives.
         */
        @Override public void execute() {
            Message msg = workerHandler.obtainMessage(30, new GattMessageHandler.CharacteristicWrite(characteristic, value));
            workerHandler.sendMessageDelayed(msg, 5L);
        }
    }

    public final class DescriptorAction extends Action {
        public final BluetoothGattDescriptor descriptor;

        public DescriptorAction(BluetoothGattDescriptor descriptor) {
            this.descriptor = descriptor;
        }

        @Override public void execute() {
            workerHandler.obtainMessage(50, descriptor).sendToTarget();
        }
    }

    public abstract class Action {
        public abstract void execute();
    }
}
