/*
 * Mutable holder of optional department criteria, set directly through public fields; isEmpty
 * tells whether any of the eleven is set.
 */
package app.dal.filter;

/**
 * Filter of department rows; a null field does not filter, an empty array matches nothing.
 */
public final class DepartmentFilter2 {

    public String[] ids;
    public String description;
    public Boolean starred;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public String[] taxIds;
    public String[] externalIds;
    public Boolean local;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // A non-null value counts as set whatever it holds, so Boolean false, a zero Long or an
        // empty array all make this false.
        return this.ids == null && this.description == null && this.starred == null && this.live == null && this.clock == null && this.clockFrom == null && this.clockTo == null && this.zeroClock == null && this.taxIds == null && this.externalIds == null && this.local == null;
    }
}
