/*
 * Spinner adapter for PrinterModelDescription entries with a leading device-selection hint row;
 * each entry is labelled by its description text.
 */
package app.settings.adapters;

import com.torvifen.fenlevia.bl.printer.entity.PrinterModelDescription;
import com.torvifen.fenlevia.totem.R;

public final class PrinterModelAdapter extends BaseLabelAdapter<PrinterModelDescription> {
    public PrinterModelAdapter() {
        super(R.string.hint_select_device);
    }

    @Override
    public String toLabel(PrinterModelDescription item) {
        return item.getDescription();
    }
}
