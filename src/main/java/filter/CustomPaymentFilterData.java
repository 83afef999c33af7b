/*
 * Mixes array fields with single values: description is one String and clock one Long, while ids,
 * externalIds and paymentSystems take several values.
 */
package filter;

/**
 * Filter of custom_payment rows; a null field does not filter, an empty array matches nothing.
 */
public final class CustomPaymentFilterData {

    public String[] ids;
    public Boolean live;
    public String description;
    public String[] externalIds;
    public Boolean paymentGateway;
    public String[] paymentSystems;
    public Boolean local;
    public Long clock;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Null checks only, so an empty array still counts as a set field and gives false.
        return this.ids == null && this.live == null && this.description == null && this.externalIds == null && this.paymentGateway == null && this.paymentSystems == null && this.local == null && this.clock == null;
    }
}
