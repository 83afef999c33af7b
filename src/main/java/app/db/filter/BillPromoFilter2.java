/*
 * Mutable holder of optional bill promo criteria, all of them String arrays, fidelitySystem
 * included, tested together by isEmpty.
 */
package app.db.filter;

/**
 * Filter of bill_promo rows; a null field does not filter, an empty array matches nothing.
 */
public final class BillPromoFilter2 {

    public String[] id;
    public String[] idBill;
    public String[] idPromo;
    public String[] idCommunication;
    public String[] fidelitySystem;
    public String[] idCustomerDevice;
    public String[] idFidelityAccount;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Any non-null array, empty ones included, makes the filter non-empty.
        return this.id == null && this.idBill == null && this.idPromo == null && this.idCommunication == null && this.fidelitySystem == null && this.idCustomerDevice == null && this.idFidelityAccount == null;
    }
}
