/*
 * Holds the optional criteria of a shared_bill_reason query: id and description lists, four clock
 * bounds and a live flag.
 */
package app.dto;

/**
 * Filter of shared_bill_reason rows; a null field does not filter, an empty array matches nothing.
 */
public final class SharedBillReasonDto {

    public String[] ids;
    public String[] descriptions;
    public Long clockFrom;
    public Long clockAfter;
    public Long clockTo;
    public Long clockEqual;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // All seven fields must be null; an empty array still counts as set, because it matches
        // nothing rather than everything.
        return this.ids == null && this.descriptions == null && this.clockFrom == null && this.clockAfter == null && this.clockTo == null && this.clockEqual == null && this.live == null;
    }
}
