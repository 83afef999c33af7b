/*
 * Holds broad item query criteria, each null when unset: id, name, code, tag and category lists,
 * many Boolean flags, a description, price and quantity bounds, and two nested criteria (an
 * ItemSearchCriteria and a GroupCriteria). Callers assign the public fields, and isEmpty lets them
 * skip filtering when nothing is set.
 */
package app.dal.filter;

import itemcriteria.GroupCriteria;
import itemcriteria.ItemSearchCriteria;

public final class ItemDetailFilter {
    
    public Boolean flagA;
    public Boolean flagB;
    public Boolean flagC;
    public Boolean flagD;
    public String[] ids;
    public String[] names;
    public String[] codes;
    public String[] tags;
    public Boolean taxable;
    public Boolean discountable;
    public Boolean sellable;
    public Boolean stockable;
    public String description;
    public Long fromPrice;
    public Long toPrice;
    public Long fromQuantity;
    public Long toQuantity;
    public ItemSearchCriteria subFilter;
    public Boolean active;
    public Boolean visible;
    public Boolean enabled;
    public Boolean deleted;
    public String[] categoryIds;
    public Boolean archived;
    public Boolean locked;
    public Boolean hidden;
    public GroupCriteria detailFilter;
    public Boolean printable;
    public Boolean weighted;
    public Boolean serialized;
    
    /**
     * Unlike CourseFilter2 or TaxFilter2, every one of the thirty fields counts. Any non-null
     * value, FALSE included, makes the filter non-empty, so flagA=FALSE alone gives false.
     */
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.names == null) && (this.codes == null) && (this.tags == null) && (this.taxable == null) && (this.discountable == null) && (this.sellable == null) && (this.stockable == null) && (this.description == null) && (this.fromPrice == null) && (this.toPrice == null) && (this.fromQuantity == null) && (this.toQuantity == null) && (this.subFilter == null) && (this.active == null) && (this.visible == null) && (this.enabled == null) && (this.deleted == null) && (this.categoryIds == null) && (this.archived == null) && (this.locked == null) && (this.hidden == null) && (this.detailFilter == null) && (this.printable == null) && (this.weighted == null) && (this.serialized == null) && (this.flagA == null) && (this.flagB == null) && (this.flagC == null) && (this.flagD == null);
    }
}
