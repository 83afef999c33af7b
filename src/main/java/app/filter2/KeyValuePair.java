/*
 * Holds a single key and value string pair usable wherever a Criteria is expected.
 */
package app.filter2;

import app.filter.Criteria;

public final class KeyValuePair implements Criteria {
    public String key;
    public String value;
}
