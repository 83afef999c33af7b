/*
 * Spinner adapter listing Printer entries by description, preceded by a hint row asking the user
 * to pick a printer.
 */
package app.settings.adapters;

import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.totem.R;

public final class PrinterSpinnerAdapter extends BaseLabelAdapter<Printer> {
    public PrinterSpinnerAdapter() {
        super(R.string.hint_select_printer);
    }

    @Override
    public String toLabel(Printer item) {
        return item.getDescription();
    }
}
