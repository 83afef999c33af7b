/*
 * Holds tax criteria, each null when unset: ids, names, codes and rate strings, a nested Filter,
 * flags, and rate and amount bounds.
 */
package app.dal.filter;

import itemcriteria.Filter;

public final class TaxFilter2 {
    
    public String[] ids;
    public Filter subFilter;
    public String[] names;
    public String[] codes;
    public String[] rates;
    public Boolean active;
    public Long fromRate;
    public Long toRate;
    public Long fromAmount;
    public Long toAmount;
    public Boolean enabled;
    public Boolean archived;
    public Boolean deleted;
    
    /**
     * archived and deleted count as unset when FALSE. active and enabled count as set for either
     * value, and subFilter counts whenever it is non-null, whatever it holds.
     */
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.subFilter == null) && (this.names == null) && (this.codes == null) && (this.rates == null) && (this.active == null) && (this.fromRate == null) && (this.toRate == null) && (this.fromAmount == null) && (this.toAmount == null) && (this.enabled == null) && ((this.archived == null) || (this.archived.equals(Boolean.FALSE))) && ((this.deleted == null) || (this.deleted.equals(Boolean.FALSE)));
    }
}
