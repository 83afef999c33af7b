/*
 * Mutable user criteria read by UserDbReader.buildWhere, where each non-null field adds one
 * condition and all conditions are joined with AND.
 */
package app.dao.query;

/**
 * Filter of user rows; a null field does not filter, an empty array matches nothing.
 */
public final class UserQuery {

    public String[] ids;
    public String[] roleIds;
    public Boolean administrator;
    public String username;
    public String password;
    public Boolean active;
    public Boolean live;
    public Long clock;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // An empty array counts as set here, so buildWhere still runs and adds its 0=1.
        return this.ids == null && this.roleIds == null && this.administrator == null && this.username == null && this.password == null && this.active == null && this.live == null && this.clock == null;
    }
}
