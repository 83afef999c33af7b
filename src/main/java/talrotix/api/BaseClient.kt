/*
 * Abstract API surface with two suspend calls whose outcomes come back wrapped in Result.
 * Subclasses do the network work, and TokenRefreshBlock reads context.onDemandToken through the
 * public context property.
 */
package talrotix.api

import app.domain.Result
import app.domain.Transaction
import app.domain.WalletAuthenticator
import app.filters.AuthenticatorFilterType

/**
 * The wallet service as the app sees it: a wallet payment and the lookup of the authenticators
 * (cards, codes) that open a wallet. The context gives the token on demand.
 */
abstract class BaseClient(val context: ClientContext) {

    abstract suspend fun createTransaction(
        circuitId: String,
        transaction: Transaction,
        secret: String
    ): Result<Transaction>

    abstract suspend fun retrieveWalletAuthenticatorsWithoutCircuitId(
        filter: AuthenticatorFilterType?
    ): Result<List<WalletAuthenticator>>
}
