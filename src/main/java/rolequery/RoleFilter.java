/*
 * Plain mutable holder of role criteria in public fields, read by whatever builds the role query.
 * isEmpty checks all eight fields, so a field added later must be added there too.
 */
package rolequery;

/**
 * Filter of role rows; a null field does not filter, an empty array matches nothing.
 */
public final class RoleFilter {

    public String[] id;
    public String[] description;
    public Boolean local;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        return this.id == null && this.description == null && this.local == null && this.clock == null && this.clockFrom == null && this.clockTo == null && this.zeroClock == null && this.live == null;
    }
}
