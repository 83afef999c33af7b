/*
 * Immutable pair of a qr string and an info string with value equality; either may be null.
 */
package externalpayment;

import kotlin.jvm.internal.Intrinsics;


public final class ExternalPaymentStepData {

    // PUBLIC
    public ExternalPaymentStepData(String qr, String info) {
        this.qr = qr;
        this.info = info;
    }
    public final String qr;
    public final String info;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExternalPaymentStepData)) return false;
        ExternalPaymentStepData c = (ExternalPaymentStepData)obj;
        if (!Intrinsics.areEqual(qr, c.qr)) return false;
        if (!Intrinsics.areEqual(info, c.info)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0, so the result is 31 times the qr hash plus the info hash; two
        // nulls give 0.
        int result = qr == null ? 0 : qr.hashCode();
        result = result * 31 + (info == null ? 0 : info.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text is labelled PollingStepInfo, not with this class's name.
        sb.append("PollingStepInfo").append("(");
        sb.append("qr=").append(qr);
        sb.append(", info=").append(info);
        sb.append(")");

        return sb.toString();
    }
}
