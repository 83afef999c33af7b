/*
 * Mutable criteria bag; all fields start null, so a fresh instance passes isEmpty.
 */
package criteria;

/**
 * Filter of the payment_device table: each field left null does not filter. The clock bounds are
 * clock and clockFrom (strictly after), clockTo (up to and including) and zeroClock (exactly).
 */
public final class DeviceCriteria {
    public String[] ids;
    public String[] models;
    public Boolean live;
    public Boolean local;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public final boolean isEmpty() {
        // Only nulls count, so an empty ids or models array still makes this false.
        return ids == null && models == null && live == null && local == null && clock == null
                && clockFrom == null && clockTo == null && zeroClock == null;
    }
}
