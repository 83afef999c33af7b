/*
 * Holds one printer with its department and payment mappings while they are edited. The printer is
 * fixed at construction, but both lists are public and can be replaced.
 */
package printers;

import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.Printer;

import java.util.List;

/**
 * A printer being configured in the settings, with its department and payment maps; the maps stay
 * null until they are loaded or set.
 */
public final class PrinterInfo {
    public final Printer printer;
    public List<DepartmentPrinterMap> departmentPrinterMaps;
    public List<DaltaVel> paymentPrinterMaps;

    public PrinterInfo(Printer printer) {
        this.printer = printer;
    }
}
