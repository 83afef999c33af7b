/*
 * Parcelable filter over preset variations with setters that return the filter so calls can chain.
 * Ids take an array, and the live flag and clock values are boxed so they can stay null.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of PresetVariationFilterImpl, as its callers use it.
 */
public interface PresetVariationFilter extends Parcelable {
    String[] getId();
    PresetVariationFilter setId(String[] id);
    Boolean getLive();
    PresetVariationFilter setLive(Boolean live);
    Long getClock();
    PresetVariationFilter setClock(Long clock);
    Long getClockFrom();
    PresetVariationFilter setClockFrom(Long clockFrom);
    Long getClockTo();
    PresetVariationFilter setClockTo(Long clockTo);
    Long getZeroClock();
    PresetVariationFilter setZeroClock(Long zeroClock);
}
