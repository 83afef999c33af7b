/*
 * Plain holder of nullable image filter values: id and item id lists, four clock bounds and five
 * boolean flags.
 */
package app.selection;

public final class ImageSelection {
    public String[] ids;
    public String[] itemIds;
    public Long clockAfter;
    public Long clockBefore;
    public Long clockFrom;
    public Long clockTo;
    public Boolean live;
    public Boolean pinned;
    public Boolean favorite;
    public Boolean hidden;
    public Boolean archived;
}
