/*
 * Wraps Android system services for copying text, opening email and SMS choosers, checking for a
 * contact picker, sharing to one app, reading install and package state, and toggling components.
 * Share calls first pass canShareTo, which needs the package to be enabled and an activity that
 * resolves a text share intent. They then build the intent in getBaseShareIntent, pin it to the
 * package and start it. Launch errors never propagate: chooser failures show a toast, share
 * failures go to CrashTracker and other problems to AppLogger. ConfigProvider decides the
 * Register-app shortcut and whether package lookup errors are rethrown.
 */
package com.fenvevo.base.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.R;
import com.fenvevo.base.common.config.ConfigProvider;

import registry.AppLogger;

import java.util.List;

import javax.inject.Inject;

public class OSUtils {

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";

    private final Context mContext;
    private final CrashTracker mCrashTracker;
    private final ConfigProvider mConfigProvider;

    @Inject
    public OSUtils(Context context, CrashTracker crashTracker, ConfigProvider config) {
        this.mContext = context;
        this.mCrashTracker = crashTracker;
        mConfigProvider = config;
    }

    /**
     * Returns true once the clip is set. Any Throwable from setPrimaryClip, including a null
     * clipboard manager, is logged and gives false.
     */
    public boolean copyToClipboard(String content) {

        ClipboardManager clipboardManager =
                (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clipData = ClipData.newPlainText("", content);

        try {
            clipboardManager.setPrimaryClip(clipData);
            return true;
        } catch (Throwable e) {
            AppLogger.warn("There was an error copying to clipboard: " + e.toString());
            return false;
        }
    }

    /**
     * This method opens a chooser that allows the user to select an Email application.
     * If no application can be started, an error toast is shown.
     *
     * @param activity the current Activity that will call this method
     * @param uri      the Uri to be used as optional param to add content to the Email
     */
    public void openEmailClientForUri(Activity activity, Uri uri) {
        // Any exception from building or starting the chooser is logged and shown as a short
        // toast; nothing is rethrown to the caller.
        try {
            Intent intent = Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri),
                    activity.getString(R.string.sumup_intent_send_email_title));
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLogger.warn("There was an error while trying to open email app for uri: " + uri
                    + ". Details: " + e.toString());
            Toast.makeText(activity, R.string.sumup_error_cannot_send_email, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * This method opens a chooser that allows the user to select an SMS application.
     * If no application can be started, an error toast is shown.
     *
     * @param activity the current Activity that will call this method
     * @param uri      the Uri to be used as optional param to add content to the SMS
     */
    public void openSmsClientForUri(Activity activity, Uri uri) {
        // Same flow as openEmailClientForUri, with the SMS title and error strings.
        try {
            Intent intent = Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri),
                    activity.getString(R.string.sumup_intent_send_sms_title));
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLogger.warn("There was an error while trying to open SMS app for uri: " + uri
                    + ". Details: " + e.toString());
            Toast.makeText(activity, R.string.sumup_sms_error_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks whether an activity for picking a contact's Email can be used on this device.
     * Not available on the Register OS and on Sony and HTC devices.
     */
    public boolean isContactPickerAvailable() {
        // Register builds return false before the PackageManager is queried.
        if (mConfigProvider.isRegisterApp()) {
            AppLogger.debug("The Register OS does not have a contacts application.");
            return false;
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI);
            String manufacturer = Build.MANUFACTURER;

            // False if no activity can pick a contact email, or if the maker string is exactly
            // Sony or HTC; equals is case-sensitive, so a value of sony would not match.
            if (mContext.getPackageManager().resolveActivity(intent, 0) == null ||
                    manufacturer.equals("Sony") ||
                    manufacturer.equals("HTC")) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * When canShareTo fails, whether the package is missing, disabled or lacks a matching
     * activity, the not-installed message is logged and nothing starts. Errors while launching go
     * to CrashTracker and are not rethrown.
     */
    public void shareTo(Activity activity, String packageName, String content, Uri bitmapUri) {
        if (!canShareTo(packageName)) {
            logPackageNotInstalled(packageName);
            return;
        }

        try {
            Intent intent = getShareIntent(packageName, content, bitmapUri);
            activity.startActivity(intent);
        } catch (Exception e) {
            logFailedToLaunchPackage(packageName);
        }
    }

    public void shareToWithResult(
            Activity activity, int requestCode, String packageName, String content) {
        shareToWithResult(activity, requestCode, packageName, content, null);
    }

    public void shareToWithResult(
            Activity activity, int requestCode, String packageName, String content, Uri bitmapUri) {
        if (!canShareTo(packageName)) {
            logPackageNotInstalled(packageName);
            return;
        }

        try {
            Intent intent = getShareIntent(packageName, content, bitmapUri);
            // Clears the FLAG_ACTIVITY_NEW_TASK that getBaseShareIntent sets, because with it set
            // startActivityForResult returns an immediate cancel instead of the target's result.
            // Other flags, such as the read-URI grant, are kept.
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            logFailedToLaunchPackage(packageName);
        }
    }

    /**
     * resolveActivity runs only when the package is enabled. The probe carries empty text and no
     * image, so the target is checked for a text/plain share only.
     */
    public boolean canShareTo(String packageName) {
        return isPackageEnabled(packageName)
                &&
                getShareIntent(packageName, "").resolveActivity(
                        mContext.getPackageManager()) != null;
    }

    /**
     * setPackage limits both resolution and launch to that single app; the three-argument overload
     * below does the same with an optional image.
     */
    private Intent getShareIntent(String packageName, String content) {
        Intent intent = getBaseShareIntent(content, null);
        intent.setPackage(packageName);
        return intent;
    }

    private Intent getShareIntent(String packageName, String content, Uri bitmapUri) {
        Intent intent = getBaseShareIntent(content, bitmapUri);
        intent.setPackage(packageName);
        return intent;
    }

    public boolean isStoreVersion() {
        // Check whether an installer package is recorded for this app
        boolean isStoreVersion = false;

        try {

            String installerPakageName = mContext.getPackageManager()
                    .getInstallerPackageName(mContext.getPackageName());
            // TextUtils.isEmpty treats null and "" alike, so either leaves the flag false.
            if (!TextUtils.isEmpty(installerPakageName)) {
                isStoreVersion = true;
            }

        } catch (Throwable e) {

            // Lookup failures are logged and the method falls through to return false.
            AppLogger.error("Exception getting installer package name: ", e);
        }
        return isStoreVersion;
    }

    /**
     * Returns the installed app's enabled flag. A missing package logs a warning and gives false.
     * Other runtime errors are logged and give false, except in internal builds, where they are
     * rethrown.
     */
    public boolean isPackageEnabled(String packageName) {
        try {
            ApplicationInfo info =
                    mContext.getPackageManager().getApplicationInfo(packageName, 0);
            return info.enabled;

        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.warn("package name not found: " + packageName);
        } catch (RuntimeException e) {
            AppLogger.error("PackageManager failed to get the package info", e);

            if (mConfigProvider.isInternalBuild()) {
                throw e;
            }
        }

        return false;
    }

    /**
     * True if at least one activity matches under MATCH_DEFAULT_ONLY, which counts only activities
     * that accept CATEGORY_DEFAULT.
     */
    public boolean isIntentTypeSupported(Intent intent) {
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> activities =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * The exception is only handed to CrashTracker as a report; it is never thrown.
     */
    private void logPackageNotInstalled(String packageName) {
        mCrashTracker.logException(new IllegalStateException(
                "Failed to share content. Package not installed: " + packageName));
    }

    /**
     * Unlike the share methods, no package is set here, so the intent is not tied to one app.
     */
    public Intent getActionShareIntent(String content) {
        return getBaseShareIntent(content, null);
    }

    public Intent getActionShareIntent(String content, Uri bitmapUri) {
        return getBaseShareIntent(content, bitmapUri);
    }

    /**
     * setFlags at the start replaces every flag with NEW_TASK. The read-URI grant must therefore
     * be added later with addFlags, or it would be wiped. A non-null bitmapUri switches the type
     * to image/png and attaches the stream, while the text extra stays set.
     */
    private Intent getBaseShareIntent(String content, Uri bitmapUri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);

        if (bitmapUri != null) {
            intent.setType("image/png");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            // Necessary for propagating FLAG_GRANT_READ_URI_PERMISSION correctly to the receiver
            intent.setClipData(ClipData.newRawUri("", bitmapUri));
        }

        return intent;
    }

    /**
     * Gives every listed class's component in context's package the same state, which should be a
     * PackageManager COMPONENT_ENABLED_STATE value. DONT_KILL_APP keeps the process alive through
     * the change, and an empty classes array changes nothing.
     */
    public void setComponentsState(Context context, int state, Class<?>... classes) {
        PackageManager packageManager = context.getPackageManager();

        for (Class<?> aClass : classes) {
            ComponentName componentName = new ComponentName(context, aClass);

            packageManager.setComponentEnabledSetting(componentName, state,
                    PackageManager.DONT_KILL_APP);
        }
    }

    private void logFailedToLaunchPackage(String packageName) {
        mCrashTracker
                .logException(new IllegalStateException("Failed to start activity with package " +
                        packageName));
    }
}
