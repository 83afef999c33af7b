package com.torvifen.fenlevia.totem.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.fenlevia.self.commons.ui.view.MyMultiLanguageEditText
import com.torvifen.fenlevia.totem.R
import app.binding.LanguageSwitchBinding

/**
 * Builds the binding from an inflated fidelity layout, requiring all six views to be present even
 * though only three are kept.
 */
object BindFunction : (View) -> LanguageSwitchBinding {

    override fun invoke(view: View): LanguageSwitchBinding {
        // Tracks the view currently being looked up, for the error message
        var missingId = R.ViewIds.edtCustomerIdentificationLabel
        val descriptionInput = m_2.K(view, R.ViewIds.edtCustomerIdentificationLabel) as MyMultiLanguageEditText?
        if (descriptionInput != null) {
            missingId = R.ViewIds.switchEnableBarcodeIdentification
            val enabledSwitch = m_2.K(view, R.ViewIds.switchEnableBarcodeIdentification) as SwitchCompat?
            if (enabledSwitch != null) {
                missingId = R.ViewIds.switchEnableManualIdentification
                val secondarySwitch = m_2.K(view, R.ViewIds.switchEnableManualIdentification) as SwitchCompat?
                if (secondarySwitch != null) {
                    missingId = R.ViewIds.txtCustomerIdentificationLabel
                    if ((m_2.K(view, R.ViewIds.txtCustomerIdentificationLabel) as TextView?) != null) {
                        missingId = R.ViewIds.txtEnableBarcodeIdentification
                        if ((m_2.K(view, R.ViewIds.txtEnableBarcodeIdentification) as TextView?) != null) {
                            missingId = R.ViewIds.txtEnableManualIdentification
                            if ((m_2.K(view, R.ViewIds.txtEnableManualIdentification) as TextView?) != null) {
                                // Cast check only: a root that is not a ConstraintLayout fails
                                // here with a ClassCastException.
                                view as ConstraintLayout
                                return LanguageSwitchBinding(descriptionInput, enabledSwitch, secondarySwitch)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; missingId then holds that view's ID.
        throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(missingId)))
    }
    
}
