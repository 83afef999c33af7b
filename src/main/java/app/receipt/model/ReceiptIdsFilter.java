/*
 * Plain holder for receipt ids, bill ids and an active flag.
 */
package app.receipt.model;

public final class ReceiptIdsFilter {

    public String[] ids;
    public String[] billIds;
    public Boolean active;

}
