package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Root;

/**
 * Request element holding the commands of direct commands.
 */
@Root(name = "printerCommand")
public class PrinterCommand extends CommandList {
}
