/*
 * Holds optional criteria for querying prize configurations and carries them both as JSON and
 * through Android Parcels. The JSONElement annotation on each getter and setter pair gives the
 * JSON key and declared type. writeToParcel and CREATOR.createFromParcel pass the same eight
 * fields through a Parcel in one fixed order. The three Long array fields go as a length prefix
 * followed by their elements, with -1 marking a null array, and the five scalar fields follow as
 * tagged values. Any field may be left null, and setters return this so criteria can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeConfigFilter;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPrizeConfigFilterImpl implements FidelityPrizeConfigFilter{

    /**
     * Public, so the CREATOR fills it directly without the setter. A null array and an empty array
     * stay distinct on the Parcel, as lengths -1 and 0.
     */
    public Long[] id;
    public Long[] idFidelityPointsProgram;
    public Long[] idFidelityPrize;
    public Boolean live;
    public String name;
    /**
     * points, pointsGTE and pointsLTE are three separate values, each stored, mapped to JSON and
     * parceled independently of the others.
     */
    public BigDecimal points;
    public BigDecimal pointsGTE;
    public BigDecimal pointsLTE;

    @JSONElement(name = "id", type= Long[].class)
    public Long[] getId() {
        return id;
    }

    @JSONElement(name = "idFidelityPointsProgram", type= Long[].class)
    public Long[] getIdFidelityPointsProgram() {
        return idFidelityPointsProgram;
    }

    @JSONElement(name = "idFidelityPrize", type= Long[].class)
    public Long[] getIdFidelityPrize() {
        return idFidelityPrize;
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

    @JSONElement(name = "pointsGTE", type= BigDecimal.class)
    public BigDecimal getPointsGTE() {
        return pointsGTE;
    }

    @JSONElement(name = "pointsLTE", type= BigDecimal.class)
    public BigDecimal getPointsLTE() {
        return pointsLTE;
    }

    /**
     * Each setter stores the reference as given, so the caller's array is not copied and later
     * changes to it show through. It returns this typed as the interface, so calls such as
     * setLive(true).setName(n) chain.
     */
    @JSONElement(name = "id", type= Long[].class)
    public FidelityPrizeConfigFilter setId(Long[] id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idFidelityPointsProgram", type= Long[].class)
    public FidelityPrizeConfigFilter setIdFidelityPointsProgram(Long[] idFidelityPointsProgram) {
        this.idFidelityPointsProgram = idFidelityPointsProgram;
        return this;
    }

    @JSONElement(name = "idFidelityPrize", type= Long[].class)
    public FidelityPrizeConfigFilter setIdFidelityPrize(Long[] idFidelityPrize) {
        this.idFidelityPrize = idFidelityPrize;
        return this;
    }

    @JSONElement(name = "live", type= Boolean.class)
    public FidelityPrizeConfigFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @JSONElement(name = "name", type= String.class)
    public FidelityPrizeConfigFilter setName(String name) {
        this.name = name;
        return this;
    }

    @JSONElement(name = "points", type= BigDecimal.class)
    public FidelityPrizeConfigFilter setPoints(BigDecimal points) {
        this.points = points;
        return this;
    }

    @JSONElement(name = "pointsGTE", type= BigDecimal.class)
    public FidelityPrizeConfigFilter setPointsGTE(BigDecimal pointsGTE) {
        this.pointsGTE = pointsGTE;
        return this;
    }

    @JSONElement(name = "pointsLTE", type= BigDecimal.class)
    public FidelityPrizeConfigFilter setPointsLTE(BigDecimal pointsLTE) {
        this.pointsLTE = pointsLTE;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of fields here is the wire format, and createFromParcel must read in exactly this
     * sequence; adding or moving a field on one side only shifts every later read. For id = {5L,
     * 7L} the Parcel gets int 2 and then two tagged Long values. For a null id it gets only int -1
     * and no elements, and for an empty array it gets int 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id != null) {
            dest.writeInt(id.length);
            // writeValue puts a type tag before each element, so a null element inside the array
            // is written as a null tag and reads back as null.
            for (Object s : id) dest.writeValue(s);
        } else {dest.writeInt(-1);}
        if (idFidelityPointsProgram != null) {
            dest.writeInt(idFidelityPointsProgram.length);
            for (Object s : idFidelityPointsProgram) dest.writeValue(s);
        } else {dest.writeInt(-1);}
        if (idFidelityPrize != null) {
            dest.writeInt(idFidelityPrize.length);
            for (Object s : idFidelityPrize) dest.writeValue(s);
        } else {dest.writeInt(-1);}
        // Scalars go through writeValue rather than typed writers so that null is encoded by its
        // tag. BigDecimal is not one of Parcel's built-in types and is carried as a Serializable.
        dest.writeValue(live);
        dest.writeValue(name);
        dest.writeValue(points);
        dest.writeValue(pointsGTE);
        dest.writeValue(pointsLTE);
    }


    /**
     * Rebuilds a filter from a Parcel that writeToParcel produced, reading the three arrays and
     * then the five scalars in that same order.
     */
    public static final Parcelable.Creator<FidelityPrizeConfigFilter> CREATOR = new Parcelable.Creator<FidelityPrizeConfigFilter>() {
        @Override
        public FidelityPrizeConfigFilter createFromParcel(Parcel in) {
            FidelityPrizeConfigFilterImpl instance = new FidelityPrizeConfigFilterImpl();
            int id_len = in.readInt();
            // A negative prefix is the null marker, so the field keeps its default null and no
            // elements are read. A prefix of 0 gives an empty array and skips the loop. A prefix
            // of 2 allocates Long[2] and reads two values.
            if(id_len >= 0) {
                instance.id = new Long[id_len];
                for (int x=0; x<instance.id.length; x++) instance.id[x] = (Long) in.readValue(Long.class.getClassLoader());
            }
            int idFidelityPointsProgram_len = in.readInt();
            if(idFidelityPointsProgram_len >= 0) {
                instance.idFidelityPointsProgram = new Long[idFidelityPointsProgram_len];
                for (int x=0; x<instance.idFidelityPointsProgram.length; x++) instance.idFidelityPointsProgram[x] = (Long) in.readValue(Long.class.getClassLoader());
            }
            int idFidelityPrize_len = in.readInt();
            if(idFidelityPrize_len >= 0) {
                instance.idFidelityPrize = new Long[idFidelityPrize_len];
                for (int x=0; x<instance.idFidelityPrize.length; x++) instance.idFidelityPrize[x] = (Long) in.readValue(Long.class.getClassLoader());
            }
            instance.live = (Boolean)in.readValue(Boolean.class.getClassLoader());
            instance.name = (String)in.readValue(String.class.getClassLoader());
            instance.points = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.pointsGTE = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.pointsLTE = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            return instance;
        }

        // Lets Parcel allocate typed arrays of the interface; every slot starts as null.
        @Override
        public FidelityPrizeConfigFilter[] newArray(int size) {
            return new FidelityPrizeConfigFilter[size];
        }
    };

}
