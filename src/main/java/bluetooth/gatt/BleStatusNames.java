/*
 * Turns Android Bluetooth integer codes into readable names and checks adapter power states. Each
 * method is a static lookup that reads only its argument, so there is no shared state and no
 * required call order.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

public final class BleStatusNames {

    /**
     * Compares against the four BluetoothProfile connection states. Any other value yields
     * "UNKNOWN_" with the decimal value appended, so the method never returns null and never
     * throws.
     */
    public static String stateToString(int state) {
        if (state == BluetoothProfile.STATE_CONNECTED) {
            return "STATE_CONNECTED";
        }
        if (state == BluetoothProfile.STATE_DISCONNECTED) {
            return "STATE_DISCONNECTED";
        }
        if (state == BluetoothProfile.STATE_DISCONNECTING) {
            return "STATE_DISCONNECTING";
        }
        if (state == BluetoothProfile.STATE_CONNECTING) {
            return "STATE_CONNECTING";
        }
        return "UNKNOWN_" + state;
    }

    /**
     * Returns silently only for the adapter states STATE_OFF, STATE_TURNING_ON and STATE_ON. Every
     * other value, STATE_TURNING_OFF included, ends in an IllegalArgumentException that names the
     * rejected value.
     */
    public static void validateState(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
            case BluetoothAdapter.STATE_TURNING_ON:
            case BluetoothAdapter.STATE_ON:
                return;
            default:
                throw new IllegalArgumentException("Unkown state " + state);
        }
    }

    /**
     * Checks nine GATT status constants in turn and returns the name of the first match. An
     * unmatched status falls through to "UNKNOWN_" plus its decimal value.
     */
    public static String gattStatusToString(int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            return "GATT_SUCCESS";
        }
        else if (status == BluetoothGatt.GATT_READ_NOT_PERMITTED) {
            return "GATT_READ_NOT_PERMITTED";
        }
        else if (status == BluetoothGatt.GATT_WRITE_NOT_PERMITTED) {
            return "GATT_WRITE_NOT_PERMITTED";
        }
        else if (status == BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION) {
            return "GATT_INSUFFICIENT_AUTHENTICATION";
        }
        else if (status == BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED) {
            return "GATT_REQUEST_NOT_SUPPORTED";
        }
        else if (status == BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION) {
            return "GATT_INSUFFICIENT_ENCRYPTION";
        }
        else if (status == BluetoothGatt.GATT_INVALID_OFFSET) {
            return "GATT_INVALID_OFFSET";
        }
        else if (status == BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH) {
            return "GATT_INVALID_ATTRIBUTE_LENGTH";
        }
        else if (status == BluetoothGatt.GATT_FAILURE) {
            return "GATT_FAILURE";
        }
        else {
            return "UNKNOWN_" + status;
        }
    }
}
