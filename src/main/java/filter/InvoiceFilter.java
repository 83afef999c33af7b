/*
 * Three optional conditions; unlike most filters here, it has no isEmpty check.
 */
package filter;

/**
 * Filter of invoice rows by id, bill and deferred flag.
 */
public final class InvoiceFilter {

    public String[] ids;
    public String[] billIds;
    public Boolean deferred;
}
