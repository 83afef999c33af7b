/*
 * Carries two optional arrays of string ids, one for items and one for categories, and moves them
 * through an Android Parcel. writeToParcel writes the item array and then the category array, each
 * as a count followed by its elements, and CREATOR reads them back in that same order into the
 * public fields of a new instance; a count of -1 stands for a null array.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.IdCategoryIdItemOrFilter;

public class IdCategoryIdItemOrFilterImpl implements IdCategoryIdItemOrFilter {

    /**
     * createFromParcel sets these public fields directly, and the getters return the arrays
     * themselves rather than copies.
     */
    public String[] idCategory;
    public String[] idItem;

    public IdCategoryIdItemOrFilterImpl() {}

    // The argument is ignored.
    public IdCategoryIdItemOrFilterImpl(int unused) {}

    @Override
    public String[] getIdCategory() {
        return idCategory;
    }

    @Override
    public String[] getIdItem() {
        return idItem;
    }

    //Parcel
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        // Item ids go first because createFromParcel reads them first; an array of three writes 3
        // and then three values.
        if (idItem != null) {
            dest.writeInt(idItem.length);
            for (String idI : idItem) {
                dest.writeValue(idI);
            }
        } else {
            // -1 marks a null array, which the reader keeps apart from an empty one written as 0.
            dest.writeInt(-1);
        }

        if (idCategory != null) {
            dest.writeInt(idCategory.length);
            for (String idC : idCategory) {
                dest.writeValue(idC);
            }
        } else {
            dest.writeInt(-1);
        }

    }

    public static final Parcelable.Creator<IdCategoryIdItemOrFilter> CREATOR = new Parcelable.Creator<IdCategoryIdItemOrFilter>() {

        @Override
        public IdCategoryIdItemOrFilter createFromParcel(Parcel in) {
            // Both arrays stay null unless a non-negative count is read for them.
            IdCategoryIdItemOrFilterImpl entityId = new IdCategoryIdItemOrFilterImpl();

            int size = in.readInt();
            if (size >= 0) {
                entityId.idItem = new String[size];
                for (int i = 0; i < size; i++) {
                    entityId.idItem[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                entityId.idCategory = new String[size];
                for (int i = 0; i < size; i++) {
                    entityId.idCategory[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            return entityId;
        }

        @Override
        public IdCategoryIdItemOrFilter[] newArray(int size) {
            return new IdCategoryIdItemOrFilter[size];
        }

    };

}
