/*
 * Plain holder of id filter values: included ids, excluded ids and a nullable negated flag.
 */
package app.selection.ids;

public final class IdSelection {
    public String[] ids;
    public String[] excludedIds;
    public Boolean negated;
}
