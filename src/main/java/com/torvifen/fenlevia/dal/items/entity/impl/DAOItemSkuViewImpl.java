/*
 * Holds a flat view row tying an item id to a sku id, with descriptions, an external id, an image
 * reference and two flags, and flattens it to an Android Parcel. Unlike the synchronised entities,
 * it has no superclass state: writeToParcel writes nine fields and CREATOR reads the same nine in
 * the same order into an instance made by the empty constructor.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOItemSkuView;

public class DAOItemSkuViewImpl implements DAOItemSkuView {

    public String id;
    public String idItem;
    public String idSku;
    public String description;
    public String descriptionLabel;
    public String externalId;
    public String image;
    public Boolean enabled;
    public Boolean starred;

    /**
     * Reads start at id, since nothing precedes the fields in the parcel. The seven Strings are
     * read back to back, so swapping two of them on one side only exchanges their values with no
     * error.
     */
    public static final Parcelable.Creator<DAOItemSkuView> CREATOR = new Parcelable.Creator<DAOItemSkuView>() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public DAOItemSkuView createFromParcel(Parcel in) {
            DAOItemSkuViewImpl obj = new DAOItemSkuViewImpl();
            obj.id = (String) in.readValue(String.class.getClassLoader());
            obj.idItem = (String) in.readValue(String.class.getClassLoader());
            obj.idSku = (String) in.readValue(String.class.getClassLoader());
            obj.description = (String) in.readValue(String.class.getClassLoader());
            obj.descriptionLabel = (String) in.readValue(String.class.getClassLoader());
            obj.externalId = (String) in.readValue(String.class.getClassLoader());
            obj.image = (String) in.readValue(String.class.getClassLoader());
            obj.enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.starred = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return obj;
        }

        public DAOItemSkuView[] newArray(int size) {
            return (new DAOItemSkuView[size]);
        }
    };

    @Override
    public int describeContents() {
        // Zero: no file descriptors in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(idItem);
        dest.writeValue(idSku);
        dest.writeValue(description);
        dest.writeValue(descriptionLabel);
        dest.writeValue(externalId);
        dest.writeValue(image);
        dest.writeValue(enabled);
        dest.writeValue(starred);
    }

    /**
     * Leaves all nine fields null. CREATOR relies on this and assigns each field from the parcel.
     */
    public DAOItemSkuViewImpl() {
    }
}
