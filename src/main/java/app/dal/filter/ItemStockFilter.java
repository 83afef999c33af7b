/*
 * Holds stock criteria: stock and item ids, an active flag, and quantity and level ranges. isEmpty
 * is true only when all seven fields are null, and FALSE counts as set.
 */
package app.dal.filter;

public final class ItemStockFilter {
    
    public String[] ids;
    public String[] itemIds;
    public Boolean active;
    public Long fromQuantity;
    public Long toQuantity;
    public Long fromLevel;
    public Long toLevel;
    
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.itemIds == null) && (this.active == null) && (this.fromQuantity == null) && (this.toQuantity == null) && (this.fromLevel == null) && (this.toLevel == null);
    }
}
