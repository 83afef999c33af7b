/*
 * Represents one prize configuration that links a prize and a points program, by id and optionally
 * by embedded objects, and moves it through JSON and Android Parcels. Getters and setters carry
 * JSONElement annotations naming each JSON key. The two dates are marked DateType.TIMESTAMP, and
 * the two embedded objects name concrete Impl classes while their fields are typed by the
 * interfaces. writeToParcel writes all twelve fields with writeValue and CREATOR reads them back
 * in the same order, so the two lists must change together. Every field may be null.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrize;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeConfig;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelityPrizeConfigImpl implements FidelityPrizeConfig{

    public Long id;
    /**
     * The id fields and the embedded objects are independent. Setting idFidelityPrize does not
     * fill fidelityPrize, nor the reverse, and each is parceled on its own.
     */
    public Long idFidelityPointsProgram;
    public Long idFidelityPrize;
    public Boolean live;
    /**
     * Both dates are parceled through writeValue as Serializable values and mapped to JSON as
     * TIMESTAMP according to their annotations.
     */
    public Date lastUpdate;
    public Date creationDate;
    public BigDecimal points;
    /**
     * extraPrice sits next to points and is stored and parceled separately from it.
     */
    public BigDecimal extraPrice;
    public String name;
    public String description;
    /**
     * A prize is itself Parcelable, so writeValue stores its class name and contents. On the way
     * back readValue finds that class's CREATOR, so a FidelityPrizeImpl is rebuilt through
     * FidelityPrizeImpl.CREATOR.
     */
    public FidelityPrize fidelityPrize;
    public FidelityPointsProgram fidelityPointsProgram;

    /**
     * The setter carries the same key, type and TIMESTAMP dateType, so reading and writing JSON
     * use one format for this date.
     */
    @JSONElement(dateType = DateType.TIMESTAMP, name = "creationDate", type= Date.class)
    public Date getCreationDate() {
        return creationDate;
    }

    @JSONElement(name = "description", type= String.class)
    public String getDescription() {
        return description;
    }

    @JSONElement(name = "extraPrice", type= BigDecimal.class)
    public BigDecimal getExtraPrice() {
        return extraPrice;
    }

    /**
     * The annotation names FidelityPointsProgramImpl as the type while the getter returns the
     * interface. The same pairing is used for fidelityPrize with FidelityPrizeImpl.
     */
    @JSONElement(name = "fidelityPointsProgram", type= FidelityPointsProgramImpl.class)
    public FidelityPointsProgram getFidelityPointsProgram() {
        return fidelityPointsProgram;
    }

    @JSONElement(name = "fidelityPrize", type= FidelityPrizeImpl.class)
    public FidelityPrize getFidelityPrize() {
        return fidelityPrize;
    }

    @JSONElement(name = "id", type= Long.class)
    public Long getId() {
        return id;
    }

    @JSONElement(name = "idFidelityPointsProgram", type= Long.class)
    public Long getIdFidelityPointsProgram() {
        return idFidelityPointsProgram;
    }

    @JSONElement(name = "idFidelityPrize", type= Long.class)
    public Long getIdFidelityPrize() {
        return idFidelityPrize;
    }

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

    @JSONElement(name = "points", type= BigDecimal.class)
    public BigDecimal getPoints() {
        return points;
    }

    /**
     * Setters store the value as given and return this as the interface, so several fields can be
     * set in one chained expression.
     */
    @JSONElement(dateType = DateType.TIMESTAMP, name = "creationDate", type= Date.class)
    public FidelityPrizeConfig setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    @JSONElement(name = "description", type= String.class)
    public FidelityPrizeConfig setDescription(String description) {
        this.description = description;
        return this;
    }

    @JSONElement(name = "extraPrice", type= BigDecimal.class)
    public FidelityPrizeConfig setExtraPrice(BigDecimal extraPrice) {
        this.extraPrice = extraPrice;
        return this;
    }

    @JSONElement(name = "fidelityPointsProgram", type= FidelityPointsProgramImpl.class)
    public FidelityPrizeConfig setFidelityPointsProgram(FidelityPointsProgram fidelityPointsProgram) {
        this.fidelityPointsProgram = fidelityPointsProgram;
        return this;
    }

    @JSONElement(name = "fidelityPrize", type= FidelityPrizeImpl.class)
    public FidelityPrizeConfig setFidelityPrize(FidelityPrize fidelityPrize) {
        this.fidelityPrize = fidelityPrize;
        return this;
    }

    @JSONElement(name = "id", type= Long.class)
    public FidelityPrizeConfig setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idFidelityPointsProgram", type= Long.class)
    public FidelityPrizeConfig setIdFidelityPointsProgram(Long idFidelityPointsProgram) {
        this.idFidelityPointsProgram = idFidelityPointsProgram;
        return this;
    }

    @JSONElement(name = "idFidelityPrize", type= Long.class)
    public FidelityPrizeConfig setIdFidelityPrize(Long idFidelityPrize) {
        this.idFidelityPrize = idFidelityPrize;
        return this;
    }

    @JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type= Date.class)
    public FidelityPrizeConfig setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }

    @JSONElement(name = "live", type= Boolean.class)
    public FidelityPrizeConfig setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @JSONElement(name = "name", type= String.class)
    public FidelityPrizeConfig setName(String name) {
        this.name = name;
        return this;
    }

    @JSONElement(name = "points", type= BigDecimal.class)
    public FidelityPrizeConfig setPoints(BigDecimal points) {
        this.points = points;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Twelve tagged values in a fixed order make up the wire format, and createFromParcel reads
     * them back one for one. Inserting a field in only one of the two methods misaligns every
     * value after it. Nulls are allowed in any position because each value carries its own tag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idFidelityPointsProgram);
        dest.writeValue(this.idFidelityPrize);
        dest.writeValue(this.live);
        dest.writeValue(this.lastUpdate);
        dest.writeValue(this.creationDate);
        dest.writeValue(this.points);
        dest.writeValue(this.extraPrice);
        dest.writeValue(this.name);
        dest.writeValue(this.description);
        // The embedded objects are written last, after all plain values. A null one is written as
        // a null tag and reads back as null.
        dest.writeValue(this.fidelityPrize);
        dest.writeValue(this.fidelityPointsProgram);
    }


    /**
     * Reconstructs a configuration by reading the twelve values in the exact order writeToParcel
     * wrote them and casting each one back.
     */
    public static final Parcelable.Creator<FidelityPrizeConfig> CREATOR = new Parcelable.Creator<FidelityPrizeConfig>() {
        @Override
        public FidelityPrizeConfig createFromParcel(Parcel source) {
            FidelityPrizeConfigImpl instance = new FidelityPrizeConfigImpl();

            instance.id = (Long) source.readValue(Long.class.getClassLoader());
            instance.idFidelityPointsProgram = (Long) source.readValue(Long.class.getClassLoader());
            instance.idFidelityPrize = (Long) source.readValue(Long.class.getClassLoader());
            instance.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
            // A Date comes back as a deserialized Serializable and is cast. A Parcel written with
            // a different field order would fail at casts like this one.
            instance.lastUpdate = (Date) source.readValue(Date.class.getClassLoader());
            instance.creationDate = (Date) source.readValue(Date.class.getClassLoader());
            instance.points = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            instance.extraPrice = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            instance.name = (String) source.readValue(String.class.getClassLoader());
            instance.description = (String) source.readValue(String.class.getClassLoader());
            // The interface's class loader is passed so that the concrete class named in the
            // Parcel, such as FidelityPrizeImpl, can be loaded and its CREATOR found.
            instance.fidelityPrize = (FidelityPrize) source.readValue(FidelityPrize.class.getClassLoader());
            instance.fidelityPointsProgram = (FidelityPointsProgram) source.readValue(FidelityPointsProgram.class.getClassLoader());

            return instance;
        }

        // Lets Parcel allocate typed arrays of configurations; every slot starts as null.
        @Override
        public FidelityPrizeConfig[] newArray(int size) {
            return new FidelityPrizeConfig[size];
        }
    };
}
