/*
 * Holds optional item category criteria, each null when unset: id, department and tax id lists, a
 * nested Filter such as ItemNameFilter, names, flags, a sort order and a code. isEmpty tells
 * callers whether the filter would narrow a query at all.
 */
package app.dal.filter;

import itemcriteria.Filter;

public final class ItemCategoryFilter {
    
    public String[] ids;
    public String[] departmentIds;
    public String[] taxIds;
    public Filter subFilter;
    public String[] names;
    public Boolean active;
    public Boolean visible;
    public Boolean enabled;
    public Long sortOrder;
    public String code;
    public Boolean archived;
    public Boolean deleted;
    
    // A false flag counts as unset.
    public final boolean isEmpty() {
    	// Of the flags, only visible, archived and deleted are treated this way; active and
    	// enabled count as set even when FALSE, and a non-null subFilter always counts.
    	return (this.ids == null) && (this.departmentIds == null) && (this.taxIds == null) && (this.subFilter == null) && (this.names == null) && (this.active == null) && ((this.visible == null) || (this.visible.equals(Boolean.FALSE))) && (this.enabled == null) && (this.sortOrder == null) && (this.code == null) && ((this.archived == null) || (this.archived.equals(Boolean.FALSE))) && ((this.deleted == null) || (this.deleted.equals(Boolean.FALSE)));
    }
}
