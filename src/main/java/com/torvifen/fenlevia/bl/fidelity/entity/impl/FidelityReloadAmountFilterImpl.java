/*
 * Holds several optional id arrays, a device id, a Boolean flag and an array of department ids,
 * and converts them to and from an Android Parcel. Annotated accessors expose the same properties
 * to JSON. writeToParcel writes each array with a length prefix, and CREATOR decodes the fields
 * one by one in the same order: id, idDevice, idFidelityAccount, idFidelitySalesPoint,
 * idFidelityCircuit, live, idDepartment. Null and empty arrays stay distinct across the round
 * trip, and elements inside an array may themselves be null. Setters store the caller's array and
 * return this for chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityReloadAmountFilter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityReloadAmountFilterImpl implements FidelityReloadAmountFilter {
	public static final Parcelable.Creator<FidelityReloadAmountFilter> CREATOR = new Creator<FidelityReloadAmountFilter>() {
		public FidelityReloadAmountFilter createFromParcel(Parcel source) {
			FidelityReloadAmountFilterImpl impl = new FidelityReloadAmountFilterImpl();
			// Each array starts with its length, and -1 marks a null array. The check below then
			// leaves the field null instead of allocating.
			int length = source.readInt();
			int i;
			if (length >= 0) {
				// For id = {5L, 7L} the parcel holds 2, 5, 7, and this allocates a two-slot array
				// that the loop fills. A length of 0 yields an empty array, not null.
				impl.id = new Long[length];

				for (i = 0; i < length; ++i) {
					// Each element was written with writeValue, so a null element comes back as
					// null.
					impl.id[i] = (Long)source.readValue(Long.class.getClassLoader());
				}
			}

			// idDevice sits between the first and second arrays as a single tagged value with no
			// length prefix.
			impl.idDevice = (Long)source.readValue(Long.class.getClassLoader());
			length = source.readInt();
			if (length >= 0) {
				impl.idFidelityAccount = new Long[length];

				for (i = 0; i < length; ++i) {
					impl.idFidelityAccount[i] = (Long)source.readValue(Long.class.getClassLoader());
				}
			}

			length = source.readInt();
			if (length >= 0) {
				impl.idFidelitySalesPoint = new Long[length];

				for (i = 0; i < length; ++i) {
					impl.idFidelitySalesPoint[i] = (Long)source.readValue(Long.class.getClassLoader());
				}
			}

			length = source.readInt();
			if (length >= 0) {
				impl.idFidelityCircuit = new Long[length];

				for (i = 0; i < length; ++i) {
					impl.idFidelityCircuit[i] = (Long)source.readValue(Long.class.getClassLoader());
				}
			}

			// live is a Boolean rather than a boolean, so null, true and false all survive the
			// round trip.
			impl.live = (Boolean)source.readValue(Boolean.class.getClassLoader());
			length = source.readInt();
			if (length >= 0) {
				impl.idDepartment = new String[length];

				for (i = 0; i < length; ++i) {
					impl.idDepartment[i] = (String)source.readValue(String.class.getClassLoader());
				}
			}

			return impl;
		}

		public FidelityReloadAmountFilter[] newArray(int size) {
			return new FidelityReloadAmountFilter[size];
		}
	};
	/**
	 * Fields are public, and CREATOR reads and writes them directly. The setters and getters share
	 * arrays with callers rather than copying them.
	 */
	public Long[] id;
	public Long idDevice;
	public Long[] idFidelityAccount;
	public Long[] idFidelitySalesPoint;
	public Long[] idFidelityCircuit;
	public Boolean live;
	public String[] idDepartment;

	public FidelityReloadAmountFilterImpl() {}

	public FidelityReloadAmountFilterImpl(int unused) {}

	@Override
	public final int describeContents() {
		return 0;
	}

	// Arrays are written as a length (-1 for null) followed by their values
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The order of these blocks must match the reads in createFromParcel exactly, because the
		// parcel carries no field names.
		if (this.id != null) {
			dest.writeInt(this.id.length);
			Long[] ids = this.id;

			for (Long value : ids) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}

		dest.writeValue(this.idDevice);
		if (this.idFidelityAccount != null) {
			dest.writeInt(this.idFidelityAccount.length);
			Long[] accountIds = this.idFidelityAccount;

			for (Long value : accountIds) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}

		if (this.idFidelitySalesPoint != null) {
			dest.writeInt(this.idFidelitySalesPoint.length);
			Long[] salesPointIds = this.idFidelitySalesPoint;

			for (Long value : salesPointIds) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}

		if (this.idFidelityCircuit != null) {
			dest.writeInt(this.idFidelityCircuit.length);
			Long[] circuitIds = this.idFidelityCircuit;

			for (Long value : circuitIds) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}

		dest.writeValue(this.live);
		if (this.idDepartment != null) {
			dest.writeInt(this.idDepartment.length);
			String[] departmentIds = this.idDepartment;
			int count = this.idDepartment.length;

			for (int index = 0; index < count; ++index) {
				String departmentId = departmentIds[index];
				dest.writeValue(departmentId);
			}
		} else {
			dest.writeInt(-1);
		}

	}

	/**
	 * Each array property is annotated with its array class, Long[] or String[], on both the
	 * getter and the setter.
	 */
	@JSONElement(name = "id", type = Long[].class)
	public Long[] getId() {
		return this.id;
	}

	@JSONElement(name = "idDepartment", type = String[].class)
	public String[] getIdDepartment() {
		return this.idDepartment;
	}

	@JSONElement(name = "idDevice", type = Long.class)
	public Long getIdDevice() {
		return this.idDevice;
	}

	@JSONElement(name = "idFidelityAccount", type = Long[].class)
	public Long[] getIdFidelityAccount() {
		return this.idFidelityAccount;
	}

	@JSONElement(name = "idFidelityCircuit", type = Long[].class)
	public Long[] getIdFidelityCircuit() {
		return this.idFidelityCircuit;
	}

	@JSONElement(name = "idFidelitySalesPoint", type = Long[].class)
	public Long[] getIdFidelitySalesPoint() {
		return this.idFidelitySalesPoint;
	}

	@JSONElement(name = "live", type = Boolean.class)
	public Boolean getLive() {
		return this.live;
	}

	/**
	 * The array is stored as given. Later changes the caller makes to it show up in this filter
	 * and in the next parcel written.
	 */
	@JSONElement(name = "id", type = Long[].class)
	public FidelityReloadAmountFilter setId(Long[] id) {
		this.id = id;
		return this;
	}

	@JSONElement(name = "idDepartment", type = String[].class)
	public FidelityReloadAmountFilter setIdDepartment(String[] idDepartment) {
		this.idDepartment = idDepartment;
		return this;
	}

	@JSONElement(name = "idDevice", type = Long.class)
	public FidelityReloadAmountFilter setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
		return this;
	}

	@JSONElement(name = "idFidelityAccount", type = Long[].class)
	public FidelityReloadAmountFilter setIdFidelityAccount(Long[] idFidelityAccount) {
		this.idFidelityAccount = idFidelityAccount;
		return this;
	}

	@JSONElement(name = "idFidelityCircuit", type = Long[].class)
	public FidelityReloadAmountFilter setIdFidelityCircuit(Long[] idFidelityCircuit) {
		this.idFidelityCircuit = idFidelityCircuit;
		return this;
	}

	@JSONElement(name = "idFidelitySalesPoint", type = Long[].class)
	public FidelityReloadAmountFilter setIdFidelitySalesPoint(Long[] idFidelitySalesPoint) {
		this.idFidelitySalesPoint = idFidelitySalesPoint;
		return this;
	}

	@JSONElement(name = "live", type = Boolean.class)
	public FidelityReloadAmountFilter setLive(Boolean live) {
		this.live = live;
		return this;
	}
}
