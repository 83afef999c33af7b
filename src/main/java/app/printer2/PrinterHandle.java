/*
 * Mutable pair of a stored printer setting and a printer driver, both publicly reassignable.
 */
package app.printer2;

import com.torvifen.fenlevia.bl.printer.entity.PrinterSetting;

public final class PrinterHandle {
    public PrinterSetting setting;
    public PrinterDriver driver;
}
