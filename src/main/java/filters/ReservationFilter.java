/*
 * Combines string arrays with java.util.Date bounds on start, end and reference date and with Long
 * clock bounds, zeroClock among them; each is optional and independent.
 */
package filters;

import java.util.Date;

/**
 * Filter of reservation rows; a null field does not filter, an empty array matches nothing.
 */
public final class ReservationFilter {

    public String[] id;
    public String[] name;
    public String[] idCustomer;
    public String[] contact;
    public String[] status;
    public Date startFrom;
    public Date startTo;
    public Date endTo;
    public Date referenceDateFrom;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Fourteen null checks; a single Date or an empty array is enough to make this false.
        return this.id == null && this.name == null && this.idCustomer == null && this.contact == null && this.status == null && this.startFrom == null && this.startTo == null && this.endTo == null && this.referenceDateFrom == null && this.clock == null && this.clockFrom == null && this.clockTo == null && this.zeroClock == null && this.live == null;
    }
}
