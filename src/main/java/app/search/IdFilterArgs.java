/*
 * Carries one mutable array of id strings, null until assigned.
 */
package app.search;

public final class IdFilterArgs {
    public String[] ids;
}
