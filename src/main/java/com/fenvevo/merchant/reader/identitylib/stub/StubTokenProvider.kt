/*
 * getToken ignores its callback, so a caller waiting for a token is never answered.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import com.fenvevo.identity.token.TokenProvider

import javax.inject.Inject

internal class StubTokenProvider @Inject constructor() : TokenProvider {

    override fun getToken(callback: TokenProvider.TokenCallback) {}
}
