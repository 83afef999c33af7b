package app.payment;

/**
 * The debug metadata names the suspend function, and its state is kept in the public fields below
 * between resumptions.
 */
@rl.e_2(
        c = "com.torvifen.kmp.vne.VNEDriver",
        f = "VNEDriver.kt",
        l = {351, 352, 128},
        m = "sendPostWithRetry"
)
public final class SendPostWithRetryContinuation extends rl.c_2 {

    public int attempt;
    public VneDriver driver;
    public RequestBase request;
    public qi.e_2 builder;
    public DeviceCommand response;
    public int retries;
    public Object result;
    public int state;
    public final VneDriver outer;

    public SendPostWithRetryContinuation(VneDriver driver, pl.a_2<? super SendPostWithRetryContinuation> completion) {
        super((pl.a_2)completion);
        this.outer = driver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        this.result = $result;

        // The sign bit marks this continuation as resumed, so sendPostWithRetry resumes from the
        // stored state instead of starting afresh.
        state |= Integer.MIN_VALUE;
        // Null arguments are passed because the resumed call reads its inputs from this
        // continuation.
        return this.outer.sendPostWithRetry(null, null, this);
    }
}
