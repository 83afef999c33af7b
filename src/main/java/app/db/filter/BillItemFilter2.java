/*
 * Mutable holder of optional bill item criteria, each an array of ids, with isEmpty true only
 * while all seven fields are null.
 */
package app.db.filter;

/**
 * Filter of bill_item rows; a null field does not filter, an empty array matches nothing.
 */
public final class BillItemFilter2 {

    /**
     * The fields here have singular names such as id and idBill, yet each one holds a list of
     * values.
     */
    public String[] id;
    public String[] idBill;
    public String[] idSku;
    public String[] idTax;
    public String[] idDepartment;
    public String[] idStockMovement;
    public String[] sharedBillReasonId;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        return this.id == null && this.idBill == null && this.idSku == null && this.idTax == null && this.idDepartment == null && this.idStockMovement == null && this.sharedBillReasonId == null;
    }
}
