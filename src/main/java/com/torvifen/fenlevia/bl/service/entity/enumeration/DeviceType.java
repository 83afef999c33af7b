/*
 * A device is one of two kinds, set through Device.setDeviceType.
 */
package com.torvifen.fenlevia.bl.service.entity.enumeration;

/**
 * The kind of app a device is activated as.
 */
public enum DeviceType {
	SELF_MENU,
	KIOSK
}
