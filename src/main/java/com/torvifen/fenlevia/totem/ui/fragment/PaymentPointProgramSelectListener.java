/*
 * Handles a tap on a fidelity points program by toggling it in the view model's program list and
 * clearing selections that conflict with it. Programs are changed in place, copied into a new list
 * and published again through the same LiveData, so observers receive a new value.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import app.settings.adapters.CampaignAdapter;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import com.torvifen.fenlevia.totem.viewmodel.PaymentPointReloadViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PaymentPointProgramSelectListener implements CampaignAdapter.CampaignListener {
    public final PaymentPointReloadFragment fragment;

    public PaymentPointProgramSelectListener(PaymentPointReloadFragment paymentPointReloadFragment) {
        this.fragment = paymentPointReloadFragment;
    }

    @Override // app.settings.adapters.CampaignAdapter.CampaignListener
    public void onProgramSelected(FidelityPointsProgram fidelityPointsProgram) {
        PaymentPointReloadViewModel viewModel = this.fragment.getViewModel();
        // Read before the toggle below, so false means the tap selects the program and true means
        // it deselects it; a deselection leaves the other programs unchanged.
        Boolean selected = fidelityPointsProgram.getSelected();
        MutableLiveData programsLiveData = viewModel.getPoints();
        List programs = (List) programsLiveData.getValue();
        ArrayList list;
        if (programs != null) {
            list = new ArrayList<>(programs.size());
            for (FidelityPointsProgram program : (Iterable<FidelityPointsProgram>) programs) {
                if (Objects.equals(program.getId(), fidelityPointsProgram.getId())) {
                    program.setSelected(!program.getSelected());
                } else {
                    // Selecting a program deselects the programs it can't be combined with
                    if (!selected) {
                        // Example: tapping combinable A clears non-combinable B but keeps
                        // combinable C, while tapping non-combinable B clears both A and C.
                        Boolean combinable = fidelityPointsProgram.getCombinable();
                        if (combinable) {
                            Boolean otherCombinable = program.getCombinable();
                            if (!otherCombinable) {
                                program.setSelected(Boolean.FALSE);
                            }
                        } else {
                            program.setSelected(Boolean.FALSE);
                        }
                    }
                }
                list.add(program);
            }
        } else {
            // With no list loaded yet, an empty list is published.
            list = new ArrayList<>();
        }
        programsLiveData.setValue(list);
    }
}
