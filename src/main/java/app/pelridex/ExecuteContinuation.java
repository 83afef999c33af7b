/*
 * Keeps the suspended state of Helk.execute so the call can be resumed: invokeSuspend stores the
 * value delivered on resumption, marks label as resumed, and calls execute again on the same Helk
 * with this object as its continuation.
 */
package app.pelridex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.IOException;

@DebugMetadata(c = "com.torvifen.kmp.helk.Helk", f = "Helk.kt", l = {99, 102}, m = "execute")
public final class ExecuteContinuation extends ContinuationImpl {
    public Helk helkState;
    public Function2 block;
    public Object result;
    public int label;
    public final Helk helk;

    public ExecuteContinuation(Helk helk, Continuation<? super ExecuteContinuation> continuation) {
        super((Continuation) continuation);
        this.helk = helk;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function
        label |= 0x80000000;
        Helk.HelkCompanion companion = Helk.HelkCompanion;
        // Passing this as the continuation hands execute back this object with label and result
        // already set.
        return this.helk.execute(null, this);
    }
}
