/*
 * Feeds the department-printer mapping screen from three observed sources, chosen by the index
 * given at construction, and refreshes the fragment with updateContent after each value.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.Observer;

import java.util.List;
import com.google.common.base.Optional;


public final class PrinterDepartmentMapObserver implements Observer {
   public final int index;
   public final SettingsPrinterDepartmentMapFragment fragment;

   public PrinterDepartmentMapObserver(SettingsPrinterDepartmentMapFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int index = this.index;
      SettingsPrinterDepartmentMapFragment fragment = this.fragment;
      switch (index) {
         case 0:
            // Index 0 receives an Optional mapping; a value of another type fails the cast.
            fragment.mapOptional = (Optional) value;
            fragment.updateContent();
            return;
         case 1: {
            List list = (List) value;
            // Index 1 receives the list used to initialise the maps for the fragment's printer in
            // the view model before refreshing.
            fragment.viewModel.initDepartmentPrinterMaps(fragment.printerId, list);
            fragment.updateContent();
            return;
         }
         default:
            // Any other index stores the printer model list.
            fragment.printerModels = (List) value;
            fragment.updateContent();
            return;
      }
   }
}
