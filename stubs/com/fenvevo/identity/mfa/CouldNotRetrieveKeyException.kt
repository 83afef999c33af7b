// Stand-in for the fenvevo identity library's key store error (not served by any registry): the
// device signing key is missing or unreadable.
package com.fenvevo.identity.mfa

class CouldNotRetrieveKeyException(
    message: String? = "Could not retrieve the signing key",
    cause: Throwable? = null,
) : Exception(message, cause)
