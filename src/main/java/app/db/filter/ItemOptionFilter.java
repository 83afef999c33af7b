/*
 * Holds option criteria plus paging fields (limit, offset, page, page size), usable as
 * OptionCriteria. isEmpty is true only when all seven fields are null, so paging alone counts as
 * set.
 */
package app.db.filter;

import criteria.OptionCriteria;

public final class ItemOptionFilter implements OptionCriteria {
    
    public String[] ids;
    public String[] names;
    public Long limit;
    public Long offset;
    public Long page;
    public Long pageSize;
    public Boolean active;
    
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.names == null) && (this.limit == null) && (this.offset == null) && (this.page == null) && (this.pageSize == null) && (this.active == null);
    }
}
