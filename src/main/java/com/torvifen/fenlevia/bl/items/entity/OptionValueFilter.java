/*
 * Read-only Parcelable filter over option values, using id, option id and external id arrays plus
 * boxed flags and a clock.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of OptionValueFilterImpl, as its callers use it.
 */
public interface OptionValueFilter extends Parcelable {
    String[] getId();
    String[] getIdOption();
    Boolean getLive();
    Boolean getIsDefault();
    Boolean getLocal();
    Long getClock();
    String[] getExternalId();
}
