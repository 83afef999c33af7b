/*
 * Merges three repository flows (messages, barcode flag, manual flag) into one
 * FidelityConfiguration exposed as LiveData. The repository is field-injected, so it must be set
 * before loadConfiguration or the manager getter runs.
 */
package com.torvifen.fenlevia.totem.viewmodel

import app.feature.state.LanguageText
import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3

class SettingsFidelityViewModel @Inject constructor(): ViewModel() {

    @Inject
    internal lateinit var fidelityConfigurationRepository: FidelityConfigurationRepository

    data class FidelityConfiguration(
            val message: List<LanguageText>,
            val barcodeEnabled: Boolean,
            val manualEnabled: Boolean
    )

    val disposables = CompositeDisposable()

    val fidelityConfigurationManager get() = fidelityConfigurationRepository.configurationManager

    /**
     * Each call creates a new LiveData and a new subscription. combineLatest emits nothing until
     * all three flows have emitted once, then emits again with the latest three values whenever
     * any flow changes; for example, a new barcode flag reuses the last messages and manual flag.
     */
    fun loadConfiguration(): LiveData<FidelityConfiguration> {
        val liveData = MutableLiveData<FidelityConfiguration>()
        disposables.add(Observable.combineLatest(fidelityConfigurationRepository.messagesFlow(),
            fidelityConfigurationRepository.barcodeEnabledFlow(), fidelityConfigurationRepository.manualEnabledFlow(),
            Function3<ArrayList<LanguageText>, Boolean, Boolean, FidelityConfiguration>(SettingsFidelityStateCombiner.INSTANCE::invoke))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { SettingsFidelityObserver(liveData).invoke(it) })
        return liveData
    }

    /**
     * clear disposes every subscription that loadConfiguration made, so none delivers after the
     * ViewModel is gone; the repository is unregistered after that.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        fidelityConfigurationRepository.unregister()
    }

}
