/*
 * Runs an edit flow for an existing printer config whose id comes from the idPrinter argument. On
 * a fresh start it registers a config observer for that id and shows SettingsPrinterFragment in
 * edit mode. On every creation it observes the config, loadPrinter for the id and loadAllPrinters.
 * Confirm may first push department or payment map screens in edit mode onto the child back stack.
 * Once no map is missing, it passes the original printer to EditPrinterCallback, dismisses and
 * releases the config observer. submitEdits copies the edited description while no original config
 * is present.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.bl.printer.entity.PrinterModelDescription;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterDepartmentMapFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterPaymentMapFragment;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrinterViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import java.util.List;

import javax.inject.Inject;

import com.google.common.collect.Iterables;
import printers.PrinterInfo;
import com.google.common.base.Optional;
import androidx.fragment.app.FragmentTransaction;

public class EditPrinterDialog extends EditPrinterDialogBase implements SettingsPrinterFragment.Callback, SettingsPrinterDepartmentMapFragment.DepartmentMapNavigator, SettingsPrinterPaymentMapFragment.PaymentMapNavigator {

    @Inject
    ViewModelFactory mViewModelFactory;
    public SettingsPrinterViewModel viewModel;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Must be non-null for both onConfirm and submitEdits to proceed.
     */
    public List<PrinterModelDescription> printerModels;
    public Optional<PrinterInfo> originalResult;
    public Optional<PrinterInfo> updatedResult;
    /**
     * Read from the idPrinter argument in onCreate on every creation; all screens and view-model
     * calls use it.
     */
    public String printerId;

    public EditPrinterCallback callback;

    public interface EditPrinterCallback {
     void onPrinterUpdated(PrinterInfo printer);
    }

    public EditPrinterDialog() {
    }

    /**
     * Attached to getPrinterConfig for printerId.
     */
    public final EditPrinterDialogObserver loadObserver = new EditPrinterDialogObserver(this, 0);
    /**
     * Attached to loadPrinter for printerId.
     */
    public final EditPrinterDialogObserver modelObserver = new EditPrinterDialogObserver(this, 1);
    /**
     * Attached to the LiveData from loadAllPrinters.
     */
    public final EditPrinterDialogObserver updateObserver = new EditPrinterDialogObserver(this, 2);

    @Override
    public final void onConfirm() {
        // Confirm is ignored while originalResult is null or absent; updatedResult plays no part
        // here.
        if (originalResult != null && originalResult.isPresent()) {
            PrinterInfo printer = originalResult.get();
            // Confirm is also ignored until printerModels has loaded; if no model matches, no map
            // screen is required.
            if (printerModels == null) {
                return;
            }
            // Both map branches test printerModel for null first, so a printer with no matching
            // model goes straight to the callback. With several matches, the first in
            // printerModels wins.
            PrinterModelDescription printerModel = (PrinterModelDescription) Iterables.tryFind(printerModels,
                    new PrinterModelMatcher(printer, 1)).orNull();

            // Department maps come before payment maps. For a model needing both, with neither map
            // set, confirm opens the department screen. When departmentPrinterMaps is set and
            // paymentPrinterMaps is null, it opens the payment screen. With both set, it reaches
            // the callback.
            if (printerModel != null && printerModel.needsDepartmentMap()
                    && printer.departmentPrinterMaps == null) {
                // Display department map screen
                FragmentManager childFm = getChildFragmentManager();
                FragmentTransaction transaction = childFm.beginTransaction();
                // Back-stack entry so onBack returns to the previous screen.
                transaction.addToBackStack(null);
                Fragment fragment = new SettingsPrinterDepartmentMapFragment();
                Bundle arguments = new Bundle();
                arguments.putString("idPrinter", printerId);
                // Map screens open in edit mode with the same printer id.
                arguments.putBoolean("edit_mode", true);
                fragment.setArguments(arguments);
                transaction.replace(R.id.fragContainer, fragment, null);
                transaction.commit();
            } else  if (printerModel != null && printerModel.needsPaymentMap()
                    && printer.paymentPrinterMaps == null) {
                // Display payment device map screen
                FragmentManager childFm = getChildFragmentManager();
                FragmentTransaction transaction = childFm.beginTransaction();
                // Same back-stack rule as the department screen.
                transaction.addToBackStack(null);
                Fragment fragment = new SettingsPrinterPaymentMapFragment();
                Bundle arguments = new Bundle();
                arguments.putString("idPrinter", printerId);
                arguments.putBoolean("edit_mode", true);
                fragment.setArguments(arguments);
                transaction.replace(R.id.fragContainer, fragment, null);
                transaction.commit();
            } else {
                // Callback, then dismiss, then release of the config observer, matching onClose
                // apart from the callback.
                callback.onPrinterUpdated(printer);
                dismiss();
                viewModel.removeConfigObserver(printerId);
            }
        }
    }

    @Override
    public final void onClose() {
        dismiss();
        viewModel.removeConfigObserver(printerId);
    }

    @Override
    public final void onBack() {
        // Pops one child screen; with nothing on the back stack, the current screen stays.
        getChildFragmentManager().popBackStack();
    }

    public final void submitEdits() {
        // Waits for all three inputs, including printerModels, before doing anything.
        if (originalResult != null && updatedResult != null
                && printerModels != null) {
            if (!originalResult.isPresent()
                    && updatedResult.isPresent()) {
                PrinterInfo updated = updatedResult.get();
                // Only the description of the updated printer is written to the config for
                // printerId; its other fields are not applied here.
                viewModel.setDescription(printerId, updated.printer.getDescription());
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_container, container, false);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            // Registers the argument id for config observation only on a fresh start; later
            // creations reuse the view model's state.
            viewModel.addConfigObserver(printerId);

            FragmentManager childFm = getChildFragmentManager();
            FragmentTransaction transaction = childFm.beginTransaction();
            Fragment fragment = new SettingsPrinterFragment();
            Bundle arguments = new Bundle();
            arguments.putString("idPrinter", printerId);
            arguments.putBoolean("edit_mode", true);
            fragment.setArguments(arguments);
            transaction.replace(R.id.fragContainer, fragment, null);
            transaction.commit();
        }

        // All three observations run on every creation with the dialog as lifecycle owner.
        viewModel.getPrinterConfig(printerId).observe(this, loadObserver);
        viewModel.loadPrinter(printerId).observe(this, modelObserver);
        viewModel.loadAllPrinters().observe(this, updateObserver);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment takes priority; with neither it nor the activity implementing
        // EditPrinterCallback, callback stays null and the host must provide it.
        if (getParentFragment() instanceof EditPrinterCallback) {
            callback = (EditPrinterCallback) getParentFragment();
        } else if (context instanceof EditPrinterCallback){
            callback = (EditPrinterCallback) context;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException without arguments; a missing idPrinter key
        // leaves printerId null.
        printerId = requireArguments().getString("idPrinter");
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsPrinterViewModel.class);
    }
}
