/*
 * Holds item ids and an enabled flag, usable wherever a CriteriaNode is expected.
 */
package app.dal.filter;

import itemcriteria.CriteriaNode;

public final class ItemIdFilter implements CriteriaNode {
    
    public String[] ids;
    public Boolean enabled;
}
