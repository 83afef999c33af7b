/*
 * Criteria for querying parked bill items: ten id arrays hold the items' own ids and the bills,
 * departments, taxes, categories, items, sales modes, skus, preset variations and idUserRistos to
 * match, followed by flags and clock values. It travels as a Parcelable. writeToParcel lays the
 * fields down in one fixed sequence and the CREATOR builds a fresh filter by reading the same
 * sequence, so adding, removing or reordering a field means changing both methods at the same
 * spot.
 */
package com.torvifen.fenlevia.bl.fentemex.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Query filter over parked bill items; a null field takes no part in the query.
 */
public class FenteMexItemFilterImpl implements Parcelable {
    /**
     * Each array lists ids to match; null and empty are kept apart through the parcel, because
     * null goes as -1 and empty goes as a count of 0.
     */
    public String[] ids;
    public String[] idParkedBills;
    public String[] idDepartments;
    public String[] idTaxes;
    public String[] idCategories;
    public String[] idItems;
    public String[] idSalesModes;
    public String[] idSkus;
    public String[] idPresetVariations;
    public String[] idUserRistos;
    /**
     * live and printed are nullable Booleans; a null value survives the parcel because writeValue
     * and readValue record it.
     */
    public Boolean live;
    public Boolean printed;
    /**
     * The four clock values are Longs that may be null in the same way; clockFrom and clockTo are
     * two separate fields, not one range object.
     */
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public FenteMexItemFilterImpl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Arrays go as their length followed by the entries, -1 for null; the other fields follow
     * with writeValue, in declaration order. The CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: ids = {"a", "b"} writes 2, then "a" and "b"; ids = {} writes only 0; null
        // writes only -1. Every array block has this shape, so the reader can size each array
        // before reading its entries.
        if (ids != null) {
            dest.writeInt(ids.length);
            for (String value : ids)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        // The array blocks follow field declaration order, and the CREATOR reads idParkedBills
        // second as well.
        if (idParkedBills != null) {
            dest.writeInt(idParkedBills.length);
            for (String value : idParkedBills)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idDepartments != null) {
            dest.writeInt(idDepartments.length);
            for (String value : idDepartments)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idTaxes != null) {
            dest.writeInt(idTaxes.length);
            for (String value : idTaxes)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idCategories != null) {
            dest.writeInt(idCategories.length);
            for (String value : idCategories)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idItems != null) {
            dest.writeInt(idItems.length);
            for (String value : idItems)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idSalesModes != null) {
            dest.writeInt(idSalesModes.length);
            for (String value : idSalesModes)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idSkus != null) {
            dest.writeInt(idSkus.length);
            for (String value : idSkus)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idPresetVariations != null) {
            dest.writeInt(idPresetVariations.length);
            for (String value : idPresetVariations)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idUserRistos != null) {
            dest.writeInt(idUserRistos.length);
            for (String value : idUserRistos)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        // Each scalar goes through writeValue, which adds a type tag, so null needs no separate
        // marker the way the arrays do.
        dest.writeValue(live);
        dest.writeValue(printed);
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
    }

    /**
     * Builds an empty filter with the no-argument constructor and fills its public fields
     * directly, leaving as null any array whose count was negative.
     */
    public static final Parcelable.Creator<FenteMexItemFilterImpl> CREATOR = new Parcelable.Creator<FenteMexItemFilterImpl>() {
        @Override
        public FenteMexItemFilterImpl createFromParcel(Parcel in) {
            FenteMexItemFilterImpl filter = new FenteMexItemFilterImpl();
            // Every block reads its count first. A negative count skips the block and keeps the
            // field null; a count of 0 makes an empty array and reads no entries; a count of n
            // reads exactly n values. Example: 2, "a", "b" gives {"a", "b"}.
            int idsSize = in.readInt();
            if (idsSize >= 0) {
                filter.ids = new String[idsSize];
                for (int i = 0; i < idsSize; i++)
                    filter.ids[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // The blocks must run in the same order as in writeToParcel; reading them in another
            // order would attach each list to the wrong field or misalign every later value.
            int idParkedBillsSize = in.readInt();
            if (idParkedBillsSize >= 0) {
                filter.idParkedBills = new String[idParkedBillsSize];
                for (int i = 0; i < idParkedBillsSize; i++)
                    filter.idParkedBills[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idDepartmentsSize = in.readInt();
            if (idDepartmentsSize >= 0) {
                filter.idDepartments = new String[idDepartmentsSize];
                for (int i = 0; i < idDepartmentsSize; i++)
                    filter.idDepartments[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idTaxesSize = in.readInt();
            if (idTaxesSize >= 0) {
                filter.idTaxes = new String[idTaxesSize];
                for (int i = 0; i < idTaxesSize; i++)
                    filter.idTaxes[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idCategoriesSize = in.readInt();
            if (idCategoriesSize >= 0) {
                filter.idCategories = new String[idCategoriesSize];
                for (int i = 0; i < idCategoriesSize; i++)
                    filter.idCategories[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idItemsSize = in.readInt();
            if (idItemsSize >= 0) {
                filter.idItems = new String[idItemsSize];
                for (int i = 0; i < idItemsSize; i++)
                    filter.idItems[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idSalesModesSize = in.readInt();
            if (idSalesModesSize >= 0) {
                filter.idSalesModes = new String[idSalesModesSize];
                for (int i = 0; i < idSalesModesSize; i++)
                    filter.idSalesModes[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idSkusSize = in.readInt();
            if (idSkusSize >= 0) {
                filter.idSkus = new String[idSkusSize];
                for (int i = 0; i < idSkusSize; i++)
                    filter.idSkus[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idPresetVariationsSize = in.readInt();
            if (idPresetVariationsSize >= 0) {
                filter.idPresetVariations = new String[idPresetVariationsSize];
                for (int i = 0; i < idPresetVariationsSize; i++)
                    filter.idPresetVariations[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // idUserRistos is the last array block, so the next read is the first scalar; a new
            // array field would go between this block and the scalars in both methods.
            int idUserRistosSize = in.readInt();
            if (idUserRistosSize >= 0) {
                filter.idUserRistos = new String[idUserRistosSize];
                for (int i = 0; i < idUserRistosSize; i++)
                    filter.idUserRistos[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // The casts rely on writeValue having written two Booleans and then four Longs at
            // these positions; a value of another type at any of them would throw
            // ClassCastException.
            filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.printed = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            filter.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            return filter;
        }

        @Override
        public FenteMexItemFilterImpl[] newArray(int size) {
            return new FenteMexItemFilterImpl[size];
        }
    };
}
