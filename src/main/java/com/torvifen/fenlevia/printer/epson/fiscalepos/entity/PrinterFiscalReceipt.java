package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Root;

/**
 * Request element holding the commands of a fiscal receipt.
 */
@Root(name = "printerFiscalReceipt")
public class PrinterFiscalReceipt extends CommandList {
}
