/*
 * Pays part of a bill from a Talrotix prepaid wallet when markNotHandled runs. If the bill is not
 * a refund sequence, the wallet module is enabled and BillTotals yields a wallet amount, that
 * amount is written to the bill's prepaid transaction. A coroutine on the IO dispatcher then
 * builds a Transaction from that record, copies the wallet ids onto the bill and its fidelity-card
 * payment, and posts it through TalrotixRepository. Each result from the returned flow goes to
 * PaymentResultCollector, which hands it to TalrotixPaymentContinuation on the main dispatcher
 * together with this step and the coroutine scope. In every other case the flow moves to the next
 * step at once.
 */
package app.billing.workflow

import android.content.Context
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName
import app.domain.Bill2
import app.domain.Result
import app.domain.Transaction
import app.helpers.LicenseUtils.randomUuid
import app.helpers.ResourceUtils
import app.resources.StringResources
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl
import app.bill.BillChecks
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
 * Abstract step for Talrotix prepaid wallet payments.
 */
abstract class TalrotixPaymentStep(procedure: ProcedureFlow, context: Context) :
    ProcedureStep(procedure, context) {

    /**
     * Set from BillTotals.getWalletAmount each time markNotHandled passes the refund and module
     * checks; otherwise it keeps its earlier value.
     */
    var prepaidAmount: BigDecimal? = null

    final override fun markNotHandled() {
        // handled is reset first and set again only when a wallet transaction is about to be sent.
        handled = false
        val bill = bill
        if (!BillChecks.isRefundSequence(bill) && ReceiptUtils.isModuleEnabled(ModuleName.wallet.toString())) {
            val walletAmount = BillTotals.getWalletAmount(bill)
            prepaidAmount = walletAmount
            // A null wallet amount means nothing is paid from the wallet, so the flow advances
            // without contacting Talrotix.
            if (walletAmount != null) {
                markHandled()
                bill.fidelitySystem = FidelitySystem.WALLET
                // The wallet amount is stored on the prepaid transaction before the coroutine
                // reads it back, so the amount sent equals walletAmount.
                bill.talrotixPrepayedTransaction.amount = walletAmount
                // Each call creates its own scope. It is cancelled when no currency is set;
                // otherwise it is passed on to the collector.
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
                    // With no currency no transaction is sent and the step fails.
                    if (currency != null) {
                        // Each call gets a fresh random id. The sender and receiver wallet ids
                        // must be present, because the !! throws on null.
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
                        val fidelityTransaction = bill.talrotixPrepayedTransaction
                        // Only the first FIDELITYCARD payment receives the wallet ids. With no
                        // such payment, or null payments, only the bill fields below are set.
                        bill.payments?.firstOrNull { it.paymentType == PaymentType.FIDELITYCARD }?.let { payment ->
                            payment.idFidelityAccount = fidelityTransaction.idSenderWallet
                            payment.idFidelityTransaction = fidelityTransaction.id
                            payment.idFidelityIdentifier = fidelityTransaction.idAuthenticator
                            payment.fidelitySystem = FidelitySystem.WALLET
                        }
                        bill.idFidelityAccount = fidelityTransaction.idSenderWallet
                        bill.idFidelityIdentifier = fidelityTransaction.idAuthenticator
                        bill.fidelitySystem = FidelitySystem.WALLET
                        // collect suspends this IO coroutine until the flow completes. idCircuit
                        // and idAuthenticator must be non-null.
                        repository.createTransaction(idCircuit!!, transaction, idAuthenticator!!)
                            .collect(PaymentResultCollector(this@TalrotixPaymentStep, scope))
                    } else {
                        // The failure is raised on the main dispatcher, and the scope is then
                        // cancelled because nothing else uses it.
                        withContext(Dispatchers.Main) {
                            fail(StepErrorImpl(ResourceUtils.getString2(StringResources.talrotix_unknown_error_type)))
                        }
                        scope.cancel()
                    }
                }
            } else {
                // A non-null wallet amount is required to contact Talrotix.
                moveTo(createNextStep())
            }
        } else {
            // Refund sequences, and setups without the wallet module, skip the wallet payment.
            moveTo(createNextStep())
        }
    }

    /**
     * Moves each emitted result onto the main dispatcher and passes it, with the owning step and
     * its scope, to TalrotixPaymentContinuation.
     */
    private inner class PaymentResultCollector(
        private val owner: TalrotixPaymentStep,
        private val scope: CoroutineScope
    ) : FlowCollector<Result<Transaction>> {
        override suspend fun emit(value: Result<Transaction>) {
            withContext(Dispatchers.Main) {
                TalrotixPaymentContinuation(value, owner, scope, null).invokeSuspend(Unit)
            }
        }
    }
}
