/*
 * Saves the suspended state of RealImageLoader.executeMain. The fields hold the values that call
 * needs after it resumes, and label records which step it reached. On resume, invokeSuspend stores
 * the result and calls executeMain again with this object.
 */
package imageloader;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coil.EventListener;
import coil.request.ImageRequest;
import coil.request.RequestDelegate;

/**
 * Continuation state of executeMain in RealImageLoader.kt.
 */
@DebugMetadata(c = "coil.RealImageLoader", f = "RealImageLoader.kt", l = {166, 178, 182}, m = "executeMain")
public final class ExecuteMainContinuation extends ContinuationImpl {
    public final RealImageLoader loader;
    public RealImageLoader savedLoader;
    public Object result;
    public int label;
    public RequestDelegate requestDelegate;
    public ImageRequest request;
    public EventListener eventListener;
    public Bitmap bitmap;

    public ExecuteMainContinuation(RealImageLoader loader, Continuation<? super ExecuteMainContinuation> completion) {
        super((Continuation) completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit keeps the step number in the low bits and marks this continuation
        // as the one being resumed, so executeMain can reuse it instead of creating a new one.
        label |= Integer.MIN_VALUE;
        return RealImageLoader.executeMain(loader, null, this);
    }
}
