/*
 * Holds optional search criteria: key and name lists, min and max bounds as from/to pairs, and a
 * flag. isEmpty is true only when every field is null, so an empty array still counts as set.
 */
package app.search.filter;

public final class CombinedFilter {

    public String[] keys;
    public String[] names;
    public Long minFrom;
    public Long minTo;
    public Long maxFrom;
    public Long maxTo;
    public Boolean flagged;

    public boolean isEmpty() {
        return keys == null && names == null && minFrom == null && minTo == null && maxFrom == null && maxTo == null && flagged == null;
    }
}
