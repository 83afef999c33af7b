/*
 * Holds item search criteria, each null when unset: ids, a code, tags, flags, price and quantity
 * bounds, and a nested CriteriaNode such as ItemIdFilter. isEmpty lets a caller tell whether any
 * criterion is given.
 */
package app.dal.filter;

import itemcriteria.CriteriaNode;

public final class ItemSearchFilter {
    
    public String[] ids;
    public String code;
    public Boolean active;
    public Boolean visible;
    public Boolean enabled;
    public Long fromPrice;
    public Long toPrice;
    public Long fromQuantity;
    public Long toQuantity;
    public String tags[];
    public Boolean taxable;
    public Boolean discountable;
    public Boolean deleted;
    public CriteriaNode subFilter;
    public Boolean sellable;
    public Boolean stockable;
    
    /**
     * Every field counts when non-null, so active=FALSE alone already makes the filter non-empty.
     */
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.code == null) && (this.active == null) && (this.visible == null) && (this.enabled == null) && (this.fromPrice == null) && (this.toPrice == null) && (this.fromQuantity == null) && (this.toQuantity == null) && (this.tags == null) && (this.taxable == null) && (this.discountable == null) && (this.deleted == null) && (this.subFilter == null) && (this.sellable == null) && (this.stockable == null);
    }
}
