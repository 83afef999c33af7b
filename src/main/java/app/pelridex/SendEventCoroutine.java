/*
 * A suspend lambda written as its state machine: invoke builds a fresh copy bound to the
 * completion and starts it, and invokeSuspend runs the body, which is one call to Helk.postEvent.
 * label records that the call has begun, so a resume after suspension lands in the second branch
 * and finishes with Unit.
 */
package app.pelridex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObject;

/**
 * The coroutine CrashReporter launches to send one event through Helk.postEvent.
 */
public final class SendEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Helk helk;
    public final String name;
    public final String message;
    public final JsonObject extra;
    public int label;

    public SendEventCoroutine(Helk helk, String name, String message, JsonObject extra,
                              Continuation<? super SendEventCoroutine> completion) {
        // Arity 2: the scope and the continuation.
        super(2, (Continuation) completion);
        this.helk = helk;
        this.name = name;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a later resume goes to case 1.
                label = 1;
                Object sent = Helk.postEvent(helk, name, message, extra, this);
                // COROUTINE_SUSPENDED means postEvent will resume this object with its outcome
                // later.
                if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return sent;
                }
                break;
            case 1:
                // Rethrows a failure that postEvent resumed with; otherwise the event is done.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The captured arguments go into a new instance, so each start begins at label 0.
        return (Continuation<Unit>) (Continuation) new SendEventCoroutine(helk, name, message, extra, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is only cast, never used by the body.
        return ((SendEventCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
