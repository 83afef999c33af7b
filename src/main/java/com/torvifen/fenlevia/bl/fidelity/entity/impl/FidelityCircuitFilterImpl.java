/*
 * Holds optional selection criteria: three arrays of numeric ids, a nullable live flag and an
 * array of names. Setters chain by returning this, and each getter and setter pair carries a
 * JSONElement annotation naming the key and type. The Parcelable side writes each array as a
 * length prefix (-1 for null) followed by its elements. CREATOR reads the fields back directly in
 * the same order, so writeToParcel and createFromParcel must stay in step.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCircuitFilter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityCircuitFilterImpl implements FidelityCircuitFilter {

    public FidelityCircuitFilterImpl() {}
    
	// ATTRIBUTES
	public Long[] id;
	public Long[] idFidelityAccount;
	public Long[] idFidelitySalesPoint;
	public Boolean live;
	/**
	 * Elements are parceled one at a time with writeValue, so a null entry inside the array is
	 * kept as null.
	 */
	public String[] name;
	
	// GETTERS N SETTERS
	@JSONElement(name="id", type=Long[].class)
	public Long[] getId() {
		return id;
	}
	
	@JSONElement(name="id", type=Long[].class)
	public FidelityCircuitFilter setId(Long[] id) {
		this.id = id;
		return this;
	}
	
	@JSONElement(name="idFidelityAccount", type=Long[].class)
	public Long[] getIdFidelityAccount() {
		return idFidelityAccount;
	}
	
	@JSONElement(name="idFidelityAccount", type=Long[].class)
	public FidelityCircuitFilter setIdFidelityAccount(Long[] idFidelityAccount) {
		this.idFidelityAccount = idFidelityAccount;
		return this;
	}
	
	@JSONElement(name="idFidelitySalesPoint", type=Long[].class)
	public Long[] getIdFidelitySalesPoint() {
		return idFidelitySalesPoint;
	}
	
	@JSONElement(name="idFidelitySalesPoint", type=Long[].class)
	public FidelityCircuitFilter setIdFidelitySalesPoint(Long[] idFidelitySalesPoint) {
		this.idFidelitySalesPoint = idFidelitySalesPoint;
		return this;
	}
	
	@JSONElement(name="live", type=Boolean.class)
	public Boolean getLive() {
		return live;
	}
	
	@JSONElement(name="live", type=Boolean.class)
	public FidelityCircuitFilter setLive(Boolean live) {
		this.live = live;
		return this;
	}
	
	@JSONElement(name="name", type=String[].class)
	public String[] getName() {
		return name;
	}
	
	@JSONElement(name="name", type=String[].class)
	public FidelityCircuitFilter setName(String[] name) {
		this.name = name;
		return this;
	}
	
	// PARCELABLE
	public static final Parcelable.Creator<FidelityCircuitFilter> CREATOR = new Parcelable.Creator<FidelityCircuitFilter>() {
        @Override
        public final FidelityCircuitFilter createFromParcel(Parcel source) {
            FidelityCircuitFilterImpl v = new FidelityCircuitFilterImpl();
			int tempIdLen = source.readInt();
			// Only a prefix of 0 or more creates an array; the -1 written for a null id array
			// leaves the field null.
			if (tempIdLen >= 0) {
				v.id = new Long[tempIdLen];
				for (int i=0; i<tempIdLen; i++) {
					v.id[i] = (Long) source.readValue(Long.class.getClassLoader());
				}
			}
			int tempIdFidelityAccountLen = source.readInt();
			if (tempIdFidelityAccountLen >= 0) {
				v.idFidelityAccount = new Long[tempIdFidelityAccountLen];
				for (int i=0; i<tempIdFidelityAccountLen; i++) {
					v.idFidelityAccount[i] = (Long) source.readValue(Long.class.getClassLoader());
				}
			}
			int tempIdFidelitySalesPointLen = source.readInt();
			if (tempIdFidelitySalesPointLen >= 0) {
				v.idFidelitySalesPoint = new Long[tempIdFidelitySalesPointLen];
				for (int i=0; i<tempIdFidelitySalesPointLen; i++) {
					v.idFidelitySalesPoint[i] = (Long) source.readValue(Long.class.getClassLoader());
				}
			}
			// In this class live comes after the sales point ids and before the names; only this
			// class's writeToParcel needs to follow the same order.
			v.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
			// Example: name = {"A", null} was written as 2 and then two values, so this yields a
			// String[2] whose second slot is null.
			int tempNameLen = source.readInt();
			if (tempNameLen >= 0) {
				v.name = new String[tempNameLen];
				for (int i=0; i<tempNameLen; i++) {
					v.name[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
            return v;
        }

        @Override
        public final FidelityCircuitFilter[] newArray(int size) {
            return new FidelityCircuitFilter[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (id != null) {
				dest.writeInt(id.length);
				for (Long v : id) {
					dest.writeValue(v);
				}
			} else {
				dest.writeInt(-1);
			}
		if (idFidelityAccount != null) {
				dest.writeInt(idFidelityAccount.length);
				for (Long v : idFidelityAccount) {
					dest.writeValue(v);
				}
			} else {
				dest.writeInt(-1);
			}
		if (idFidelitySalesPoint != null) {
				dest.writeInt(idFidelitySalesPoint.length);
				for (Long v : idFidelitySalesPoint) {
					dest.writeValue(v);
				}
			} else {
				dest.writeInt(-1);
			}
		dest.writeValue(live);
		if (name != null) {
				dest.writeInt(name.length);
				for (String v : name) {
					dest.writeValue(v);
				}
			} else {
				// A null name array becomes -1 so the reader leaves the field null instead of
				// creating an empty array.
				dest.writeInt(-1);
			}
	}
}
