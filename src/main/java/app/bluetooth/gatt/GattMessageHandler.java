/*
 * Executes BluetoothGatt operations one message at a time: each message code selects a single
 * call, and its argument is carried in msg.obj. When the platform call returns false, meaning the
 * operation could not be started, the handler logs the failure and tells the listener to
 * disconnect. Every known code reports the message as handled, while an unknown code throws.
 */
package app.bluetooth.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import registry.AppLogger;

import java.util.Objects;

/** Runs the GATT API calls posted to it as messages. */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class GattMessageHandler implements Handler.Callback {
  /**
   * These are the message codes for msg.what. Each selects one case in handleMessage and fixes the
   * type expected in msg.obj.
   */
  public static final int MSG_DISCOVER_SERVICES = 10;
  public static final int MSG_READ_CHARACTERISTIC = 20;
  public static final int MSG_WRITE_CHARACTERISTIC = 30;
  public static final int MSG_READ_DESCRIPTOR = 40;
  public static final int MSG_WRITE_DESCRIPTOR = 50;
  public static final int MSG_ENABLE_NOTIFICATIONS = 60;

  public final BluetoothGatt gatt;
  public final GattErrorListener listener;

  /**
   * The listener is stored as GattErrorListener but cast back to DisconnectListener on every error, so it
   * must stay a DisconnectListener.
   */
  public GattMessageHandler(BluetoothGatt gatt, DisconnectListener listener) {
    this.gatt = gatt;
    this.listener = listener;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    Objects.toString(msg);
    // If msg.obj has the wrong type for its code, the cast fails with ClassCastException.
    switch (msg.what) {
      case MSG_DISCOVER_SERVICES:
        if (!gatt.discoverServices()) {
          AppLogger.log("Error discovering services");
          ((DisconnectListener) listener).disconnect();
        }
        break;
      case MSG_READ_CHARACTERISTIC:
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) msg.obj;
        if (!gatt.readCharacteristic(characteristic)) {
          AppLogger.log("Error reading characteristic " + characteristic.getUuid());
          ((DisconnectListener) listener).disconnect();
        }
        break;
      case MSG_WRITE_CHARACTERISTIC:
        CharacteristicWrite write = (CharacteristicWrite) msg.obj;
        characteristic = write.characteristic;
        byte[] value = write.value;
        com.bugsnag.android.n_2.toHex(value);
        Objects.toString(characteristic.getUuid());
        // The value is stored on the characteristic first because writeCharacteristic sends the
        // characteristic's current value.
        characteristic.setValue(value);

        if (!gatt.writeCharacteristic(characteristic)) {
          AppLogger.log("Error writing characteristic " + characteristic.getUuid());
          ((DisconnectListener) listener).disconnect();
        }
        break;
      case MSG_READ_DESCRIPTOR:
        BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) msg.obj;
        if (!gatt.readDescriptor(descriptor)) {
          AppLogger.log("Error reading descriptor " + descriptor.getUuid());
          ((DisconnectListener) listener).disconnect();
        }
        break;
      case MSG_WRITE_DESCRIPTOR:
        descriptor = (BluetoothGattDescriptor) msg.obj;
        if (!gatt.writeDescriptor(descriptor)) {
          AppLogger.log("Error writing descriptor " + descriptor.getUuid());
          ((DisconnectListener) listener).disconnect();
        }
        break;
      case MSG_ENABLE_NOTIFICATIONS:
        characteristic = (BluetoothGattCharacteristic) msg.obj;
        Objects.toString(characteristic.getUuid());
        // This call only ever enables notifications, and no message code turns them off.
        if (!gatt.setCharacteristicNotification(characteristic, true)) {
          AppLogger.log("Error enabling notifications for " + characteristic.getUuid());
          ((DisconnectListener) listener).disconnect();
        }
        break;
      default:
        throw new IllegalArgumentException("Unkown message type");
    }

    // Returning true tells the Handler the message is consumed, so the Handler's own handleMessage
    // is not called.
    return true;
  }

  /**
   * This empty type is used only as the declared field type; disconnect comes from the
   * DisconnectListener cast.
   */
  public interface GattErrorListener {
  }

  // Pairs a characteristic with the value to write, passed in the message's obj.
  public static final class CharacteristicWrite {
    public final BluetoothGattCharacteristic characteristic;
    public final byte[] value;

    public CharacteristicWrite(BluetoothGattCharacteristic characteristic, byte[] value) {
      this.characteristic = characteristic;
      this.value = value;
    }
  }
}
