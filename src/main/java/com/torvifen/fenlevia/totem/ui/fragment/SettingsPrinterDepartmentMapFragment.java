/*
 * Builds one editable row per department of a printer's configuration and keeps the rows in step
 * with the data held in mapOptional and printerModels. onCreate reads the printer id and edit flag
 * from the arguments. onActivityCreated subscribes three observers to view model streams for that
 * printer. updateContent redraws once both the printer info and the model list are known, and the
 * buttons hand navigation to the parent fragment through DepartmentMapNavigator.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.Iterables;
import printers.PrinterInfo;

import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.PrinterModelDescription;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.dialog.PrinterModelMatcher;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrinterViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import java.util.List;

import javax.inject.Inject;
import com.google.common.base.Optional;

/**
 * Class to manage the department list in the setting screen
 */
public class SettingsPrinterDepartmentMapFragment extends PrinterDepartmentHiltFragment implements View.OnClickListener {
    public LinearLayout settingsBox;
    public Button addUpdateButton;

    public DepartmentMapNavigator navigator;

    public SettingsPrinterViewModel viewModel;

    // data
    public String printerId;
    public boolean editMode;
    public Optional<PrinterInfo> mapOptional;
    public List<PrinterModelDescription> printerModels;

    // observers
    public final PrinterDepartmentMapObserver mapObserver = new PrinterDepartmentMapObserver(this, 0);
    public final PrinterDepartmentMapObserver modelsObserver = new PrinterDepartmentMapObserver(this, 1);
    public final PrinterDepartmentMapObserver stateObserver = new PrinterDepartmentMapObserver(this, 2);

    public static final int DEFAULT_FLAG = 0;

    /**
     * Must be injected before onCreate runs, because onCreate passes it to ViewModelProvider.
     */
    @Inject
    ViewModelFactory mViewModelFactory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment was created without arguments; a missing
        // "edit_mode" key reads as false.
        printerId = requireArguments().getString("idPrinter");
        editMode = requireArguments().getBoolean("edit_mode");
        // The view model is scoped to this fragment, so it survives configuration changes but is
        // not the parent's instance.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsPrinterViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_printer_department_map, container, false);
        settingsBox = view.findViewById(R.id.boxSettings);

        addUpdateButton = view.findViewById(R.id.btnAddUpdate);
        // This is only the initial label; updateContent may replace it with the next label once
        // the printer model is known.
        addUpdateButton.setText(editMode ? R.string.btn_update : R.string.btn_add);
        addUpdateButton.setOnClickListener(this);

        view.findViewById(R.id.btnClose).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing with the view lifecycle owner ends these observations when the view is
        // destroyed, and subscribing here means settingsBox and addUpdateButton already exist when
        // data arrives.
        viewModel.getPrinterConfig(printerId).observe(getViewLifecycleOwner(), mapObserver);
        viewModel.loadDepartmentPrinterMaps(printerId).observe(getViewLifecycleOwner(), modelsObserver);
        viewModel.loadAllPrinters().observe(getViewLifecycleOwner(), stateObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The button handlers call navigator, so this screen must be hosted in a parent fragment
        // that implements DepartmentMapNavigator; otherwise the field stays null.
        if (getParentFragment() instanceof DepartmentMapNavigator)
            navigator = (DepartmentMapNavigator) getParentFragment();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btnClose == id) {
            navigator.onClose();
        } else if (R.id.btnBack == id) {
            // The view model resets the department maps for this printer before navigation goes
            // back.
            viewModel.resetDepartmentPrinterMaps(printerId);
            navigator.onBack();
        } else if (R.id.btnAddUpdate == id) {
            // Confirm does nothing until the printer configuration has been delivered.
            if (mapOptional != null && mapOptional.isPresent()) {
                PrinterInfo p = mapOptional.get();
                navigator.onConfirm();
            }
        }

    }

    /**
     * interface to manage next steps
     */
    public interface DepartmentMapNavigator {
        void onConfirm();

        void onClose();

        void onBack();
    }

    public final void updateContent() {
        // Both the printer info and the model list are needed, and until each has been set the
        // call is a no-op, so it can run after every update in any order.
        if (mapOptional == null || !mapOptional.isPresent() || printerModels == null)
            return;
        PrinterInfo printerInfo = mapOptional.get();

        // Looks up the model description that matches this printer; if that model has a further
        // step the button reads next, otherwise it shows add or update according to editMode.
        if (((PrinterModelDescription) Iterables.tryFind((List) printerModels, new PrinterModelMatcher(printerInfo, 2)).orNull()).hasNextStep()) {
            addUpdateButton.setText(R.string.btn_next);
        } else {
            addUpdateButton.setText(editMode ? R.string.btn_update : R.string.btn_add);
        }

        if (printerInfo.departmentPrinterMaps == null)
            return;
        for (int i = 0; i < printerInfo.departmentPrinterMaps.size(); i++) {
            final DepartmentPrinterMap map = printerInfo.departmentPrinterMaps.get(i);
            // Rows are tagged with the department id, so a later call finds and reuses the
            // existing row instead of inflating a duplicate.
            View view = settingsBox.findViewWithTag(map.getIdDepartment());
            if (view == null) {
                view = LayoutInflater.from(settingsBox.getContext()).inflate(R.layout.view_listitem_department_printer_map, settingsBox, false);
                view.setTag(map.getIdDepartment());
                settingsBox.addView(view);
                // set description
                TextView txtDescription = view.findViewById(R.id.txtDescription);
                txtDescription.setText(map.getDepartment().getDescription());

                EditText edtValue = view.findViewById(R.id.edtValue);
                // The watcher is attached only when the row is created, so repeated updates never
                // stack watchers on one field.
                edtValue.addTextChangedListener(new DepartmentPrinterMapWatcher(this, map));
            }

            // set value
            EditText edtValue = view.findViewById(R.id.edtValue);
            // setText fires text watchers and moves the cursor, so the field is rewritten only
            // when its text differs from the stored value.
            if (!edtValue.getText().toString().equals(map.getValue()))
                edtValue.setText(map.getValue());
        }
    }
}
