package com.torvifen.fenlevia.totem.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository
import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository
import com.torvifen.fenlevia.self.commons.repository.OrderRepository
import com.torvifen.fenlevia.sync.repository.SyncRepository
import pk.a_2
import javax.inject.Inject

/**
 * Dependencies are field-injected, so every lateinit property is unset until injection runs;
 * reading one earlier throws UninitializedPropertyAccessException.
 */
class MainViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mActivationRepository: ActivationRepository

    @Inject
    lateinit var mSettingsRepository: LayoutRepository

    @Inject
    lateinit var mCurrentOrderRepository: OrderRepository

    @Inject
    lateinit var mFidelityConfigurationRepository: FidelityConfigurationRepository

    @Inject
    lateinit var mSyncRepository: SyncRepository

    val disposables = a_2()

    /**
     * Releases the repository registrations kept for this view model's lifetime. It relies on
     * injection having completed, otherwise the first lateinit access here throws.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.d()
        mSettingsRepository.unregisterReceiver()
        mActivationRepository.release()
        mFidelityConfigurationRepository.unregister()
    }
}
