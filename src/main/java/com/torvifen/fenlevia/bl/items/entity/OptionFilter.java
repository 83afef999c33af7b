/*
 * Option group query criteria are read-only except for the live flag, which has a setter that
 * returns the filter.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Option group filter; a null value takes no part in the query.
 */
public interface OptionFilter extends Parcelable {
    String[] getId();
    String[] getExternalId();
    Boolean getLive();
    Boolean getIsDefault();
    Boolean getLocal();
    Long getClock();
    OptionFilter setLive(Boolean live);
}
