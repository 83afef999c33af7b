/*
 * Keeps the payment options in SharedPreferences and exposes them as one PaymentConfiguration
 * value. Each read rebuilds the value from the stored flags. Each write stores all five flags in
 * one edit and then broadcasts a local update with the key "payment".
 */
package com.torvifen.fenlevia.self.commons.manager

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import javax.inject.Singleton
import app.payment2.PaymentConfiguration

@Singleton
class PaymentConfigurationManager @Inject constructor() {

    companion object {
        private const val NAME = "payment_configuration"

        private const val KEY_PAYMENT = "cash_register_pay"
        private const val KEY_FIDELITY_CARD_PAYMENT = "fidelity_card_pay"

        /**
         * These keys carry the file name as a prefix, for example
         * "payment_configuration:KEY_SATISPAY_PAYMENT", while the first two keys are plain.
         */
        private const val KEY_TSPAY_CARD_PAYMENT = "${NAME}:KEY_TSPAY_CARD_PAYMENT"
        private const val KEY_TSPAY_PAYPAL_PAYMENT = "${NAME}:KEY_TSPAY_PAYPAL_PAYMENT"
        private const val KEY_SATISPAY_PAYMENT = "${NAME}:KEY_SATISPAY_PAYMENT"
    }

    @Inject
    lateinit var mApplication: Application

    var configuration: PaymentConfiguration
        @Synchronized
        get() {
            return with(mApplication.getSharedPreferences(NAME, Context.MODE_PRIVATE)) {
                // Arguments are positional: cash register, fidelity card, Satispay, card, then
                // PayPal. Satispay is the only option that defaults to on.
                PaymentConfiguration(
                    getBoolean(KEY_PAYMENT, false),
                    getBoolean(KEY_FIDELITY_CARD_PAYMENT, false),
                    getBoolean(KEY_SATISPAY_PAYMENT, true),
                    getBoolean(KEY_TSPAY_CARD_PAYMENT, false),
                    getBoolean(KEY_TSPAY_PAYPAL_PAYMENT, false),
                )
            }
        }
        @Synchronized
        set(value) {
            // All five flags go through one editor, so they are applied together and a reader
            // never sees only part of a write.
            mApplication.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_PAYMENT, value.cashRegisterPay)
                .putBoolean(KEY_FIDELITY_CARD_PAYMENT, value.fidelityCardPay)
                .putBoolean(KEY_TSPAY_CARD_PAYMENT, value.tsPayCard)
                .putBoolean(KEY_TSPAY_PAYPAL_PAYMENT, value.tsPayPaypal)
                .putBoolean(KEY_SATISPAY_PAYMENT, value.satispay)
                .apply()
            // Notify local listeners that the payment configuration changed
            LocalBroadcastManager.getInstance(mApplication).sendBroadcast(Intent(Event.updateAction).putExtra(Event.KEY, "payment"))
        }

    object Event {

        const val KEY = "key"
        val updateAction = "${PaymentConfigurationManager::class.java.name}.event.ON_UPDATE"
    }

}
