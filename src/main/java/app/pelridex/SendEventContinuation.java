/*
 * Holds the state of a suspended event-sending call in Helk: when the awaited work completes,
 * invokeSuspend stores its result, marks label as resumed and re-enters the static Helk.postEvent
 * with this object.
 */
package app.pelridex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import java.io.IOException;

@DebugMetadata(c = "com.torvifen.kmp.helk.Helk", f = "Helk.kt", l = 83, m = "_sendEvent")
public final class SendEventContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Helk helk;

    public SendEventContinuation(Helk helk, Continuation<? super SendEventContinuation> continuation) {
        super((Continuation) continuation);
        this.helk = helk;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function
        label |= 0x80000000;
        // This object goes in the final continuation slot, so postEvent receives it back with
        // label and result set.
        return Helk.postEvent(this.helk, null, null, null, this);
    }
}
