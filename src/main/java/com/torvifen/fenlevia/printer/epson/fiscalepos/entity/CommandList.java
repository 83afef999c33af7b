/*
 * Holds the ordered commands of one request, which the four request elements inherit. The list is
 * written inline, so each command appears as a direct child of the request element, in the order
 * it was added.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;

/**
 * Base of the request elements (printerFiscalReceipt, printerNonFiscal, printerFiscalReport,
 * printerCommand): the commands they carry, in order.
 */
public abstract class CommandList {

    /**
     * Each entry's element name comes from its class. For example, a list of BeginFiscalReceipt,
     * PrintRecItem, PrintRecTotal and EndFiscalReceipt writes beginFiscalReceipt, printRecItem,
     * printRecTotal and endFiscalReceipt children in that order. The list is raw because DirectIO
     * does not extend Operator, so the entries share no common type. An object whose class is not
     * listed here cannot be serialized.
     */
    @ElementListUnion({
        @ElementList(entry = "beginFiscalReceipt", inline = true, type = BeginFiscalReceipt.class),
        @ElementList(entry = "beginNonFiscal", inline = true, type = BeginNonFiscal.class),
        @ElementList(entry = "clearText", inline = true, type = ClearText.class),
        @ElementList(entry = "displayText", inline = true, type = DisplayText.class),
        @ElementList(entry = "endFiscalReceipt", inline = true, type = EndFiscalReceipt.class),
        @ElementList(entry = "endNonFiscal", inline = true, type = EndNonFiscal.class),
        @ElementList(entry = "openDrawer", inline = true, type = OpenDrawer.class),
        @ElementList(entry = "printBarCode", inline = true, type = PrintBarCode.class),
        @ElementList(entry = "printNormal", inline = true, type = PrintNormal.class),
        @ElementList(entry = "printRecItem", inline = true, type = PrintRecItem.class),
        @ElementList(entry = "printRecItemAdjustment", inline = true, type = PrintRecItemAdjustment.class),
        @ElementList(entry = "printRecMessage", inline = true, type = PrintRecMessage.class),
        @ElementList(entry = "printRecRefund", inline = true, type = PrintRecRefund.class),
        @ElementList(entry = "printRecSubtotal", inline = true, type = PrintRecSubtotal.class),
        @ElementList(entry = "printRecSubtotalAdjustment", inline = true, type = PrintRecSubtotalAdjustment.class),
        @ElementList(entry = "printRecTotal", inline = true, type = PrintRecTotal.class),
        @ElementList(entry = "printXZReport", inline = true, type = PrintXZReport.class),
        @ElementList(entry = "printZReport", inline = true, type = PrintZReport.class),
        @ElementList(entry = "directIO", inline = true, type = DirectIO.class)
    })
    public List list;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list change what
     * is sent.
     */
    public void setList(List list) {
        this.list = list;
    }
}
