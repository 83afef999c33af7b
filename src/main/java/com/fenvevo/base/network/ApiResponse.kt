/*
 * Holds a call result as either Success with data or Error with a message.
 */
package com.fenvevo.base.network

sealed class ApiResponse<T> {
    class Success<T>(val data: T) : ApiResponse<T>()
    class Error<T>(val message: String) : ApiResponse<T>()

    /**
     * Drops the error message.
     */
    fun dataOrNull(): T? = when (this) {
        is Success -> data
        is Error -> null
    }
}
