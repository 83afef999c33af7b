/*
 * Represents a single prize tied to a fidelity account, by id and optionally by an embedded
 * account object, and moves it through JSON and Android Parcels. Each getter and setter pair
 * carries a JSONElement annotation naming its JSON key. lastUpdate is marked TIMESTAMP, and the
 * embedded account names FidelityAccountImpl as its concrete type. writeToParcel writes the eight
 * fields as tagged values and CREATOR reads them in the same order; FidelityPrizeConfigImpl
 * rebuilds its embedded prizes through this CREATOR.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrize;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelityPrizeImpl implements FidelityPrize{

    public Long id;
    /**
     * idFidelityAccount and fidelityAccount are set independently, so neither fills or checks the
     * other.
     */
    public Long idFidelityAccount;
    public Boolean live;
    public Date lastUpdate;
    public String name;
    public String description;
    public String image;
    /**
     * Written with writeValue, so its runtime object must be a type that writeValue accepts. It is
     * read back with the FidelityAccount interface's class loader.
     */
    public FidelityAccount fidelityAccount;

    @JSONElement(name = "description", type= String.class)
    public String getDescription() {
        return description;
    }

    @JSONElement(name = "fidelityAccount", type= FidelityAccountImpl.class)
    public FidelityAccount getFidelityAccount() {
        return fidelityAccount;
    }

    @JSONElement(name = "id", type= Long.class)
    public Long getId() {
        return id;
    }

    @JSONElement(name = "idFidelityAccount", type= Long.class)
    public Long getIdFidelityAccount() {
        return idFidelityAccount;
    }

    @JSONElement(name = "image", type= String.class)
    public String getImage() {
        return image;
    }

    /**
     * The getter and setter share the TIMESTAMP dateType, so this date is read and written in the
     * same JSON form.
     */
    @JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type= Date.class)
    public Date getLastUpdate() {
        return lastUpdate;
    }

    @JSONElement(name = "live", type= Boolean.class)
    public Boolean getLive() {
        return live;
    }

    @JSONElement(name = "name", type= String.class)
    public String getName() {
        return name;
    }

    /**
     * Setters store the value as given and return this as the interface, so calls can be chained.
     */
    @JSONElement(name = "description", type= String.class)
    public FidelityPrize setDescription(String description) {
        this.description = description;
        return this;
    }

    @JSONElement(name = "fidelityAccount", type= FidelityAccountImpl.class)
    public FidelityPrize setFidelityAccount(FidelityAccount fidelityAccount) {
        this.fidelityAccount = fidelityAccount;
        return this;
    }

    @JSONElement(name = "id", type= Long.class)
    public FidelityPrize setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idFidelityAccount", type= Long.class)
    public FidelityPrize setIdFidelityAccount(Long idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }

    @JSONElement(name = "image", type= String.class)
    public FidelityPrize setImage(String image) {
        this.image = image;
        return this;
    }

    @JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type= Date.class)
    public FidelityPrize setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }

    @JSONElement(name = "live", type= Boolean.class)
    public FidelityPrize setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @JSONElement(name = "name", type= String.class)
    public FidelityPrize setName(String name) {
        this.name = name;
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of fields here is the wire format and must match createFromParcel exactly. For
     * example, a prize with only id = 3 set writes a Long tag carrying 3, then seven null tags,
     * and reading it back yields id 3 with every other field null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idFidelityAccount);
        dest.writeValue(this.live);
        dest.writeValue(this.lastUpdate);
        dest.writeValue(this.name);
        dest.writeValue(this.description);
        dest.writeValue(this.image);
        dest.writeValue(this.fidelityAccount);
    }


    public static final Parcelable.Creator<FidelityPrize> CREATOR = new Parcelable.Creator<FidelityPrize>() {
        // Reads the eight values back in writeToParcel's order and casts each one to its field's
        // type.
        @Override
        public FidelityPrize createFromParcel(Parcel source) {
            FidelityPrizeImpl instance = new FidelityPrizeImpl();

            instance.id = (Long) source.readValue(Long.class.getClassLoader());
            instance.idFidelityAccount = (Long) source.readValue(Long.class.getClassLoader());
            instance.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
            instance.lastUpdate = (Date) source.readValue(Date.class.getClassLoader());
            instance.name = (String) source.readValue(String.class.getClassLoader());
            instance.description = (String) source.readValue(String.class.getClassLoader());
            instance.image = (String) source.readValue(String.class.getClassLoader());
            instance.fidelityAccount = (FidelityAccount) source.readValue(FidelityAccount.class.getClassLoader());

            return instance;
        }

        // Lets Parcel allocate typed arrays of prizes; every slot starts as null.
        @Override
        public FidelityPrize[] newArray(int size) {
            return new FidelityPrize[size];
        }
    };
}
