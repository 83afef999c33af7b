/*
 * Turns a Retrofit Response into an ApiResponse. The message for an error comes from the error
 * body, or from a fixed fallback.
 */
package com.fenvevo.base.network

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

internal fun <T : Any> Response<T>.getErrorFromResponse(): ApiResponse.Error<T> = errorBody()
    ?.let {
        try {
            // The error body must be a JSON object with a string "message" field. For example,
            // {"message":"Not found"} gives Error("Not found").
            ApiResponse.Error<T>(JSONObject(it.string()).getString("message"))
        } catch (exception: JSONException) {
            ApiResponse.Error("Parsing server error response failed")
        }
    }
    ?: ApiResponse.Error("Server returned invalid error response.")

internal fun <T : Any> Response<T>.getResponseFromBody(
    errorMessageClass: String? = null
): ApiResponse<T> = if (isSuccessful) {
    // A 2xx reply with no body, such as 204, falls through to the Error below.
    body()?.let {
        ApiResponse.Success(it)
    }
        ?: ApiResponse.Error("Server returned a malformed $errorMessageClass response")
} else {
    getErrorFromResponse()
}
