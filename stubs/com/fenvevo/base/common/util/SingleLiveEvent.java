// Stand-in for the fenvevo SDK's one-shot LiveData (not served by any registry): each value set
// reaches the observer once; a re-subscribing observer does not get it again. Its observer wrapper
// is app.ui.callbacks.OrderPriceObserver kind 0 (R8 merged the lambda there), whose body is a().
package com.fenvevo.base.common.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.callbacks.OrderPriceObserver;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new OrderPriceObserver(this, 0, observer));
    }

    @Override
    public void setValue(T value) {
        mPending.set(true);
        super.setValue(value);
    }

    @SuppressWarnings("unchecked")
    public static void a(SingleLiveEvent event, Observer observer, Object value) {
        if (event.mPending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
