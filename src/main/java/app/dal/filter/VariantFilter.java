/*
 * Holds variant criteria, each null when unset: ids, item ids, names and tags, a code, a nested
 * Criteria such as ItemLookupFilter, flags, and price and quantity bounds. Fields can be set
 * directly and read back through getters, and isEmpty tells a caller whether any criterion narrows
 * the query.
 */
package app.dal.filter;

import itemcriteria.Criteria;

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
     * All seventeen fields count when non-null, FALSE included, so archived=FALSE alone makes the
     * result false. A subFilter counts even if it holds nothing itself.
     */
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.itemIds == null) && (this.code == null) && (this.subFilter == null) && (this.active == null) && (this.fromPrice == null) && (this.toPrice == null) && (this.fromQuantity == null) && (this.toQuantity == null) && (this.visible == null) && (this.names == null) && (this.enabled == null) && (this.archived == null) && (this.deleted == null) && (this.tags == null) && (this.locked == null) && (this.hidden == null);
    }

    /**
     * Each getter returns its field as stored, with no defaulting. The array getters hand back the
     * same array, so a caller that changes it changes this filter.
     */
    public final Boolean getActive() {
        return this.active;
    }

    public final Boolean getArchived() {
        return this.archived;
    }

    public final String getCode() {
        return this.code;
    }

    public final Boolean getDeleted() {
        return this.deleted;
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final Long getFromPrice() {
        return this.fromPrice;
    }

    public final Long getFromQuantity() {
        return this.fromQuantity;
    }

    public final Boolean getHidden() {
        return this.hidden;
    }

    public final String[] getIds() {
        return this.ids;
    }

    public final String[] getItemIds() {
        return this.itemIds;
    }

    public final Boolean getLocked() {
        return this.locked;
    }

    public final String[] getNames() {
        return this.names;
    }

    /**
     * The nested criteria are returned as is; the value may be null or any Criteria
     * implementation.
     */
    public final Criteria getSubFilter() {
        return this.subFilter;
    }

    public final String[] getTags() {
        return this.tags;
    }

    public final Long getToPrice() {
        return this.toPrice;
    }

    public final Long getToQuantity() {
        return this.toQuantity;
    }

    public final Boolean getVisible() {
        return this.visible;
    }
}
