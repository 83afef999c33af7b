// Stand-in for the fenvevo SDK's device information (not served by any registry): what the SDK's
// clients send about this device and app, read from Build, the package manager and the settings.
package com.fenvevo.base.common.config.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class DeviceInformation {

    private final String mDeviceId;
    private final String mBundleIdentifier;
    private final String mAppVersionName;
    private final int mAppVersionCode;
    private final String mUserDefinedDeviceName;

    public DeviceInformation(String deviceId, String bundleIdentifier, String appVersionName,
                             int appVersionCode, String userDefinedDeviceName) {
        mDeviceId = deviceId;
        mBundleIdentifier = bundleIdentifier;
        mAppVersionName = appVersionName;
        mAppVersionCode = appVersionCode;
        mUserDefinedDeviceName = userDefinedDeviceName;
    }

    public static DeviceInformation create(Context context, String deviceId) {
        String versionName = null;
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // the running package is always known; keep the defaults otherwise
        }
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        return new DeviceInformation(deviceId, context.getPackageName(), versionName, versionCode,
                name == null ? "" : name);
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The name the user gave the device in the system settings, or "" when none. */
    public String getUserDefinedDeviceName() {
        return mUserDefinedDeviceName;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getBundleIdentifier() {
        return mBundleIdentifier;
    }

    public int getAppVersionCode() {
        return mAppVersionCode;
    }

    public String getAppVersionName() {
        return mAppVersionName;
    }
}
