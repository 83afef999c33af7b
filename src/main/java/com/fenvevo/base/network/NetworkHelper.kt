/*
 * Maps exceptions thrown by network calls to an error result with a readable message.
 */
package com.fenvevo.base.network

import registry.AppLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal fun <T> handleUnexpectedError(ex: Exception): ApiResponse.Error<T> {
    AppLogger.debug("handleUnexpectedError() for $ex")
    // Timeouts, unresolved hosts and refused connections share the connection message. Any other
    // exception is reported as unknown.
    return if (ex is SocketTimeoutException || ex is UnknownHostException || ex is ConnectException) {
        ApiResponse.Error("Error connecting with the server")
    } else {
        ApiResponse.Error("Unknown error")
    }

}
