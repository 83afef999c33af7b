/*
 * Public-field criteria without an isEmpty check; all five fields start null, so a new instance
 * filters nothing.
 */
package criteria;

/**
 * Filter of the payment_device_map table: each field left null does not filter; clock keeps the
 * maps changed after it.
 */
public final class DeviceMapCriteria {
    public String[] ids;
    public String[] alroVioIds;
    public String[] paymentTypes;
    public Boolean live;
    public Long clock;
}
