/*
 * Configures the BLE transport for one family of card readers. It lists the service UUIDs to
 * match, supplies the init bytes and installs a PinProtocol framer in setup. When a service is
 * found, it binds four fixed characteristics by UUID. Every listed service is expected to carry
 * the same four characteristic UUIDs, so one lookup path serves all of them. Notifications on the
 * power characteristic are enabled only after all four are found.
 */
package app.bluetooth.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;

import app.transport.CardReaderConnection;
import app.transport.PinProtocol;
import cardreader.ReaderParameters;
import config.DebugConfig;
import registry.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class AirGattProfile extends BleTransport {
  /**
   * These characteristic UUIDs are looked up inside whichever service was discovered, and the same
   * four are expected in every service listed below.
   */
  public static final UUID WRITE_CHARACTERISTIC_UUID =
      UUID.fromString("B378DB85-4EC3-4DAA-828E-1B99607BD6A0");
  public static final UUID READ_CHARACTERISTIC_UUID =
      UUID.fromString("1F6B14C9-97FA-4F1E-AAA6-7E152FDD04F4");
  public static final UUID POWER_CHARACTERISTIC_UUID =
      UUID.fromString("22FFC547-1BEF-48E2-AA87-B87E23AC0BBD");
  public static final UUID WAKE_CHARACTERISTIC_UUID =
      UUID.fromString("F953144B-E33A-4079-B202-E3D7C1F3DBB0");

  public static final UUID BP_55_PIN_SERVICE_UUID =
      UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255125");
  public static final UUID AIR_LITE_SERVICE_UUID =
      UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255126");
  public static final UUID AIR_LITE_V2_SERVICE_UUID =
      UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255128");
  public static final UUID AIR_PIN_SERVICE_UUID =
      UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255127");
  public static final UUID AIR_V3_SERVICE_UUID =
      UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255129");
  public static final UUID AIR_V4_SERVICE_UUID =
      UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255130");
  public static final UUID SOLO_SERVICE_UUID =
      UUID.fromString("134441A1-384E-4100-9C1D-D0CFF27C5A60");
  public static final UUID SOLO_UL_SERVICE_UUID =
      UUID.fromString("2d9d68c9-52fa-407b-8a8f-ca406ac390b7");

  /**
   * This list holds seven services. SOLO_UL_SERVICE_UUID is left out here and only appended by
   * getServiceUuids, so code that reads this list directly will not match it.
   */
  public static final List<UUID> AIR_SERVICE_UUIDS =
      Arrays.asList(
          AIR_LITE_SERVICE_UUID,
          AIR_LITE_V2_SERVICE_UUID,
          AIR_PIN_SERVICE_UUID,
          AIR_V3_SERVICE_UUID,
          AIR_V4_SERVICE_UUID,
          BP_55_PIN_SERVICE_UUID,
          SOLO_SERVICE_UUID);

  @Override
  public final List<UUID> getServiceUuids() {
    // The list is copied into an ArrayList because Arrays.asList returns a fixed-size list whose
    // add throws UnsupportedOperationException. The result holds eight UUIDs with SOLO_UL last,
    // and a new list is built on each call.
    final ArrayList<UUID> serviceUuids = new ArrayList<>(AIR_SERVICE_UUIDS);
    serviceUuids.add(SOLO_UL_SERVICE_UUID);
    return serviceUuids;
  }

  @Override
  public final byte[] getInitBytes() {
    // Sends the configured init value's bytes as they are, with no checksum added.
    return config.initValue.getBytes();
  }

  @Override
  public final void setup() {
    // Replaces any earlier frame parser with a new PinProtocol bound to this transport.
    frameParser = new PinProtocol(this);
  }

  @Override
  public final void onServiceDiscovered(BluetoothGattService service) {
    Objects.toString(service.getUuid());

    writeCharacteristic = service.getCharacteristic(WRITE_CHARACTERISTIC_UUID);
    readCharacteristic = service.getCharacteristic(READ_CHARACTERISTIC_UUID);
    notifyCharacteristic = service.getCharacteristic(POWER_CHARACTERISTIC_UUID);
    wakeCharacteristic = service.getCharacteristic(WAKE_CHARACTERISTIC_UUID);

    // All four characteristics are required. In a non-debug build, a missing one reports
    // communication failure and returns before notifications are enabled. A debug build throws
    // instead, printing each lookup so that a missing one shows as null.
    if (writeCharacteristic == null
        || readCharacteristic == null
        || notifyCharacteristic == null
        || wakeCharacteristic == null) {
      AppLogger.logError("One or more characteristics are missing");
      if (!DebugConfig.getInstance().debug) {
        onCommunicationFailed();
        return;
      } else {
        throw new IllegalStateException(
            "Characteristics cannot be null:\n"
                + "write characteristic = "
                + writeCharacteristic
                + "\n"
                + "read characteristic = "
                + readCharacteristic
                + "\n"
                + "power characteristic = "
                + notifyCharacteristic
                + "\n"
                + "wake characteristic = "
                + wakeCharacteristic
                + "\n");
      }
    }

    // Enable notifications on the power characteristic.
    enableNotifications(notifyCharacteristic);
  }

  public AirGattProfile(
      Context context, CardReaderConnection cardReaderConnection, ReaderParameters params) {
    super(context, cardReaderConnection, params);
  }
}
