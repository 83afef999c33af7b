package app.payment;

import kotlin.jvm.functions.Function1;

@rl.e_2(c = "com.torvifen.kmp.vne.VNEDriver", f = "VNEDriver.kt", l = {271, 282}, m = "sendWithdrawal")
public final class SendWithdrawalContinuation extends rl.c_2 {
    public VneDriver driver;
    public Function1 callback;
    public StatusBase response;
    public int index;

    public Object result;

    public int state;

    public final VneDriver outerDriver;

    public SendWithdrawalContinuation(VneDriver outerDriver, pl.a_2<? super SendWithdrawalContinuation> completion) {
        super((pl.a_2) completion);
        this.outerDriver = outerDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so sendWithdrawal continues from the
        // state stored in this object.
        this.state |= Integer.MIN_VALUE;
        return this.outerDriver.sendWithdrawal(0, null, null, this);
    }
}
