/*
 * An IOException with a required message, thrown when a token cannot be fetched.
 */
package com.fenvevo.identity.token

import java.io.IOException

class TokenException(override val message: String) : IOException(message)
