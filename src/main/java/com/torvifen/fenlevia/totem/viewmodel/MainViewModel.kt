/*
 * Exposes home-screen data to the UI as LiveData. Each observe method creates a fresh
 * MutableLiveData, subscribes to a repository stream on the main thread and adds that subscription
 * to the shared disposables. Subscriptions end only in onCleared, which also has the layout,
 * activation and fidelity repositories release their registrations. clearOrder and startSync are
 * one-shot commands for the order repository and SyncService.
 */
package com.torvifen.fenlevia.totem.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository
import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository
import com.torvifen.fenlevia.self.commons.repository.OrderRepository
import com.torvifen.fenlevia.sync.repository.SyncRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.common.base.Optional
import com.torvifen.fenlevia.bl.service.entity.Activation
import com.torvifen.fenlevia.self.commons.service.SyncService
import com.torvifen.fenlevia.totem.R
import fidelity.FidelityState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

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

    /**
     * Shared by every observe method, so calling one twice adds a second subscription that lives
     * until onCleared.
     */
    val disposables = CompositeDisposable()

    /**
     * The home screen's cover image (Base64), null when none is set.
     */
    fun observeMainImage(): LiveData<String?> {
        // Holds an Optional so that a missing cover is still a value that can be published; the
        // map below turns it into null.
        val liveData = MutableLiveData<Optional<String>>()
        disposables.add(mSettingsRepository.observeRestaurantCover().observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(0, ValueStringSetter(liveData))))
        return liveData.map { it.orNull() }
    }

    /**
     * The order button's label in the current language, or the default label when none is set.
     */
    fun observeCustomizeDishLabel(): LiveData<String> {
        val liveData = MutableLiveData<Optional<String>>()
        // The language mapping runs before observeOn, so it stays on the stream's emitting thread;
        // only the setter runs on the main thread.
        disposables.add(mSettingsRepository.observeCustomizeDishLabel().map(CallbackDispatcher(1, LanguageTextsMapper.INSTANCE))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(CallbackDispatcher(2, TextValueSetter(liveData))))
        // An absent Optional becomes the main_btn_menu string resource.
        return liveData.map { it.or(mApplication.getString(R.string.main_btn_menu)) }
    }

    fun observeActivation(): LiveData<Optional<Activation>> {
        val liveData = MutableLiveData<Optional<Activation>>()
        disposables.add(mActivationRepository.observeActivation().observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(3, ActivationResultSetter(liveData))))
        return liveData
    }

    fun observeFidelityState(): LiveData<FidelityState> {
        val liveData = MutableLiveData<FidelityState>()
        disposables.add(mFidelityConfigurationRepository.observeFidelity().observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(4, SalesStatusSetter(liveData))))
        return liveData
    }

    /**
     * Starts a new empty order for the next customer.
     */
    fun clearOrder() {
        mCurrentOrderRepository.clearCart()
    }

    fun startSync() {
        // Requests both an immediate sync and the periodic schedule.
        SyncService.scheduleImmediateSync(mApplication)
        SyncService.scheduleImmediatePeriodicSync(mApplication)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first stops every observe subscription before the repositories below release
        // their resources.
        disposables.dispose()
        mSettingsRepository.unregisterReceiver()
        mActivationRepository.release()
        mFidelityConfigurationRepository.unregister()
    }
}
