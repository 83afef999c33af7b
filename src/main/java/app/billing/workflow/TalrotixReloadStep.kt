/*
 * Sends a Talrotix wallet reload when markNotHandled runs. The reload runs only if the wallet
 * module is enabled, BillTotals reports no wallet amount and the bill has a prepaid transaction.
 * The transaction is built and posted as in the payment step, but the amount is taken as already
 * stored and no fidelity ids are copied onto the bill. Results from the flow go through
 * ReloadResultCollector to TalrotixReloadContinuation on the main dispatcher. A missing currency
 * moves the flow on instead of failing the step.
 */
package app.billing.workflow

import android.content.Context
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName
import app.domain.Bill2
import app.domain.Result
import app.domain.Transaction
import app.helpers.LicenseUtils.randomUuid
import app.bill.BillTotals
import app.bill.ReceiptUtils
import talrotix.TalrotixClient
import talnebex.TalrotixRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Abstract step for Talrotix prepaid wallet reload.
 */
abstract class TalrotixReloadStep(procedure: ProcedureFlow, context: Context) :
    ProcedureStep(procedure, context) {

    final override fun markNotHandled() {
        // handled is reset first and set again only when a reload is about to be sent.
        handled = false
        val bill = bill
        // All three conditions must hold. A bill that pays from the wallet, or has no prepaid
        // record, skips the reload.
        if (ReceiptUtils.isModuleEnabled(ModuleName.wallet.toString()) &&
            BillTotals.getWalletAmount(bill) == null &&
            bill.talrotixPrepayedTransaction != null
        ) {
            markHandled()
            bill.fidelitySystem = FidelitySystem.WALLET
            // Each call creates its own scope. It is cancelled when no currency is set; otherwise
            // it is passed to the collector.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch(Dispatchers.IO) {
                val prepaid = bill.talrotixPrepayedTransaction
                val talrotixClient = TalrotixClient.talrotix
                val repository = TalrotixRepository(talrotixClient)
                val idCircuit = prepaid.idCircuit
                val idAuthenticator = prepaid.idAuthenticator
                val currency = prepaid.currency
                // amount in cents
                val amount = prepaid.amount.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toInt()
                val createdAt = Instant.fromEpochMilliseconds(prepaid.date.time)
                // Without a currency nothing is sent and the procedure moves on to the
                // next step.
                if (currency != null) {
                    // The amount is whatever is already stored on the prepaid transaction, because
                    // this step never overwrites it. The sender and receiver ids are required by
                    // the !!.
                    val transaction = Transaction(
                        randomUuid()!!,
                        currency,
                        null,
                        amount,
                        createdAt,
                        prepaid.idSenderWallet!!,
                        prepaid.idReceiverWallet!!,
                        prepaid.origin,
                        prepaid.device,
                        Bill2(bill.id, null, null),
                        null
                    )
                    // collect suspends until the flow completes. idCircuit and idAuthenticator
                    // must be non-null.
                    repository.createTransaction(idCircuit!!, transaction, idAuthenticator!!)
                        .collect(ReloadResultCollector(this@TalrotixReloadStep, scope))
                } else {
                    // The flow advances on the main dispatcher before the unused scope is
                    // cancelled.
                    withContext(Dispatchers.Main) {
                        moveTo(createNextStep())
                    }
                    scope.cancel()
                }
            }
        } else {
            moveTo(createNextStep())
        }
    }

    /**
     * Moves each emitted result onto the main dispatcher and passes it, with the owning step and
     * its scope, to TalrotixReloadContinuation.
     */
    private inner class ReloadResultCollector(
        private val owner: TalrotixReloadStep,
        private val scope: CoroutineScope
    ) : FlowCollector<Result<Transaction>> {
        override suspend fun emit(value: Result<Transaction>) {
            withContext(Dispatchers.Main) {
                TalrotixReloadContinuation(value, owner, scope, null).invokeSuspend(Unit)
            }
        }
    }
}
