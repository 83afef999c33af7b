/*
 * Keeps the SKU and feature-value selection state for a product. It publishes that state as
 * FeatureState through LiveData. selectSku marks the chosen SKU, then selectFeatures toggles it
 * and marks the feature values bound to it. It also recomputes which values can still be combined,
 * using the companion helpers. The helpers take plain lists, so they can be called without a
 * ViewModel instance.
 */
package com.torvifen.fenlevia.self.commons.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvifen.fenlevia.self.commons.repository.FeatureRepository
import app.feature.state.FeatureState
import javax.inject.Inject

class FeatureViewModel @Inject constructor(@JvmField val mFeatureRepository: FeatureRepository) : BaseOrderViewModel() {

    @JvmField val state = MutableLiveData<FeatureState>()

    fun selectSku(skuId: String) {
        // Does nothing until some state has been set.
        val currentState = state.value ?: return
        val currentSkus = currentState.skus

        val selectedSOld = currentSkus.singleOrNull { it.selected }

        // Copies each SKU, passing whether its id matches the chosen one.
        val newSkus = currentSkus.map { FeatureState.Sku.`copy$default`(it, it.skuId == skuId, false, 119) }

        state.postValue(FeatureState(currentState.features, newSkus))

        selectFeatures(selectedSOld, state.value?.skus?.singleOrNull { it.skuId == skuId })
    }

    /**
     * If the chosen SKU was already selected, the selection is cleared. Example: picking B while
     * none is selected selects B and marks every value listed in B's featureBindings. Picking B
     * again leaves no SKU selected and clears all values.
     */
    private fun selectFeatures(selectedSOld: FeatureState.Sku?, selectedSNew: FeatureState.Sku?) {
        if (selectedSNew == null) return
        val oldFeatures = state.value?.features

        // A sku already selected is deselected when it is picked again
        val newSelectionSkus = state.value?.skus?.map {
            FeatureState.Sku.`copy$default`(it, it.skuId == selectedSNew.skuId && !it.selected, false, 119)
        }
        val selectedSNewUpd = newSelectionSkus?.singleOrNull { it.selected }

        val newSelectionFeatures =
            if (selectedSNewUpd != null) {
                oldFeatures?.map { feature ->
                    FeatureState.Feature(feature.optionId, feature.optionDescription, feature.values.map { featureValue ->
                        val isSelected = selectedSNewUpd.featureBindings.any { it.featureId == featureValue.optionValueId }
                        FeatureState.FeatureValue.`copy$default`(featureValue, isSelected, false, 23)
                    })
                }
            } else {
                oldFeatures?.map { feature ->
                    FeatureState.Feature(feature.optionId, feature.optionDescription, feature.values.map { featureValue ->
                        FeatureState.FeatureValue.`copy$default`(featureValue, false, true, 7)
                    })
                }
            }

        // Relies on state holding a value; with a null state these non-null assertions throw.
        val updatedNewSelectionFeatures = updateFeatures(newSelectionFeatures!!, newSelectionSkus!!)

        val currentSelectedFeatureNames = selectedFeatureNames(newSelectionFeatures)
        // A SKU's flag is computed from whether it binds every currently selected value id; with
        // nothing selected, all() is true for every SKU.
        val updatedNewSelectionSkus = newSelectionSkus.map { sku ->
            FeatureState.Sku.`copy$default`(sku, false, currentSelectedFeatureNames.all { name ->
                sku.featureBindings.any { it.featureId == name }
            }, 95)
        }

        state.postValue(state.value?.let { FeatureState(updatedNewSelectionFeatures, updatedNewSelectionSkus) })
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
                FeatureState.Feature(feature.optionId, feature.optionDescription,
                    feature.values.map { featureValue ->
                        val isAvail = skus.any { sNew ->
                            currentSelectedFeatureNames.all { name ->
                                sNew.featureBindings.any { it.featureId == name }
                            } && sNew.featureBindings.any { it.featureId == featureValue.optionValueId }
                        }
                        FeatureState.FeatureValue.`copy$default`(featureValue, false, isAvail, 15)
                    }
                )
            }
        }
    }
}
