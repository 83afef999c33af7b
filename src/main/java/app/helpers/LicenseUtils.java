/*
 * Decides which licensed device, if any, is this one. It compares a per-app identifier derived
 * from the system ANDROID_ID with the device licenses of an activation's license, and checks each
 * license's validity window. Also finds the latest validity end date among an active license's
 * activations, and makes random UUID strings. All methods are static and keep no state.
 */
package app.helpers;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.DeviceLicense;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivation;

import java.util.Date;
import java.util.UUID;

public final class LicenseUtils {

    @Nullable
    public static Device findActiveDevice(@Nullable Activation activation, @NonNull Context context) {
        Device currentDevice = null;
        if (activation != null &&
            activation.getLicenseEntity() != null &&
            activation.getLicenseEntity().getDeviceLicenses() != null &&
            !activation.getLicenseEntity().getDeviceLicenses().isEmpty()) {
            String identifier = LicenseUtils.deviceIdentifier(context);
            License license = activation.getLicenseEntity();
            if (license != null && license.getDeviceLicenses() != null) {
                // A single clock reading serves every comparison in the loop, so all entries are
                // judged at the same instant.
                Date now = new Date();
                for (DeviceLicense deviceLicense : license.getDeviceLicenses()) {
                    // An entry counts only if it has a device, its activation date is strictly
                    // before now, its end date is null (open-ended) or strictly after now, and its
                    // device id equals this app's identifier; the first match ends the search. A
                    // null activation date or device id throws here.
                    if (deviceLicense.getDevice() != null &&
                        now.compareTo(deviceLicense.getActivationDate()) > 0 &&
                        (deviceLicense.getValidityEndDate() == null || now.compareTo(deviceLicense.getValidityEndDate()) < 0) &&
                        deviceLicense.getDevice().getDeviceId().equals(identifier)) {
                        currentDevice = deviceLicense.getDevice();
                        break;
                    }
                }
            }
        }
        return currentDevice;
    }

    @NonNull
    public static String deviceIdentifier(@NonNull Context context) {
        String identifier;
        // The package name picks a suffix, so the same hardware gets a distinct id in each app
        // family: ANDROID_ID plus "-totem" for the totem packages, plus "-menu" for the menu
        // packages, and the bare value for any other package, with debug and staging builds
        // counted in their family.
        switch (context.getPackageName()) {
            case "com.torvifen.fenlevia.totem":
            case "com.torvifen.fenlevia.totem.debug":
            case "com.torvifen.fenlevia.totem.stageing":
                identifier = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "-totem";
                break;
            case "com.torvifen.fenlevia.menu":
            case "com.torvifen.fenlevia.menu.stageing":
            case "com.torvifen.fenlevia.menu.debug":
                identifier = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "-menu";
                break;
            default:
                identifier = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return identifier;
    }

    @Nullable
    public static Date latestActivationEndDate(@Nullable License license) {
        Date latest = null;
        // An inactive license, a missing license, a null activation list or an empty list all give
        // null.
        if (license != null && license.getLicenseActivations() != null && license.getActive()) {
            for (LicenseActivation activation : license.getLicenseActivations()) {
                // Keeps the strictly greatest end date, so on a tie the first one stays. Each
                // activation must have an end date, since it is compared directly.
                if (latest == null || activation.getValidityEndDate().compareTo(latest) > 0) {
                    latest = activation.getValidityEndDate();
                }
            }
        }
        return latest;
    }

    @NonNull
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
