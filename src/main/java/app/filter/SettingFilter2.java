/*
 * Mutable holder of setting-row criteria that callers fill field by field; isEmpty tells whether
 * any of them was set.
 */
package app.filter;

import java.util.Date;

/**
 * Filter of setting rows; a null field does not filter, an empty array matches nothing.
 */
public final class SettingFilter2 {

    public String[] ids;
    public String[] keys;
    public String[] values;
    public Boolean device;
    public Date timestamp;
    public Boolean live;
    public Boolean local;
    public Long minClock;
    public Long clockAfter;
    public Long maxClock;
    public Long clock;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // An empty array counts as set, so a filter holding only ids = new String[0] is not empty
        // and matches no rows.
        return this.ids == null && this.keys == null && this.values == null && this.device == null && this.timestamp == null && this.live == null && this.local == null && this.minClock == null && this.clockAfter == null && this.maxClock == null && this.clock == null;
    }
}
