/*
 * Mutable holder for two string arrays: ids and bill ids.
 */
package app.model;

public final class IdFilter {
    public String[] ids;
    public String[] billIds;
}
