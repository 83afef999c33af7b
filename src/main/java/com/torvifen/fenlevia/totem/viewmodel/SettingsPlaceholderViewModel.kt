package com.torvifen.fenlevia.totem.viewmodel

import com.torvifen.fenlevia.totem.repository.PlaceholderConfigurationRepository
import javax.inject.Inject
import disposable.DisposableBag
import androidx.lifecycle.ViewModel

class SettingsPlaceholderViewModel @Inject constructor(): ViewModel() {

    @Inject
    internal lateinit var mPlaceholderConfigurationRepository: PlaceholderConfigurationRepository

    val disposables = DisposableBag()

    /**
     * Clears subscriptions first, then unregisters the repository, so nothing still listening
     * outlives this model.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        mPlaceholderConfigurationRepository.unregister()
    }

}
