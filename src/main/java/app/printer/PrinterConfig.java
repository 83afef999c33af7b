/*
 * A single static flag for the whole process, false until set.
 */
package app.printer;

/**
 * Paper setting shared by the drivers whose head width depends on it (KPM180H, KPM302): true
 * selects the wide paper.
 */
public final class PrinterConfig {

    public static boolean widePaper;
}
