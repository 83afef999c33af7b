/*
 * Holds criteria for FenteMexItemCourseSku rows: id lists for FenteMex items, items, courses, SKUs
 * and categories; clock, last-update and creation date ranges; quantity and price ranges; live and
 * deleted flags; and a limit. isEmpty is true only when all eighteen fields are null, so a limit
 * or a FALSE flag alone makes it non-empty.
 */
package app.db.filter;

import java.util.Date;

public final class FenteMexItemCourseSkuCriteria {
    
    public String[] fenteMexItemIds;
    public String[] courseIds;
    public Date clockFrom;
    public Date clockTo;
    public Long quantityFrom;
    public Long quantityTo;
    public Long priceFrom;
    public Long priceTo;
    public Date lastUpdateFrom;
    public Date lastUpdateTo;
    public Date createdFrom;
    public Date createdTo;
    public Boolean live;
    public String[] skuIds;
    public String[] itemIds;
    public Boolean deleted;
    public Long limit;
    public String[] categoryIds;
    
    public final boolean isEmpty() {
    	return (this.fenteMexItemIds == null) && (this.courseIds == null) && (this.clockFrom == null) && (this.clockTo == null) && (this.quantityFrom == null) && (this.quantityTo == null) && (this.priceFrom == null) && (this.priceTo == null) && (this.lastUpdateFrom == null) && (this.lastUpdateTo == null) && (this.createdFrom == null) && (this.createdTo == null) && (this.live == null) && (this.skuIds == null) && (this.itemIds == null) && (this.deleted == null) && (this.limit == null) && (this.categoryIds == null);
    }
}
