/*
 * Parcelable query criteria for tags: arrays of exact values alongside a single valueLike string,
 * plus id, live, local and clock conditions. Setters return the filter for chaining.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity;

import android.os.Parcelable;

/**
 * Contract of TagFilterImpl, as its callers use it.
 */
public interface TagFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    String[] getId();
    Boolean getLive();
    Boolean getLocal();
    String[] getValue();
    String getValueLike();
    Long getZeroClock();
    TagFilter setClock(Long clock);
    TagFilter setClockFrom(Long clockFrom);
    TagFilter setClockTo(Long clockTo);
    TagFilter setId(String[] ids);
    TagFilter setLive(Boolean live);
    TagFilter setLocal(Boolean local);
    TagFilter setValue(String[] values);
    TagFilter setValueLike(String valueLike);
    TagFilter setZeroClock(Long zeroClock);
}
