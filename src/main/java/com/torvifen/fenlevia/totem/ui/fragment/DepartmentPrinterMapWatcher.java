/*
 * Writes a department printer mapping value to the settings view model as the user types. Each
 * text change sends the whole current text together with the fragment's printerId and this
 * mapping's id, so each keystroke results in one set call carrying the full field text. The before
 * and after callbacks do nothing; only onTextChanged acts.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;

public final class DepartmentPrinterMapWatcher implements TextWatcher {
    public final DepartmentPrinterMap departmentMap;
    public final SettingsPrinterDepartmentMapFragment fragment;

    public DepartmentPrinterMapWatcher(SettingsPrinterDepartmentMapFragment fragment, DepartmentPrinterMap departmentMap) {
        this.fragment = fragment;
        this.departmentMap = departmentMap;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        SettingsPrinterDepartmentMapFragment fragment = this.fragment;
        fragment.viewModel.setDepartmentPrinterMapValue(fragment.printerId, this.departmentMap.getId(), s.toString());
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
