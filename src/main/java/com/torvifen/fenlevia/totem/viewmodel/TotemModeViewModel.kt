/*
 * Forwards the totem retail-mode flag to the layout repository, and unregisters that repository's
 * receiver when the ViewModel is cleared.
 */
package com.torvifen.fenlevia.totem.viewmodel

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.ViewModel

class TotemModeViewModel @Inject constructor(): ViewModel() {

    @Inject
    internal lateinit var mLayoutRepository: LayoutRepository

    val disposables = CompositeDisposable()

    /**
     * Nothing is kept here; the flag goes to the repository as given, and a call made before field
     * injection throws.
     */
    fun setTotemRetailMode(totemRetailMode: Boolean) {
        mLayoutRepository.setTotemRetailMode(totemRetailMode)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        mLayoutRepository.unregisterReceiver()
    }

}
