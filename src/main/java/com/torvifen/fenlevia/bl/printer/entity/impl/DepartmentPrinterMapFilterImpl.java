/*
 * Query filter over department-to-printer mappings that can be passed in a Parcel. Its interface
 * has no setters, so callers fill the public fields directly and the CREATOR does the same when
 * reading. Unlike the payment filter, it holds an array of department ids. The array is written as
 * a length prefix plus its entries, between idPrinter and value, and the CREATOR reads it back at
 * the same point. Null scalar fields survive the round trip as null.
 */
package com.torvifen.fenlevia.bl.printer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMapFilter;

/**
 * Query filter over department to printer mappings; a null field takes no part in the query.
 */
public class DepartmentPrinterMapFilterImpl implements DepartmentPrinterMapFilter {
    public String id;
    public String idPrinter;
    /**
     * Null means no department criterion. An empty array is kept distinct from null through the
     * parcel, because length 0 is written and an empty array is rebuilt.
     */
    public String[] idDepartment;
    public String value;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public DepartmentPrinterMapFilterImpl() {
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
    public String[] getIdDepartment() {
        return idDepartment;
    }

    @Override
    public String getValue() {
        return value;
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
        dest.writeValue(id);
        dest.writeValue(idPrinter);
        // Example: {"d1","d2"} writes 2, "d1", "d2"; an empty array writes 0 and no entries; null
        // writes only -1.
        if (idDepartment != null) {
            dest.writeInt(idDepartment.length);
            // Here value is the loop variable, which shadows the field of the same name; each
            // entry uses writeValue, so a null entry is kept.
            for (String value : idDepartment)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        // Outside the loop, value refers to the field again.
        dest.writeValue(value);
        dest.writeValue(live);
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
    }

    public static final Parcelable.Creator<DepartmentPrinterMapFilter> CREATOR = new Parcelable.Creator<DepartmentPrinterMapFilter>() {
        @Override
        public DepartmentPrinterMapFilter createFromParcel(Parcel in) {
            DepartmentPrinterMapFilterImpl filter = new DepartmentPrinterMapFilterImpl();
            filter.id = (String) in.readValue(String.class.getClassLoader());
            filter.idPrinter = (String) in.readValue(String.class.getClassLoader());
            // The length prefix is read as a plain int, matching the writeInt above.
            int idDepartmentSize = in.readInt();
            // Any negative size, in practice the -1 written for null, skips allocation and leaves
            // idDepartment null. A size of 0 gives an empty array, and the loop reads nothing.
            if (idDepartmentSize >= 0) {
                filter.idDepartment = new String[idDepartmentSize];
                for (int i = 0; i < idDepartmentSize; i++)
                    filter.idDepartment[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // Reading resumes after exactly idDepartmentSize entries, so the scalar fields line up
            // again.
            filter.value = (String) in.readValue(String.class.getClassLoader());
            filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            filter.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            return filter;
        }

        @Override
        public DepartmentPrinterMapFilter[] newArray(int size) {
            // Typed array the platform asks for when it unparcels arrays of filters.
            return new DepartmentPrinterMapFilter[size];
        }
    };
}
