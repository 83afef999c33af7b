/*
 * Edits receipt document settings and order ticket numbering. Three observers registered in
 * onActivityCreated watch the printers, the receipt document settings and the ticket
 * configuration. bindSettings fills the form only once all three fields are non-null. Edits flow
 * back the other way: each switch, spinner and text watcher calls a setter on the fragment-scoped
 * SettingsDocumentsViewModel. Because setting a widget fires its listener, bindSettings writes a
 * widget only when its value differs, so an unchanged value is not sent back to the view model.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import app.printer2.ReceiptPrinting;
import app.settings.adapters.PrinterSpinnerAdapter;
import app.settings.adapters.ReceiptTypeAdapter;
import app.ticket.OrderTicketConfiguration;

import com.google.common.collect.Iterables;

import com.torvifen.fenlevia.bl.documents.entity.ReceiptDocumentSettings;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.printer.ReceiptType;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.viewmodel.SettingsDocumentsViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsDocumentsFragment extends SettingsDocumentsFragmentBase implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Inject ViewModelFactory mViewModelFactory;

    public SwitchCompat printVatSwitch;
    public SwitchCompat doubleCopySwitch;
    public EditText nextNumberEdit;
    public EditText maxNumberEdit;
    public EditText prefixEdit;
    public EditText courtesyEdit;
    public Spinner printerSpinner;
    public Spinner receiptTypeSpinner;

    public List<Printer> printers;
    public ReceiptDocumentSettings settings;
    /**
     * Source of the next number, max number and prefix shown in the three ticket fields.
     */
    public OrderTicketConfiguration numberingSettings;

    public PrinterSpinnerAdapter printerAdapter;
    public ReceiptTypeAdapter receiptTypeAdapter;
    public SettingsDocumentsViewModel settingsViewModel;

    public final SettingsDocumentsObserver printerObserver = new SettingsDocumentsObserver(this, 0);

    public final SettingsDocumentsObserver settingsObserver = new SettingsDocumentsObserver(this, 1);

    public final SettingsDocumentsObserver numberingObserver = new SettingsDocumentsObserver(this, 2);

    public final void bindSettings() {
        // Returns silently while any of the three inputs is null, so the form is filled in one
        // pass once all have arrived.
        if (this.settings != null && this.printers != null && this.numberingSettings != null) {
            printerAdapter.setItems(printers);
            if (settings.getIdPrinter() != null) {
                // A null printer id selects position 0, so list index i maps to spinner position i
                // + 1. For example, the third printer (index 2) selects position 3. If no printer
                // matches, the selection is left unchanged.
                final int index = Iterables.indexOf(printers, new DocumentsFilterPredicate(this, 0));
                if (index >= 0) {
                    this.printerSpinner.setSelection(index + 1);
                }
            } else {
                this.printerSpinner.setSelection(0);
            }
            // Calls setChecked only on a change, so a rebind with equal settings does not trigger
            // onCheckedChanged and write the same value again.
            if (this.printVatSwitch.isChecked() != settings.getPrintVatIntoReceipt()) {
                this.printVatSwitch.setChecked(settings.getPrintVatIntoReceipt());
            }
            if (this.doubleCopySwitch.isChecked() != settings.getDoubleCopy()) {
                this.doubleCopySwitch.setChecked(settings.getDoubleCopy());
            }
            // setText would fire the courtesy text watcher and reset the cursor. Skipping equal
            // text avoids both while the user is typing.
            if (!this.courtesyEdit.getText().toString().equals(settings.getCourtesySentence())) {
                this.courtesyEdit.setText(settings.getCourtesySentence());
            }
            // Compared as strings. A nextNumber of 42 leaves a field showing "42" alone, but a
            // field showing "042" is rewritten to "42".
            if (!this.nextNumberEdit.getText().toString().equals(String.valueOf(numberingSettings.nextNumber))) {
                this.nextNumberEdit.setText(String.valueOf(numberingSettings.nextNumber));
            }
            if (!this.maxNumberEdit.getText().toString().equals(String.valueOf(numberingSettings.maxNumber))) {
                this.maxNumberEdit.setText(String.valueOf(numberingSettings.maxNumber));
            }
            if (!this.prefixEdit.getText().toString().equals(numberingSettings.prefix)) {
                this.prefixEdit.setText(numberingSettings.prefix);
            }
            // The e-receipt choices are fixed to these two types in this order: position 0 is
            // EMAIL and position 1 is ANONYMOUS_TYPE_1.
            final List<ReceiptType> receiptTypes = new ArrayList<>();
            receiptTypes.add(ReceiptType.EMAIL);
            receiptTypes.add(ReceiptType.ANONYMOUS_TYPE_1);
            receiptTypeAdapter.setItems(receiptTypes);
            boolean message = false;
            // The e-receipt group is shown only when a printer id is set and a driver for it
            // reports connected. Any Throwable while building or querying the driver counts as not
            // connected and hides the group.
            try {
                if (settings.getIdPrinter() != null) {
                    if (ReceiptPrinting.createPrinterDriver(requireContext(), settings.getIdPrinter()).isConnected()) message = true;
                }
            } catch (Throwable exception) {
                message = false;
            }

            if (message) {
                requireView().findViewById(R.id.grpEReceiptType).setVisibility(View.VISIBLE);
                if (settings.getEReceiptType() != null) {
                    int index = -1;
                    int position = 0;
                    // Matches the stored template against each type's toString. A stored value
                    // equal to ANONYMOUS_TYPE_1's string selects position 1; an unknown value
                    // leaves the selection as it was.
                    for (ReceiptType type : receiptTypes) {
                        if (type.toString().equals(settings.getEReceiptType())) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                    if (index >= 0) {
                        this.receiptTypeSpinner.setSelection(index);
                    }
                } else {
                    // With no stored template, the first type, EMAIL, is selected.
                    this.receiptTypeSpinner.setSelection(0);
                }
            } else {
                requireView().findViewById(R.id.grpEReceiptType).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here, after onCreate has built the view model and onCreateView has found
        // every widget that bindSettings touches.
        settingsViewModel.getPrinters().observe(getViewLifecycleOwner(), printerObserver);
        settingsViewModel.getReceiptDocumentSettings().observe(getViewLifecycleOwner(), settingsObserver);
        settingsViewModel.getOrderTicketConfiguration().observe(getViewLifecycleOwner(), this.numberingObserver);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();
        // The VAT summary switch writes through setReceiptEnabled, and the double-copy switch
        // through setReceiptOption.
        if (R.id.switchReceiptPrintVatSummary == id) {
            settingsViewModel.setReceiptEnabled(isChecked);
        } else if (R.id.switchReceiptDoubleCopy == id) {
            this.settingsViewModel.setReceiptOption(isChecked);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment scope keeps these settings private to this screen; they are dropped when the
        // fragment is destroyed.
        this.settingsViewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsDocumentsViewModel.class);
        this.printerAdapter = new PrinterSpinnerAdapter();
        // requireContext is available here because onCreate runs after the fragment is attached.
        this.receiptTypeAdapter = new ReceiptTypeAdapter(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_documents, container, false);

        this.printVatSwitch = view.findViewById(R.id.switchReceiptPrintVatSummary);
        this.doubleCopySwitch = view.findViewById(R.id.switchReceiptDoubleCopy);
        this.courtesyEdit = view.findViewById(R.id.edtCourtesyDocument);
        this.nextNumberEdit = view.findViewById(R.id.edtTallonNextNumber);
        this.maxNumberEdit = view.findViewById(R.id.edtTallonMaxNumber);
        this.prefixEdit = view.findViewById(R.id.edtTallonPrefix);
        this.printerSpinner = view.findViewById(R.id.spiReceiptDefaultPrinter);
        this.printerSpinner.setAdapter(this.printerAdapter);
        this.printerSpinner.setOnItemSelectedListener(this);

        this.printVatSwitch.setOnCheckedChangeListener(this);
        this.doubleCopySwitch.setOnCheckedChangeListener(this);

        this.courtesyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit with the whole current text, including when bindSettings
                // sets the text, so each intermediate value reaches the view model.
                settingsViewModel.setReceiptName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.nextNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Text that Integer.valueOf cannot parse, such as a value past the int range,
                    // writes 0 as an empty field does.
                    try {
                        // Each change writes immediately, so typing 123 writes 1, then 12, then
                        // 123. Text such as -5 parses and is written as -5.
                        settingsViewModel.setOrderTicketNumber(Integer.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                        settingsViewModel.setOrderTicketNumber(0);
                    }
                } else {
                    settingsViewModel.setOrderTicketNumber(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.maxNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Same parsing as the next number field: an empty field, or text that is no
                    // int such as a value past the int range, means a limit of 0.
                    try {
                        settingsViewModel.setOrderTicketLimit(Integer.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                        settingsViewModel.setOrderTicketLimit(0);
                    }
                } else {
                    settingsViewModel.setOrderTicketLimit(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.prefixEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Written verbatim on each change; clearing the field writes an empty prefix.
                settingsViewModel.setOrderTicketName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.receiptTypeSpinner = view.findViewById(R.id.spiEReceiptType);
        this.receiptTypeSpinner.setAdapter(this.receiptTypeAdapter);
        // Both spinners share this fragment as their listener and are told apart by view id in
        // onItemSelected.
        this.receiptTypeSpinner.setOnItemSelectedListener(this);
        return view;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        int idView = adapterView.getId();
        if (R.id.spiReceiptDefaultPrinter == idView) {
            // A spinner holding one entry or none never writes a printer. The selected item is
            // cast to Printer before it is passed on.
            if (this.printerSpinner.getCount() > 1) {
                final Printer printer = (Printer) this.printerSpinner.getSelectedItem();
                this.settingsViewModel.setReceiptPrinter(printer);
            }
        } else if (R.id.spiEReceiptType == idView) {
            // Passes once bindSettings has loaded the two fixed types. The type is stored by its
            // toString, the same form bindSettings matches when restoring the selection.
            if (this.receiptTypeSpinner.getCount() > 1) {
                final ReceiptType type = (ReceiptType) this.receiptTypeSpinner.getSelectedItem();
                this.settingsViewModel.setReceiptTemplate(type.toString());
            }
        }
    }
}
