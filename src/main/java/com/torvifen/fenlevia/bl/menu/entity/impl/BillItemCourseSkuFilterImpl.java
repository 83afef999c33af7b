/*
 * Carries nine optional id-array criteria across processes as a Parcelable. Callers fill the
 * public fields directly. writeToParcel writes them in a fixed order, and the CREATOR builds a new
 * instance by reading the same sequence. Because the parcel holds no field names, the two methods
 * must list the arrays in exactly the same order.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Query filter over the menu course skus of bill items; a null field takes no part in the query.
 */
public class BillItemCourseSkuFilterImpl implements Parcelable {
    /**
     * Null means the criterion is unset; an empty array is a different value and comes back from a
     * parcel round trip as an empty array.
     */
    public String[] ids;
    public String[] idBillItems;
    public String[] idCourses;
    public String[] idSkus;
    public String[] idItems;
    public String[] idCategories;
    public String[] idDepartments;
    public String[] idTaxes;
    public String[] idStockMovements;

    /**
     * The CREATOR relies on this no-argument constructor and then assigns the fields itself.
     */
    public BillItemCourseSkuFilterImpl() {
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
        // Example: ids = {"a", "b"} writes 2, then "a" and "b"; ids = null writes only -1; an
        // empty array writes 0 and nothing else.
        if (ids != null) {
            dest.writeInt(ids.length);
            // Entries go through writeValue, so a null entry is recorded as such and read back as
            // null.
            for (String value : ids)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idBillItems != null) {
            dest.writeInt(idBillItems.length);
            for (String value : idBillItems)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idCourses != null) {
            dest.writeInt(idCourses.length);
            for (String value : idCourses)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idSkus != null) {
            dest.writeInt(idSkus.length);
            for (String value : idSkus)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idItems != null) {
            dest.writeInt(idItems.length);
            for (String value : idItems)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idCategories != null) {
            dest.writeInt(idCategories.length);
            for (String value : idCategories)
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
        // Written last, so it must also be read last.
        if (idStockMovements != null) {
            dest.writeInt(idStockMovements.length);
            for (String value : idStockMovements)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
    }

    public static final Parcelable.Creator<BillItemCourseSkuFilterImpl> CREATOR = new Parcelable.Creator<BillItemCourseSkuFilterImpl>() {
        @Override
        public BillItemCourseSkuFilterImpl createFromParcel(Parcel in) {
            // Starts with every field null, so any criterion marked -1 in the parcel stays null.
            BillItemCourseSkuFilterImpl filter = new BillItemCourseSkuFilterImpl();
            // Example: reading 2, "a", "b" rebuilds ids = {"a", "b"}; reading -1 leaves ids null.
            int idsSize = in.readInt();
            // Any negative size counts as null, not only -1; a size of zero gives an empty array
            // and the loop does not run.
            if (idsSize >= 0) {
                filter.ids = new String[idsSize];
                for (int i = 0; i < idsSize; i++)
                    filter.ids[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // Each size is read right after the previous array's entries, matching the write
            // order.
            int idBillItemsSize = in.readInt();
            if (idBillItemsSize >= 0) {
                filter.idBillItems = new String[idBillItemsSize];
                for (int i = 0; i < idBillItemsSize; i++)
                    filter.idBillItems[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idCoursesSize = in.readInt();
            if (idCoursesSize >= 0) {
                filter.idCourses = new String[idCoursesSize];
                for (int i = 0; i < idCoursesSize; i++)
                    filter.idCourses[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idSkusSize = in.readInt();
            if (idSkusSize >= 0) {
                filter.idSkus = new String[idSkusSize];
                for (int i = 0; i < idSkusSize; i++)
                    filter.idSkus[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idItemsSize = in.readInt();
            if (idItemsSize >= 0) {
                filter.idItems = new String[idItemsSize];
                for (int i = 0; i < idItemsSize; i++)
                    filter.idItems[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idCategoriesSize = in.readInt();
            if (idCategoriesSize >= 0) {
                filter.idCategories = new String[idCategoriesSize];
                for (int i = 0; i < idCategoriesSize; i++)
                    filter.idCategories[i] = (String) in.readValue(String.class.getClassLoader());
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
            int idStockMovementsSize = in.readInt();
            if (idStockMovementsSize >= 0) {
                filter.idStockMovements = new String[idStockMovementsSize];
                for (int i = 0; i < idStockMovementsSize; i++)
                    filter.idStockMovements[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // The result is a new instance with new arrays, sharing nothing with the object that
            // was written.
            return filter;
        }

        @Override
        public BillItemCourseSkuFilterImpl[] newArray(int size) {
            return new BillItemCourseSkuFilterImpl[size];
        }
    };
}
