/*
 * Turns a read request into fidelity results by calling the Talrotix API once per code, in order.
 * Each authenticator found is paired with the local customer bound to it through the shared
 * database. TalrotixFlowCollector wraps the resulting flow and adds a NoResult when nothing is
 * emitted.
 */
package com.torvifen.fenlevia.self.commons.repository

import app.database.SharedDatabase
import app.domain.Result
import app.domain.WalletAuthenticator
import app.filters.AuthenticatorFilterType
import app.helpers.ResourceUtils
import app.res.StringResources
import app.salespoint.sqlite.SqliteCustomerAuthenticatorBindingReader
import app.talrotix.filter.CustomerAuthenticatorBindingFilterData
import com.torvifen.fenlevia.bl.customer.entity.Customer
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerFilterImpl
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl
import com.torvifen.fenlevia.bl.talrotix.entity.impl.TalrotixIdentifierImpl
import com.torvifen.fenlevia.dal.talrotix.entity.impl.DAOCustomerAuthenticatorBindingImpl
import com.torvifen.fenlevia.storage.StorageHandle
import kotlinx.coroutines.flow.FlowCollector
import talrotix.ReadRequest
import java.math.BigDecimal

/**
 * Body of the Talrotix lookup flow: for each code read, asks the circuit for the wallet
 * authenticator (card) with that external id and emits what it found: the authenticator with the
 * local customer bound to it (null when none is), nothing for that code, or an error.
 */
class TalrotixRequestFunction(
    private val talrotixRepository: MenuTalrotixRepository,
    private val readRequest: ReadRequest
) : suspend (FlowCollector<FidelityResult>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<FidelityResult>) {
        // With the lookup off nothing is emitted, and the wrapping collector then emits NoResult
        // for the first code.
        if (!readRequest.useTalrotix) return
        // Requests run one after another and each code yields exactly one emission, so three codes
        // give three results and no codes give none.
        for (code in readRequest.codes) {
            val result = talrotixRepository.talrotixApi.retrieveWalletAuthenticatorsWithoutCircuitId(
                AuthenticatorFilterType(externalId = code, isDeleted = false)
            )
            // A Success whose list is null or empty gives NoResult for the code, and with several
            // authenticators only the first is used. An Error gives a generic message and drops
            // the code. Any other Result kind is treated as not found.
            collector.emit(
                when (result) {
                    is Result.Success<*> -> (result.data as List<WalletAuthenticator>?)?.firstOrNull()
                        ?.let { FidelityResult.TalrotixAuthenticator(boundCustomer(it), it) }
                        ?: FidelityResult.NoResult(code)
                    is Result.Error -> FidelityResult.TalrotixAuthenticatorError(
                        ResourceUtils.getString2(StringResources.talrotix_unknown_error_type)
                    )
                    else -> FidelityResult.NoResult(code)
                }
            )
        }
    }

    /**
     * The local customer that a live customer_authenticator_binding row ties to the authenticator,
     * carrying the authenticator and its wallet as its Talrotix identifier (the wallet value comes
     * in cents); null when no binding exists. A bound customer that is not stored here is one that
     * carries only the identifier, as FidelityRepository.findCustomerByIdentifier gives for a
     * fidelity identifier.
     */
    private fun boundCustomer(authenticator: WalletAuthenticator): Customer? {
        // The shared database is acquired only for the binding query and released in finally, even
        // when the reader throws, before the customer query below runs.
        val database = SharedDatabase.getInstance().acquire()
        // The elvis after the try covers both a missing binding row and a row with a null customer
        // id; the authenticator is then still emitted, with a null customer.
        val idCustomer = try {
            val filter = CustomerAuthenticatorBindingFilterData()
            filter.idAuthenticators = arrayOf(authenticator.id)
            filter.live = true
            (SqliteCustomerAuthenticatorBindingReader(database).retrieve(null, null, filter).records
                .firstOrNull() as DAOCustomerAuthenticatorBindingImpl?)?.idCustomer
        } finally {
            SharedDatabase.getInstance().release()
        } ?: return null
        // A bound id with no stored customer falls back to an empty CustomerImpl, so the result
        // still carries the identifier.
        val customer = StorageHandle.getInstance().queryCustomers(CustomerFilterImpl().setId(arrayOf(idCustomer)))
            .records.firstOrNull() ?: CustomerImpl()
        // The balance is read as a count of hundredths: a wallet value of 1250 becomes 12.50. A
        // missing wallet or value leaves the balance null.
        customer.setTalrotixIdentifier(
            TalrotixIdentifierImpl()
                .setAuthenticatorId(authenticator.id)
                .setAuthenticatorExternalId(authenticator.externalId)
                .setAuthenticatorDescription(authenticator.authenticatorDescription)
                .setIdCircuit(authenticator.circuitId)
                .setIdWallet(authenticator.walletId)
                .setWalletBalance(authenticator.wallet?.value?.let { BigDecimal.valueOf(it.toLong(), 2) })
        )
        return customer
    }
}
