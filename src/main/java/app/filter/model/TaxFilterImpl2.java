/*
 * A CustomerFields implementation holding four public mutable strings, with no logic.
 */
package app.filter.model;

import customer.CustomerFields;

public final class TaxFilterImpl2 implements CustomerFields {
    public String code;
    public String description;
    public String rate;
    public String label;
}
