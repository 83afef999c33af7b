/*
 * Holds the state of the suspended VneDriver.sendPostWithRetry call across resumptions: the
 * attempt counter, retry count, request, prepared HTTP request builder, last device response and
 * last result.
 */
package app.payment;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.torvifen.kmp.vne.VNEDriver",
        f = "VNEDriver.kt",
        l = {351, 352, 128},
        m = "sendPostWithRetry"
)
public final class SendPostWithRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int attempt;
    public VneDriver driver;
    public RequestBase request;
    public io.ktor.client.request.HttpRequestBuilder builder;
    public DeviceCommand response;
    public int retries;
    public Object result;
    public int state;
    public final VneDriver outer;

    public SendPostWithRetryContinuation(VneDriver driver, kotlin.coroutines.Continuation<? super SendPostWithRetryContinuation> completion) {
        super((kotlin.coroutines.Continuation)completion);
        this.outer = driver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        this.result = $result;

        // Sets the sign bit of state before calling sendPostWithRetry again. That call gets null
        // arguments, so it relies on the values stored in this object.
        state |= Integer.MIN_VALUE;
        return this.outer.sendPostWithRetry(null, null, this);
    }
}
