/*
 * Carries a set of filter criteria across a Parcel: eight string arrays of ids, live and deleted
 * flags, and four Long values. writeToParcel writes each field in turn, and CREATOR reads them
 * back in the same order into an empty instance. Adding, removing or reordering a field must
 * therefore be done the same way in both places. Every field is public and may be null, and
 * nothing here checks what the arrays contain or how the from and to values relate.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSkuFilter;

/**
 * Filter made of eight optional string arrays, two flags and four numbers. In the Parcel the
 * arrays come first, in order 1 to 8, each as a count plus its entries, then live, deleted and
 * clockFrom to lastUpdateTo.
 */
public class FenteMexItemCourseSkuFilterImpl implements FenteMexItemCourseSkuFilter {
    /**
     * The arrays are public so CREATOR can fill them directly; a null array and an empty array are
     * written differently, and each comes back as it was written.
     */
    public String[] fenteMexItemIds;
    public String[] courseIds;
    public String[] skuIds;
    public String[] itemIds;
    public String[] categoryIds;
    public String[] departmentIds;
    public String[] taxIds;
    public String[] ids;
    /**
     * Boxed types let null pass through writeValue and readValue, so an unset flag or number is
     * read back as null rather than false or 0.
     */
    public Boolean live;
    public Boolean deleted;
    public Long clockFrom;
    public Long clockTo;
    public Long lastUpdateFrom;
    public Long lastUpdateTo;


    /**
     * Costruttore vuoto utilizzato per la deserializzazione
     */
    public FenteMexItemCourseSkuFilterImpl() {
    }

    /**
     * Costruttore utilizzato dal Creator; i campi vengono letti dal Parcel nel Creator stesso
     */
    public FenteMexItemCourseSkuFilterImpl(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Each array block works the same way: the length, then every entry through writeValue, or
     * just -1 when the array is null; for example, courseIds = {"c1"} writes 1 then "c1", and a
     * null taxIds writes only -1.
     */
    @Override
    public final void writeToParcel(final Parcel dest, int flags) {
        if (fenteMexItemIds != null) {
            dest.writeInt(fenteMexItemIds.length);
            for (String entry : fenteMexItemIds) {
                // Because entries go through writeValue, a null entry inside an array is written
                // and read back as null.
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (courseIds != null) {
            dest.writeInt(courseIds.length);
            for (String entry : courseIds) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (skuIds != null) {
            dest.writeInt(skuIds.length);
            for (String entry : skuIds) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (itemIds != null) {
            dest.writeInt(itemIds.length);
            for (String entry : itemIds) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (categoryIds != null) {
            dest.writeInt(categoryIds.length);
            for (String entry : categoryIds) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (departmentIds != null) {
            dest.writeInt(departmentIds.length);
            for (String entry : departmentIds) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (taxIds != null) {
            dest.writeInt(taxIds.length);
            for (String entry : taxIds) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (ids != null) {
            dest.writeInt(ids.length);
            for (String entry : ids) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        // The flags and numbers come after all eight arrays, which matches the read order in
        // CREATOR.
        dest.writeValue(live);

        dest.writeValue(deleted);

        dest.writeValue(clockFrom);

        dest.writeValue(clockTo);

        dest.writeValue(lastUpdateFrom);

        dest.writeValue(lastUpdateTo);
    }

    /**
     * Android uses this public static CREATOR to rebuild the filter from a Parcel.
     */
    public static final Parcelable.Creator<FenteMexItemCourseSkuFilter> CREATOR = new Parcelable.Creator<FenteMexItemCourseSkuFilter>() {

        @Override
        public FenteMexItemCourseSkuFilterImpl createFromParcel(Parcel in) {
            // The int argument only picks the constructor used for unparcelling; every field
            // starts null and is assigned below.
            FenteMexItemCourseSkuFilterImpl impl = new FenteMexItemCourseSkuFilterImpl(0);
            int size = in.readInt();
            // A count of -1 leaves the array null, and a count of 0 gives an empty array. For
            // example, the stream [2, "a", "b", -1, ...] gives fenteMexItemIds = {"a","b"} and
            // leaves courseIds null.
            if (size >= 0) {
                impl.fenteMexItemIds = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.fenteMexItemIds[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            // Each later block reads its own count into the reused size variable before
            // allocating, in the order courseIds, skuIds, itemIds, categoryIds, departmentIds,
            // taxIds, ids, which matches writeToParcel.
            size = in.readInt();
            if (size >= 0) {
                impl.courseIds = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.courseIds[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.skuIds = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.skuIds[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.itemIds = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.itemIds[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.categoryIds = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.categoryIds[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.departmentIds = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.departmentIds[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.taxIds = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.taxIds[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.ids = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.ids[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            // The Parcel holds the flags and Long values after the eight arrays, so they must be
            // read last, in the order they were written.
            impl.live = (Boolean) in.readValue(Boolean.class.getClassLoader());

            impl.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());

            impl.clockFrom = (Long) in.readValue(Long.class.getClassLoader());

            impl.clockTo = (Long) in.readValue(Long.class.getClassLoader());

            impl.lastUpdateFrom = (Long) in.readValue(Long.class.getClassLoader());

            impl.lastUpdateTo = (Long) in.readValue(Long.class.getClassLoader());
            return impl;
        }

        @Override
        public FenteMexItemCourseSkuFilter[] newArray(int size) {
            // Allocates an array of the interface type with every slot null.
            return new FenteMexItemCourseSkuFilter[size];
        }

    };
}
