package com.torvifen.fenlevia.manager

import com.torvifen.fenlevia.bl.customerdisplay.entity.enumeration.FeatureType
import app.display.CustomerDisplayServer
import app.display.DisplayServer
import customerdisplay.entity.ContentKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CustomerDisplaySingleton {
    val scope = CoroutineScope(Dispatchers.Default)

    val serviceLazy: Lazy<DisplayServer> = lazy(ClientProvider)
    var billJob: Job? = null

    /**
     * Bill hides run 1000 ms late, and each new bill hide cancels the one still pending, so only
     * the latest takes effect.
     */
    fun hide(featureType: FeatureType) {
        val job = scope.launch {
            if (featureType == FeatureType.BILL) {
                delay(1000)
            }
            // ContentKind.valueOf throws if the FeatureType name has no matching constant.
            serviceLazy.value.hide(ContentKind.valueOf(featureType.toString()))
        }

        // Only bill jobs are tracked; hides of other features cannot be cancelled here.
        if (featureType == FeatureType.BILL) {
            billJob?.cancel()
            billJob = job
        }
    }

    /**
     * Shows a QR code on the customer display: value is the QR payload, message the text shown
     * with it, qrType the payment system it belongs to.
     */
    fun showQr(value: String, message: String?, qrType: String?) {
        scope.launch {
            ShowQrJob(value, message, qrType ?: "").run()
        }
    }

    private object ClientProvider: () -> DisplayServer {
        override fun invoke(): DisplayServer {
            return CustomerDisplayServer()
        }
    }
}
