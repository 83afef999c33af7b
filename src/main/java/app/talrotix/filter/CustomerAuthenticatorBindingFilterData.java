/*
 * Holds the optional criteria a customer-authenticator binding query is narrowed by: id, customer
 * and authenticator lists, clock bounds and the live flag.
 */
package app.talrotix.filter;

/**
 * Filter of customer_authenticator_binding rows; a null field does not filter, an empty array matches nothing.
 */
public final class CustomerAuthenticatorBindingFilterData {

    public String[] ids;
    public String[] idCustomers;
    public String[] idAuthenticators;
    public Long clockFrom;
    public Long clockAfter;
    public Long clockTo;
    public Long clock;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Any non-null field makes this false, even an empty array or live set to false, so only
        // an all-null filter is empty.
        return this.ids == null && this.idCustomers == null && this.idAuthenticators == null && this.clockFrom == null && this.clockAfter == null && this.clockTo == null && this.clock == null && this.live == null;
    }
}
