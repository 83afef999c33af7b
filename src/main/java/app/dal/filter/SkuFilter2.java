/*
 * Holds SKU criteria: ids, item ids, names, flags and a sort order. isEmpty treats visible=FALSE
 * as unset, but any other non-null field, active=FALSE included, counts as set.
 */
package app.dal.filter;

public final class SkuFilter2 {
    
    public String[] ids;
    public String[] itemIds;
    public Boolean active;
    public Boolean visible;
    public Boolean enabled;
    public Long sortOrder;
    public String[] names;
    
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.itemIds == null) && (this.active == null) && ((this.visible == null) || (this.visible.equals(Boolean.FALSE))) && (this.enabled == null) && (this.sortOrder == null) && (this.names == null);
    }
}
