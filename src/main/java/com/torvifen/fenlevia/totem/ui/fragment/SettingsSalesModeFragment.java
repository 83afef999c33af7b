/*
 * Lets the user pick the current sales mode from a spinner and toggle take-away, saving each
 * change through the view model. Three observers feed the enabled flag, the selected mode and the
 * list of modes. updateContent fills the adapter and moves the spinner once both selectedMode and
 * salesModes are set, selecting position 0 when no mode is selected and list index i at position i
 * + 1.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import app.settings.adapters.SalesModeAdapter;
import com.google.common.collect.Iterables;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.self.commons.ui.dialog.EntityIdMatchPredicate;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.viewmodel.SettingsSalesModeViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import java.util.List;

import javax.inject.Inject;
import com.google.common.base.Optional;

/**
 * Class used to choose the sales mode
 */
public class SettingsSalesModeFragment extends SalesModeFragmentBase implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    public Spinner salesModeSpinner;
    public SwitchCompat takeAwaySwitch;

    public SettingsSalesModeViewModel viewModel;

    public SalesModeAdapter salesModeAdapter;

    // data
    public Optional<SalesMode> selectedMode;
    public List<SalesMode> salesModes;

    // observers
    public final SettingsSalesModeObserver enabledObserver = new SettingsSalesModeObserver(this, 2);
    public final SettingsSalesModeObserver selectedModeObserver = new SettingsSalesModeObserver(this, 1);
    public final SettingsSalesModeObserver salesModesObserver = new SettingsSalesModeObserver(this, 0);

    @Inject
    ViewModelFactory mViewModelFactory;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsSalesModeViewModel.class);
        // The adapter is created before the view, so onCreateView can attach it and updateContent
        // can fill it.
        salesModeAdapter = new SalesModeAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_salesmode, container, false);

        salesModeSpinner = view.findViewById(R.id.spiSalesMode);
        salesModeSpinner.setAdapter(salesModeAdapter);
        salesModeSpinner.setOnItemSelectedListener(this);

        takeAwaySwitch = view.findViewById(R.id.swtTakeAwayEnabled);
        takeAwaySwitch.setOnCheckedChangeListener(this);

        return view;
    }

    @Override
    public void onItemSelected(@NonNull AdapterView<?> parent, View view, int position, long id) {
        // Saves only when the spinner holds more than one entry; with a single entry a selection
        // event writes nothing.
        if (R.id.spiSalesMode == parent.getId() && salesModeSpinner.getCount() > 1) {
            SalesMode selectedMode = (SalesMode) salesModeSpinner.getSelectedItem();
            // The selected item is taken from the spinner, not looked up by position in
            // salesModes.
            viewModel.saveCurrentSalesMode(selectedMode);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean enabled) {
        if (R.id.swtTakeAwayEnabled == buttonView.getId())
            viewModel.updateTakeAwayEnabled(enabled);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These observations follow the view lifecycle, and the spinner and switch already exist
        // by now.
        viewModel.getPlaceholderConfiguration().observe(getViewLifecycleOwner(), enabledObserver);
        viewModel.getTotemStatus().observe(getViewLifecycleOwner(), selectedModeObserver);
        viewModel.getSalesModes().observe(getViewLifecycleOwner(), salesModesObserver);
    }

    public final void updateContent() {
        // Does nothing until both fields are set; an absent selectedMode differs from null and
        // selects position 0.
        if (selectedMode == null || salesModes == null)
            return;
        salesModeAdapter.setItems(salesModes);
        if (selectedMode.isPresent()) {
            SalesMode selMode = selectedMode.get();
            // Finds the selected mode in the list with EntityIdMatchPredicate; indexOf returns -1
            // when nothing matches.
            int selIndex = Iterables.indexOf(salesModes, new EntityIdMatchPredicate(selMode, 4));
            if (selIndex >= 0)
                salesModeSpinner.setSelection(selIndex + 1);
        } else {
            // A selection change made in code can fire onItemSelected, which then saves through
            // the view model when the spinner has more than one entry.
            salesModeSpinner.setSelection(0);
        }
    }
}
