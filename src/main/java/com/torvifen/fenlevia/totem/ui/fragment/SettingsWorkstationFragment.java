/*
 * Edits one workstation: its name, its printer and, per product category, a GLOBAL, SUMMARY or
 * PRODUCTION binding. onCreate reads the workstation id and edit flag from the arguments and
 * builds the view model. onActivityCreated subscribes four observers to view-model streams, while
 * render() draws from the public result fields. Edits flow back the other way: the TextWatcher,
 * spinner and checkboxes write straight into the view model. The add/update button validates the
 * model's workstation before calling the parent's WorkstationListener.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.postazioni.entity.enumeration.BindingType;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.viewmodel.SettingsWorkstationViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import app.settings.adapters.PrinterSpinnerAdapter;
import com.google.common.collect.Iterables;
import com.google.common.base.Optional;

public class SettingsWorkstationFragment
    extends WorkstationFragmentBase
    implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_STATE = 0;

    @Inject
    ViewModelFactory mViewModelFactory;

    public WorkstationListener listener;
    public SettingsWorkstationViewModel viewModel;

    public String workstationId;
    public boolean editMode;

    /**
     * None of the five result fields below is assigned in this class; render() and onClick read
     * them, and they start out null.
     */
    public Optional<Workstation> workstationResult;
    public List<Printer> printers;
    public List<Category> categories;
    /**
     * Looked up by category id and cast to List<String>, whose entries are compared with
     * workstationId.
     */
    public HashMap categoryMappings;
    public HashMap categoryBindings;

    public CoordinatorLayout coordinatorLayout;
    public EditText descriptionEdit;
    public TextView printerLabel;
    public Spinner printerSpinner;
    public LinearLayout settingsBox;
    public Button addUpdateButton;



    public PrinterSpinnerAdapter printerAdapter;

    /**
     * Each of the four observers is bound to one view-model stream in onActivityCreated.
     */
    public final SettingsWorkstationObserver workstationObserver = new SettingsWorkstationObserver(this, 0);

    public final SettingsWorkstationObserver categoriesObserver = new SettingsWorkstationObserver(this, 2);

    public final SettingsWorkstationObserver printersObserver = new SettingsWorkstationObserver(this, 1);

    public final SettingsWorkstationObserver bindingsObserver = new SettingsWorkstationObserver(this, 3);

    public final void render() {
        // Any call made before all five fields are non-null does nothing, so partly arrived data
        // never renders.
        if(workstationResult != null && printers != null && categories != null && categoryMappings != null &&
            categoryBindings != null)
        {
            for(Category category : categories) {
                // Rows are keyed by category id through the view tag, so a repeat render reuses a
                // row instead of adding a duplicate. Each checkbox tag holds the Category that
                // onCheckedChanged reads.
                View categoryLayout = settingsBox.findViewWithTag(category.getId());
                if(categoryLayout == null) {
                    categoryLayout = LayoutInflater.from(settingsBox.getContext()).inflate(R.layout.view_listitem_workstation_binding,
                        settingsBox, false);
                    categoryLayout.setTag(category.getId());
                    settingsBox.addView(categoryLayout);

                    TextView descriptionText = categoryLayout.findViewById(R.id.txtDescription);
                    descriptionText.setText(category.getDescription());

                    CheckBox chbGlobal = categoryLayout.findViewById(R.id.chbGlobal);
                    chbGlobal.setOnCheckedChangeListener(this);
                    chbGlobal.setTag(category);

                    CheckBox chbSummary = categoryLayout.findViewById(R.id.chbSummary);
                    chbSummary.setOnCheckedChangeListener(this);
                    chbSummary.setTag(category);

                    CheckBox chbProduction = categoryLayout.findViewById(R.id.chbProduction);
                    chbProduction.setOnCheckedChangeListener(this);
                    chbProduction.setTag(category);

                    ImageView warningIcon = categoryLayout.findViewById(R.id.imgWarning);
                    warningIcon.setVisibility(View.GONE);
                }
                else {
                    // Warnings are hidden on every render and re-shown only by the PRODUCTION
                    // check below, so a resolved conflict stops showing.
                    ImageView warningIcon = categoryLayout.findViewById(R.id.imgWarning);
                    warningIcon.setVisibility(View.GONE);
                }
            }

            if(workstationResult.isPresent()) {
                Workstation workstation = workstationResult.get();
                // setText fires the TextWatcher, which writes the name back to the view model;
                // skipping equal text avoids that write-back and leaves the cursor alone.
                if(!descriptionEdit.getText().toString().equals(workstation.getName()))
                    descriptionEdit.setText(workstation.getName());

                printerAdapter.setItems(printers);

                // the spinner's first position holds no printer
                if(workstation.getIdPrinter() != null) {
                    // Example: a matching printer at list index 2 selects spinner position 3; with
                    // no match, index is -1 and the selection stays as it was.
                    int index = Iterables.indexOf(printers,
                        printer -> workstation.getIdPrinter().equals(printer.getId()));
                    if(index >= 0)
                        printerSpinner.setSelection(index + 1);
                }
                else {
                    // No printer assigned: the blank first position is selected and the button
                    // label is refreshed from editMode.
                    printerSpinner.setSelection(0);
                    addUpdateButton.setText(editMode ? R.string.btn_update : R.string.btn_add);
                }

                if(workstation.getBinding() != null) {
                    for(WorkstationBinding binding : workstation.getBinding()) {
                        // Only live bindings with a category are shown, and bindings whose
                        // category has no row are skipped.
                        if(binding.getIdCategory() == null || !binding.getLive())
                            continue;
                        View categoryLayout = settingsBox.findViewWithTag(binding.getIdCategory());
                        if(categoryLayout == null)
                            continue;
                        CheckBox chbGlobal = categoryLayout.findViewById(R.id.chbGlobal);
                        CheckBox chbSummary = categoryLayout.findViewById(R.id.chbSummary);
                        CheckBox chbProduction = categoryLayout.findViewById(R.id.chbProduction);
                        // The type string must equal a BindingType constant name, or valueOf
                        // throws. Each case leaves exactly one box checked, calling setChecked
                        // only where the state differs. Each change reaches onCheckedChanged; for
                        // example, a GLOBAL binding with Summary ticked also sends
                        // removeCategoryBinding for SUMMARY.
                        switch(BindingType.valueOf(binding.getBindingType())) {
                            case GLOBAL: {
                                if(!chbGlobal.isChecked())
                                    chbGlobal.setChecked(true);
                                if(chbSummary.isChecked())
                                    chbSummary.setChecked(false);
                                if(chbProduction.isChecked())
                                    chbProduction.setChecked(false);
                            } break;

                            case SUMMARY: {
                                if(chbGlobal.isChecked())
                                    chbGlobal.setChecked(false);
                                if(!chbSummary.isChecked())
                                    chbSummary.setChecked(true);
                                if(chbProduction.isChecked())
                                    chbProduction.setChecked(false);
                            } break;

                            case PRODUCTION: {
                                // The conflict warning applies only to an active workstation. With
                                // workstationId "A", mappings ["A","B"] warn, ["B"] warns, ["A"]
                                // does not, and null or empty never warn.
                                if(workstation.getActive()) {
                                    ImageView warningIcon = categoryLayout.findViewById(R.id.imgWarning);
                                    List<String> mappings = (List<String>)categoryMappings.get(binding.getIdCategory());
                                    if(mappings != null && (mappings.size() > 1 ||
                                        (mappings.size() == 1 && !mappings.get(0).equals(workstationId))))
                                    {
                                        warningIcon.setVisibility(View.VISIBLE);
                                    }
                                }
                                if(chbGlobal.isChecked())
                                    chbGlobal.setChecked(false);
                                if(chbSummary.isChecked())
                                    chbSummary.setChecked(false);
                                if(!chbProduction.isChecked())
                                    chbProduction.setChecked(true);
                            } break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With the view lifecycle as owner, these subscriptions end with the view and are
        // registered afresh for each new view. viewModel and workstationId come from onCreate.
        viewModel.getWorkstation(workstationId).observe(getViewLifecycleOwner(), workstationObserver);
        viewModel.getCategories().observe(getViewLifecycleOwner(), categoriesObserver);
        viewModel.getPrinters().observe(getViewLifecycleOwner(), printersObserver);
        viewModel.getWorkstations().observe(getViewLifecycleOwner(), bindingsObserver);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // listener stays null unless the parent fragment implements WorkstationListener. Because
        // onClick calls it unchecked, this fragment must be hosted by such a parent.
        if(getParentFragment() instanceof WorkstationListener)
            listener = (WorkstationListener)getParentFragment();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set; a missing "edit_mode" reads as
        // false, which selects the add label.
        workstationId = requireArguments().getString("idWorkstation");
        editMode = requireArguments().getBoolean("edit_mode");

        // mViewModelFactory must already be injected here; the provider keeps one
        // SettingsWorkstationViewModel per fragment across configuration changes.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsWorkstationViewModel.class);

        printerAdapter = new PrinterSpinnerAdapter();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings_workstation, container, false);
        coordinatorLayout = v.findViewById(R.id.coordinatorLayout);
        descriptionEdit = v.findViewById(R.id.edtDescription);
        printerLabel = v.findViewById(R.id.txtPrinter);
        printerSpinner = v.findViewById(R.id.spiPrinter);
        settingsBox = v.findViewById(R.id.boxSettings);

        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the full current text in the view model, and onClick
                // validates that stored name rather than the EditText.
                viewModel.setWorkstationName(workstationId, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        printerSpinner.setAdapter(printerAdapter);
        printerSpinner.setOnItemSelectedListener(this);

        addUpdateButton = v.findViewById(R.id.btnAddUpdate);
        addUpdateButton.setText(editMode ? R.string.btn_update : R.string.btn_add);
        addUpdateButton.setOnClickListener(this);

        v.findViewById(R.id.btnClose).setOnClickListener(this);

        return v;
    }

    @Override
    public final void onClick(View v) {
        int idView = v.getId();
        if(R.id.btnClose == idView) {
            listener.onClose();
        }
        else if(R.id.btnAddUpdate == idView) {
            // Checks the model's workstation, stopping at the first failure: blank name, then
            // missing printer, then a PRODUCTION category mapped elsewhere. With no workstation
            // loaded, the click does nothing.
            if(workstationResult != null && workstationResult.isPresent()) {
                Workstation workstation = workstationResult.get();
                if(StringUtils.isBlank(workstation.getName()))
                    descriptionEdit.setError(getString(R.string.settings_workstation_description_invalid));
                else if(workstation.getIdPrinter() == null) {
                    printerLabel.setError(getString(R.string.settings_workstation_printer_invalid));
                    Snackbar.make(coordinatorLayout, R.string.settings_workstation_printer_invalid, Snackbar.LENGTH_SHORT).show();
                }
                else {
                    if(workstation.getActive() && workstation.getBinding() != null) {
                        for(WorkstationBinding binding : workstation.getBinding()) {
                            if(binding.getIdCategory() == null || !binding.getLive())
                                continue;
                            if(BindingType.valueOf(binding.getBindingType()).equals(BindingType.PRODUCTION)) {
                                List<String> mappings = (List<String>)categoryMappings.get(binding.getIdCategory());
                                // Same conflict rule that render() flags with the warning icon; a
                                // single conflict blocks the save through the early return.
                                if(mappings != null && (mappings.size() > 1 || (mappings.size() == 1 && !mappings.get(0).equals(workstationId)))) {
                                    Snackbar.make(coordinatorLayout, R.string.settings_workstation_mapping_invalid, Snackbar.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    // Reached only after every check has passed.
                    listener.onSave();
                }
            }
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(R.id.spiPrinter == parent.getId()) {
            // Clears the error onClick sets when no printer was chosen.
            printerLabel.setError(null);
            // A printer reaches the view model only when the spinner holds more than one entry;
            // the selected item, not the position argument, decides which.
            if(printerSpinner.getCount() > 1) {
                Printer printer = (Printer)printerSpinner.getSelectedItem();
                viewModel.setWorkstationPrinter(printer, workstationId);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both user taps and render()'s setChecked calls arrive here. A box whose tag is not a
        // Category is ignored; otherwise its id picks the binding type to add or remove.
        int idView = buttonView.getId();
        if(R.id.chbGlobal == idView) {
            if(buttonView.getTag() instanceof Category) {
                Category category = (Category)buttonView.getTag();
                if(isChecked)
                    viewModel.addCategoryBinding(workstationId, category.getId(), BindingType.GLOBAL);
                else
                    viewModel.removeCategoryBinding(workstationId, category.getId(), BindingType.GLOBAL);
            }
        }
        else if(R.id.chbSummary == idView) {
            if(buttonView.getTag() instanceof Category) {
                Category category = (Category)buttonView.getTag();
                if(isChecked)
                    viewModel.addCategoryBinding(workstationId, category.getId(), BindingType.SUMMARY);
                else
                    viewModel.removeCategoryBinding(workstationId, category.getId(), BindingType.SUMMARY);
            }
        }
        else if(R.id.chbProduction == idView) {
            if(buttonView.getTag() instanceof Category) {
                Category category = (Category)buttonView.getTag();
                if(isChecked)
                    viewModel.addCategoryBinding(workstationId, category.getId(), BindingType.PRODUCTION);
                else
                    viewModel.removeCategoryBinding(workstationId, category.getId(), BindingType.PRODUCTION);
            }
        }
    }

    /**
     * Implemented by the parent fragment: onClose for the close button, onSave once onClick's
     * checks pass.
     */
    public interface WorkstationListener {
        void onClose();
        void onSave();
    }

}
