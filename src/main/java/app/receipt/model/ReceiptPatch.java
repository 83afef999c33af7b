/*
 * Carries optional receipt field values plus target ids, with a check for whether any of them is
 * set.
 */
package app.receipt.model;

public final class ReceiptPatch {
    public String[] ids;

    public Long number;
    public Long zNumber;

    public Long startNumber;
    public Long endNumber;

    public Boolean printed;
    public String lotteryCode;

    /**
     * True only when every field is null, so a patch that carries ids but no values is not empty.
     */
    public boolean isEmpty() {
        return ids == null
                && number == null
                && zNumber == null
                && startNumber == null
                && endNumber == null
                && printed == null
                && lotteryCode == null;
    }

}
