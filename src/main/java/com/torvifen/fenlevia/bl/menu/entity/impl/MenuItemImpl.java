/*
 * Carries two nullable Integer values across a Parcel, writing primaryValue and then
 * secondaryValue, and CREATOR reads them back in that order.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.menu.entity.MenuItem;

public class MenuItemImpl implements MenuItem {
    public Integer primaryValue;
    public Integer secondaryValue;


    /**
     * Costruttore vuoto utilizzato per la deserializzazione
     */
    public MenuItemImpl() {
    }

    /**
     * Costruttore utilizzato dal Creator; i campi vengono letti dal Parcel nel Creator stesso
     */
    public MenuItemImpl(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The boxed Integers go through writeValue, so a null value comes back as null rather than 0;
     * this write order must match CREATOR.
     */
    @Override
    public final void writeToParcel(final Parcel dest, int flags) {
        dest.writeValue(primaryValue);
        dest.writeValue(secondaryValue);
    }


    public static final Parcelable.Creator<MenuItem> CREATOR = new Parcelable.Creator<MenuItem>() {

        @Override
        public MenuItemImpl createFromParcel(Parcel in) {
            // The int argument only selects this bare constructor; both fields are then set from
            // the Parcel.
            MenuItemImpl impl = new MenuItemImpl(0);
            impl.primaryValue = (Integer) in.readValue(Integer.class.getClassLoader());
            impl.secondaryValue = (Integer) in.readValue(Integer.class.getClassLoader());
            return impl;
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }

    };
}
