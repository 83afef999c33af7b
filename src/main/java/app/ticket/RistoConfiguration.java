/*
 * Holds thirteen settings as final primitive fields, nine boolean flags and four ints, fixed once
 * the constructor runs. equals, hashCode and toString each walk the fields in declaration order,
 * giving the object value semantics. Nothing can change after construction, so its hash stays
 * stable while it serves as a map key or set member.
 */
package app.ticket;

import com.bugsnag.android.BindArgs;

public final class RistoConfiguration {
    public final boolean enabled;
    public final boolean showPrice;
    public final boolean showDeleted;
    public final boolean printGlobalTicketOnSequence;
    public final boolean printGlobalTicketOnlyInCourseOfInterest;
    public final boolean cutCourse;
    public final boolean comandiManualConnectionEnabled;
    /**
     * Plain int with no range check in this class; a negative or oversized value is stored as
     * given.
     */
    public final int comandiManualPort;
    public final boolean comandiPayment;
    public final boolean documentOrderMoveToTable;
    /**
     * The three reservation limits are independent ints. The constructor enforces no order among
     * orange, yellow and expired, and this class fixes no unit for them.
     */
    public final int reservationOrangeTimeLimit;
    public final int reservationYellowTimeLimit;
    public final int reservationExpiredLimit;

    /**
     * Copies each argument into its final field with no validation. Argument order must match the
     * parameter list exactly: nine booleans share one type, so the compiler cannot catch a swapped
     * pair.
     */
    public RistoConfiguration(boolean enabled, boolean showPrice, boolean showDeleted,
            boolean printGlobalTicketOnSequence, boolean printGlobalTicketOnlyInCourseOfInterest, boolean cutCourse,
            boolean comandiManualConnectionEnabled, int comandiManualPort, boolean comandiPayment,
            boolean documentOrderMoveToTable, int reservationOrangeTimeLimit, int reservationYellowTimeLimit,
            int reservationExpiredLimit) {
        this.enabled = enabled;
        this.showPrice = showPrice;
        this.showDeleted = showDeleted;
        this.printGlobalTicketOnSequence = printGlobalTicketOnSequence;
        this.printGlobalTicketOnlyInCourseOfInterest = printGlobalTicketOnlyInCourseOfInterest;
        this.cutCourse = cutCourse;
        this.comandiManualConnectionEnabled = comandiManualConnectionEnabled;
        this.comandiManualPort = comandiManualPort;
        this.comandiPayment = comandiPayment;
        this.documentOrderMoveToTable = documentOrderMoveToTable;
        this.reservationOrangeTimeLimit = reservationOrangeTimeLimit;
        this.reservationYellowTimeLimit = reservationYellowTimeLimit;
        this.reservationExpiredLimit = reservationExpiredLimit;
    }

    /**
     * Returns true for the same reference and false for null or another type. Otherwise it
     * compares all thirteen fields with == and stops at the first difference.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RistoConfiguration)) {
            return false;
        }
        RistoConfiguration other = (RistoConfiguration) object;
        if (enabled != other.enabled) {
            return false;
        }
        if (showPrice != other.showPrice) {
            return false;
        }
        if (showDeleted != other.showDeleted) {
            return false;
        }
        if (printGlobalTicketOnSequence != other.printGlobalTicketOnSequence) {
            return false;
        }
        if (printGlobalTicketOnlyInCourseOfInterest != other.printGlobalTicketOnlyInCourseOfInterest) {
            return false;
        }
        if (cutCourse != other.cutCourse) {
            return false;
        }
        if (comandiManualConnectionEnabled != other.comandiManualConnectionEnabled) {
            return false;
        }
        if (comandiManualPort != other.comandiManualPort) {
            return false;
        }
        if (comandiPayment != other.comandiPayment) {
            return false;
        }
        if (documentOrderMoveToTable != other.documentOrderMoveToTable) {
            return false;
        }
        if (reservationOrangeTimeLimit != other.reservationOrangeTimeLimit) {
            return false;
        }
        if (reservationYellowTimeLimit != other.reservationYellowTimeLimit) {
            return false;
        }
        // The last comparison supplies the result directly.
        return reservationExpiredLimit == other.reservationExpiredLimit;
    }

    /**
     * Booleans contribute 1231 for true or 1237 for false, and ints their own value, with the
     * running total multiplied by 31 before each addition. For example, enabled true and showPrice
     * true give 1231 * 31 + 1231 = 39392 before showDeleted is added. Overflow wraps silently,
     * which is harmless for a hash.
     */
    @Override
    public final int hashCode() {
        return ((((((((((((enabled ? 1231 : 1237) * 31 + (showPrice ? 1231 : 1237)) * 31 + (showDeleted ? 1231 : 1237))
                * 31 + (printGlobalTicketOnSequence ? 1231 : 1237)) * 31
                + (printGlobalTicketOnlyInCourseOfInterest ? 1231 : 1237)) * 31 + (cutCourse ? 1231 : 1237)) * 31
                + (comandiManualConnectionEnabled ? 1231 : 1237)) * 31 + comandiManualPort) * 31
                + (comandiPayment ? 1231 : 1237)) * 31 + (documentOrderMoveToTable ? 1231 : 1237)) * 31
                + reservationOrangeTimeLimit) * 31 + reservationYellowTimeLimit) * 31 + reservationExpiredLimit;
    }

    /**
     * The builder appends every name=value pair except the last value; reservationExpiredLimit and
     * the closing ')' are passed to BindArgs.appendWithSuffix, whose result is returned.
     */
    @Override
    public final String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("RistoConfiguration(enabled=").append(enabled)
                .append(", showPrice=").append(showPrice).append(", showDeleted=").append(showDeleted)
                .append(", printGlobalTicketOnSequence=").append(printGlobalTicketOnSequence)
                .append(", printGlobalTicketOnlyInCourseOfInterest=").append(printGlobalTicketOnlyInCourseOfInterest)
                .append(", cutCourse=").append(cutCourse).append(", comandiManualConnectionEnabled=")
                .append(comandiManualConnectionEnabled).append(", comandiManualPort=").append(comandiManualPort)
                .append(", comandiPayment=").append(comandiPayment).append(", documentOrderMoveToTable=")
                .append(documentOrderMoveToTable).append(", reservationOrangeTimeLimit=")
                .append(reservationOrangeTimeLimit).append(", reservationYellowTimeLimit=")
                .append(reservationYellowTimeLimit).append(", reservationExpiredLimit="), reservationExpiredLimit, ')');
    }
}
