/*
 * Holds a code, barcode and name for an item lookup as Criteria. The public fields are also
 * readable through getters that return them unchanged.
 */
package app.dal.filter;

import itemcriteria.Criteria;

public final class ItemLookupFilter implements Criteria {
    
    public String code;
    public String barcode;
    public String name;

    public final String getBarcode() {
        return this.barcode;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }
}
