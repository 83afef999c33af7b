/*
 * Filter for room maps by id and room id arrays, with single Boolean active and live flags.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of RoomMapFilterImpl, as its callers use it.
 */
public interface RoomMapFilter extends Parcelable {
    Boolean getActive();
    String[] getId();
    String[] getIdRoom();
    Boolean getLive();
    RoomMapFilter setActive(Boolean pActive);
    RoomMapFilter setId(String[] pId);
    RoomMapFilter setIdRoom(String[] pIdRoom);
    RoomMapFilter setLive(Boolean pLive);
}
