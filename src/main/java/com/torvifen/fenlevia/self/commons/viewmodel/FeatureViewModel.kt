package com.torvifen.fenlevia.self.commons.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvifen.fenlevia.self.commons.repository.FeatureRepository
import app.feature.state.FeatureState
import javax.inject.Inject

class FeatureViewModel @Inject constructor(@JvmField val mFeatureRepository: FeatureRepository) : BaseOrderViewModel() {

    val state = MutableLiveData<FeatureState>()

    /**
     * Does nothing until a state has been set. The new sku list marks only the picked sku as
     * selected.
     */
    fun selectSku(skuId: String) {
        val currentState = state.value ?: return
        val currentSkus = currentState.skus

        val selectedSOld = currentSkus.singleOrNull { it.selected }

        val newSkus = currentSkus.map { it.copy(selected = it.skuId == skuId) }

        state.postValue(currentState.copy(skus = newSkus))

        selectFeatures(selectedSOld, state.value?.skus?.singleOrNull { it.skuId == skuId })
    }

    /**
     * Rebuilds the feature selection from the picked sku's bindings, or clears it all when that
     * sku ends up deselected.
     */
    private fun selectFeatures(selectedSOld: FeatureState.Sku?, selectedSNew: FeatureState.Sku?) {
        if (selectedSNew == null) return
        val oldFeatures = state.value?.features

        // A sku already selected is deselected when it is picked again
        val newSelectionSkus = state.value?.skus?.map {
            it.copy(selected = it.skuId == selectedSNew.skuId && !it.selected)
        }
        val selectedSNewUpd = newSelectionSkus?.singleOrNull { it.selected }

        // The feature values selected are exactly the ones bound to the selected sku. When no sku
        // is selected, every value becomes unselected and available.
        val newSelectionFeatures =
            if (selectedSNewUpd != null) {
                oldFeatures?.map { feature ->
                    feature.copy(values = feature.values.map { featureValue ->
                        val isSelected = selectedSNewUpd.featureBindings.any { it.featureId == featureValue.optionValueId }
                        featureValue.copy(selected = isSelected)
                    })
                }
            } else {
                oldFeatures?.map { feature ->
                    feature.copy(values = feature.values.map { featureValue ->
                        featureValue.copy(selected = false, available = true)
                    })
                }
            }

        val updatedNewSelectionFeatures = updateFeatures(newSelectionFeatures!!, newSelectionSkus!!)

        val currentSelectedFeatureNames = selectedFeatureNames(newSelectionFeatures)
        // A sku stays available only if it binds every currently selected option value. With
        // nothing selected, every sku is available.
        val updatedNewSelectionSkus = newSelectionSkus.map { sku ->
            sku.copy(available = currentSelectedFeatureNames.all { name ->
                sku.featureBindings.any { it.featureId == name }
            })
        }

        state.postValue(state.value?.copy(features = updatedNewSelectionFeatures, skus = updatedNewSelectionSkus))
    }

    companion object {
        @JvmStatic
        fun selectedFeatureNames(features: List<FeatureState.Feature>): List<String> {
            return features.filter { it.hasSelection }
                .mapNotNull { feature -> feature.values.firstOrNull { it.selected }?.optionValueId }
        }

        @JvmStatic
        fun updateFeatures(features: List<FeatureState.Feature>, skus: List<FeatureState.Sku>): List<FeatureState.Feature> {
            return features.map { feature ->
                val currentSelectedFeatureNames = selectedFeatureNames(features.minus(feature))
                feature.copy(
                    values = feature.values.map { featureValue ->
                        val isAvail = skus.any { sNew ->
                            currentSelectedFeatureNames.all { name ->
                                sNew.featureBindings.any { it.featureId == name }
                            } && sNew.featureBindings.any { it.featureId == featureValue.optionValueId }
                        }
                        featureValue.copy(available = isAvail)
                    }
                )
            }
        }
    }
}
