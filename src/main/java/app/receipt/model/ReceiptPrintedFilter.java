/*
 * Plain holder pairing a list of receipt ids with a printed flag.
 */
package app.receipt.model;

public final class ReceiptPrintedFilter {

    public String[] ids;
    public Boolean printed;

}
