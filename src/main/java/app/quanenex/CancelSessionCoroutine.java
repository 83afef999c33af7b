/*
 * Coroutine body that resends the driver's stored receipt to the device. When client.lastPayload
 * is set, it opens a new connection from the client's factory and writes the payload encoded with
 * false as the second argument, where dispense passes true. It then reads one reply and closes;
 * with no stored payload nothing is sent. Each launch gets its own instance through create, and
 * invoke runs create and then invokeSuspend, which returns Unit without ever suspending.
 */
package app.quanenex;

import quanenex.QuanenexClient;
import quanenex.Connection;
import quanenex.DocumentPayload;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
    c = "com.torvifen.fenlevia.alrovio.drawer.quanenex.QuanenexCashDriver$cancel$1$1",
    f = "QuanenexCashDriver.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CancelSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QuanenexCashDriver driver;

    public CancelSessionCoroutine(QuanenexCashDriver driver, Continuation<? super CancelSessionCoroutine> completion) {
        super(2, (Continuation) completion);
        this.driver = driver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        QuanenexClient client = this.driver.client;
        Connection c = client.connectionFactory.invoke();
        try {
            if (client.lastPayload != null) {
                c.open();
                DocumentPayload lastPayload = client.lastPayload;
                Intrinsics.checkNotNull(lastPayload);
                c.write(QuanenexClient.encodeRequest(lastPayload, false));
                // The reply is read and discarded.
                c.read();
                c.close();
            }
        } catch (Throwable e) {
            QuanenexClient.closeQuietly(c);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CancelSessionCoroutine(this.driver, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CancelSessionCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
