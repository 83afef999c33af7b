/*
 * Mutable criteria object with public fields and no constructor logic; every field starts null, so
 * a new instance is empty.
 */
package criteria;

/**
 * Filter of sales_point_circuit_binding rows; a null field does not filter, an empty array matches nothing.
 */
public final class BindingFilter {

    public String[] ids;
    public Long[] idSalesPoints;
    public String[] idCircuits;
    public String[] idWallets;
    public String[] idAuthenticators;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Only nulls count here, so a filter holding an empty array is not empty, yet it matches
        // no row.
        return this.ids == null && this.idSalesPoints == null && this.idCircuits == null && this.idWallets == null && this.idAuthenticators == null && this.live == null && this.clock == null && this.clockFrom == null && this.clockTo == null && this.zeroClock == null;
    }
}
