/*
 * Adapts the BLE transport to a reader family whose link byte-stuffs every frame.
 * transformOutgoing replaces zero and several control bytes with escape sequences and appends a
 * two-byte end marker, and transformIncoming reverses those substitutions. Service discovery picks
 * characteristics according to the service family, and the init bytes are a little-endian CRC16 of
 * the configured value. Readiness can be delayed by two seconds on a background thread. setup
 * installs a FrameWriter that reports back to this transport.
 */
package app.bluetooth.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;

import app.transport.CardReaderConnection;
import app.transport.FrameWriter;
import cardreader.ReaderParameters;
import crc.Crc16;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class GmxGattProfile extends BleTransport {

  public static final UUID GMX_SERVICE_UUID = UUID.fromString("BC2F4CC6-AAEF-4351-9034-D66268E328F0");
  public static final UUID GMX_WUBLE_SERVICE_UUID = UUID.fromString("BC2F4CC6-AAEF-4351-9034-D66268E328F1");
  public static final UUID GMX_PINCSR_SERVICE_UUID = UUID.fromString("E3BBC0AC-6AB5-4D40-A86C-F6AB146C9B4B");
  public static final UUID GMX_PINCSR_WAKE_FIX_SERVICE_UUID = UUID.fromString("E3BBC0AC-6AB5-4D40-A86C-F6AB146C9B4C");
  public static final UUID GMX_PIN_LITE_SERVICE_UUID = UUID.fromString("11A7A236-D841-42D1-A99C-061C6E909BF9");
  public static final UUID GMX_PIN_LITE_V2_SERVICE_UUID = UUID.fromString("11A7A236-D841-42D1-A99C-061C6E909BFA");
  public static final UUID GMX_PIN_CLESS_SERVICE_UUID = UUID.fromString("11A7A236-D841-42D1-A99C-061C6E909BFB");

  public static final List<UUID> PINPLUS_SERVICE_UUIDS = Arrays.asList(
      GMX_SERVICE_UUID,
      GMX_WUBLE_SERVICE_UUID,
      GMX_PINCSR_SERVICE_UUID,
      GMX_PINCSR_WAKE_FIX_SERVICE_UUID,
      GMX_PIN_LITE_SERVICE_UUID,
      GMX_PIN_LITE_V2_SERVICE_UUID,
      GMX_PIN_CLESS_SERVICE_UUID);

  public static final UUID WRITE_CHARACTERISTIC_UUID =
      UUID.fromString("06D1E5E7-79AD-4A71-8FAA-373789F7D93C");
  public static final UUID POWER_CHARACTERISTIC_UUID =
      UUID.fromString("D329A8CB-B872-4C13-971B-72BCA85EF0CD");
  public static final UUID WAKE_CHARACTERISTIC_UUID =
      UUID.fromString("4E6EFAB4-7028-49D4-8458-95E69A93607D");
  public static final UUID READ_WRITE_CHARACTERISTIC_UUID =
      UUID.fromString("D1F4C2D0-F8C2-4565-9349-E0312EFFD1EE");

  /**
   * Read once at the start of each transformOutgoing call to choose the end marker: true gives
   * 0x0e 0x0f, false gives 0x0e 0x0e.
   */
  public boolean terminatorFlag;

  @Override
  public final byte[] transformIncoming(byte[] bytes) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    boolean escapeFlag = false;
    // The escape state lives only within this call, so an 0x0e that ends one chunk is dropped and
    // the next chunk starts unescaped.
    for (int i = 0; i < bytes.length; i++) {
      if (escapeFlag) {
        // Only the low nibble is kept: 0x0e 0xfa decodes to 0x0a, while the pair 0x0e 0x0e
        // produces no byte.
        if (bytes[i] != 0x0e) {
          stream.write(bytes[i] & 0x0f);
        }
        escapeFlag = false;
      } else {
        // 0x0c stands for a zero byte, mirroring transformOutgoing.
        if (bytes[i] == 0x0c) {
          stream.write(0);
        } else if (bytes[i] == 0x0e) {
          escapeFlag = true;
        } else {
          stream.write(bytes[i]);
        }
      }
    }
    return stream.toByteArray();
  }

  @Override
  public final byte[] transformOutgoing(byte[] bytes) {
    boolean terminator = this.terminatorFlag;

    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    for (byte b : bytes) {
      // Zero becomes 0x0c, and each reserved byte becomes 0x0e followed by its low nibble with the
      // high nibble set, so 0x0a becomes 0x0e 0xfa. As a result, none of these values appears raw
      // in the output.
      if (b == 0) {
        stream.write(0x0c);
      } else if (b == 0x0c
          || b == 0x0d
          || b == 0x0e
          || b == 0x08
          || b == 0x0a) {
        stream.write(0x0e);
        stream.write((0x0f & b) | 0xf0);
      } else {
        stream.write(b);
      }
    }

    // Every frame ends with a two-byte marker that starts with 0x0e.
    stream.write(0x0e);
    if (terminator) {
      stream.write(0x0f);
    } else {
      stream.write(0x0e);
    }

    return stream.toByteArray();
  }

  @Override
  public final List<UUID> getServiceUuids() {
    return PINPLUS_SERVICE_UUIDS;
  }

  @Override
  public final byte[] getInitBytes() {

    // The two CRC bytes replace the init value rather than following it.
    byte[] bytes = config.initValue.getBytes();
    Crc16 crc = new Crc16();
    crc.update(bytes, 0, bytes.length);
    // The CRC is stored least significant byte first, so a value of 0x1234 gives {0x34, 0x12}; the
    // short cast keeps only the low 16 bits.
    ByteBuffer b = ByteBuffer.allocate(2);
    b.order(ByteOrder.LITTLE_ENDIAN);
    b.putShort((short) crc.value);
    return b.array();
  }

  @Override
  public final void onServiceDiscovered(BluetoothGattService service) {

    // These five services expose one characteristic for both directions plus separate power and
    // wake characteristics, and notifications go to the power characteristic.
    if (service.getUuid().equals(GMX_PINCSR_SERVICE_UUID)
        || service.getUuid().equals(GMX_PINCSR_WAKE_FIX_SERVICE_UUID)
        || service.getUuid().equals(GMX_PIN_LITE_SERVICE_UUID)
        || service.getUuid().equals(GMX_PIN_LITE_V2_SERVICE_UUID)
        || service.getUuid().equals(GMX_PIN_CLESS_SERVICE_UUID)) {
      readCharacteristic = service.getCharacteristic(READ_WRITE_CHARACTERISTIC_UUID);
      writeCharacteristic = readCharacteristic;

      notifyCharacteristic = service.getCharacteristic(POWER_CHARACTERISTIC_UUID);
      wakeCharacteristic = service.getCharacteristic(WAKE_CHARACTERISTIC_UUID);

      enableNotifications(notifyCharacteristic);

    } else {
      // The remaining services use a single characteristic, with notifications on it; the notify
      // and wake characteristics are not assigned in this branch.
      writeCharacteristic = service.getCharacteristic(WRITE_CHARACTERISTIC_UUID);
      // The same characteristic is used for read and write.
      readCharacteristic = writeCharacteristic;

      enableNotifications(writeCharacteristic);
    }
  }

  @Override
  public final void onReady() {
    // With delayReady set, the two-second wait runs off the calling thread, and sendTransportReady
    // is then called from that new thread.
    if (config.delayReady) {
      // The delay thread sleeps first and then signals transport ready.
      new Thread(new Runnable() {
        @Override
        public void run() {
          new ConnectDelayTask().run();
          sendTransportReady();
        }
      }).start();
    } else {
      sendTransportReady();
    }
  }

  @Override
  public final void setup() {
    // The writer gets this transport as its listener and a fresh empty buffer before it replaces
    // the inherited frameParser.
    FrameWriter frameParser = new FrameWriter();
    frameParser.listener = this;

    frameParser.buffer = new ByteArrayOutputStream();
    this.frameParser = frameParser;
  }

  public static final class ConnectDelayTask implements Runnable {
    @Override
    public final void run() {
      try {
        // If the thread is interrupted, the stack trace is printed and the wait ends early;
        // onReady still sends transport ready afterwards.
        Thread.sleep(2000);
      } catch (InterruptedException ex) {
        ex.printStackTrace();
      }
    }
  }

  public GmxGattProfile(
      Context context, CardReaderConnection cardReaderConnection, ReaderParameters params) {
    super(context, cardReaderConnection, params);
  }
}
