/*
 * Applies a FidelityConfiguration to the fidelity fragment's controls. Each switch is written only
 * when its checked state differs, so the fragment's change listeners do not fire for values
 * already shown. The message content is set on every update.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import com.torvifen.fenlevia.totem.viewmodel.SettingsFidelityViewModel

class StateUpdater(private val fragment: SettingsFidelityFragment) : (SettingsFidelityViewModel.FidelityConfiguration) -> Unit {

    override fun invoke(fidelityConfiguration: SettingsFidelityViewModel.FidelityConfiguration) = with(fragment) {
        if (binding.switchCompat.isChecked != fidelityConfiguration.barcodeEnabled) {
            binding.switchCompat.isChecked = fidelityConfiguration.barcodeEnabled
        }
        if (binding.switchCompat2.isChecked != fidelityConfiguration.manualEnabled) {
            binding.switchCompat2.isChecked = fidelityConfiguration.manualEnabled
        }
        binding.description.setContent(fidelityConfiguration.message)
    }
}
