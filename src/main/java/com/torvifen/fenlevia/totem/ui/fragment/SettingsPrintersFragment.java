/*
 * Lists configured printers and routes each list action to a dialog or a view model call. The
 * adapter and the printer list observation are set up in onCreate, and the RecyclerView is wired
 * in onCreateView. Add, edit and other dialogs report back through the callback interfaces this
 * fragment implements, while delete goes through a confirm dialog whose tag and bundle are checked
 * in onConfirm. Printer settings writes and serial number reads run on the io scheduler, post
 * their results on the main thread into a fresh LiveData, and keep their subscriptions in the view
 * model's disposables.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.adapters.PrinterListAdapter;
import androidx.core.content.ContextCompat;
import app.feature.state.DividerItemDecoration;
import callbacks.LiveDataCallback;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import printers.PrinterInfo;
import tasks.PrinterSettingsAction;

import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog;
import com.torvifen.fenlevia.self.commons.viewmodel.ValueSetter;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.dialog.AddPrinterDialog;
import com.torvifen.fenlevia.totem.ui.dialog.EditPrinterDialog;
import com.torvifen.fenlevia.totem.ui.dialog.PrinterEReceiptDialog;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrintersViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import java.util.Objects;

import javax.inject.Inject;
import com.google.common.base.Optional;

/**
 * Class used to setup the printer in the setting screen
 */
public class SettingsPrintersFragment extends HiltPrintersFragmentBase implements PrinterListAdapter.PrinterActionListener, ConfirmDialog.ConfirmDialogListener,
        View.OnClickListener, AddPrinterDialog.AddPrinterCallback, EditPrinterDialog.EditPrinterCallback, PrinterEReceiptDialog.PrinterEReceiptDialogListener {

    public PrinterListAdapter printersAdapter;
    public SettingsPrintersViewModel viewModel;

    // DIALOG TAG
    public static final String DIALOG_ERECEIPT_PRINTER = "DIALOG_ERECEIPT_PRINTER";

    @Inject
    ViewModelFactory mViewModelFactory;

    // observers
    public final PrintersObserver printersObserver = new PrintersObserver(this, 0);
    public final PrintersObserver printerLoadObserver = new PrintersObserver(this, 1);
    public final PrintersObserver printerUpdateObserver = new PrintersObserver(this, 2);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is built in onCreate, so the same instance and its items survive view
        // recreation and are reattached in onCreateView.
        this.printersAdapter = new PrinterListAdapter(this);
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsPrintersViewModel.class);
        // The fragment itself is the owner, so this observation lasts until the fragment is
        // destroyed; LiveData delivers only once the fragment is started, which is after the view
        // exists.
        viewModel.loadPrintersWithDescription().observe(this, printersObserver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings_printers, container, false);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext());
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_settings_listitem);
        // Fails fast with a NullPointerException if the divider drawable cannot be loaded, rather
        // than handing null to the decoration.
        Objects.requireNonNull(divider);
        itemDecoration.setDivider(divider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        RecyclerView listView = view.findViewById(R.id.recyclerView);
        // setHasFixedSize tells the RecyclerView that changes to its content do not change its own
        // size.
        listView.setHasFixedSize(true);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(printersAdapter);
        listView.addItemDecoration(itemDecoration);

        view.findViewById(R.id.btnAdd).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if (R.id.btnAdd == v.getId()) {
            new AddPrinterDialog().show(getChildFragmentManager(), "dialog_add_printer");
        }
    }

    @Override
    public void onConfirm(String confirmTag, Optional<Bundle> args) {
        // The tag must match the one used in onDelete, or the confirmation is silently
        // ignored.
        if ("dialog_delete_printer_confirm".equals(confirmTag)) {
            // args.get() needs the bundle that onDelete attached; the printer is read back from
            // the "printer" key written there.
            Printer printer = (Printer) args.get().getParcelable("printer");
            viewModel.deletePrinter(printer);
        }
    }

    @Override
    public void onDiscard(String tag, Optional<Bundle> args) {
        // nothing to do
    }

    @Override
    public void onPrinterSubmitted(Printer printer, String name, String address) {
        SettingsPrintersViewModel viewModel = this.viewModel;
        Context context = getContext();
        // A new LiveData is created for each submission; both the completion action and the error
        // consumer receive it, and printerUpdateObserver reads the outcome.
        MutableLiveData data = new MutableLiveData<>();
        String id = printer.getId();
        // The settings action runs on the io scheduler, and its completion or error is handled on
        // the main thread, so the LiveData is set from the UI thread.
        Disposable observer = Completable.fromAction(new PrinterSettingsAction(context, id, name, address, 0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ValueSetter(data, 25), new LiveDataCallback(data, 6, context));
        // Keeping the disposable in the view model ties the work to the view model rather than to
        // this view.
        viewModel.disposables.add(observer);
        // Each submission adds another observation, each on its own LiveData and bound to the
        // fragment lifecycle.
        data.observe(this, printerUpdateObserver);
    }

    @Override
    public void onPrinterSaved(PrinterInfo printerInfo) {
        // New printers are sent to savePrinter together with their department and payment maps.
        viewModel.savePrinter(printerInfo.printer, printerInfo.departmentPrinterMaps, printerInfo.paymentPrinterMaps);
    }

    @Override
    public void onPrinterUpdated(PrinterInfo printerInfo) {
        // Edited printers are sent to storePrinter with the same three parts.
        viewModel.storePrinter(printerInfo.printer, printerInfo.departmentPrinterMaps, printerInfo.paymentPrinterMaps);
    }

    @Override
    public void onCloudClicked(Printer printer) {
        SettingsPrintersViewModel viewModel = this.viewModel;
        Context context = requireContext();
        LiveData data = new MutableLiveData<>();
        String id = printer.getId();
        // The serial number read runs off the main thread; the result consumer receives the
        // LiveData and the printer, and printerLoadObserver sees the outcome.
        Disposable observer = Single.fromCallable(new com.bugsnag.android.PrinterSerialNumberReader(context, id, 1)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveDataCallback((MutableLiveData) data, 5, printer), Functions.ON_ERROR_MISSING);
        viewModel.disposables.add(observer);
        data.observe(this, printerLoadObserver);
    }

    @Override
    public void onEdit(Printer item) {
        Printer printer = item;
        String printerId = printer.getId();
        EditPrinterDialog dialog = new EditPrinterDialog();
        Bundle bundle = new Bundle();
        // "idPrinter" is the key the printer map screens read, so the edit dialog receives the
        // printer id the same way.
        bundle.putString("idPrinter", printerId);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "dialog_edit_printer");
    }

    @Override
    public void onDelete(Printer item) {
        Printer printer = item;
        Bundle dialogArgs = new Bundle();
        // The printer travels in the dialog arguments and returns in onConfirm, so this fragment
        // keeps no pending delete state.
        dialogArgs.putParcelable("printer", printer);
        ConfirmDialog.newInstance(
                getString(R.string.confirm),
                getString(R.string.confirm_question),
                dialogArgs,
                null,
                null
        ).show(getChildFragmentManager(), "dialog_delete_printer_confirm");
    }


}
