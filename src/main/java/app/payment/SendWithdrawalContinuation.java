/*
 * Holds the state of a suspended VneDriver.sendWithdrawal call: fields for the driver, callback,
 * latest response and an index, while result keeps the resume value. invokeSuspend stores that
 * value, marks state and calls sendWithdrawal again with 0, two nulls and this object.
 */
package app.payment;

import kotlin.jvm.functions.Function1;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torvifen.kmp.vne.VNEDriver", f = "VNEDriver.kt", l = {271, 282}, m = "sendWithdrawal")
public final class SendWithdrawalContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VneDriver driver;
    public Function1 callback;
    public StatusBase response;
    public int index;

    public Object result;

    public int state;

    public final VneDriver outerDriver;

    public SendWithdrawalContinuation(VneDriver outerDriver, kotlin.coroutines.Continuation<? super SendWithdrawalContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.outerDriver = outerDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the low 31 bits of state stay as they were, so state 1
        // becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.outerDriver.sendWithdrawal(0, null, null, this);
    }
}
