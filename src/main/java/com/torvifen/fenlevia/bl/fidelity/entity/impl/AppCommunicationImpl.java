/*
 * Holds one app communication record as a mutable bean. Its accessors carry JSONElement
 * annotations that tie each property to a JSON key and a declared type, and the object can also
 * travel through an Android Parcel. Setters assign one field and return the same object, so calls
 * can be chained. writeToParcel emits all fifteen fields in a fixed order, and the CREATOR reads
 * them back in that same order straight into the public fields, so adding, removing or reordering
 * a field means changing both sides together. The nested promo object is stored alongside its
 * numeric id, and neither one is derived from the other.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppCommunication;
import com.torvifen.fenlevia.bl.fidelity.entity.AppPromo;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class AppCommunicationImpl implements AppCommunication {

    // region fields

    public Long id;
    /**
     * Every field is public because the CREATOR below assigns them directly instead of going
     * through the setters.
     */
    public Long idFidelityAccount;
    public Boolean live;
    public String communicationType;
    /**
     * date and datetime are both java.util.Date, but their accessors are annotated with different
     * DateType values, TIMESTAMP and DATETIME, so the JSON layer is told to handle the two
     * differently.
     */
    public Date date;
    public Date datetime;
    public String title;
    public String text;
    public Boolean pushNotification;
    public Boolean pushNotificationPushed;
    public String image;
    public String status;
    /**
     * idAppPromo and appPromo are set independently: setAppPromo leaves this id untouched, and
     * setIdAppPromo leaves the object untouched, so callers must keep them consistent themselves.
     */
    public Long idAppPromo;
    public Date lastUpdate;
    public AppPromo appPromo;

    // endregion

    // region getters & setters

    @Override
    @JSONElement(name = "appPromo", type = AppPromoImpl.class)
    public com.torvifen.fenlevia.bl.fidelity.entity.AppPromo getAppPromo() {
        // The annotation names AppPromoImpl as the concrete type, while the field and the return
        // type are the AppPromo interface.
        return this.appPromo;
    }

    @JSONElement(name = "communicationType", type = String.class)
    public String getCommunicationType() {
        return this.communicationType;
    }

    /**
     * Annotated as a TIMESTAMP date, the same kind as lastUpdate, whereas datetime is annotated as
     * DATETIME.
     */
    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getDate() {
        return this.date;
    }

    @JSONElement(name = "datetime", type = Date.class, dateType = DateType.DATETIME)
    public Date getDatetime() {
        return this.datetime;
    }

    @Override
    @JSONElement(name = "id", type = Long.class)
    public Long getId() {
        return this.id;
    }

    @Override
    @JSONElement(name = "idAppPromo", type = Long.class)
    public Long getIdAppPromo() {
        return this.idAppPromo;
    }

    @Override
    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public Long getIdFidelityAccount() {
        return this.idFidelityAccount;
    }

    @JSONElement(name = "image", type = String.class)
    public String getImage() {
        return this.image;
    }

    @JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getLastUpdate() {
        return this.lastUpdate;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return this.live;
    }

    @JSONElement(name = "pushNotification", type = Boolean.class)
    public Boolean getPushNotification() {
        return this.pushNotification;
    }

    @JSONElement(name = "pushNotificationPushed", type = Boolean.class)
    public Boolean getPushNotificationPushed() {
        return this.pushNotificationPushed;
    }

    @JSONElement(name = "status", type = String.class)
    public String getStatus() {
        return this.status;
    }

    @JSONElement(name = "text", type = String.class)
    public String getText() {
        return this.text;
    }

    @JSONElement(name = "title", type = String.class)
    public String getTitle() {
        return this.title;
    }

    /**
     * Each setter returns this, typed as the AppCommunication interface, so several setters can be
     * chained on one new instance.
     */
    @JSONElement(name = "appPromo", type = AppPromoImpl.class)
    public AppCommunication setAppPromo(com.torvifen.fenlevia.bl.fidelity.entity.AppPromo appPromo) {
        this.appPromo = appPromo;
        return this;
    }

    @JSONElement(name = "communicationType", type = String.class)
    public AppCommunication setCommunicationType(String communicationType) {
        this.communicationType = communicationType;
        return this;
    }

    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppCommunication setDate(Date date) {
        this.date = date;
        return this;
    }

    @JSONElement(name = "datetime", type = Date.class, dateType = DateType.DATETIME)
    public AppCommunication setDatetime(Date datetime) {
        this.datetime = datetime;
        return this;
    }

    @JSONElement(name = "id", type = Long.class)
    public AppCommunication setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idAppPromo", type = Long.class)
    public AppCommunication setIdAppPromo(Long idAppPromo) {
        this.idAppPromo = idAppPromo;
        return this;
    }

    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public AppCommunication setIdFidelityAccount(Long idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }

    @JSONElement(name = "image", type = String.class)
    public AppCommunication setImage(String image) {
        this.image = image;
        return this;
    }

    @JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppCommunication setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public AppCommunication setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @JSONElement(name = "pushNotification", type = Boolean.class)
    public AppCommunication setPushNotification(Boolean pushNotification) {
        this.pushNotification = pushNotification;
        return this;
    }

    @JSONElement(name = "pushNotificationPushed", type = Boolean.class)
    public AppCommunication setPushNotificationPushed(Boolean pushNotificationPushed) {
        this.pushNotificationPushed = pushNotificationPushed;
        return this;
    }

    @JSONElement(name = "status", type = String.class)
    public AppCommunication setStatus(String status) {
        this.status = status;
        return this;
    }

    @JSONElement(name = "text", type = String.class)
    public AppCommunication setText(String text) {
        this.text = text;
        return this;
    }

    @JSONElement(name = "title", type = String.class)
    public AppCommunication setTitle(String title) {
        this.title = title;
        return this;
    }

    // endregion

    // region Parcelable

    @Override
    public final int describeContents() {
        // Returning 0 flags no special contents, such as file descriptors, in the parceled data.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so null Long, Boolean, String and Date
        // fields are written safely and come back as null. This order is the wire format that
        // createFromParcel reads.
        dest.writeValue(this.id);
        dest.writeValue(this.idFidelityAccount);
        dest.writeValue(this.live);
        dest.writeValue(this.communicationType);
        // A Date has no dedicated Parcel type, so writeValue stores it through Java serialization.
        dest.writeValue(this.date);
        dest.writeValue(this.datetime);
        dest.writeValue(this.title);
        dest.writeValue(this.text);
        dest.writeValue(this.pushNotification);
        dest.writeValue(this.pushNotificationPushed);
        dest.writeValue(this.image);
        dest.writeValue(this.status);
        dest.writeValue(this.idAppPromo);
        dest.writeValue(this.lastUpdate);
        // The nested promo is written last, with its type recorded, so readValue can rebuild it. A
        // null promo comes back as null.
        dest.writeValue(this.appPromo);
    }

    public AppCommunicationImpl() {
    }

    /**
     * Sets nothing and leaves every field null, exactly like the no-argument constructor.
     */
    public AppCommunicationImpl(int ignored) {
    }

    /**
     * The CREATOR is typed to the AppCommunication interface, but it always builds an
     * AppCommunicationImpl.
     */
    public static final Parcelable.Creator<AppCommunication> CREATOR = new Parcelable.Creator<AppCommunication>() {
        @Override
        public final AppCommunication createFromParcel(Parcel source) {
            // The reads below must match writeToParcel one for one. Reading a field out of order
            // would misalign the stream, and a cast such as (Long) could then fail with
            // ClassCastException.
            AppCommunicationImpl instance = new AppCommunicationImpl();
            instance.id = (Long) source.readValue(Long.class.getClassLoader());
            instance.idFidelityAccount = (Long) source.readValue(Long.class.getClassLoader());
            instance.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
            instance.communicationType = (String) source.readValue(String.class.getClassLoader());
            instance.date = (Date) source.readValue(Date.class.getClassLoader());
            instance.datetime = (Date) source.readValue(Date.class.getClassLoader());
            instance.title = (String) source.readValue(String.class.getClassLoader());
            instance.text = (String) source.readValue(String.class.getClassLoader());
            instance.pushNotification = (Boolean) source.readValue(Boolean.class.getClassLoader());
            instance.pushNotificationPushed = (Boolean) source.readValue(Boolean.class.getClassLoader());
            instance.image = (String) source.readValue(String.class.getClassLoader());
            instance.status = (String) source.readValue(String.class.getClassLoader());
            instance.idAppPromo = (Long) source.readValue(Long.class.getClassLoader());
            instance.lastUpdate = (Date) source.readValue(Date.class.getClassLoader());
            // readValue uses this class loader to locate the concrete class recorded in the parcel
            // for the nested promo.
            instance.appPromo = (AppPromo) source.readValue(AppPromo.class.getClassLoader());
            return instance;
        }

        public final AppCommunication[] newArray(int size) {
            // Returns an array whose slots are all null, for the Parcel machinery to fill.
            return new AppCommunication[size];
        }
    };

    // endregion
}
