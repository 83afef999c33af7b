/*
 * A coroutine body that finishes a TalrotixReloadStep once its transaction result is known. It
 * holds the result, the step and the launching scope. invoke creates a new copy through create and
 * runs invokeSuspend on it right away. A Result.Success moves the step on through createNextStep;
 * any other result fails the step with a message built by TalrotixErrorMessages.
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

/* compiled from: TalrotixReloadStep.kt */
@DebugMetadata(c = "com.torvifen.fenlevia.procedure.TalrotixReloadStep$execute$1$1$1", f = "TalrotixReloadStep.kt", l = {}, m = "invokeSuspend")
public final class TalrotixReloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured when the body is built; create passes this same result to each new copy.
    public final Result<Transaction> $transaction;
    public final CoroutineScope $this_launch;
    public final TalrotixReloadStep this$0;

    public TalrotixReloadContinuation(final Result<Transaction> transaction, final TalrotixReloadStep talrotixReloadStep, final CoroutineScope coroutineScope, final Continuation<? super TalrotixReloadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$transaction = transaction;
        this.this$0 = talrotixReloadStep;
        this.$this_launch = coroutineScope;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TalrotixReloadContinuation(this.$transaction, this.this$0, this.$this_launch, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object o, final Object o1) {
        return ((TalrotixReloadContinuation) (Object) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown here, before the transaction is
        // checked.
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
        // Cancels the scope that launched this body after either outcome, ending any other work
        // still running in that scope.
        CoroutineScopeKt.cancel(this.$this_launch, null);
        return Unit.INSTANCE;
    }
}
