/*
 * Holds the state of a suspended VneDriver.sendPayment call: fields for the driver, request,
 * callback, latest response and an index, while result keeps the value the call resumed with. On
 * resumption, invokeSuspend records that value and calls sendPayment again with 0, two nulls and
 * this object.
 */
package app.payment;

import kotlin.jvm.functions.Function1;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torvifen.kmp.vne.VNEDriver", f = "VNEDriver.kt", l = {156, 158, 161, 164, 167, 170, 173, 176, 179, 182, 185, 186, 189}, m = "sendPayment")
public final class SendPaymentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VneDriver driver;
    public Object request;
    public Function1 callback;
    public StatusBase response;
    public int index;

    public Object result;

    public int state;

    public final VneDriver outerDriver;

    public SendPaymentContinuation(VneDriver outerDriver, kotlin.coroutines.Continuation<? super SendPaymentContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.outerDriver = outerDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low 31 bits, so state 3
        // becomes 0x80000003.
        this.state |= Integer.MIN_VALUE;
        return this.outerDriver.sendPayment(0, null, null, this);
    }
}
