package com.torvifen.fenlevia.self.commons.repository

import app.domain.Result
import app.domain.WalletAuthenticator
import app.filters.AuthenticatorFilterType
import app.helpers.ResourceUtils
import app.res.StringResources
import kotlinx.coroutines.flow.FlowCollector
import talrotix.ReadRequest

/**
 * Body of the Talrotix lookup flow: for each code read, asks the circuit for the wallet
 * authenticator (card) with that external id and emits what it found: the authenticator, nothing
 * for that code, or an error.
 */
class TalrotixRequestFunction(
    private val talrotixRepository: MenuTalrotixRepository,
    private val readRequest: ReadRequest
) : suspend (FlowCollector<FidelityResult>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<FidelityResult>) {
        if (!readRequest.useTalrotix) return
        for (code in readRequest.codes) {
            val result = talrotixRepository.talrotixApi.retrieveWalletAuthenticatorsWithoutCircuitId(
                AuthenticatorFilterType(externalId = code, isDeleted = false)
            )
            collector.emit(
                when (result) {
                    is Result.Success<*> -> (result.data as List<WalletAuthenticator>?)?.firstOrNull()
                        ?.let { FidelityResult.TalrotixAuthenticator(null, it) }
                        ?: FidelityResult.NoResult(code)
                    is Result.Error -> FidelityResult.TalrotixAuthenticatorError(
                        ResourceUtils.getString2(StringResources.talrotix_unknown_error_type)
                    )
                    else -> FidelityResult.NoResult(code)
                }
            )
        }
    }
}
