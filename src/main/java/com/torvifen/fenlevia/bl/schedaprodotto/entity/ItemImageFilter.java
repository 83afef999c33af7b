/*
 * Parcelable query criteria for item images, with arrays of ids, item ids, image URLs and
 * positions, a live flag, and exact and ranged clock values. Setters return the filter, so
 * criteria can be chained in one expression.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity;

import android.os.Parcelable;

/**
 * Contract of ItemImageFilterImpl, as its callers use it.
 */
public interface ItemImageFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    String[] getId();
    String[] getIdItem();
    String[] getImageUrl();
    Boolean getLive();
    Integer[] getPosition();
    Long getZeroClock();
    ItemImageFilter setClock(Long clock);
    ItemImageFilter setClockFrom(Long clockFrom);
    ItemImageFilter setClockTo(Long clockTo);
    ItemImageFilter setId(String[] id);
    ItemImageFilter setIdItem(String[] idItem);
    ItemImageFilter setImageUrl(String[] imageUrl);
    ItemImageFilter setLive(Boolean live);
    ItemImageFilter setPosition(Integer[] position);
    ItemImageFilter setZeroClock(Long zeroClock);
}
