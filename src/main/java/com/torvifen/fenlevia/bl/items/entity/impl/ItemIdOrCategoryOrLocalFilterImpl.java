/*
 * Carries two optional string arrays and a flag across an Android Parcel, and is parcelled nested
 * inside ItemFilterImpl. The type has getters only, so values are set through the public fields.
 * writeToParcel and CREATOR must agree on the order id, idCategory, local.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.ItemIdOrCategoryOrLocalFilter;

public class ItemIdOrCategoryOrLocalFilterImpl implements ItemIdOrCategoryOrLocalFilter {
    public String[] id;
    public String[] idCategory;
    public Boolean local;

    public ItemIdOrCategoryOrLocalFilterImpl() {
    }

    @Override
    public String[] getId() {
        return id;
    }

    @Override
    public String[] getIdCategory() {
        return idCategory;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Arrays use the same layout as in ItemFilterImpl: a length followed by the values. A -1
        // (0xffffffff) stands for a null array, so a null array does not come back as an empty
        // one.
        if (id != null) {
            dest.writeInt(id.length);
            for (int i = 0; i < id.length; i++) dest.writeValue(id[i]);
        } else {
            dest.writeInt(0xffffffff);
        }
        if (idCategory != null) {
            dest.writeInt(idCategory.length);
            for (int i = 0; i < idCategory.length; i++) dest.writeValue(idCategory[i]);
        } else {
            dest.writeInt(0xffffffff);
        }
        // local is boxed and written with a type tag, so an unset null flag reads back as null,
        // not false.
        dest.writeValue(local);
    }

    public static final Parcelable.Creator<ItemIdOrCategoryOrLocalFilter> CREATOR = new Parcelable.Creator<ItemIdOrCategoryOrLocalFilter>() {
        @Override
        public ItemIdOrCategoryOrLocalFilter createFromParcel(Parcel source) {
            ItemIdOrCategoryOrLocalFilterImpl obj = new ItemIdOrCategoryOrLocalFilterImpl();
            // Only a non-negative length builds an array, so the -1 null marker leaves the field
            // null.
            int idlen = source.readInt();
            if (idlen >= 0) {
                obj.id = new String[idlen];
                for (int i = 0; i < idlen; i++) {
                    obj.id[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            int idCategorylen = source.readInt();
            if (idCategorylen >= 0) {
                obj.idCategory = new String[idCategorylen];
                for (int i = 0; i < idCategorylen; i++) {
                    obj.idCategory[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            obj.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
            return obj;
        }

        @Override
        public ItemIdOrCategoryOrLocalFilter[] newArray(int size) {
            return new ItemIdOrCategoryOrLocalFilter[size];
        }
    };
}
