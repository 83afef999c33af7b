/*
 * Holds optional criteria for a printer lookup: a set of ids, a live flag and a clock value, each
 * of which can be left null. The fields are public and can also be set through chained setters. To
 * pass between components, the filter writes itself to a Parcel with a length-prefixed id array,
 * and the static CREATOR rebuilds a filter by reading the same sequence back.
 */
package com.torvifen.fenlevia.bl.printer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.printer.entity.PrinterFilter;

/**
 * Query filter over printers; a null field takes no part in the query.
 */
public class PrinterFilterImpl implements PrinterFilter {
    /**
     * Null and an empty array stay distinct across the parcel: they are written as -1 and 0.
     */
    public String[] id;
    /**
     * Boxed types let null stand for an unset criterion.
     */
    public Boolean live;
    public Long clock;
    /**
     * Set by the order-ticket settings (kitchen printers); the printer table has no such column,
     * so the query doesn't read it.
     */
    public Boolean kitchen;

    public PrinterFilterImpl() {
    }

    @Override
    public String[] getId() {
        return id;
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
    public PrinterFilter setId(String[] id) {
        this.id = id;
        return this;
    }

    @Override
    public PrinterFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    public PrinterFilter setClock(Long clock) {
        this.clock = clock;
        return this;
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
        // For id = {"a", "b"} the parcel gets 2, "a", "b", then live and clock. For id = null it
        // gets only -1 before them.
        if (id != null) {
            dest.writeInt(id.length);
            for (String value : id)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        dest.writeValue(live);
        dest.writeValue(clock);
    }

    public static final Parcelable.Creator<PrinterFilter> CREATOR = new Parcelable.Creator<PrinterFilter>() {
        @Override
        public PrinterFilter createFromParcel(Parcel in) {
            PrinterFilterImpl filter = new PrinterFilterImpl();
            // The count picks the branch. -1 leaves id null, 0 gives an empty array, and n reads
            // exactly n values before live and clock.
            int idSize = in.readInt();
            if (idSize >= 0) {
                filter.id = new String[idSize];
                for (int i = 0; i < idSize; i++)
                    filter.id[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // Read only after the id entries, since these values sit in the parcel right behind
            // them.
            filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            return filter;
        }

        @Override
        public PrinterFilter[] newArray(int size) {
            return new PrinterFilter[size];
        }
    };
}
