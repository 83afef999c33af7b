package androidx.appcompat.widget;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Code the shrinker moved out of its callers (outlining): a frame length, string concatenation,
 * live data fed by an observable.
 */
public final class c_2 {

    private c_2() {
    }

    /** The length of a frame: crypto header, header, payload and MAC. */
    public static int frameLength(int cryptoHeader, int header, int length, int mac) {
        return cryptoHeader + header + length + mac;
    }

    public static String concat(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }

    /**
     * Subscribes the live data to the observable: each value is set on it. The number tells which
     * of the merged observers the caller had; every one of them sets the value.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable subscribeLiveData(MutableLiveData liveData, int observer, Observable observable) {
        return observable.subscribe(liveData::setValue);
    }
}
