/*
 * Unlike the array filters, every field here holds a single value, including one DAOPaymentType,
 * so each condition matches at most one value.
 */
package filter;

import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;

/**
 * Filter of payment_printer_map rows; a null field does not filter.
 */
public final class DaltaVelFilter {

    public String id;
    public String idPrinter;
    public DAOPaymentType paymentType;
    public String idCustomPayment;
    public Long clockGreaterThan;
    public Long fromClock;
    public Long toClock;
    public Long clock;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // All nine fields must be null for true; setting only live, for example, already makes it
        // false.
        return this.id == null && this.idPrinter == null && this.paymentType == null && this.idCustomPayment == null && this.clockGreaterThan == null && this.fromClock == null && this.toClock == null && this.clock == null && this.live == null;
    }
}
