/*
 * Parcelable query criteria for item connections, made of arrays of ids, connected item ids, item
 * ids, connection types and positions, plus a live flag and four clock values. Setters return the
 * filter, so several criteria can be set in one chained expression. As a Parcelable it can be
 * passed between Android components.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity;

import android.os.Parcelable;

/**
 * Contract of ItemConnectionFilterImpl, as its callers use it.
 */
public interface ItemConnectionFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    String[] getConnectionType();
    String[] getId();
    String[] getIdConnectedItem();
    String[] getIdItem();
    Boolean getLive();
    Integer[] getPosition();
    Long getZeroClock();
    ItemConnectionFilter setClock(Long clock);
    ItemConnectionFilter setClockFrom(Long clockFrom);
    ItemConnectionFilter setClockTo(Long clockTo);
    ItemConnectionFilter setConnectionType(String[] connectionType);
    ItemConnectionFilter setId(String[] id);
    ItemConnectionFilter setIdConnectedItem(String[] idConnectedItem);
    ItemConnectionFilter setIdItem(String[] idItem);
    ItemConnectionFilter setLive(Boolean live);
    ItemConnectionFilter setPosition(Integer[] position);
    ItemConnectionFilter setZeroClock(Long zeroClock);
}
