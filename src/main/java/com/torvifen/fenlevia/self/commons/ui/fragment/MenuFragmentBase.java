/*
 * Base for menu fragments that keeps the latest currency and order in public fields and leaves
 * drawing them to the subclass's refreshView, which the observers call after each update.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;

public abstract class MenuFragmentBase extends Fragment {

    /**
     * Must be assigned before onActivityCreated, which reads it to subscribe both observers.
     */
    public MenuViewModel viewModel;

    public Currency currency;

    public Order order;

    public final MenuDataObserver currencyProcessor = new MenuDataObserver(this, 0);

    public final MenuDataObserver orderProcessor = new MenuDataObserver(this, 1);

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.loadActivations().observe(getViewLifecycleOwner(), currencyProcessor);
        viewModel.getOrder().observe(getViewLifecycleOwner(), orderProcessor);
    }

    public abstract void refreshView();
}
