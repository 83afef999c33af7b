/*
 * Plain holder of a nullable enabled flag and a nullable array of string values.
 */
package app.filter;

public final class LocalizedFilter {

    public Boolean enabled;
    public String[] values;
}
