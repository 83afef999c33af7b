/*
 * Builds a LanguageSwitchBinding from an inflated view by looking up six child views in a fixed
 * order: the multi-language edit text, two switches, then three text views. Only the edit text and
 * the two switches go into the binding, while the text views are only checked for presence. The
 * first lookup that returns null ends the search, and the exception names that view.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.torvifen.fenlevia.self.commons.ui.view.MyMultiLanguageEditText
import com.torvifen.fenlevia.totem.R
import app.binding.LanguageSwitchBinding

object BindFunction : (View) -> LanguageSwitchBinding {

    override fun invoke(view: View): LanguageSwitchBinding {
        // Tracks the view currently being looked up, for the error message
        var missingId = R.id.edtCustomerIdentificationLabel
        val descriptionInput = ViewBindings.findChildViewById(view, R.id.edtCustomerIdentificationLabel) as MyMultiLanguageEditText?
        if (descriptionInput != null) {
            // missingId is moved forward just before each lookup, so when a check fails it still
            // holds the id of the view that was not found.
            missingId = R.id.switchEnableBarcodeIdentification
            val enabledSwitch = ViewBindings.findChildViewById(view, R.id.switchEnableBarcodeIdentification) as SwitchCompat?
            if (enabledSwitch != null) {
                missingId = R.id.switchEnableManualIdentification
                val secondarySwitch = ViewBindings.findChildViewById(view, R.id.switchEnableManualIdentification) as SwitchCompat?
                if (secondarySwitch != null) {
                    missingId = R.id.txtCustomerIdentificationLabel
                    if ((ViewBindings.findChildViewById(view, R.id.txtCustomerIdentificationLabel) as TextView?) != null) {
                        missingId = R.id.txtEnableBarcodeIdentification
                        if ((ViewBindings.findChildViewById(view, R.id.txtEnableBarcodeIdentification) as TextView?) != null) {
                            missingId = R.id.txtEnableManualIdentification
                            if ((ViewBindings.findChildViewById(view, R.id.txtEnableManualIdentification) as TextView?) != null) {
                                // The root must be a ConstraintLayout, because any other type
                                // makes this cast throw ClassCastException instead of the
                                // exception below.
                                view as ConstraintLayout
                                return LanguageSwitchBinding(descriptionInput, enabledSwitch, secondarySwitch)
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. getResourceName turns the id
        // into its resource name, for example the edit text's name when the first lookup fails.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    
}
