/*
 * Plain holder for id lists and inclusive-looking number and Z-number bounds.
 */
package app.receipt.model;

public final class ReceiptRangeFilter {

    public String[] ids;
    public String[] billIds;

    public Long fromNumber;
    public Long toNumber;

    public Long fromZNumber;
    public Long toZNumber;

}
