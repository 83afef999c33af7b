/*
 * Plain holder of an id array plus nullable enabled, clock and live filter values.
 */
package records;

public final class RecordFilter {
    public String[] ids;
    public Boolean enabled;
    public Long clock;
    public Boolean live;
}
