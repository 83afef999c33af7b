package app.dal.filter;

import itemcriteria.Criteria;

/**
 * Variant criteria; every flag counts whenever non-null.
 */
public final class VariantFilter {
    
    public String[] ids;
    public String[] itemIds;
    public String code;
    public Criteria subFilter;
    public Boolean active;
    public Long fromPrice;
    public Long toPrice;
    public Long fromQuantity;
    public Long toQuantity;
    public Boolean visible;
    public String[] names;
    public Boolean enabled;
    public Boolean archived;
    public Boolean deleted;
    public String[] tags;
    public Boolean locked;
    public Boolean hidden;
    
    /**
     * Unlike the category filter, archived, deleted and visible set to FALSE still make this
     * filter non-empty.
     */
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.itemIds == null) && (this.code == null) && (this.subFilter == null) && (this.active == null) && (this.fromPrice == null) && (this.toPrice == null) && (this.fromQuantity == null) && (this.toQuantity == null) && (this.visible == null) && (this.names == null) && (this.enabled == null) && (this.archived == null) && (this.deleted == null) && (this.tags == null) && (this.locked == null) && (this.hidden == null);
    }
}
