/*
 * Spinner adapter for UsbDevice entries with a device-selection hint row; labels come from the
 * static describe helper, which other code can also reach through the Companion instance.
 */
package app.settings.adapters;

import android.hardware.usb.UsbDevice;

import com.torvifen.fenlevia.totem.R;

public final class UsbDeviceAdapter extends BaseLabelAdapter<UsbDevice> {
    public UsbDeviceAdapter() {
        super(R.string.hint_select_device);
    }

    @Override
    public String toLabel(UsbDevice item) {
        return UsbDeviceCompanion.describe(item);
    }

    public static final UsbDeviceCompanion Companion = new UsbDeviceCompanion();

    public static final class UsbDeviceCompanion {
        public UsbDeviceCompanion() {
        }

        /**
         * Descrizione in forma testuale di un dispositivo USB
         *
         * @param device Dispositivo USB
         * @return Descrizione in forma testuale
         */
        public static String describe(UsbDevice device) {
            final String name;

            // The product name is optional: a device named A with product P becomes "A - P", while
            // one with no product name shows just A.
            if (device.getProductName() != null) {
                name = device.getDeviceName() + " - " + device.getProductName();
            } else {
                name = device.getDeviceName();
            }

            return name;
        }
    }
}
