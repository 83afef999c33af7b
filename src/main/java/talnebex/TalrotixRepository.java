package talnebex;

import app.domain.Result;
import app.domain.Transaction;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import talrotix.api.BaseClient;
import talrotix.api.TalrotixClient;

public final class TalrotixRepository {

    // PUBLIC
    public TalrotixRepository(TalrotixClient client) {
        this.service = client;
    }
    /**
     * Exposed only through its BaseClient type, not as TalrotixClient.
     */
    public final BaseClient service;

    /**
     * A cold flow that, once collected, sends the payment to the circuit and emits its single result.
     */
    @SuppressWarnings("unchecked")
    public final Flow<Result<Transaction>> createTransaction(String circuitId, Transaction transaction, String authenticatorId) {
        return FlowKt.flow((collector, continuation) -> CreateTransactionContinuationKt.createTransactionContinuation(
                this, (FlowCollector<Object>) collector, transaction, circuitId, authenticatorId, continuation));
    }
}
