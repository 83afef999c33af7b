/*
 * Exposes the placeholder configuration repository to a settings screen and unregisters it when
 * the ViewModel is cleared.
 */
package com.torvifen.fenlevia.totem.viewmodel

import com.torvifen.fenlevia.totem.repository.PlaceholderConfigurationRepository
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.ViewModel

class SettingsPlaceholderViewModel @Inject constructor(): ViewModel() {

    @Inject
    internal lateinit var mPlaceholderConfigurationRepository: PlaceholderConfigurationRepository

    val disposables = CompositeDisposable()

    /**
     * Reads the lateinit field on each access, so it throws if used before field injection has
     * run.
     */
    val placeholderConfigurationRepository get() = mPlaceholderConfigurationRepository

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        mPlaceholderConfigurationRepository.unregister()
    }

}
