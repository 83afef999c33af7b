/*
 * Holds the state of the suspended VneDriver.performPayment call between resumptions. Its fields
 * keep the driver, request, step, callback and last result, and state tracks progress.
 */
package app.payment;

import kotlin.jvm.functions.Function1;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.torvifen.kmp.vne.VNEDriver",
        f = "VNEDriver.kt",
        l = {209, 225},
        m = "performPayment"
)
public final class PerformPaymentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VneDriver driver;
    public StatusBase request;
    public int step;
    public Function1 callback;
    public Object result;
    public int state;
    public final VneDriver owner;

    public PerformPaymentContinuation(VneDriver driver, kotlin.coroutines.Continuation<? super PerformPaymentContinuation> completion) {
        super((kotlin.coroutines.Continuation)completion);
        owner = driver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        result = $result;

        // Sets the sign bit of state before calling performPayment again. That call gets null
        // arguments, so it relies on the values stored in this object.
        state |= Integer.MIN_VALUE;

        return owner.performPayment(null, null, this);
    }
}
