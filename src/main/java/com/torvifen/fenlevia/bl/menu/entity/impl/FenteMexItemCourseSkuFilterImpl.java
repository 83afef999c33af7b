package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSkuFilter;

/**
 * Filter made of eight optional string arrays, two flags and four numbers. In the Parcel the
 * arrays come first, in order 1 to 8, each as a count plus its entries, then flag1, flag2 and
 * number1 to number4.
 */
public class FenteMexItemCourseSkuFilterImpl implements FenteMexItemCourseSkuFilter {
    public String[] stringList1;
    public String[] stringList2;
    public String[] stringList3;
    public String[] stringList4;
    public String[] stringList5;
    public String[] stringList6;
    public String[] stringList7;
    public String[] stringList8;
    public Boolean flag1;
    public Boolean flag2;
    public Long number1;
    public Long number2;
    public Long number3;
    public Long number4;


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

    @Override
    public final void writeToParcel(final Parcel dest, int flags) {
        // Each array is written as its length followed by its entries, or -1 when the array is
        // null. This keeps null apart from an empty array.
        if (stringList1 != null) {
            dest.writeInt(stringList1.length);
            // Entries may be null, because writeValue and readValue both carry null.
            for (String entry : stringList1) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (stringList2 != null) {
            dest.writeInt(stringList2.length);
            for (String entry : stringList2) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (stringList3 != null) {
            dest.writeInt(stringList3.length);
            for (String entry : stringList3) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (stringList4 != null) {
            dest.writeInt(stringList4.length);
            for (String entry : stringList4) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (stringList5 != null) {
            dest.writeInt(stringList5.length);
            for (String entry : stringList5) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (stringList6 != null) {
            dest.writeInt(stringList6.length);
            for (String entry : stringList6) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (stringList7 != null) {
            dest.writeInt(stringList7.length);
            for (String entry : stringList7) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        if (stringList8 != null) {
            dest.writeInt(stringList8.length);
            for (String entry : stringList8) {
                dest.writeValue(entry);
            }
        } else {
            dest.writeInt(-1);
        }

        // The scalar fields follow all eight arrays. The Creator reads them in this same order.
        dest.writeValue(flag1);

        dest.writeValue(flag2);

        dest.writeValue(number1);

        dest.writeValue(number2);

        dest.writeValue(number3);

        dest.writeValue(number4);
    }

    public static final Parcelable.Creator<FenteMexItemCourseSkuFilter> CREATOR = new Parcelable.Creator<FenteMexItemCourseSkuFilter>() {

        @Override
        public FenteMexItemCourseSkuFilterImpl createFromParcel(Parcel in) {
            FenteMexItemCourseSkuFilterImpl impl = new FenteMexItemCourseSkuFilterImpl(0);
            // The same size variable is reused for each array. Every count has to be read right
            // before its own entries, or the stream falls out of step.
            int size = in.readInt();
            // A count of -1 leaves the array null, and a count of 0 gives an empty array. For
            // example, the stream [2, "a", "b", -1, ...] gives stringList1 = {"a","b"} and leaves
            // stringList2 null.
            if (size >= 0) {
                impl.stringList1 = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.stringList1[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.stringList2 = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.stringList2[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.stringList3 = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.stringList3[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.stringList4 = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.stringList4[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.stringList5 = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.stringList5[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.stringList6 = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.stringList6[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.stringList7 = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.stringList7[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            size = in.readInt();
            if (size >= 0) {
                impl.stringList8 = new String[size];
                for (int i = 0; i < size; i++) {
                    impl.stringList8[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            // The values are read back in the order they were written, flags first and then the
            // four Long values.
            impl.flag1 = (Boolean) in.readValue(Boolean.class.getClassLoader());

            impl.flag2 = (Boolean) in.readValue(Boolean.class.getClassLoader());

            impl.number1 = (Long) in.readValue(Long.class.getClassLoader());

            impl.number2 = (Long) in.readValue(Long.class.getClassLoader());

            impl.number3 = (Long) in.readValue(Long.class.getClassLoader());

            impl.number4 = (Long) in.readValue(Long.class.getClassLoader());
            return impl;
        }

        @Override
        public FenteMexItemCourseSkuFilter[] newArray(int size) {
            return new FenteMexItemCourseSkuFilter[size];
        }

    };
}
