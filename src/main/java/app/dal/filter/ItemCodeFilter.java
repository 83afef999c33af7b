/*
 * Holds single-value item lookup criteria (code, barcode, short code, name, alias, reference)
 * wherever an ItemSearchCriteria is expected. isEmpty is true only when all six are null.
 */
package app.dal.filter;

import itemcriteria.ItemSearchCriteria;

public final class ItemCodeFilter implements ItemSearchCriteria {
    
    public String code;
    public String barcode;
    public String shortCode;
    public String name;
    public String alias;
    public String reference;
    
    public final boolean isEmpty() {
    	return (this.code == null) && (this.barcode == null) && (this.shortCode == null) && (this.name == null) && (this.alias == null) && (this.reference == null);
    }
}
