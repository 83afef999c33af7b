/*
 * Holds optional criteria for selecting custom payments and carries them across Android Parcels.
 * Each setter stores its argument and returns the same instance, so calls can be chained.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order: ids,
 * live, description, external ids, payment gateway, payment systems, local, clock. Arrays are
 * written as a length followed by their elements, and -1 stands for a null array, so an unset
 * array reads back as null rather than as an empty one.
 */
package com.torvifen.fenlevia.bl.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.CustomPaymentFilter;

public class CustomPaymentFilterImpl implements CustomPaymentFilter {

    /**
     * Every criterion is a boxed type or an array, so null can mean "not set". The fields are
     * public, so they can also be assigned directly without going through the chained setters.
     */
    public String mDescription;
    public Boolean mLive;
    public String[] mPaymentSystems;
    public String[] mExternalIds;
    public String[] ids;
    public Boolean paymentGateway;

    public CustomPaymentFilterImpl() {
    }

    @Override
    public CustomPaymentFilterImpl setPaymentSystem(String[] paymentSystems) {
        this.mPaymentSystems = paymentSystems;
        return this;
    }

    @Override
    public CustomPaymentFilterImpl setDescription(String description) {
        this.mDescription = description;
        return this;
    }

    @Override
    public CustomPaymentFilterImpl setExternalId(String[] externalIds) {
        this.mExternalIds = externalIds;
        return this;
    }

    @Override
    public CustomPaymentFilterImpl setId(String[] ids) {
        this.ids = ids;
        return this;
    }

    @Override
    public CustomPaymentFilterImpl setLive(Boolean live) {
        this.mLive = live;
        return this;
    }

    @Override
    public CustomPaymentFilterImpl setPaymentGateway(Boolean paymentGateway) {
        this.paymentGateway = paymentGateway;
        return this;
    }

    /**
     * clock and local are declared after the setters but are still parceled, last and in this
     * order.
     */
    public Long clock;

    public Boolean local;

    @Override
    public CustomPaymentFilterImpl setLocal(Boolean local){
        this.local = local;
        return this;
    }

    @Override
    public CustomPaymentFilterImpl setClock(Long clock){
        this.clock = clock;
        return this;
    }

    // region PAYABLE PARCELABLE

    private CustomPaymentFilterImpl(Parcel in) {
        // A length of -1 leaves the array null, 0 yields an empty array, and n reads n elements.
        // For example, a parcel holding 2, "a", "b" gives ids = {"a", "b"}.
        int length = in.readInt();

        if (length >= 0) {
            ids = new String[length];
            for (int i = 0; i < length; i++) {
                ids[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        // These single values must be read at exactly the position writeToParcel wrote them.
        // Swapping two reads would put each value into the wrong field or fail on the cast.
        mLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mDescription = (String) in.readValue(String.class.getClassLoader());

        length = in.readInt();

        if (length >= 0) {
            mExternalIds = new String[length];
            for (int i = 0; i < length; i++) {
                mExternalIds[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        paymentGateway = (Boolean) in.readValue(Boolean.class.getClassLoader());

        length = in.readInt();

        if (length >= 0) {
            mPaymentSystems = new String[length];
            for (int i = 0; i < length; i++) {
                mPaymentSystems[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        local = (Boolean) in.readValue(Boolean.class.getClassLoader());

        clock = (Long) in.readValue(Long.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // ids = {"a", "b"} is written as 2, "a", "b". Each element goes through writeValue, so a
        // null element is kept.
        if (ids != null) {
            out.writeInt(ids.length);
            for (String operatorId : ids) {
                out.writeValue(operatorId);
            }
        } else {
            // This -1 marker is what the constructor checks with length >= 0 to restore null
            // instead of an empty array.
            out.writeInt(-1);
        }

        out.writeValue(mLive);
        out.writeValue(mDescription);

        if (mExternalIds != null) {
            out.writeInt(mExternalIds.length);
            for (String externalId : mExternalIds) {
                out.writeValue(externalId);
            }
        } else {
            out.writeInt(-1);
        }

        out.writeValue(paymentGateway);

        if (mPaymentSystems != null) {
            out.writeInt(mPaymentSystems.length);
            for (String paymentSystem : mPaymentSystems) {
                out.writeValue(paymentSystem);
            }
        } else {
            out.writeInt(-1);
        }

        out.writeValue(local);

        out.writeValue(clock);

    }

    /**
     * The creator is typed on the interface, so code reading from a Parcel gets a
     * CustomPaymentFilter back.
     */
    public static final Parcelable.Creator<CustomPaymentFilter> CREATOR = new Parcelable.Creator<CustomPaymentFilter>() {

        @Override
        public CustomPaymentFilter createFromParcel(Parcel in) {
            return new CustomPaymentFilterImpl(in);
        }

        @Override
        public CustomPaymentFilter[] newArray(int size) {
            return new CustomPaymentFilter[size];
        }

    };

    // endregion

    @Override
    public Long getClock() {
        // Array getters return the stored array itself, not a copy, so changing the returned array
        // changes this filter.
        return this.clock;
    }

    @Override
    public String getDescription() {
        return this.mDescription;
    }

    @Override
    public String[] getExternalId() {
        return this.mExternalIds;
    }

    @Override
    public String[] getId() {
        return this.ids;
    }

    @Override
    public Boolean getLive() {
        return this.mLive;
    }

    @Override
    public Boolean getLocal() {
        return this.local;
    }

    @Override
    public Boolean getPaymentGateway() {
        return this.paymentGateway;
    }

    @Override
    public String[] getPaymentSystem() {
        return this.mPaymentSystems;
    }
}
