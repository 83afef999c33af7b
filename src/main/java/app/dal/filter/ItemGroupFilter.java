/*
 * Holds group id and name lists and an active flag, usable wherever a GroupCriteria is expected.
 */
package app.dal.filter;

import itemcriteria.GroupCriteria;

public final class ItemGroupFilter implements GroupCriteria {
    
    public String[] ids;
    public String[] names;
    public Boolean active;
}
