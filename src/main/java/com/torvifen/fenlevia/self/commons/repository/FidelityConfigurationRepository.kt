/*
 * Turns the fidelity settings into observable subjects and keeps them current. Each subject is
 * created on first use and seeded with the value FidelityConfigurationManager has stored.
 * Whichever flow method runs first registers one local receiver. When a manager broadcast arrives,
 * the receiver re-reads the setting named by its key and pushes it into the matching subject.
 * observeFidelity combines the three subjects into one FidelityState.
 */
package com.torvifen.fenlevia.self.commons.repository

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.common.base.Optional
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import com.torvifen.fenlevia.self.commons.manager.FidelityConfigurationManager
import fidelity.FidelityState
import javax.inject.Inject
import app.feature.state.LanguageText
import app.feature.state.LanguageTextMapper

class FidelityConfigurationRepository @Inject constructor(
    val application: Application,
    val configurationManager: FidelityConfigurationManager
) {

    private var registered = false

    /**
     * Each subject is created on first access and starts with the stored value, so subscribers get
     * a value at once.
     */
    private val messagesLazy = lazy { BehaviorSubject.createDefault(configurationManager.getMessages()) }
    private val barcodeLazy = lazy { BehaviorSubject.createDefault(configurationManager.isBarcodeEnabled()) }
    private val manualLazy = lazy { BehaviorSubject.createDefault(configurationManager.isManualEnabled()) }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // These strings must match the keys FidelityConfigurationManager passes to
            // notifyUpdate. Reading .value here creates the subject if it does not exist yet.
            when (intent.getStringExtra(FidelityConfigurationManager.Event.KEY)) {
                "FIDELITY_MESSAGE" -> messagesLazy.value.onNext(configurationManager.getMessages())
                "FIDELITY_BARCODE_ENABLED" -> barcodeLazy.value.onNext(configurationManager.isBarcodeEnabled())
                "FIDELITY_MANUAL_ENABLED" -> manualLazy.value.onNext(configurationManager.isManualEnabled())
            }
        }
    }

    /**
     * The same registration check is repeated in all three flow methods, so only the first call,
     * whichever it is, registers the receiver.
     */
    fun barcodeEnabledFlow(): Subject<Boolean> {
        return if (!registered) {
            LocalBroadcastManager.getInstance(application).registerReceiver(
                receiver,
                IntentFilter(FidelityConfigurationManager.Event.updateAction)
            )
            registered = true
            barcodeLazy.value
        } else {
            barcodeLazy.value
        }
    }

    fun messagesFlow(): Subject<ArrayList<LanguageText>> {
        return if (!registered) {
            LocalBroadcastManager.getInstance(application).registerReceiver(
                receiver,
                IntentFilter(FidelityConfigurationManager.Event.updateAction)
            )
            registered = true
            messagesLazy.value
        } else {
            messagesLazy.value
        }
    }

    fun manualEnabledFlow(): Subject<Boolean> {
        return if (!registered) {
            LocalBroadcastManager.getInstance(application).registerReceiver(
                receiver,
                IntentFilter(FidelityConfigurationManager.Event.updateAction)
            )
            registered = true
            manualLazy.value
        } else {
            manualLazy.value
        }
    }

    fun observeFidelity(): Observable<FidelityState> {
        // All three sources have default values, so combineLatest emits a state right away and
        // emits again on each change.
        return Observable.combineLatest(barcodeEnabledFlow(), manualEnabledFlow(), messagesFlow(), IndexedFunction({ barcodeEnabled: Boolean, manualEnabled: Boolean, messages: List<LanguageText> ->
            val activeText = LanguageTextMapper.findActiveLanguageText(messages)
            // The message is the active language text's text, or null when no text is active for
            // the current language.
            val message = if (activeText != null) Optional.fromNullable(activeText.text) else Optional.absent()
            FidelityState(
                barcodeEnabled = barcodeEnabled,
                manualEnabled = manualEnabled,
                message = message.orNull() as String?
            )
        }, 0)) as Observable<FidelityState>
    }

    /**
     * The subjects keep their last values. Calling a flow method again registers the receiver
     * again.
     */
    fun unregister() {
        if (registered) LocalBroadcastManager.getInstance(application).unregisterReceiver(receiver)
        registered = false
    }
}
