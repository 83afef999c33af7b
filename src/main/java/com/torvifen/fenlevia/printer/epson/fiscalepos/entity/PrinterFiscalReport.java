package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Root;

/**
 * Request element holding the commands of a fiscal report.
 */
@Root(name = "printerFiscalReport")
public class PrinterFiscalReport extends CommandList {
}
