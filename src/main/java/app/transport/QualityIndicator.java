/*
 * An immutable snapshot of quality counters and identifiers for one command exchange, built by
 * copying each field of the nested mutable builder. QualityTracker fills the builder and sets
 * durationMs just before construction. The start time becomes a GMT date-and-time string at that
 * point, so later changes to the builder leave the snapshot unchanged.
 */
package app.transport;

import com.fenvevo.base.common.util.TimeUtils;

import java.util.Date;

public final class QualityIndicator {
    public final int ackRecv;
    public final int ackTimeouts;
    public final String commandId;
    public final int cmdLength;
    public final int errorCode;
    public final int errorRecv;
    public final long durationMs;
    public final int nackRecv;
    public final int nackSent;
    public final String moduleId;
    public final int recvTimeouts;
    public final int resend;
    public final String rndPed;
    public final String rndSrv;
    public final int rspLength;
    public final String seqNo;
    /**
     * Formatted once from builder.startTime by TimeUtils.getGMTDateAndTime; the Date itself is not
     * kept.
     */
    public final String timeStamp;

    /**
     * The builder must not be null; string fields may stay null and then appear as "null" in
     * toString.
     */
    public QualityIndicator(QualityIndicatorBuilder builder) {
        timeStamp = TimeUtils.getGMTDateAndTime(builder.startTime);
        durationMs = builder.durationMs;
        rspLength = builder.rspLength;
        cmdLength = builder.cmdLength;
        ackRecv = builder.ackRecv;
        errorRecv = builder.errorRecv;
        nackRecv = builder.nackRecv;
        resend = builder.resend;
        nackSent = builder.nackSent;
        ackTimeouts = builder.ackTimeouts;
        recvTimeouts = builder.recvTimeouts;
        errorCode = builder.errorCode;
        moduleId = builder.moduleId;
        commandId = builder.commandId;
        seqNo = builder.seqNo;
        rndSrv = builder.rndSrv;
        rndPed = builder.rndPed;
    }

    /**
     * String fields are quoted and numeric ones left bare, and each field is listed in the same
     * order the constructor assigns them.
     */
    @Override
    public final String toString() {
        return "ReaderQualityIndicator{" +
                "timeStamp='" +
                this.timeStamp +
                '\'' +
                ", durationMs=" +
                this.durationMs +
                ", rspLength=" +
                this.rspLength +
                ", cmdLength=" +
                this.cmdLength +
                ", ackRecv=" +
                this.ackRecv +
                ", errorRecv=" +
                this.errorRecv +
                ", nackRecv=" +
                this.nackRecv +
                ", resend=" +
                this.resend +
                ", nackSent=" +
                this.nackSent +
                ", ackTimeouts=" +
                this.ackTimeouts +
                ", recvTimeouts=" +
                this.recvTimeouts +
                ", errorCode=" +
                this.errorCode +
                ", moduleId='" +
                this.moduleId +
                '\'' +
                ", commandId='" +
                this.commandId +
                '\'' +
                ", seqNo='" +
                this.seqNo +
                '\'' +
                ", rndSrv='" +
                this.rndSrv +
                '\'' +
                ", rndPed='" +
                this.rndPed +
                '\'' +
                '}';
    }

    /**
     * A plain mutable holder with no validation; int and long fields default to 0 and strings to
     * null until they are set.
     */
    public static final class QualityIndicatorBuilder {
        public int ackRecv;
        public int ackTimeouts;
        public String commandId;
        public int cmdLength;
        public int errorCode;
        public int errorRecv;
        public long durationMs;
        public int nackRecv;
        public int nackSent;
        public String moduleId;
        public int recvTimeouts;
        public int resend;
        public String rndPed;
        public String rndSrv;
        public int rspLength;
        public String seqNo;
        /**
         * Defaults to the moment the builder is created; QualityTracker.startTracking overwrites
         * it right after creating one.
         */
        public Date startTime = new Date();
    }
}
