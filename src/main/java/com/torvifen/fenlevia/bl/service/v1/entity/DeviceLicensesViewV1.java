package com.torvifen.fenlevia.bl.service.v1.entity;

/**
 * Device of a licence stored by the first version of the app.
 */
public interface DeviceLicensesViewV1 extends DeviceV1 {
}
