/*
 * Represents a custom payment record that adds payment-specific properties to the
 * synchronized-entity base: description, change flag, collectable type, local flag, external id,
 * payment system, gateway flag, localized descriptions and source types. Each getter and setter
 * carries @JSONElement, which gives its JSON key and declared type. Both list properties declare
 * ArrayList with a generic element class. The class is also Parcelable. The base class writes and
 * reads its own fields first, and this class then appends its own in a fixed order. Lists are
 * length-prefixed, with -1 standing for null.
 */
package com.torvifen.fenlevia.bl.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.CollectableType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class CustomPaymentImpl extends SynchronizedEntityImpl implements CustomPayment {

    private String mDescription;
    private Boolean mChangeEnabled;
    private CollectableType mCollectableType;
    private String mExternalId;
    private String mPaymentSystem;
    private Boolean mPaymentGateway;
    private String mLocalizedDescription;
    /**
     * Elements are typed by the LocalizedString interface. The JSON annotations name
     * LocalizedStringImpl as the concrete element class to use.
     */
    private List<LocalizedString> mLocalizedDescriptions;
    private List<String> mSourceTypes;
    private Boolean mLocal;

    public CustomPaymentImpl(){}

    /**
     * The last five arguments (id, clock, live, version, client) go to SynchronizedEntityImpl. The
     * lists are stored by reference, not copied.
     */
    public CustomPaymentImpl(String description, Boolean changeEnabled, CollectableType collectableType, Boolean local, String externalId, String paymentSystem, Boolean paymentGateway, String localizedDescription, List<LocalizedString> localizedDescriptions, List<String> sourceTypes, Long id, Date clock, Boolean live, Long version, String client) {
        super(id, clock, live, version, client);
        this.mDescription = description;
        this.mChangeEnabled = changeEnabled;
        this.mCollectableType = collectableType;
        this.mLocal = local;
        this.mExternalId = externalId;
        this.mPaymentSystem = paymentSystem;
        this.mPaymentGateway = paymentGateway;
        this.mLocalizedDescription = localizedDescription;
        this.mLocalizedDescriptions = localizedDescriptions;
        this.mSourceTypes = sourceTypes;
    }

    @Override
    @JSONElement(type = Boolean.class, name = "changeEnabled")
    public Boolean getChangeEnabled() {
        return mChangeEnabled;
    }

    @Override
    @JSONElement(type = CollectableType.class, name = "collectableType")
    public CollectableType getCollectableType() {
        return mCollectableType;
    }

    @Override
    @JSONElement(type = String.class, name = "description")
    public String getDescription() {
        return mDescription;
    }

    @Override
    @JSONElement(type = String.class, name = "externalId")
    public String getExternalId() {
        return mExternalId;
    }

    @Override
    @JSONElement(type = Boolean.class, name = "local")
    public Boolean getLocal() {
        return mLocal;
    }

    @Override
    @JSONElement(type = String.class, name = "localizedDescription")
    public String getLocalizedDescription() {
        return mLocalizedDescription;
    }

    /**
     * generic names the implementation class because the declared element type LocalizedString is
     * an interface.
     */
    @Override
    @JSONElement(type = ArrayList.class, generic = LocalizedStringImpl.class,name = "localizedDescriptions")
    public List<LocalizedString> getLocalizedDescriptions() {
        return mLocalizedDescriptions;
    }

    @Override
    @JSONElement(type = Boolean.class, name = "paymentGateway")
    public Boolean getPaymentGateway() {
        return mPaymentGateway;
    }

    @Override
    @JSONElement(type = String.class, name = "paymentSystem")
    public String getPaymentSystem() {
        return mPaymentSystem;
    }

    @Override
    @JSONElement(type = ArrayList.class, generic = String.class,name = "sourceTypes")
    public List<String> getSourceTypes() {
        return mSourceTypes;
    }

    /**
     * Setters return this, typed as CustomPayment, so calls can be chained through the interface.
     */
    @Override
    @JSONElement(type = Boolean.class, name = "changeEnabled")
    public CustomPayment setChangeEnabled(Boolean changeEnabled) {
        this.mChangeEnabled = changeEnabled;
        return this;
    }

    @Override
    @JSONElement(type = CollectableType.class, name = "collectableType")
    public CustomPayment setCollectableType(CollectableType collectableType) {
        this.mCollectableType = collectableType;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "description")
    public CustomPayment setDescription(String description) {
        this.mDescription = description;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "externalId")
    public CustomPayment setExternalId(String externalId) {
        this.mExternalId = externalId;
        return this;
    }

    @Override
    @JSONElement(type = Boolean.class, name = "local")
    public CustomPayment setLocal(Boolean local) {
        this.mLocal = local;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "localizedDescription")
    public CustomPayment setLocalizedDescription(String localizedDescription) {
        this.mLocalizedDescription = localizedDescription;
        return this;
    }

    @Override
    @JSONElement(type = ArrayList.class, generic = LocalizedStringImpl.class,name = "localizedDescriptions")
    public CustomPayment setLocalizedDescriptions(List<LocalizedString> localizedDescriptions) {
        this.mLocalizedDescriptions = localizedDescriptions;
        return this;
    }

    @Override
    @JSONElement(type = Boolean.class, name = "paymentGateway")
    public CustomPayment setPaymentGateway(Boolean paymentGateway) {
        mPaymentGateway = paymentGateway;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "paymentSystem")
    public CustomPayment setPaymentSystem(String paymentSystem) {
        mPaymentSystem = paymentSystem;
        return this;
    }

    @Override
    @JSONElement(type = ArrayList.class, generic = String.class,name = "sourceTypes")
    public CustomPayment setSourceTypes(List<String> sourceTypes) {
        mSourceTypes = sourceTypes;
        return this;
    }

    // region PAYMENT PARCELABLE

    public CustomPaymentImpl(Parcel in) {
        // super(in) must run first because the base writeToParcel emits its fields before this
        // class's fields. The reads below then follow the order of the writes in writeToParcel one
        // by one.
        super(in);
        mDescription = (String) in.readValue(String.class.getClassLoader());
        mChangeEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The enum is read with the same generic readValue that writeToParcel used to write it.
        mCollectableType = (CollectableType) in.readValue(CollectableType.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mExternalId = (String) in.readValue(String.class.getClassLoader());
        mPaymentSystem = (String) in.readValue(String.class.getClassLoader());
        mPaymentGateway = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mLocalizedDescription = (String) in.readValue(String.class.getClassLoader());

        // A length of -1 leaves the list null, and 0 gives an empty list. The list is always
        // rebuilt as a LinkedList, whatever list type was written.
        int length = in.readInt();
        if (length >= 0) {
            mLocalizedDescriptions = new LinkedList<>();
            for (int i = 0; i < length; i++) {
                // Each element comes back through readValue, so each element written must be a
                // type that Parcel.writeValue can handle.
                mLocalizedDescriptions.add((LocalizedString) in.readValue(LocalizedString.class.getClassLoader()));
            }
        }

        length = in.readInt();
        if (length >= 0) {
            mSourceTypes = new LinkedList<>();
            for (int i = 0; i < length; i++) {
                mSourceTypes.add((String) in.readValue(String.class.getClassLoader()));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The base fields are written first so that the Parcel constructor can consume them
        // through super(in) before reading the fields below.
        super.writeToParcel(out, flags);

        out.writeValue(mDescription);
        out.writeValue(mChangeEnabled);
        out.writeValue(mCollectableType);
        out.writeValue(mLocal);
        out.writeValue(mExternalId);
        out.writeValue(mPaymentSystem);
        out.writeValue(mPaymentGateway);
        out.writeValue(mLocalizedDescription);

        // For example, source types ["cash", "card"] are written as 2, "cash", "card", and a null
        // list is written as -1. The localized descriptions follow the same layout.
        if (mLocalizedDescriptions != null) {
            out.writeInt(mLocalizedDescriptions.size());
            for (LocalizedString localizedTags : mLocalizedDescriptions) {
                out.writeValue(localizedTags);
            }
        } else {
            out.writeInt(-1);
        }

        if (mSourceTypes != null) {
            out.writeInt(mSourceTypes.size());
            for (String s : mSourceTypes) {
                out.writeValue(s);
            }
        } else {
            out.writeInt(-1);
        }
    }

    /**
     * createFromParcel rebuilds the object through the public Parcel constructor and returns it
     * typed as CustomPayment.
     */
    public static final Parcelable.Creator<CustomPayment> CREATOR = new Parcelable.Creator<CustomPayment>() {

        @Override
        public CustomPayment createFromParcel(Parcel in) {
            return new CustomPaymentImpl(in);
        }

        @Override
        public CustomPayment[] newArray(int size) {
            return new CustomPayment[size];
        }
    };

    // endregion
}
