/*
 * Carries the optional conditions of a role log query in public fields, including two Boolean
 * null-flags and four clock fields; isEmpty checks whether any was set.
 */
package ld;

/**
 * Filter of role_log rows; a null field does not filter, an empty array matches nothing.
 */
public final class RoleLogFilter2 {

    public String[] id;
    public Boolean idRoleNull;
    public String[] defaultRole;
    public Boolean defaultRoleIsNull;
    public String[] idRole;
    public String[] log;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Each field must appear in this chain; a field missed here would make a set filter look
        // empty.
        return this.id == null && this.idRoleNull == null && this.defaultRole == null && this.defaultRoleIsNull == null && this.idRole == null && this.log == null && this.clock == null && this.clockFrom == null && this.clockTo == null && this.zeroClock == null && this.live == null;
    }
}
