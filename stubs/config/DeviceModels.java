// Stand-in for the card-reader SDK's model table (not served by any registry): a reader model is
// told by the Bluetooth service it offers (AirGattProfile / GmxGattProfile UUIDs).
package config;

import java.util.UUID;

import app.bluetooth.gatt.AirGattProfile;

public final class DeviceModels {

    private DeviceModels() {
    }

    /** Air-family readers (bonding on wake-up, longer wake-up wait). */
    public static boolean isSupported(UUID model) {
        return model != null && (AirGattProfile.AIR_SERVICE_UUIDS.contains(model)
                || AirGattProfile.SOLO_UL_SERVICE_UUID.equals(model));
    }

    /** Solo readers answer slowly: their responses get the extended timeout. */
    public static boolean needsExtendedTimeout(UUID model) {
        return AirGattProfile.SOLO_SERVICE_UUID.equals(model) || AirGattProfile.SOLO_UL_SERVICE_UUID.equals(model);
    }
}
