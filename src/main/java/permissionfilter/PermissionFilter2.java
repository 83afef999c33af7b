/*
 * A mutable criteria object: callers set only the public fields they need and leave the rest null.
 */
package permissionfilter;

/**
 * Filter of permission rows; a null field does not filter, an empty array matches nothing.
 */
public final class PermissionFilter2 {

    public String[] id;
    public String[] permission;
    public String[] idRole;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // A non-null empty array makes this false, so that filter is not treated as empty and
        // matches nothing.
        return this.id == null && this.permission == null && this.idRole == null && this.clock == null && this.clockFrom == null && this.clockTo == null && this.zeroClock == null && this.live == null;
    }
}
