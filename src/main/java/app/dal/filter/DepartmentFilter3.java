/*
 * Holds optional department query criteria, each null when unset. isEmpty is true when nothing is
 * set, except that visible=FALSE also counts as unset.
 */
package app.dal.filter;

public final class DepartmentFilter3 {
    
    public String[] ids;
    public Boolean active;
    public Boolean visible;
    public Boolean enabled;
    public Long sortOrder;
    public String[] names;
    
    public final boolean isEmpty() {
    	return (this.ids == null) && (this.active == null) && ((this.visible == null) || (this.visible.equals(Boolean.FALSE))) && (this.enabled == null) && (this.sortOrder == null) && (this.names == null);
    }
}
