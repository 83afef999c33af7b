/*
 * observeTokenRefresh returns a new MutableSharedFlow that nothing emits into, so collectors
 * suspend until cancelled and never see a token.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import com.fenvevo.identity.token.RefreshTokenProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import javax.inject.Inject

class StubRefreshTokenProvider @Inject constructor() : RefreshTokenProvider {

    override fun observeTokenRefresh(): Flow<String?> = MutableSharedFlow()
}
