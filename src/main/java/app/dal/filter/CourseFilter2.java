/*
 * Holds optional criteria for a course query, each meaning "not set" while null: id, name, code,
 * tag, department and category lists, Boolean flags, and price and quantity bounds. Callers assign
 * the public fields directly, and isEmpty reports whether any of them would narrow a query.
 */
package app.dal.filter;

public final class CourseFilter2 {
    
    public String[] ids;
    public String[] names;
    public String[] codes;
    public String[] tags;
    public String[] departmentIds;
    public String[] categoryIds;
    public Boolean active;
    public Boolean visible;
    public Long fromPrice;
    public Long toPrice;
    public Long fromQuantity;
    public Long toQuantity;
    public Boolean enabled;
    public Boolean archived;
    public Boolean deleted;
    public Boolean locked;
    
    /**
     * A FALSE value in active, archived, deleted or locked still counts as empty, but visible or
     * enabled count as set for either value. For example, only active=FALSE gives true, while only
     * visible=FALSE gives false.
     */
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.names == null) && (this.codes == null) && (this.tags == null) && (this.departmentIds == null) && (this.categoryIds == null) && ((this.active == null) || (this.active.equals(Boolean.FALSE))) && (this.visible == null) && (this.fromPrice == null) && (this.toPrice == null) && (this.fromQuantity == null) && (this.toQuantity == null) && (this.enabled == null) && ((this.archived == null) || (this.archived.equals(Boolean.FALSE))) && ((this.deleted == null) || (this.deleted.equals(Boolean.FALSE))) && ((this.locked == null) || (this.locked.equals(Boolean.FALSE)));
    }
}
