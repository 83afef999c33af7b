package app.camera;

import android.hardware.Camera;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/** Abstracts the code that is dealing with Camera flash modes. */
public final class CameraFlash {

  public static final int NONE = 0;
  private static final Pattern SEMICOLON_PATTERN = Pattern.compile(";");

  /**
   * Looks through the supported flashMode values and returns the first supported match.<br>
   * <br>
   *
   * @param supportedFlashModes the list of flash modes available on this device
   * @param desiredFlashModes the flash modes we want to test for and return, in order of
   *     preference. Use {@link Camera.Parameters} for supported modes.
   * @return the first match from {@code desiredFlashModes} or {@code null} if none match
   */
  public static String findFirstSupported(
      List<String> supportedFlashModes, String... desiredFlashModes) {
    Arrays.toString(desiredFlashModes);
    Objects.toString(supportedFlashModes);
    if (supportedFlashModes != null) {
      // A null supportedFlashModes returns null before the loop, but a null desiredFlashModes
      // array would throw here.
      for (String available : desiredFlashModes) {
        if (supportedFlashModes.contains(available)) {
          return available;
        }
      }
    }
    return null;
  }

  /**
   * Leaves the parameters unchanged when the device reports no flash modes or supports none of the
   * wanted ones.
   */
  public static void setTorchEnabled(Camera.Parameters parameters, boolean enabled) {
    final List<String> flashModes = parameters.getSupportedFlashModes();
    // Torch is preferred and FLASH_MODE_ON is the fallback when torch is missing.
    final String flashMode = enabled
        ? findFirstSupported(flashModes, Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON)
        : findFirstSupported(flashModes, Camera.Parameters.FLASH_MODE_OFF);
    // Setting only on a change leaves the parameters untouched when the mode is already the wanted
    // one.
    if (flashMode != null && !flashMode.equals(parameters.getFlashMode())) {
      parameters.setFlashMode(flashMode);
    }
  }
}
