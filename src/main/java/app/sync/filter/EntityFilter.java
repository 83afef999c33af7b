/*
 * Holds optional criteria for selecting sync entities, and isEmpty reports whether any of them is
 * set.
 */
package app.sync.filter;

public final class EntityFilter {
    public final boolean isEmpty() {
        // archivedFlag and enabledFlag count as unset when null or FALSE, but syncedFlag counts as
        // set even when FALSE. A filter with only enabledFlag FALSE is empty; one with only
        // syncedFlag FALSE is not.
        return
                entityTables == null &&
                types == null && ids == null && codes == null && names == null &&
                !Boolean.TRUE.equals(archivedFlag) && !Boolean.TRUE.equals(enabledFlag) &&
                startTime == null && endTime == null &&
                createdAt == null && updatedAt == null &&
                syncedFlag == null;
    }
    public String[] entityTables;
    public Integer[] types;

    public String[] ids;
    public String[] codes;
    public String[] names;

    public Boolean archivedFlag;
    public Boolean enabledFlag;

    public Long startTime;
    public Long endTime;

    public Long createdAt;
    public Long updatedAt;
    
    public Boolean syncedFlag;
}
