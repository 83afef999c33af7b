package com.torvifen.fenlevia.self.commons.repository

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
     * Lazy, so preferences are first read when a flow is requested. Later updates come through the
     * receiver.
     */
    private val messagesLazy = lazy { el.a_2.v(configurationManager.getMessages()) }
    private val barcodeLazy = lazy { el.a_2.v(configurationManager.isBarcodeEnabled()) }
    private val manualLazy = lazy { el.a_2.v(configurationManager.isManualEnabled()) }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // The broadcast must carry one of these three key values. Any other value is ignored.
            when (intent.getStringExtra(FidelityConfigurationManager.Event.KEY)) {
                "FIDELITY_MESSAGE" -> messagesLazy.value.d(configurationManager.getMessages())
                "FIDELITY_BARCODE_ENABLED" -> barcodeLazy.value.d(configurationManager.isBarcodeEnabled())
                "FIDELITY_MANUAL_ENABLED" -> manualLazy.value.d(configurationManager.isManualEnabled())
            }
        }
    }

    fun barcodeEnabledFlow(): el.e_2<Boolean> {
        // Whichever flow is requested first registers the single shared receiver for all three
        // values.
        return if (!registered) {
            j1.a_2.a(application).b(
                receiver,
                IntentFilter(FidelityConfigurationManager.Event.updateAction)
            )
            registered = true
            barcodeLazy.value
        } else {
            barcodeLazy.value
        }
    }

    fun messagesFlow(): el.e_2<ArrayList<LanguageText>> {
        return if (!registered) {
            j1.a_2.a(application).b(
                receiver,
                IntentFilter(FidelityConfigurationManager.Event.updateAction)
            )
            registered = true
            messagesLazy.value
        } else {
            messagesLazy.value
        }
    }

    fun manualEnabledFlow(): el.e_2<Boolean> {
        return if (!registered) {
            j1.a_2.a(application).b(
                receiver,
                IntentFilter(FidelityConfigurationManager.Event.updateAction)
            )
            registered = true
            manualLazy.value
        } else {
            manualLazy.value
        }
    }

    fun observeFidelity(): nk.f_2<FidelityState> {
        // Combines the latest barcode, manual and message values. The message is null when no text
        // matches the active language.
        return nk.f_2.f(barcodeEnabledFlow(), manualEnabledFlow(), messagesFlow(), IndexedFunction({ barcodeEnabled: Boolean, manualEnabled: Boolean, messages: List<LanguageText> ->
            val activeText = LanguageTextMapper.findActiveLanguageText(messages)
            val message = if (activeText != null) u5.e_2.a(activeText.text) else u5.a_2.a
            FidelityState(
                barcodeEnabled = barcodeEnabled,
                manualEnabled = manualEnabled,
                message = message.g() as String?
            )
        }, 0))
    }

    /**
     * The subjects are kept, so a later flow request registers again and keeps the last values.
     */
    fun unregister() {
        if (registered) j1.a_2.a(application).d(receiver)
        registered = false
    }
}
