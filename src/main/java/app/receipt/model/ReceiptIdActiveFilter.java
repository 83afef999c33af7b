/*
 * Plain holder pairing a list of receipt ids with an active flag.
 */
package app.receipt.model;

public final class ReceiptIdActiveFilter {

    public String[] ids;
    public Boolean active;

}
