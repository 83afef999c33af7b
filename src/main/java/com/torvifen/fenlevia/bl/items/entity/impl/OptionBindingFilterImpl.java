/*
 * Holds optional criteria for option bindings and passes them through an Android Parcel. The
 * criteria are id arrays, flags, a clock value, a binding type string and a nested
 * IdCategoryIdItemOrFilter. Fields are public and the getters return them as stored, so callers
 * set values directly. writeToParcel lays the fields down in one fixed order, with arrays written
 * as a length followed by their values. CREATOR reads them back in that same order into a new
 * instance.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.IdCategoryIdItemOrFilter;
import com.torvifen.fenlevia.bl.items.entity.OptionBindingFilter;

public class OptionBindingFilterImpl implements OptionBindingFilter {
    /**
     * Each array stays null when unset, and the -1 length marker tells null apart from empty on
     * the wire.
     */
    public String[] id;
    /**
     * Parcelled with writeValue as a nested value, so on read its class is looked up through the
     * IdCategoryIdItemOrFilter class loader.
     */
    public IdCategoryIdItemOrFilter idFilter;
    public String[] idItem;
    public String[] idOption;
    public String[] idCategory;
    public Boolean live;
    public Boolean menu;
    public Boolean local;
    public Long clock;
    public String bindingType;
    public Boolean available;
    public Boolean enableForKiosk;

    public OptionBindingFilterImpl() {
    }

    @Override
    public String[] getId() {
        return id;
    }

    @Override
    public IdCategoryIdItemOrFilter getIdFilter() {
        return idFilter;
    }

    @Override
    public String[] getIdItem() {
        return idItem;
    }

    @Override
    public String[] getIdOption() {
        return idOption;
    }

    @Override
    public String[] getIdCategory() {
        return idCategory;
    }

    @Override
    public Boolean getLive() {
        return live;
    }

    @Override
    public Boolean getMenu() {
        return menu;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public Long getClock() {
        return clock;
    }

    @Override
    public String getBindingType() {
        return bindingType;
    }

    @Override
    public Boolean getAvailable() {
        return available;
    }

    @Override
    public Boolean getEnableForKiosk() {
        return enableForKiosk;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is id, idFilter, idItem, idOption, idCategory, then the seven scalar
        // fields. This sequence is the wire format, and createFromParcel must match it field for
        // field.
        if (id != null) {
            dest.writeInt(id.length);
            for (int i = 0; i < id.length; i++) dest.writeValue(id[i]);
        } else {
            // 0xffffffff is -1, the null-array marker that the reader skips because it is not >=
            // 0.
            dest.writeInt(0xffffffff);
        }
        // idFilter sits between the id and idItem arrays, so the reader must take it at the same
        // point, before it reads the idItem length.
        dest.writeValue(idFilter);
        if (idItem != null) {
            dest.writeInt(idItem.length);
            for (int i = 0; i < idItem.length; i++) dest.writeValue(idItem[i]);
        } else {
            dest.writeInt(0xffffffff);
        }
        if (idOption != null) {
            dest.writeInt(idOption.length);
            for (int i = 0; i < idOption.length; i++) dest.writeValue(idOption[i]);
        } else {
            dest.writeInt(0xffffffff);
        }
        if (idCategory != null) {
            dest.writeInt(idCategory.length);
            for (int i = 0; i < idCategory.length; i++) dest.writeValue(idCategory[i]);
        } else {
            dest.writeInt(0xffffffff);
        }
        dest.writeValue(live);
        dest.writeValue(menu);
        dest.writeValue(local);
        // clock is a boxed Long, so a null clock comes back as null, not 0.
        dest.writeValue(clock);
        dest.writeValue(bindingType);
        dest.writeValue(available);
        dest.writeValue(enableForKiosk);
    }

    public static final Parcelable.Creator<OptionBindingFilter> CREATOR = new Parcelable.Creator<OptionBindingFilter>() {
        @Override
        public OptionBindingFilter createFromParcel(Parcel source) {
            OptionBindingFilterImpl obj = new OptionBindingFilterImpl();
            // For a written array of three ids this reads 3 and then three values. For the -1
            // marker it reads nothing more, and id stays null.
            int idlen = source.readInt();
            if (idlen >= 0) {
                obj.id = new String[idlen];
                for (int i = 0; i < idlen; i++) {
                    obj.id[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            // Read right after the id array, which mirrors where writeToParcel placed idFilter.
            obj.idFilter = (IdCategoryIdItemOrFilter) source.readValue(IdCategoryIdItemOrFilter.class.getClassLoader());
            int idItemlen = source.readInt();
            if (idItemlen >= 0) {
                obj.idItem = new String[idItemlen];
                for (int i = 0; i < idItemlen; i++) {
                    obj.idItem[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            int idOptionlen = source.readInt();
            if (idOptionlen >= 0) {
                obj.idOption = new String[idOptionlen];
                for (int i = 0; i < idOptionlen; i++) {
                    obj.idOption[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            int idCategorylen = source.readInt();
            if (idCategorylen >= 0) {
                obj.idCategory = new String[idCategorylen];
                for (int i = 0; i < idCategorylen; i++) {
                    obj.idCategory[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            // The scalars follow in the write order. Five of them are Booleans, so a misordered
            // read would swap their values silently.
            obj.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
            obj.menu = (Boolean) source.readValue(Boolean.class.getClassLoader());
            obj.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
            obj.clock = (Long) source.readValue(Long.class.getClassLoader());
            obj.bindingType = (String) source.readValue(String.class.getClassLoader());
            obj.available = (Boolean) source.readValue(Boolean.class.getClassLoader());
            obj.enableForKiosk = (Boolean) source.readValue(Boolean.class.getClassLoader());
            return obj;
        }

        // Parcel calls this when it rebuilds arrays of these filters, and the slots start null.
        @Override
        public OptionBindingFilter[] newArray(int size) {
            return new OptionBindingFilter[size];
        }
    };
}
