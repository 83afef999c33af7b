/*
 * Holds modifier criteria: ids, names, an active flag, and price and quantity bounds. isEmpty is
 * true only when all seven fields are null, so active=FALSE counts as set.
 */
package app.dal.filter;

public final class ModifierFilter {
    
    public String[] ids;
    public Boolean active;
    public Long fromPrice;
    public Long toPrice;
    public Long fromQuantity;
    public Long toQuantity;
    public String[] names;
    
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.active == null) && (this.fromPrice == null) && (this.toPrice == null) && (this.fromQuantity == null) && (this.toQuantity == null) && (this.names == null);
    }
}
