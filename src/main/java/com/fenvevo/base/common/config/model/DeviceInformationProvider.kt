/*
 * Base class that supplies device details plus a POS device id and an optional device number.
 */
package com.fenvevo.base.common.config.model

abstract class DeviceInformationProvider(
    val deviceInformation: DeviceInformation

) {
    abstract val posDeviceId: String
    abstract val posDeviceNumber: Int?
}
