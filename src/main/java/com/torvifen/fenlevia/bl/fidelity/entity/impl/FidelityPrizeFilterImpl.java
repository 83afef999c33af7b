/*
 * Holds optional criteria for querying prizes and carries them as JSON and through Android
 * Parcels. The three Long arrays, id, notId and idFidelityAccount, are written as a length prefix
 * plus tagged elements, with -1 standing for null. live and name follow as tagged values, and
 * createFromParcel reads the same sequence back. Setters return this so criteria can be chained,
 * and fields never set stay null.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeFilter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPrizeFilterImpl implements FidelityPrizeFilter{

    public Long[] id;
    /**
     * notId is separate from id; the two arrays are stored, mapped to JSON and parceled
     * independently.
     */
    public Long[] notId;
    public Long[] idFidelityAccount;
    public Boolean live;
    public String name;

    @JSONElement(name = "id", type= Long[].class)
    public Long[] getId() {
        return id;
    }

    @JSONElement(name = "idFidelityAccount", type= Long[].class)
    public Long[] getIdFidelityAccount() {
        return idFidelityAccount;
    }

    @JSONElement(name = "live", type= Boolean.class)
    public Boolean getLive() {
        return live;
    }

    @JSONElement(name = "name", type= String.class)
    public String getName() {
        return name;
    }

    @JSONElement(name = "notId", type= Long[].class)
    public Long[] getNotId() {
        return notId;
    }

    /**
     * The setter keeps the caller's array reference rather than a copy and returns this for
     * chaining.
     */
    @JSONElement(name = "id", type= Long[].class)
    public FidelityPrizeFilter setId(Long[] id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idFidelityAccount", type= Long[].class)
    public FidelityPrizeFilter setIdFidelityAccount(Long[] idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }

    @JSONElement(name = "live", type= Boolean.class)
    public FidelityPrizeFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @JSONElement(name = "name", type= String.class)
    public FidelityPrizeFilter setName(String name) {
        this.name = name;
        return this;
    }

    @JSONElement(name = "notId", type= Long[].class)
    public FidelityPrizeFilter setNotId(Long[] notId) {
        this.notId = notId;
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel order is id, notId, idFidelityAccount, live, name, which differs from the order
     * of the accessors above. createFromParcel follows this order, and any change must keep the
     * two in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id != null) {
            dest.writeInt(id.length);
            for (Object s : id) dest.writeValue(s);
        } else {dest.writeInt(-1);}
        if (notId != null) {
            dest.writeInt(notId.length);
            for (Object s : notId) dest.writeValue(s);
        } else {dest.writeInt(-1);}
        // For example, idFidelityAccount = {} writes int 0 and nothing more, and reads back as an
        // empty array rather than null.
        if (idFidelityAccount != null) {
            dest.writeInt(idFidelityAccount.length);
            for (Object s : idFidelityAccount) dest.writeValue(s);
        } else {dest.writeInt(-1);}
        dest.writeValue(live);
        dest.writeValue(name);
    }


    /**
     * Rebuilds the filter by reading each length prefix and its elements, then live and name,
     * mirroring writeToParcel.
     */
    public static final Parcelable.Creator<FidelityPrizeFilter> CREATOR = new Parcelable.Creator<FidelityPrizeFilter>() {
        @Override
        public FidelityPrizeFilter createFromParcel(Parcel in) {
            FidelityPrizeFilterImpl instance = new FidelityPrizeFilterImpl();
            int id_len = in.readInt();
            // A negative prefix means a null array was written, so the field stays null and no
            // element values are consumed.
            if(id_len >= 0) {
                instance.id = new Long[id_len];
                for (int x=0; x<instance.id.length; x++) instance.id[x] = (Long) in.readValue(Long.class.getClassLoader());
            }
            int notId_len = in.readInt();
            if(notId_len >= 0) {
                instance.notId = new Long[notId_len];
                for (int x=0; x<instance.notId.length; x++) instance.notId[x] = (Long) in.readValue(Long.class.getClassLoader());
            }
            int idFidelityAccount_len = in.readInt();
            if(idFidelityAccount_len >= 0) {
                instance.idFidelityAccount = new Long[idFidelityAccount_len];
                for (int x=0; x<instance.idFidelityAccount.length; x++) instance.idFidelityAccount[x] = (Long) in.readValue(Long.class.getClassLoader());
            }
            instance.live = (Boolean)in.readValue(Boolean.class.getClassLoader());
            instance.name = (String)in.readValue(String.class.getClassLoader());
            return instance;
        }

        // Lets Parcel allocate typed arrays of filters, with every slot null.
        @Override
        public FidelityPrizeFilter[] newArray(int size) {
            return new FidelityPrizeFilter[size];
        }
    };

}
