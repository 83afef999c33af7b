/*
 * Concrete row linking a DAOAlroVio to a payment type, with Parcel support and a setter for the
 * id. writeToParcel writes the parent sync fields, then id, idAlroVio, paymentType and
 * idCustomPayment. CREATOR reads them back in the same order after the Parcel constructor has
 * consumed the parent part. setId can replace the id after construction, and later parcels carry
 * the new value.
 */
package com.torvifen.fenlevia.dal.payment.device.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.torvifen.fenlevia.dal.payment.device.entity.DAOAlroVioMap;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

/**
 * @see DAOAlroVioMap
 */
public class DAOAlroVioMapImpl extends DAOSynchronizedEntityImpl implements DAOAlroVioMap {

	public static final Parcelable.Creator<DAOAlroVioMap> CREATOR = new Parcelable.Creator<DAOAlroVioMap>() {
		@Override
		public DAOAlroVioMap createFromParcel(Parcel in) {
			// The constructor leaves the read position at id.
			DAOAlroVioMapImpl impl = new DAOAlroVioMapImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.idAlroVio = (String) in.readValue(String.class.getClassLoader());
			// The enum is parcelled by writeValue as a Serializable, so it returns as the same
			// constant, or null if none was written.
			impl.paymentType = (DAOPaymentType) in.readValue(DAOPaymentType.class.getClassLoader());
			impl.idCustomPayment = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOAlroVioMap[] newArray(int size) {
			return new DAOAlroVioMap[size];
		}
	};

	public String id;
	public String idAlroVio;
	public DAOPaymentType paymentType;
	public String idCustomPayment;

	public DAOAlroVioMapImpl() {
	}

	/**
	 * Consumes only the parent sync fields; CREATOR assigns the rest.
	 */
	public DAOAlroVioMapImpl(Parcel in) {
		super(in);
	}

	/**
	 * Full constructor; clock, lastUpdate and live are handed to the parent first.
	 */
	public DAOAlroVioMapImpl(String id, String idAlroVio, DAOPaymentType paymentType, String idCustomPayment, Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
		this.id = id;
		this.idAlroVio = idAlroVio;
		this.paymentType = paymentType;
		this.idCustomPayment = idCustomPayment;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Sequence shared with createFromParcel; changing one side without the other shifts every
		// later field.
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(idAlroVio);
		dest.writeValue(paymentType);
		dest.writeValue(idCustomPayment);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getIdAlroVio() {
		return idAlroVio;
	}

	@Override
	public DAOPaymentType getPaymentType() {
		return paymentType;
	}

	@Override
	public String getIdCustomPayment() {
		return idCustomPayment;
	}


	/**
	 * Replaces the id in place; the other fields and sync metadata are left untouched.
	 */
	public void setId(String id) {

	
	this.id = id;

	}
}
