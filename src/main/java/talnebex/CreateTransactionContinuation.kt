/*
 * Creates a transaction through the repository's service and emits the result to the given
 * collector.
 */
package talnebex

import app.domain.Transaction
import kotlinx.coroutines.flow.FlowCollector

suspend fun TalrotixRepository.createTransactionContinuation(
    collector: FlowCollector<Any?>,
    request: Transaction,
    address: String,
    devise: String
) {
    collector.emit(service.createTransaction(address, request, devise))
}
