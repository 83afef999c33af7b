/*
 * Handles a switch's checked change in one of two ways, chosen by kind. Kind 0 shows or hides the
 * settings screen's countdown label and field and stores the state in the view model. Every other
 * kind passes the bound fidelity program to the campaign adapter's listener.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import app.settings.adapters.CampaignAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FidelityProgramCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * owner and argument carry no fixed type, and each branch casts them. A pair that does not
     * match kind therefore throws ClassCastException on the first toggle.
     */
    public final Object owner;
    public final int kind;
    public final Object argument;

    public FidelityProgramCheckListener(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                SettingsLayoutFragment settingsLayoutFragment = (SettingsLayoutFragment) owner;
                TextView textView = (TextView) argument;
                int initialIndex = SettingsLayoutFragment.initialIndex;
                // getClass() on the cast owner throws NullPointerException for a null fragment
                // before any view is touched.
                settingsLayoutFragment.getClass();
                // The label and countdown field are shown only while the switch is on.
                textView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                settingsLayoutFragment.orderCountDownEdit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                settingsLayoutFragment.viewModel.setOrderCountDownEnabled(isChecked);
                return;
            }
            default: {
                CampaignAdapter adapter = (CampaignAdapter) owner;
                FidelityPointsProgram fidelityPointsProgram = (FidelityPointsProgram) argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(fidelityPointsProgram, "$item");
                // The program is reported whether the switch was turned on or off, because
                // isChecked is not read in this branch.
                adapter.listener.onProgramSelected(fidelityPointsProgram);
                return;
            }
        }
    }
}
