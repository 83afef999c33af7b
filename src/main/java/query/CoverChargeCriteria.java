/*
 * Criteria for cover charges by id and department, with a live flag and several clock bounds.
 */
package query;

/**
 * Filter of cover_charge rows; a null field does not filter, an empty array matches nothing.
 */
public final class CoverChargeCriteria {

    public String[] ids;
    public String[] departmentIds;
    public Long minClock;
    public Long sinceClock;
    public Long maxClock;
    public Long clock;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // A filter with only live set is not empty, so it still narrows the rows.
        return this.ids == null && this.departmentIds == null && this.minClock == null && this.sinceClock == null && this.maxClock == null && this.clock == null && this.live == null;
    }
}
