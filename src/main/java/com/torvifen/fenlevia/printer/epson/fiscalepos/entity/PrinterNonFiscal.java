package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Root;

/**
 * Request element holding the commands of a non-fiscal document.
 */
@Root(name = "printerNonFiscal")
public class PrinterNonFiscal extends CommandList {
}
