/*
 * Carries optional query criteria, each field left null when unused; isEmpty reports whether any
 * criterion is set.
 */
package model;

import java.util.Date;

public final class QueryFilter {
    public String[] categoryCodes;
    public String[] productCodes;
    public String[] departmentCodes;
    public String[] tagCodes;
    public Date updatedAfter;
    public Boolean active;
    public Long minId;
    public Long maxId;
    public Long minCount;
    public Long maxCount;
    public Boolean includeArchived;
    public Boolean includeDeleted;

    /**
     * True only when all ten value fields are null and both include flags are null or false. For
     * example, includeDeleted set to Boolean.FALSE still counts as empty, but an empty array does
     * not. Each null test comes before its unboxing, so the unboxing never throws.
     */
    public final boolean isEmpty() {
        return categoryCodes == null &&
                productCodes == null &&
                departmentCodes == null &&
                tagCodes == null &&
                updatedAfter == null &&
                active == null &&
                minId == null &&
                maxId == null &&
                minCount == null &&
                maxCount == null &&
                (includeArchived == null || !includeArchived) &&
                (includeDeleted == null || !includeDeleted);
    }
}
