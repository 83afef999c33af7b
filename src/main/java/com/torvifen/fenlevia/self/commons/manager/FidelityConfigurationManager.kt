/*
 * Stores fidelity settings in a private SharedPreferences file: the barcode flag, the manual-entry
 * flag and a JSON list of language texts. Each setter writes its value and then sends a local
 * broadcast naming the changed setting. FidelityConfigurationRepository listens for that broadcast
 * and re-reads the value through the matching getter. Every accessor is synchronized on this
 * singleton, so reads and writes from different threads run one at a time.
 */
package com.torvifen.fenlevia.self.commons.manager

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import javax.inject.Singleton
import app.feature.state.LanguageText
import app.feature.state.LanguageTextMapper
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Singleton
class FidelityConfigurationManager @Inject constructor() {

    companion object {
        private const val NAME = "fidelity"

        /**
         * This is the stored key text, so changing it would hide messages that were already saved
         * under it.
         */
        private const val KEY_FIDELITY_MESSAGE = "key_fidity_message"
        private const val KEY_FIDELITY_BARCODE_ENABLED = "key_fidelity_barcode_enabled"
        private const val KEY_FIDELITY_MANUAL_ENABLED = "key_fidelity_manual_enabled"
    }

    @Inject
    lateinit var mApplication: Application

    /**
     * Exposes the injected Application, so it must not be read before injection has run.
     */
    val application: Application get() = mApplication

    @Synchronized
    fun isBarcodeEnabled(): Boolean = with(application.getSharedPreferences(NAME, Context.MODE_PRIVATE)) {
        getBoolean(KEY_FIDELITY_BARCODE_ENABLED, false)
    }

    @Synchronized
    fun isManualEnabled(): Boolean = with(application.getSharedPreferences(NAME, Context.MODE_PRIVATE)) {
        // Manual entry is on when nothing has been saved yet, while barcode defaults to off.
        getBoolean(KEY_FIDELITY_MANUAL_ENABLED, true)
    }

    /**
     * When nothing is stored, the "[]" default decodes to an empty list before it is passed to
     * LanguageTextMapper.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun getMessages(): ArrayList<LanguageText> =
        with(
            application.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getString(KEY_FIDELITY_MESSAGE, "[]") ?: "[]"
        ) {
            // Messages are stored as a JSON array of language texts
            LanguageTextMapper.matchLanguageTexts(
                Json.decodeFromString(ListSerializer(LanguageText.Companion.serializer()), this) as List<LanguageText>
            ) as ArrayList<LanguageText>
        }

    @Synchronized
    fun updateBarcodeEnabled(enabled: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // listener that reads right after the broadcast already sees the new value.
        application.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_FIDELITY_BARCODE_ENABLED, enabled).apply()
        notifyUpdate("FIDELITY_BARCODE_ENABLED")
    }

    @Synchronized
    fun updateManualEnabled(enabled: Boolean) {
        application.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_FIDELITY_MANUAL_ENABLED, enabled).apply()
        notifyUpdate("FIDELITY_MANUAL_ENABLED")
    }

    @Synchronized
    fun updateFidityMessage(messages: ArrayList<LanguageText>) {
        // Encodes with the same serializer that getMessages decodes with, so the stored text stays
        // readable on the next read.
        application.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_FIDELITY_MESSAGE, Json.encodeToString(ListSerializer(LanguageText.Companion.serializer()), messages)).apply()
        notifyUpdate("FIDELITY_MESSAGE")
    }

    // Listeners (FidelityConfigurationRepository) tell the settings apart by the key extra.
    private fun notifyUpdate(key: String) {
        LocalBroadcastManager.getInstance(application).sendBroadcast(Intent(Event.updateAction).putExtra(Event.KEY, key))
    }

    object Event {

        const val KEY = "key"
        /**
         * The action string is built from the class name, which keeps it separate from the other
         * managers' update actions.
         */
        val updateAction = "${FidelityConfigurationManager::class.java.name}.event.ON_UPDATE"
    }
}
