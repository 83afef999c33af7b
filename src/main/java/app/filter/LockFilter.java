/*
 * Mutable holder: callers set only the criteria they need and leave the rest null.
 */
package app.filter;

/**
 * Filter of order_lock rows (OrderLockSqliteRetriever.buildWhere); a null field does not filter,
 * an empty array matches nothing.
 */
public final class LockFilter {

    public String[] ids;
    public String idDevice;
    public String[] types;
}
