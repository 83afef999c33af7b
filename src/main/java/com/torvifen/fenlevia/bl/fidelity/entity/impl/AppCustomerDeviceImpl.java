/*
 * Holds one customer device record as a mutable bean: ownership ids, device details, an activation
 * date, a token, a live flag and three nested related objects. The accessors carry JSONElement
 * annotations that map each property to a JSON key and a declared type, and the setters return the
 * same object so calls can be chained. writeToParcel writes all fourteen fields in a fixed order,
 * and the CREATOR reads them back in that exact order directly into the public fields. For that
 * reason any field added, removed or reordered must be changed in both places. Each nested object
 * is kept alongside its id field, and setting one never updates the other.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppCustomerDevice;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class AppCustomerDeviceImpl implements AppCustomerDevice {

    // region fields

    public Long id;
    public Long idFidelityAccount;
    public Long idFidelityCustomer;
    /**
     * This id is a String, unlike idFidelityAccount and idFidelityCustomer, which are Long. Its
     * parcel read casts to String to match.
     */
    public String idFidelityIdentifier;
    /**
     * Stored as a String here, although AppCustomerDeviceFilterImpl types its idDevice as Long.
     */
    public String idDevice;
    public String manifacturer;
    public String model;
    public String os;
    /**
     * Annotated as a TIMESTAMP date. On a parcel it is carried through Java serialization, because
     * writeValue has no dedicated Date type.
     */
    public Date activationDate;
    public String token;
    public Boolean live;

    /**
     * fidelityAccount, fidelityCustomer and fidelityIdentifier are separate from the matching id
     * fields. Setting one side does not change the other.
     */
    public FidelityAccount fidelityAccount;

    public FidelityCustomer fidelityCustomer;

    public FidelityIdentifier fidelityIdentifier;

    // endregion

    // region getters & setters

    @Override
    @JSONElement(name = "activationDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getActivationDate() {
        // Returns the stored reference as it is, and null when the date was never set.
        return this.activationDate;
    }

    /**
     * The annotation declares FidelityAccountImpl as the concrete type, while the field and the
     * return type use the FidelityAccount interface.
     */
    @Override
    @JSONElement(name = "fidelityAccount", type = FidelityAccountImpl.class)
    public FidelityAccount getFidelityAccount() {
        return this.fidelityAccount;
    }

    /**
     * Same pattern as fidelityAccount: the annotation names FidelityCustomerImpl while the field
     * uses the interface.
     */
    @Override
    @JSONElement(name = "fidelityCustomer", type = FidelityCustomerImpl.class)
    public FidelityCustomer getFidelityCustomer() {
        return this.fidelityCustomer;
    }

    @Override
    @JSONElement(name = "fidelityIdentifier", type = FidelityIdentifierImpl.class)
    public FidelityIdentifier getFidelityIdentifier() {
        return this.fidelityIdentifier;
    }

    @Override
    @JSONElement(name = "id", type = Long.class)
    public Long getId() {
        return this.id;
    }

    @Override
    @JSONElement(name = "idDevice", type = String.class)
    public String getIdDevice() {
        return this.idDevice;
    }

    @Override
    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public Long getIdFidelityAccount() {
        return this.idFidelityAccount;
    }

    @Override
    @JSONElement(name = "idFidelityCustomer", type = Long.class)
    public Long getIdFidelityCustomer() {
        return this.idFidelityCustomer;
    }

    /**
     * Declared as String in both the annotation and the return type, which matches the field.
     */
    @Override
    @JSONElement(name = "idFidelityIdentifier", type = String.class)
    public String getIdFidelityIdentifier() {
        return this.idFidelityIdentifier;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return this.live;
    }

    @Override
    @JSONElement(name = "manifacturer", type = String.class)
    public String getManifacturer() {
        return this.manifacturer;
    }

    @Override
    @JSONElement(name = "model", type = String.class)
    public String getModel() {
        return this.model;
    }

    @Override
    @JSONElement(name = "os", type = String.class)
    public String getOs() {
        return this.os;
    }

    @Override
    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return this.token;
    }

    /**
     * Setters assign the field and return this, typed as the AppCustomerDevice interface, to allow
     * chaining.
     */
    @JSONElement(name = "activationDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppCustomerDevice setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
        return this;
    }

    @JSONElement(name = "fidelityAccount", type = FidelityAccountImpl.class)
    public AppCustomerDevice setFidelityAccount(FidelityAccount fidelityAccount) {
        this.fidelityAccount = fidelityAccount;
        return this;
    }

    @JSONElement(name = "fidelityCustomer", type = FidelityCustomerImpl.class)
    public AppCustomerDevice setFidelityCustomer(FidelityCustomer fidelityCustomer) {
        this.fidelityCustomer = fidelityCustomer;
        return this;
    }

    @JSONElement(name = "fidelityIdentifier", type = FidelityIdentifierImpl.class)
    public AppCustomerDevice setFidelityIdentifier(FidelityIdentifier fidelityIdentifier) {
        this.fidelityIdentifier = fidelityIdentifier;
        return this;
    }

    @JSONElement(name = "id", type = Long.class)
    public AppCustomerDevice setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idDevice", type = String.class)
    public AppCustomerDevice setIdDevice(String idDevice) {
        this.idDevice = idDevice;
        return this;
    }

    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public AppCustomerDevice setIdFidelityAccount(Long idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }

    @JSONElement(name = "idFidelityCustomer", type = Long.class)
    public AppCustomerDevice setIdFidelityCustomer(Long idFidelityCustomer) {
        this.idFidelityCustomer = idFidelityCustomer;
        return this;
    }

    @JSONElement(name = "idFidelityIdentifier", type = String.class)
    public AppCustomerDevice setIdFidelityIdentifier(String idFidelityIdentifier) {
        this.idFidelityIdentifier = idFidelityIdentifier;
        return this;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public AppCustomerDevice setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @JSONElement(name = "manifacturer", type = String.class)
    public AppCustomerDevice setManifacturer(String manifacturer) {
        this.manifacturer = manifacturer;
        return this;
    }

    @JSONElement(name = "model", type = String.class)
    public AppCustomerDevice setModel(String model) {
        this.model = model;
        return this;
    }

    @JSONElement(name = "os", type = String.class)
    public AppCustomerDevice setOs(String os) {
        this.os = os;
        return this;
    }

    @JSONElement(name = "token", type = String.class)
    public AppCustomerDevice setToken(String token) {
        this.token = token;
        return this;
    }

    // endregion

    // region Parcelable

    @Override
    public final int describeContents() {
        // 0 means no special contents, such as file descriptors, are flagged.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is this exact sequence. writeValue tags each value's type, so null
        // entries are written and read back as null.
        dest.writeValue(this.id);
        dest.writeValue(this.idFidelityAccount);
        dest.writeValue(this.idFidelityCustomer);
        dest.writeValue(this.idFidelityIdentifier);
        dest.writeValue(this.idDevice);
        dest.writeValue(this.manifacturer);
        dest.writeValue(this.model);
        dest.writeValue(this.os);
        dest.writeValue(this.activationDate);
        dest.writeValue(this.token);
        dest.writeValue(this.live);
        // The three nested objects go last, each written with its type recorded so that readValue
        // can rebuild it.
        dest.writeValue(this.fidelityAccount);
        dest.writeValue(this.fidelityCustomer);
        dest.writeValue(this.fidelityIdentifier);
    }

    public AppCustomerDeviceImpl() {
    }

    /**
     * Leaves all fields null, the same as the no-argument constructor.
     */
    public AppCustomerDeviceImpl(int ignored) {
    }

    /**
     * The CREATOR produces AppCustomerDeviceImpl instances behind the AppCustomerDevice interface
     * type.
     */
    public static final Parcelable.Creator<AppCustomerDevice> CREATOR = new Parcelable.Creator<AppCustomerDevice>() {
        @Override
        public final AppCustomerDevice createFromParcel(Parcel source) {
            // The reads mirror writeToParcel field by field. If the two sequences differ, later
            // values land in the wrong fields, and the casts can throw ClassCastException.
            AppCustomerDeviceImpl instance = new AppCustomerDeviceImpl();
            instance.id = (Long) source.readValue(Long.class.getClassLoader());
            instance.idFidelityAccount = (Long) source.readValue(Long.class.getClassLoader());
            instance.idFidelityCustomer = (Long) source.readValue(Long.class.getClassLoader());
            instance.idFidelityIdentifier = (String) source.readValue(String.class.getClassLoader());
            instance.idDevice = (String) source.readValue(String.class.getClassLoader());
            instance.manifacturer = (String) source.readValue(String.class.getClassLoader());
            instance.model = (String) source.readValue(String.class.getClassLoader());
            instance.os = (String) source.readValue(String.class.getClassLoader());
            instance.activationDate = (Date) source.readValue(Date.class.getClassLoader());
            instance.token = (String) source.readValue(String.class.getClassLoader());
            instance.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
            // The class loader passed to readValue is used to resolve the concrete class that was
            // recorded for each nested object.
            instance.fidelityAccount = (FidelityAccount) source.readValue(FidelityAccount.class.getClassLoader());
            instance.fidelityCustomer = (FidelityCustomer) source.readValue(FidelityCustomer.class.getClassLoader());
            instance.fidelityIdentifier = (FidelityIdentifier) source.readValue(FidelityIdentifier.class.getClassLoader());
            return instance;
        }

        public final AppCustomerDevice[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new AppCustomerDevice[size];
        }
    };

    // endregion
}
