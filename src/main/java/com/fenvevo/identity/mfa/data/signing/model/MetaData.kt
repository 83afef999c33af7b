/*
 * Key metadata; Gson writes classicDeviceId under the classic_device_id JSON name.
 */
package com.fenvevo.identity.mfa.data.signing.model

import com.google.gson.annotations.SerializedName

data class MetaData(
    val name: String,
    @SerializedName("classic_device_id") val classicDeviceId: String? = null,
    val state: String? = null,
)
