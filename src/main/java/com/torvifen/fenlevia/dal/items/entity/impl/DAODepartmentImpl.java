/*
 * Holds a department record: a tax reference, several descriptions, display data, an amount limit,
 * a position and a DAOSalesType, on top of the synchronisation state from
 * DAOSynchronizedEntityImpl. writeToParcel lets the superclass write its part and then appends 14
 * own fields. CREATOR rebuilds the object through the Parcel constructor, so the superclass
 * consumes its part, and then reads the 14 fields in the order they were written. Both lists must
 * change together.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAODepartment;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAODepartmentImpl extends DAOSynchronizedEntityImpl implements DAODepartment {

	public String id;
	public String idTax;
	public String description;
	public String descriptionLabel;
	public String descriptionReceipt;
	public String color;
	public Boolean starred;
	public Boolean local;
	public String externalId;
	/**
	 * Parcel.writeValue stores a BigDecimal as a Serializable, so its scale survives the round
	 * trip: a limit of 10.50 comes back as 10.50, not 10.5. A null limit comes back as null.
	 */
	public BigDecimal amountLimit;
	public Integer position;
	/**
	 * Written with writeValue, which picks an encoding from the runtime type. On reading, the
	 * class loader of DAOSalesType is supplied so the value can be resolved back to that type.
	 */
	public DAOSalesType salesType;
	public String localizedDescription;
	public String localizedDescriptionLabel;

	public DAODepartmentImpl() {}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getIdTax() {
		return idTax;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getDescriptionLabel() {
		return descriptionLabel;
	}

	@Override
	public String getDescriptionReceipt() {
		return descriptionReceipt;
	}

	@Override
	public String getColor() {
		return color;
	}

	@Override
	public Boolean getStarred() {
		return this.starred;
	}

	@Override
	public Boolean getLocal() {
		return local;
	}

	@Override
	public String getExternalId() {
		return externalId;
	}

	@Override
	public BigDecimal getAmountLimit() {
		return amountLimit;
	}

	@Override
	public Integer getPosition() {
		return position;
	}

	@Override
	public DAOSalesType getSalesType() {
		return this.salesType;
	}

	@Override
	public String getLocalizedDescription() {
		return this.localizedDescription;
	}

	@Override
	public String getLocalizedDescriptionLabel() {
		return this.localizedDescriptionLabel;
	}

	public static final Parcelable.Creator<DAODepartment> CREATOR = new Parcelable.Creator<DAODepartment>() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public DAODepartment createFromParcel(Parcel in) {
			// Superclass state is consumed here first, because writeToParcel puts it ahead of id.
			// Every read that follows depends on the parcel being positioned exactly at id.
			DAODepartmentImpl obj = new DAODepartmentImpl(in);
			obj.id = (String) in.readValue(String.class.getClassLoader());
			obj.idTax = (String) in.readValue(String.class.getClassLoader());
			obj.description = (String) in.readValue(String.class.getClassLoader());
			obj.descriptionLabel = (String) in.readValue(String.class.getClassLoader());
			obj.descriptionReceipt = (String) in.readValue(String.class.getClassLoader());
			obj.color = (String) in.readValue(String.class.getClassLoader());
			obj.starred = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.externalId = (String) in.readValue(String.class.getClassLoader());
			// amountLimit and position sit next to each other in the stream. Reading them in
			// swapped order would pass a BigDecimal to the Integer cast and throw
			// ClassCastException.
			obj.amountLimit = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			obj.position = (Integer) in.readValue(Integer.class.getClassLoader());
			obj.salesType = (DAOSalesType) in.readValue(DAOSalesType.class.getClassLoader());
			obj.localizedDescription = (String) in.readValue(String.class.getClassLoader());
			obj.localizedDescriptionLabel = (String) in.readValue(String.class.getClassLoader());
			return obj;
		}

		public DAODepartment[] newArray(int size) {
			return (new DAODepartment[size]);
		}
	};

	@Override
	public int describeContents() {
		// Zero: the flattened form contains no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must precede the own fields to match the Parcel constructor used by CREATOR.
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(idTax);
		dest.writeValue(description);
		dest.writeValue(descriptionLabel);
		dest.writeValue(descriptionReceipt);
		dest.writeValue(color);
		dest.writeValue(starred);
		dest.writeValue(local);
		dest.writeValue(externalId);
		dest.writeValue(amountLimit);
		dest.writeValue(position);
		dest.writeValue(salesType);
		dest.writeValue(localizedDescription);
		dest.writeValue(localizedDescriptionLabel);
	}

	/**
	 * The first 14 arguments map one-to-one onto the own fields, and the last three go to the
	 * superclass constructor. Several neighbouring String parameters (description,
	 * descriptionLabel, descriptionReceipt, color) can be swapped by a caller without any compile
	 * error.
	 */
	public DAODepartmentImpl(String id, String idTax, String description, String descriptionLabel, String descriptionReceipt, String color, Boolean starred, Boolean local, String externalId, BigDecimal amountLimit, Integer position, DAOSalesType salesType, String localizedDescription, String localizedDescriptionLabel, Long syncId, Date syncDate, Boolean superFlag) {
		super(syncId, syncDate, superFlag);
		this.id = id;
		this.idTax = idTax;
		this.description = description;
		this.descriptionLabel = descriptionLabel;
		this.descriptionReceipt = descriptionReceipt;
		this.color = color;
		this.starred = starred;
		this.local = local;
		this.externalId = externalId;
		this.amountLimit = amountLimit;
		this.position = position;
		this.salesType = salesType;
		this.localizedDescription = localizedDescription;
		this.localizedDescriptionLabel = localizedDescriptionLabel;
	}

	/**
	 * Reads only the superclass part. Own fields remain null until CREATOR assigns them.
	 */
	public DAODepartmentImpl(Parcel in) {
		super(in);
	}

}
