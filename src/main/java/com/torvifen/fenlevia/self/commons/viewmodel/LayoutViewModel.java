/*
 * ViewModel that connects the layout repository's theme stream, observed on the main thread, to
 * LiveData for the UI, and on clearing disposes every subscription it collected and unregisters
 * the repository's receiver.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class LayoutViewModel extends ViewModel {
    /**
     * Must be set before loadLayout is called, as it is not created here; onCleared disposes it,
     * after which any subscription added to it is disposed at once.
     */
    public CompositeDisposable disposables;
    public LayoutRepository layoutRepository;

    public final androidx.lifecycle.MutableLiveData loadLayout() {
        final androidx.lifecycle.MutableLiveData mutableLiveData = new androidx.lifecycle.MutableLiveData();
        // Each call returns a new LiveData with its own subscription, observed on the main thread.
        this.disposables.add(androidx.fragment.app.l_2.subscribeLiveData(mutableLiveData, 9, this.layoutRepository.observeTheme().observeOn(AndroidSchedulers.mainThread())));
        return mutableLiveData;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.dispose();
        this.layoutRepository.unregisterReceiver();
    }
}
