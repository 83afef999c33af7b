/*
 * Listener for the payment settings switches, where caseIndex selects which of five payment
 * options a toggle updates in the fragment's view model. Options one and two copy the switch state
 * directly. Options three, four and five copy it only when the fragment's satispayEnabled,
 * creditCardEnabled or paypalEnabled flag is set. Otherwise the option is stored as false and an
 * information ConfirmDialog is shown.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.widget.CompoundButton;

import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog;
import com.torvifen.fenlevia.totem.R;

public final class SettingsPaymentsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsPaymentsFragment fragment;
    /**
     * 0 to 3 pick options one to four, and every other value drives option five.
     */
    public final int caseIndex;

    public SettingsPaymentsCheckedListener(SettingsPaymentsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch(caseIndex){

            case 0:

                fragment.getViewModel().setPaymentOptionOne(isChecked);

                break;

            case 1:

                fragment.getViewModel().setPaymentOptionTwo(isChecked);
                break;

            case 2:

                if(fragment.satispayEnabled){

                    fragment.getViewModel().setPaymentOptionThree(isChecked);

                }
                else{

                    // This branch ignores isChecked, so the dialog appears whether the switch was
                    // turned on or off. Only the view model value is forced to false; the button
                    // itself is not touched.
                    fragment.getViewModel().setPaymentOptionThree(false);

                    ConfirmDialog dialog = ConfirmDialog.newInstance(fragment.getString(R.string.info_dialog), fragment.getString(R.string.settings_payment_external_enable_info), null, false, null);
                    // The tag identifies the dialog in the child fragment manager. Case 3 and the
                    // default case use the same tag.
                    dialog.show(fragment.getChildFragmentManager(), "com.torvifen.fenlevia.totem.ui.fragment:dialog_enable_satispay");

                }

                break;

            case 3:

                if(fragment.creditCardEnabled){

                    fragment.getViewModel().setPaymentOptionFour(isChecked);

                }
                else{

                    fragment.getViewModel().setPaymentOptionFour(false);

                    ConfirmDialog dialog = ConfirmDialog.newInstance(fragment.getString(R.string.info_dialog), fragment.getString(R.string.settings_payment_external_enable_info), null, false, null);
                    dialog.show(fragment.getChildFragmentManager(), "com.torvifen.fenlevia.totem.ui.fragment:dialog_enable_tspay");

                }
                break;

            // Default covers caseIndex 4 and any out-of-range value.
            default:

                if(fragment.paypalEnabled){

                    fragment.getViewModel().setPaymentOptionFive(isChecked);

                }
                else{

                    fragment.getViewModel().setPaymentOptionFive(false);

                    ConfirmDialog dialog = ConfirmDialog.newInstance(fragment.getString(R.string.info_dialog), fragment.getString(R.string.settings_payment_external_enable_info), null, false, null);
                    dialog.show(fragment.getChildFragmentManager(), "com.torvifen.fenlevia.totem.ui.fragment:dialog_enable_tspay");

                }
                break;

        }


    }

}
