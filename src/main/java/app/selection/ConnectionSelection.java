/*
 * Plain holder of nullable connection filter values: id lists, four clock bounds and a live flag.
 */
package app.selection;

public final class ConnectionSelection {
    public String[] ids;
    public String[] itemIds;
    public Long clockAfter;
    public Long clockBefore;
    public Long clockFrom;
    public Long clockTo;
    public Boolean live;
}
