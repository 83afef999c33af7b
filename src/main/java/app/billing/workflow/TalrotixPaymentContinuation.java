/*
 * A coroutine body that finishes a TalrotixPaymentStep once its transaction result is known. It
 * holds the result, the step and the launching scope. invoke builds a fresh copy through create
 * and runs invokeSuspend on it immediately. A Result.Success moves the step to its next step; any
 * other result fails the step with a message from TalrotixErrorMessages.
 */
package app.billing.workflow;

import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;

import app.domain.Result;
import app.domain.Transaction;
import app.helpers.TalrotixErrorMessages;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/* compiled from: TalrotixPaymentStep.kt */
@DebugMetadata(c = "com.torvifen.fenlevia.procedure.TalrotixPaymentStep$execute$1$1$1", f = "TalrotixPaymentStep.kt", l = {}, m = "invokeSuspend")
public final class TalrotixPaymentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The result captured at construction; every copy made by create reuses this same value.
    public final Result<Transaction> $transaction;
    public final CoroutineScope $this_launch;
    public final TalrotixPaymentStep this$0;

    public TalrotixPaymentContinuation(final Result<Transaction> transaction, final TalrotixPaymentStep talrotixPaymentStep, final CoroutineScope coroutineScope, final Continuation<? super TalrotixPaymentContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$transaction = transaction;
        this.this$0 = talrotixPaymentStep;
        this.$this_launch = coroutineScope;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TalrotixPaymentContinuation(this.$transaction, this.this$0, this.$this_launch, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object o, final Object o1) {
        return ((TalrotixPaymentContinuation) (Object) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the transaction is examined.
        ResultKt.throwOnFailure(o);
        final Result<Transaction> transaction = this.$transaction;
        if (transaction instanceof Result.Success) {
            this.this$0.moveTo(this.this$0.createNextStep());
        }
        else {
            final StepErrorImpl stepErrorImpl = new StepErrorImpl();
            stepErrorImpl.message = TalrotixErrorMessages.describeTalrotixError(transaction);
            this.this$0.fail(stepErrorImpl);
        }
        // The launching scope is cancelled after either branch, which also cancels any other work
        // still running in it.
        CoroutineScopeKt.cancel(this.$this_launch, null);
        return Unit.INSTANCE;
    }
}
