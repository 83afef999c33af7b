/*
 * Holds optional selection criteria: four arrays of numeric ids and two nullable Boolean flags.
 * Setters return this for chaining, and each getter and setter pair carries a JSONElement
 * annotation naming the key and type. Any field may be null, and null stays distinct from an empty
 * array throughout. writeToParcel writes the fields in one fixed order, and CREATOR reads them
 * back in that same order straight into the public fields, so the two must change together. Each
 * array is written as a length prefix followed by its elements, with -1 standing for a null array.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCardReloadAmountFilter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityCardReloadAmountFilterImpl implements FidelityCardReloadAmountFilter {

    /**
     * Leaves every field null; CREATOR calls it and then assigns only the fields it reads.
     */
    public FidelityCardReloadAmountFilterImpl() {}
    
	// ATTRIBUTES
	public Long[] id;
	public Boolean live;
	public Long[] idFidelityAccount;
	public Long[] idFidelitySalesPoint;
	/**
	 * This nullable flag is separate from the idFidelitySalesPoint array and is parceled on its
	 * own, so either one can be set while the other stays null.
	 */
	public Boolean idFidelitySalesPointIsNull;
	public Long[] idFidelityCircuit;
	
	// GETTERS N SETTERS
	@JSONElement(name="id", type=Long[].class)
	public Long[] getId() {
		return id;
	}
	
	/**
	 * The array is stored by reference, not copied, so later changes the caller makes to it show
	 * up in this filter and in any later parcel.
	 */
	@JSONElement(name="id", type=Long[].class)
	public FidelityCardReloadAmountFilter setId(Long[] id) {
		this.id = id;
		return this;
	}
	
	@JSONElement(name="live", type=Boolean.class)
	public Boolean getLive() {
		return live;
	}
	
	@JSONElement(name="live", type=Boolean.class)
	public FidelityCardReloadAmountFilter setLive(Boolean live) {
		this.live = live;
		return this;
	}
	
	@JSONElement(name="idFidelityAccount", type=Long[].class)
	public Long[] getIdFidelityAccount() {
		return idFidelityAccount;
	}
	
	@JSONElement(name="idFidelityAccount", type=Long[].class)
	public FidelityCardReloadAmountFilter setIdFidelityAccount(Long[] idFidelityAccount) {
		this.idFidelityAccount = idFidelityAccount;
		return this;
	}
	
	@JSONElement(name="idFidelitySalesPoint", type=Long[].class)
	public Long[] getIdFidelitySalesPoint() {
		return idFidelitySalesPoint;
	}
	
	@JSONElement(name="idFidelitySalesPoint", type=Long[].class)
	public FidelityCardReloadAmountFilter setIdFidelitySalesPoint(Long[] idFidelitySalesPoint) {
		this.idFidelitySalesPoint = idFidelitySalesPoint;
		return this;
	}
	
	@JSONElement(name="idFidelitySalesPointIsNull", type=Boolean.class)
	public Boolean getIdFidelitySalesPointIsNull() {
		return idFidelitySalesPointIsNull;
	}
	
	@JSONElement(name="idFidelitySalesPointIsNull", type=Boolean.class)
	public FidelityCardReloadAmountFilter setIdFidelitySalesPointIsNull(Boolean idFidelitySalesPointIsNull) {
		this.idFidelitySalesPointIsNull = idFidelitySalesPointIsNull;
		return this;
	}
	
	@JSONElement(name="idFidelityCircuit", type=Long[].class)
	public Long[] getIdFidelityCircuit() {
		return idFidelityCircuit;
	}
	
	@JSONElement(name="idFidelityCircuit", type=Long[].class)
	public FidelityCardReloadAmountFilter setIdFidelityCircuit(Long[] idFidelityCircuit) {
		this.idFidelityCircuit = idFidelityCircuit;
		return this;
	}
	
	// PARCELABLE
	public static final Parcelable.Creator<FidelityCardReloadAmountFilter> CREATOR = new Parcelable.Creator<FidelityCardReloadAmountFilter>() {
        @Override
        public final FidelityCardReloadAmountFilter createFromParcel(Parcel source) {
            FidelityCardReloadAmountFilterImpl v = new FidelityCardReloadAmountFilterImpl();
			int tempIdLen = source.readInt();
			// A prefix of -1 comes from a null array in writeToParcel, so the field stays null,
			// while 0 produces an empty array.
			if (tempIdLen >= 0) {
				v.id = new Long[tempIdLen];
				for (int i=0; i<tempIdLen; i++) {
					// Elements are read with readValue, so a null element written inside the array
					// comes back as null.
					v.id[i] = (Long) source.readValue(Long.class.getClassLoader());
				}
			}
			// This read order must match writeToParcel exactly: id, live, account ids, sales point
			// ids, the null flag, then circuit ids. A single step out of place shifts every later
			// field.
			v.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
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
			v.idFidelitySalesPointIsNull = (Boolean) source.readValue(Boolean.class.getClassLoader());
			int tempIdFidelityCircuitLen = source.readInt();
			if (tempIdFidelityCircuitLen >= 0) {
				v.idFidelityCircuit = new Long[tempIdFidelityCircuitLen];
				for (int i=0; i<tempIdFidelityCircuitLen; i++) {
					v.idFidelityCircuit[i] = (Long) source.readValue(Long.class.getClassLoader());
				}
			}
            return v;
        }

        @Override
        public final FidelityCardReloadAmountFilter[] newArray(int size) {
            return new FidelityCardReloadAmountFilter[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (id != null) {
				// Example: id = {5, 9} writes the int 2 and then two tagged values, and the reader
				// allocates Long[2] and fills both slots.
				dest.writeInt(id.length);
				for (Long v : id) {
					dest.writeValue(v);
				}
			} else {
				// CREATOR only builds an array for a prefix of 0 or more, so this -1 restores
				// null.
				dest.writeInt(-1);
			}
		dest.writeValue(live);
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
		// Written between the sales point and circuit arrays to match the read sequence in
		// createFromParcel.
		dest.writeValue(idFidelitySalesPointIsNull);
		if (idFidelityCircuit != null) {
				dest.writeInt(idFidelityCircuit.length);
				for (Long v : idFidelityCircuit) {
					dest.writeValue(v);
				}
			} else {
				dest.writeInt(-1);
			}
	}
}
