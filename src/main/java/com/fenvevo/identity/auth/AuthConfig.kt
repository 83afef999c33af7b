package com.fenvevo.identity.auth

import android.content.Context
import android.net.Uri
import javax.inject.Inject

class AuthConfig @Inject constructor (private val context: Context){

    /**
     * The scheme is the app's package name, so the authorization redirect can only come back to
     * this app; the same scheme has to be registered as the callback handler.
     */
    fun getRedirectUri(): Uri {
        return Uri.parse("${context.packageName}://auth-callback")
    }
}
