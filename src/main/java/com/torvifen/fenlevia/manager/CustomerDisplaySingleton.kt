package com.torvifen.fenlevia.manager

import com.torvifen.fenlevia.bl.customerdisplay.entity.enumeration.FeatureType
import displaymodel.CustomerFeature
import displayservice.DisplayService
import displayservice.DisplayServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CustomerDisplaySingleton {
    val scope = CoroutineScope(Dispatchers.Default)

    val serviceLazy: Lazy<DisplayService> = lazy(ClientProvider)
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
            // CustomerFeature.valueOf throws if the FeatureType name has no matching constant.
            serviceLazy.value.hideFeature(CustomerFeature.valueOf(featureType.toString()))
        }

        // Only bill jobs are tracked; hides of other features cannot be cancelled here.
        if (featureType == FeatureType.BILL) {
            billJob?.cancel()
            billJob = job
        }
    }

    private object ClientProvider: () -> DisplayService {
        override fun invoke(): DisplayService {
            return DisplayServiceImpl()
        }
    }
}
