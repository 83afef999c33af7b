/*
 * Parcelable query criteria for item-tag links, made of link id, item id and tag id arrays, a live
 * flag and clock values; setters return the filter, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity;

import android.os.Parcelable;

/**
 * Contract of ItemTagFilterImpl, as its callers use it.
 */
public interface ItemTagFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    String[] getId();
    String[] getIdItem();
    String[] getIdTag();
    Boolean getLive();
    Long getZeroClock();
    ItemTagFilter setClock(Long clock);
    ItemTagFilter setClockFrom(Long clockFrom);
    ItemTagFilter setClockTo(Long clockTo);
    ItemTagFilter setId(String[] ids);
    ItemTagFilter setIdItem(String[] idItems);
    ItemTagFilter setIdTag(String[] idTags);
    ItemTagFilter setLive(Boolean live);
}
