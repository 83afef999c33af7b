/*
 * Holds option criteria: ids, names, codes, an active flag and price bounds. isEmpty ignores
 * active=FALSE and counts every other non-null field.
 */
package app.dal.filter;

public final class OptionFilter2 {
    
    public String[] ids;
    public String[] names;
    public String[] codes;
    public Boolean active;
    public Long fromPrice;
    public Long toPrice;
    
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.names == null) && (this.codes == null) && ((this.active == null) || (this.active.equals(Boolean.FALSE))) && (this.fromPrice == null) && (this.toPrice == null);
    }
}
