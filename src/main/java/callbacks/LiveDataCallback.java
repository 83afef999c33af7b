/*
 * MutableLiveData.setValue must run on the main thread, so this consumer has to be called there.
 */
package callbacks;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Publishes the outcome of a printer settings task to the screen's live data, by kind: 5 the
 * serial number read from the printer, paired with that printer; 6 a failed submission, as a
 * (false, error text) pair.
 */
public final class LiveDataCallback implements Consumer<Object> {
    public final MutableLiveData data;
    public final int kind;
    public final Object extra;

    public LiveDataCallback(MutableLiveData data, int kind, Object extra) {
        this.data = data;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        if (kind == 5) {
            // An android.util.Pair holding the received value first and extra second.
            data.setValue(new Pair<>(value, extra));
        } else {
            // Every kind other than 5 takes this branch, which needs value to be a Throwable and
            // ignores extra.
            data.setValue(new kotlin.Pair<>(Boolean.FALSE, ((Throwable) value).getMessage()));
        }
    }
}
