/*
 * Read-only Parcelable filter over option bindings. Here the binding type is a String, although
 * OptionBinding itself uses the BindingType enum.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of OptionBindingFilterImpl, as its callers use it.
 */
public interface OptionBindingFilter extends Parcelable {
    String[] getId();
    IdCategoryIdItemOrFilter getIdFilter();
    String[] getIdItem();
    String[] getIdOption();
    String[] getIdCategory();
    Boolean getLive();
    Boolean getMenu();
    Boolean getLocal();
    Long getClock();
    String getBindingType();
    Boolean getAvailable();
    Boolean getEnableForKiosk();
}
