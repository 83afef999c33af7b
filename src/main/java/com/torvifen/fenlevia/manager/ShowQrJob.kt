/*
 * Sends the QR content under the key "it", with the address and title, to the shared customer
 * display server.
 */
package com.torvifen.fenlevia.manager

class ShowQrJob(
    val deviceAddress: String,
    val qrContent: String?,
    val qrTitle: String
) {

    suspend fun run() {
        val service = CustomerDisplaySingleton.serviceLazy.value
        service.show(deviceAddress, hashMapOf( "it" to (qrContent ?: "")), qrTitle)
    }

}
