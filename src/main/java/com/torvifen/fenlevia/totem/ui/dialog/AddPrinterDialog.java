/*
 * Runs a multi-step create flow for a printer inside one dialog. On a fresh start it gets a new
 * printer config id and shows SettingsPrinterFragment for it in non-edit mode. It then observes
 * the config for that id and the list from loadAllPrinters. On confirm it looks up the printer's
 * model. If that model needs department or payment maps the printer lacks, it pushes the matching
 * map screen onto the child back stack, and onBack pops it. Only when no map is missing does it
 * hand the printer to AddPrinterCallback, dismiss, and release the config observer.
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
import androidx.fragment.app.l_2;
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

public class AddPrinterDialog extends AddPrinterDialogBase implements SettingsPrinterFragment.Callback, SettingsPrinterDepartmentMapFragment.DepartmentMapNavigator, SettingsPrinterPaymentMapFragment.PaymentMapNavigator {

    @Inject
    ViewModelFactory mViewModelFactory;
    public SettingsPrinterViewModel viewModel;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until assigned; onConfirm does nothing while this list or printerResult is null or
     * absent.
     */
    public List<PrinterModelDescription> printerModels;
    public Optional<PrinterInfo> printerResult;
    /**
     * Generated by createPrinterConfigId on a fresh start and restored from the idPrinter key
     * after recreation; the map screens receive the same id.
     */
    public String printerId;

    public AddPrinterCallback callback;

    public interface AddPrinterCallback {
     void onPrinterSaved(PrinterInfo printer);
    }

    public AddPrinterDialog() {
    }

    /**
     * Attached in onActivityCreated to the config LiveData for printerId.
     */
    public final AddPrinterDialogObserver printerObserver = new AddPrinterDialogObserver(this, 0);
    /**
     * Attached in onActivityCreated to the LiveData from loadAllPrinters.
     */
    public final AddPrinterDialogObserver modelObserver = new AddPrinterDialogObserver(this, 1);

    @Override
    public final void onConfirm() {
        if (printerResult != null && printerResult.isPresent() && printerModels != null) {
            // The model is looked up with Iterables.tryFind, which takes the first entry the
            // matcher accepts, so with several matches the earliest in printerModels decides which
            // maps are needed.
            PrinterInfo printer = printerResult.get();
            // If no model matches, find yields null and the confirm does nothing.
            PrinterModelDescription printerModel = (PrinterModelDescription) Iterables.tryFind(printerModels,
                    new PrinterModelMatcher(printer, 0)).orNull();
            if (printerModel == null) {
                return;
            }

            // Department maps are checked before payment maps. Take a model that needs both, for a
            // printer with neither map set: the first confirm opens the department screen. A later
            // confirm whose printer has departmentPrinterMaps set but paymentPrinterMaps null
            // opens the payment screen. Only when both are non-null does the printer reach the
            // callback.
            if (printerModel.needsDepartmentMap()
                    && printer.departmentPrinterMaps == null) {
                // Display department map screen
                FragmentManager childFm = getChildFragmentManager();
                FragmentTransaction transaction = childFm.beginTransaction();
                // Pushed onto the child back stack so onBack, through popBackStack, returns to the
                // screen that was showing before.
                transaction.addToBackStack(null);
                Fragment fragment = new SettingsPrinterDepartmentMapFragment();
                Bundle arguments = new Bundle();
                // The map screen gets the same config id and non-edit mode as the first screen.
                arguments.putString("idPrinter", printerId);
                arguments.putBoolean("edit_mode", false);
                fragment.setArguments(arguments);
                transaction.replace(R.id.fragContainer, fragment, null);
                transaction.commit();
            } else  if (printerModel.needsPaymentMap()
                    && printer.paymentPrinterMaps == null) {
                // Display payment device map screen
                FragmentManager childFm = getChildFragmentManager();
                FragmentTransaction transaction = childFm.beginTransaction();
                // Same back-stack rule as the department screen, so onBack from here also returns
                // one step.
                transaction.addToBackStack(null);
                Fragment fragment = new SettingsPrinterPaymentMapFragment();
                Bundle arguments = new Bundle();
                arguments.putString("idPrinter", printerId);
                arguments.putBoolean("edit_mode", false);
                fragment.setArguments(arguments);
                transaction.replace(R.id.fragContainer, fragment, null);
                transaction.commit();
            } else {
                // Callback first, then dismiss, then release of the config observer, the same
                // order onClose uses without the callback.
                callback.onPrinterSaved(printer);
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
        // Pops one child screen; with nothing on the back stack, popBackStack has nothing to undo
        // and the current screen stays.
        getChildFragmentManager().popBackStack();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_container, container, false);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a fresh start adds the first screen; after recreation the child FragmentManager
        // restores whichever screen and back stack were showing.
        if (savedInstanceState == null) {
            printerId = viewModel.createPrinterConfigId();

            FragmentManager childFm = getChildFragmentManager();
            FragmentTransaction transaction = childFm.beginTransaction();
            Fragment fragment = new SettingsPrinterFragment();
            Bundle arguments = new Bundle();
            arguments.putString("idPrinter", printerId);
            arguments.putBoolean("edit_mode", false);
            fragment.setArguments(arguments);
            transaction.replace(R.id.fragContainer, fragment, null);
            transaction.commit();
        } else {
            printerId = savedInstanceState.getString("idPrinter");
        }

        // Both observations are registered on every creation, fresh or restored, with the dialog
        // as lifecycle owner.
        viewModel.getPrinterConfig(printerId).observe(this, printerObserver);
        viewModel.loadAllPrinters().observe(this, modelObserver);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment takes priority over the host activity; if neither implements
        // AddPrinterCallback, callback stays null, so the dialog must be shown under a host that
        // implements it.
        if (getParentFragment() instanceof AddPrinterCallback) {
            callback = (AddPrinterCallback) getParentFragment();
        } else if (context instanceof AddPrinterCallback){
            callback = (AddPrinterCallback) context;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires mViewModelFactory to be injected before onCreate; the view model is scoped to
        // this dialog.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsPrinterViewModel.class);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the generated id so onActivityCreated reuses it instead of creating another
        // config.
        outState.putString("idPrinter", printerId);
    }
}
