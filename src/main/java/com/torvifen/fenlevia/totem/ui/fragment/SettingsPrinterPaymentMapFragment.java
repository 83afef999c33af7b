/*
 * Builds one editable row per payment type in a printer's configuration and refreshes their values
 * from mapOptional. onCreate reads the printer id and edit flag from the arguments.
 * onActivityCreated subscribes two observers, one to the printer config and one to the payment map
 * stream. updateContent draws rows once the printer info is present, and the buttons pass
 * navigation to the parent fragment through PaymentMapNavigator.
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

import app.sales.support.PaymentHelpersKt;
import printers.PrinterInfo;

import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrinterViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;
import com.google.common.base.Optional;

/**
 * Configuration screen for paymentMap
 */
public class SettingsPrinterPaymentMapFragment extends HiltPaymentMapFragmentBase implements View.OnClickListener {

    public LinearLayout settingsBox;
    public Button addUpdateButton;

    public SettingsPrinterViewModel viewModel;

    public PaymentMapNavigator navigator;

    @Inject
    ViewModelFactory mViewModelFactory;

    //data
    public String printerId;
    public boolean editMode;
    public Optional<PrinterInfo> mapOptional;

    // observers
    public final SettingsPrinterPaymentMapObserver mapObserver = new SettingsPrinterPaymentMapObserver(this, 0);
    public final SettingsPrinterPaymentMapObserver stateObserver = new SettingsPrinterPaymentMapObserver(this, 1);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are the same argument keys the department map screen reads; requireArguments
        // throws if no arguments were set.
        printerId = requireArguments().getString("idPrinter");
        editMode = requireArguments().getBoolean("edit_mode");
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsPrinterViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The department map layout is reused here, so it must keep the boxSettings, btnAddUpdate,
        // btnClose and btnBack ids.
        View view = inflater.inflate(R.layout.fragment_settings_printer_department_map, container, false);
        settingsBox = view.findViewById(R.id.boxSettings);

        addUpdateButton = view.findViewById(R.id.btnAddUpdate);
        // Unlike the department screen, this label is never switched to next later.
        addUpdateButton.setText(editMode ? R.string.btn_update : R.string.btn_add);
        addUpdateButton.setOnClickListener(this);

        view.findViewById(R.id.btnClose).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view lifecycle owner ends these observations with the view, and the views from
        // onCreateView already exist here.
        viewModel.getPrinterConfig(printerId).observe(getViewLifecycleOwner(), mapObserver);
        viewModel.loadPaymentPrinterMaps(printerId).observe(getViewLifecycleOwner(), stateObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement PaymentMapNavigator, since the button handlers call
        // navigator.
        if (getParentFragment() instanceof PaymentMapNavigator)
            navigator = (PaymentMapNavigator) getParentFragment();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btnClose == id) {
            navigator.onClose();
        } else if (R.id.btnBack == id) {
            // The payment maps for this printer are reset in the view model before navigating
            // back.
            viewModel.resetPaymentPrinterMaps(printerId);
            navigator.onBack();
        } else if (R.id.btnAddUpdate == id) {
            // Confirm is ignored until the printer info has arrived.
            if (mapOptional != null && mapOptional.isPresent()) {
                PrinterInfo p = mapOptional.get();
                navigator.onConfirm();
            }
        }
    }

    /**
     * interface to navigator next step
     */
    public interface PaymentMapNavigator {
        void onConfirm();

        void onClose();

        void onBack();
    }

    public final void updateContent() {
        // No model list is needed here; rows are only produced when the printer info is present
        // and its payment map list is non-null.
        if (mapOptional == null || !mapOptional.isPresent())
            return;
        PrinterInfo printerInfo = mapOptional.get();
        if (printerInfo.paymentPrinterMaps == null)
            return;
        for (int i = 0; i < printerInfo.paymentPrinterMaps.size(); i++) {
            final DaltaVel map = printerInfo.paymentPrinterMaps.get(i);
            // Rows are tagged with the PaymentType, so each type keeps one row across repeated
            // calls; two maps with the same type would share that row, and the later map's value
            // would win.
            View view = settingsBox.findViewWithTag(map.getPaymentType());
            if (view == null) {
                view = LayoutInflater.from(settingsBox.getContext()).inflate(R.layout.view_listitem_payment_printer_map, settingsBox, false);
                view.setTag(map.getPaymentType());
                settingsBox.addView(view);
                // set description
                TextView txtDescription = view.findViewById(R.id.txtDescription);
                PaymentType paymentType = map.getPaymentType();
                // The description is derived from the payment type, not from text stored in the
                // map.
                txtDescription.setText(PaymentHelpersKt.describePaymentType(paymentType, null, 3));

                EditText edtValue = view.findViewById(R.id.edtValue);
                // The watcher is added only when the row is created, so refreshes do not stack
                // watchers.
                edtValue.addTextChangedListener(new PaymentMapTextWatcher(this, map));
            }

            // set value
            EditText edtValue = view.findViewById(R.id.edtValue);
            // Writing only on a difference keeps setText from firing the watcher and resetting the
            // cursor on every refresh.
            if (!edtValue.getText().toString().equals(map.getValue()))
                edtValue.setText(map.getValue());
        }
    }
}
