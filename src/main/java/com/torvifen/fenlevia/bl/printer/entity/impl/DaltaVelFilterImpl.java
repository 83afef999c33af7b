/*
 * Query filter over payment-to-printer mappings that can travel between Android components as a
 * Parcel. Callers set criteria through chained setters, or directly on the public fields. The
 * CREATOR rebuilds an instance by assigning those fields in the order writeToParcel wrote them.
 * Every field is a boxed or reference type that starts as null, so an unset criterion stays null
 * across a parcel round trip.
 */
package com.torvifen.fenlevia.bl.printer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.printer.entity.DaltaVelFilter;

/**
 * Query filter over payment to printer mappings; a null field takes no part in the query.
 */
public class DaltaVelFilterImpl implements DaltaVelFilter {
    /**
     * The CREATOR assigns these fields directly. Each defaults to null, which marks that criterion
     * as unset.
     */
    public String id;
    public String idPrinter;
    public String paymentType;
    public String idCustomPayment;
    /**
     * Boxed Boolean, so null means "no live criterion" as a third state besides true and false.
     */
    public Boolean live;
    /**
     * clock, clockFrom, clockTo and zeroClock are boxed Longs; any of them may be null
     * independently of the others.
     */
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public DaltaVelFilterImpl() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdPrinter() {
        return idPrinter;
    }

    @Override
    public String getPaymentType() {
        return paymentType;
    }

    @Override
    public String getIdCustomPayment() {
        return idCustomPayment;
    }

    @Override
    public Boolean getLive() {
        return live;
    }

    @Override
    public Long getClock() {
        return clock;
    }

    @Override
    public Long getClockFrom() {
        return clockFrom;
    }

    @Override
    public Long getClockTo() {
        return clockTo;
    }

    @Override
    public Long getZeroClock() {
        return zeroClock;
    }

    /**
     * Setters assign and return this, so a filter can be built in one chain, for example new
     * DaltaVelFilterImpl().setIdPrinter(p).setLive(true), which leaves the other seven criteria
     * null.
     */
    @Override
    public DaltaVelFilter setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public DaltaVelFilter setIdPrinter(String idPrinter) {
        this.idPrinter = idPrinter;
        return this;
    }

    @Override
    public DaltaVelFilter setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    @Override
    public DaltaVelFilter setIdCustomPayment(String idCustomPayment) {
        this.idCustomPayment = idCustomPayment;
        return this;
    }

    @Override
    public DaltaVelFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    public DaltaVelFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public DaltaVelFilter setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @Override
    public DaltaVelFilter setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    @Override
    public DaltaVelFilter setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Arrays go as their length followed by the entries, -1 for null; the other fields follow
     * with writeValue, in declaration order. The CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field goes through writeValue, which writes a type tag before the value and also
        // records null. The order of these nine calls is the only record of the layout, so a new
        // field must go in at the same position here and in createFromParcel.
        dest.writeValue(id);
        dest.writeValue(idPrinter);
        dest.writeValue(paymentType);
        dest.writeValue(idCustomPayment);
        dest.writeValue(live);
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
    }

    public static final Parcelable.Creator<DaltaVelFilter> CREATOR = new Parcelable.Creator<DaltaVelFilter>() {
        @Override
        public DaltaVelFilter createFromParcel(Parcel in) {
            DaltaVelFilterImpl filter = new DaltaVelFilterImpl();
            // Reads in the exact order writeToParcel wrote. If a read were moved, for example live
            // read before idCustomPayment, a String would be cast to Boolean and throw
            // ClassCastException.
            filter.id = (String) in.readValue(String.class.getClassLoader());
            filter.idPrinter = (String) in.readValue(String.class.getClassLoader());
            filter.paymentType = (String) in.readValue(String.class.getClassLoader());
            filter.idCustomPayment = (String) in.readValue(String.class.getClassLoader());
            // readValue returns null where null was written, so an unset criterion is still unset
            // after the round trip.
            filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            filter.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            return filter;
        }

        @Override
        public DaltaVelFilter[] newArray(int size) {
            // Typed array the platform asks for when it unparcels arrays of filters.
            return new DaltaVelFilter[size];
        }
    };
}
