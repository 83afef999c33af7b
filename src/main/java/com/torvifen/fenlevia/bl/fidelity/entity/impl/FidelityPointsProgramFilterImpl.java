/*
 * Holds an optional set of criteria values and carries them across Android Parcels and the
 * framework's JSON mapping. These values are lists of ids and names, from/to date pairs, several
 * Boolean flags and one customer id. writeToParcel and the Parcel constructor must walk the fields
 * in one identical order, and that order differs from the order in which the fields are declared.
 * Arrays go on the Parcel as a length followed by each element, with -1 standing for a null array,
 * while single values use writeValue directly. Every setter returns this for chaining, and each
 * property carries matching JSONElement annotations on its getter and setter.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgramFilter;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Every field is null until it is set directly, through a setter, or by the Parcel constructor.
 * Nothing here checks that a from date precedes its to date or that an array is non-empty.
 */
public class FidelityPointsProgramFilterImpl implements FidelityPointsProgramFilter {

	/**
	 * id
	 */
	public Long[]	id;
	/**
	 * name
	 */
	public String[]	name;
	/**
	 * validityStartDateFrom
	 */
	public java.util.Date	validityStartDateFrom;
	/**
	 * validityStartDateTo
	 */
	public java.util.Date	validityStartDateTo;
	/**
	 * validityEndDateFrom
	 */
	public java.util.Date	validityEndDateFrom;
	/**
	 * validityEndDateTo
	 */
	public java.util.Date	validityEndDateTo;
	/**
	 * pointsValidityStartDateFrom
	 */
	public java.util.Date	pointsValidityStartDateFrom;
	/**
	 * pointsValidityStartDateTo
	 */
	public java.util.Date	pointsValidityStartDateTo;
	/**
	 * idFidelitySalesPoint
	 */
	public Long[]	idFidelitySalesPoint;
	/**
	 * idFidelityAccount
	 */
	public Long[]	idFidelityAccount;
	/**
	 * idFidelityCircuit
	 */
	public Long[]	idFidelityCircuit;
	/**
	 * idFidelityCustomer
	 */
	public Long	idFidelityCustomer;
	/**
	 * live
	 */
	public Boolean	live;
	/**
	 * validityEndDateIsNull
	 */
	public Boolean	validityEndDateIsNull;
	/**
	 * pointsValidityEndDateIsNull
	 */
	public Boolean	pointsValidityEndDateIsNull;
	/**
	 * validityEndDateFromOrNull
	 */
	public java.util.Date	validityEndDateFromOrNull;
	/**
	 * combinable
	 */
	public Boolean	combinable;

	/**
	 * Parcelable.Creator
	 */
	public static final Parcelable.Creator<FidelityPointsProgramFilter> CREATOR = new Parcelable.Creator<FidelityPointsProgramFilter>() {

		@Override
		public FidelityPointsProgramFilter createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, which holds the read order.
			return new FidelityPointsProgramFilterImpl(source);
		}

		@Override
		public FidelityPointsProgramFilter[] newArray(int size) {
			// Returns a typed array of the requested size with every slot null.
			return new FidelityPointsProgramFilter[size];
		}
	};

	/**
	 * instantiates a new "FidelityPointsProgramFilter" instance
	 */
	public FidelityPointsProgramFilterImpl() {
		// Leaves every field null; CREATOR uses the Parcel constructor instead of this one.
		;
	}

	/**
	 * Rebuilds a filter from a Parcel written by writeToParcel. Each array is read as a count
	 * followed by that many elements. A count of -1, or any negative count, skips the block and
	 * leaves the field null, while 0 gives an empty array, so null and empty stay distinct.
	 * Example: id = {7L, null} was written as 2, 7L, null; here size is 2, a Long[2] is set and
	 * then filled with 7L and null.
	 */
	public FidelityPointsProgramFilterImpl(Parcel source) {
		int	size = source.readInt();

		if (size >= 0) {
			// The array is installed through the setter and then filled through the getter. This
			// works because the getter returns that very array, so the element writes land in the
			// field.
			this.setId(new Long[size]);

			for (int i = 0; i < size; i++) {
				this.getId()[i] = (Long) source.readValue(Long.class.getClassLoader());
			}
		}

		// Account ids come second here and in writeToParcel, not in field order. The full sequence
		// is id, account, sales point, circuit, then customer, live, combinable, name, and finally
		// the dates and flags.
		size = source.readInt();

		if (size >= 0) {
			this.setIdFidelityAccount(new Long[size]);

			for (int i = 0; i < size; i++) {
				this.getIdFidelityAccount()[i] = (Long) source.readValue(Long.class.getClassLoader());
			}
		}

		size = source.readInt();

		if (size >= 0) {
			this.setIdFidelitySalesPoint(new Long[size]);

			for (int i = 0; i < size; i++) {
				this.getIdFidelitySalesPoint()[i] = (Long) source.readValue(Long.class.getClassLoader());
			}
		}

		size = source.readInt();

		if (size >= 0) {
			this.setIdFidelityCircuit(new Long[size]);

			for (int i = 0; i < size; i++) {
				this.getIdFidelityCircuit()[i] = (Long) source.readValue(Long.class.getClassLoader());
			}
		}

		// Single values carry their own type tag from writeValue, so null needs no -1 marker as
		// the arrays do.
		this.setIdFidelityCustomer((Long) source.readValue(Long.class.getClassLoader()));
		this.setLive((Boolean) source.readValue(Boolean.class.getClassLoader()));
		this.setCombinable((Boolean) source.readValue(Boolean.class.getClassLoader()));

		// Names sit between the flags and the dates; moving this block on only one side would make
		// every following read pick up the wrong value.
		size = source.readInt();

		if (size >= 0) {
			this.setName(new String[size]);

			for (int i = 0; i < size; i++) {
				this.getName()[i] = (String) source.readValue(String.class.getClassLoader());
			}
		}

		// The remaining nine values follow writeToParcel exactly, with the two end-date-is-null
		// flags placed among the dates rather than next to the other Booleans.
		this.setValidityStartDateFrom((java.util.Date) source.readValue(java.util.Date.class.getClassLoader()));
		this.setValidityStartDateTo((java.util.Date) source.readValue(java.util.Date.class.getClassLoader()));
		this.setValidityEndDateFrom((java.util.Date) source.readValue(java.util.Date.class.getClassLoader()));
		this.setValidityEndDateTo((java.util.Date) source.readValue(java.util.Date.class.getClassLoader()));
		this.setValidityEndDateIsNull((Boolean) source.readValue(Boolean.class.getClassLoader()));
		this.setPointsValidityStartDateFrom((java.util.Date) source.readValue(java.util.Date.class.getClassLoader()));
		this.setPointsValidityStartDateTo((java.util.Date) source.readValue(java.util.Date.class.getClassLoader()));
		this.setPointsValidityEndDateIsNull((Boolean) source.readValue(Boolean.class.getClassLoader()));
		this.setValidityEndDateFromOrNull((java.util.Date) source.readValue(java.util.Date.class.getClassLoader()));
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null array writes only -1; a non-null one writes its length and then each element,
		// nulls included, and the constructor reads these back one for one. Example: name = {}
		// writes just 0, and the reader then builds an empty String[0].
		if (this.getId() != null) {
			dest.writeInt(this.getId().length);

			for (Long e: this.getId()) {
				dest.writeValue(e);
			}
		} else {
			dest.writeInt(-1);
		}

		if (this.getIdFidelityAccount() != null) {
			dest.writeInt(this.getIdFidelityAccount().length);

			for (Long e: this.getIdFidelityAccount()) {
				dest.writeValue(e);
			}
		} else {
			dest.writeInt(-1);
		}

		if (this.getIdFidelitySalesPoint() != null) {
			dest.writeInt(this.getIdFidelitySalesPoint().length);

			for (Long e: this.getIdFidelitySalesPoint()) {
				dest.writeValue(e);
			}
		} else {
			dest.writeInt(-1);
		}

		if (this.getIdFidelityCircuit() != null) {
			dest.writeInt(this.getIdFidelityCircuit().length);

			for (Long e: this.getIdFidelityCircuit()) {
				dest.writeValue(e);
			}
		} else {
			dest.writeInt(-1);
		}

		// These three single values are written right after the four id arrays, and the
		// constructor reads them at the same point.
		dest.writeValue(this.getIdFidelityCustomer());
		dest.writeValue(this.getLive());
		dest.writeValue(this.getCombinable());

		if (this.getName() != null) {
			dest.writeInt(this.getName().length);

			for (String e: this.getName()) {
				dest.writeValue(e);
			}
		} else {
			dest.writeInt(-1);
		}

		// Dates go through writeValue like the other single values, so an unset date is written as
		// null and restored as null.
		dest.writeValue(this.getValidityStartDateFrom());
		dest.writeValue(this.getValidityStartDateTo());
		dest.writeValue(this.getValidityEndDateFrom());
		dest.writeValue(this.getValidityEndDateTo());
		dest.writeValue(this.getValidityEndDateIsNull());
		dest.writeValue(this.getPointsValidityStartDateFrom());
		dest.writeValue(this.getPointsValidityStartDateTo());
		dest.writeValue(this.getPointsValidityEndDateIsNull());
		dest.writeValue(this.getValidityEndDateFromOrNull());
	}

	/**
	 * Returns the id
	 * @return the id
	 */
	@Override
	@JSONElement(name="id", type=Long[].class)
	public Long[] getId() {
		// Returns the stored array itself, so changes to its elements change this filter; the
		// Parcel constructor relies on that to fill arrays in place.
		return this.id;
	}

	/**
	 * Sets the id
	 * @param id The id to set
	 */
	@Override
	@JSONElement(name="id", type=Long[].class)
	public FidelityPointsProgramFilter setId(Long[] id) {
		// Stores the caller's array as given, so later edits the caller makes to it show up here.
		this.id = id;
		return this;
	}

	/**
	 * Returns the name
	 * @return the name
	 */
	@Override
	@JSONElement(name="name", type=String[].class)
	public String[] getName() {
		return this.name;
	}

	/**
	 * Sets the name
	 * @param name The name to set
	 */
	@Override
	@JSONElement(name="name", type=String[].class)
	public FidelityPointsProgramFilter setName(String[] name) {
		this.name = name;
		return this;
	}

	/**
	 * Returns the validityStartDateFrom
	 * @return the validityStartDateFrom
	 */
	@Override
	@JSONElement(name="validityStartDateFrom", type=java.util.Date.class, dateType=DateType.DATETIME)
	public java.util.Date getValidityStartDateFrom() {
		// Like every date property here, this is tagged DateType.DATETIME on both the getter and
		// the setter for the JSON mapping.
		return this.validityStartDateFrom;
	}

	/**
	 * Sets the validityStartDateFrom
	 * @param validityStartDateFrom The validityStartDateFrom to set
	 */
	@Override
	@JSONElement(name="validityStartDateFrom", type=java.util.Date.class, dateType=DateType.DATETIME)
	public FidelityPointsProgramFilter setValidityStartDateFrom(java.util.Date validityStartDateFrom) {
		this.validityStartDateFrom = validityStartDateFrom;
		return this;
	}

	/**
	 * Returns the validityStartDateTo
	 * @return the validityStartDateTo
	 */
	@Override
	@JSONElement(name="validityStartDateTo", type=java.util.Date.class, dateType=DateType.DATETIME)
	public java.util.Date getValidityStartDateTo() {
		return this.validityStartDateTo;
	}

	/**
	 * Sets the validityStartDateTo
	 * @param validityStartDateTo The validityStartDateTo to set
	 */
	@Override
	@JSONElement(name="validityStartDateTo", type=java.util.Date.class, dateType=DateType.DATETIME)
	public FidelityPointsProgramFilter setValidityStartDateTo(java.util.Date validityStartDateTo) {
		this.validityStartDateTo = validityStartDateTo;
		return this;
	}

	/**
	 * Returns the validityEndDateFrom
	 * @return the validityEndDateFrom
	 */
	@Override
	@JSONElement(name="validityEndDateFrom", type=java.util.Date.class, dateType=DateType.DATETIME)
	public java.util.Date getValidityEndDateFrom() {
		return this.validityEndDateFrom;
	}

	/**
	 * Sets the validityEndDateFrom
	 * @param validityEndDateFrom The validityEndDateFrom to set
	 */
	@Override
	@JSONElement(name="validityEndDateFrom", type=java.util.Date.class, dateType=DateType.DATETIME)
	public FidelityPointsProgramFilter setValidityEndDateFrom(java.util.Date validityEndDateFrom) {
		this.validityEndDateFrom = validityEndDateFrom;
		return this;
	}

	/**
	 * Returns the validityEndDateTo
	 * @return the validityEndDateTo
	 */
	@Override
	@JSONElement(name="validityEndDateTo", type=java.util.Date.class, dateType=DateType.DATETIME)
	public java.util.Date getValidityEndDateTo() {
		return this.validityEndDateTo;
	}

	/**
	 * Sets the validityEndDateTo
	 * @param validityEndDateTo The validityEndDateTo to set
	 */
	@Override
	@JSONElement(name="validityEndDateTo", type=java.util.Date.class, dateType=DateType.DATETIME)
	public FidelityPointsProgramFilter setValidityEndDateTo(java.util.Date validityEndDateTo) {
		this.validityEndDateTo = validityEndDateTo;
		return this;
	}

	/**
	 * Returns the pointsValidityStartDateFrom
	 * @return the pointsValidityStartDateFrom
	 */
	@Override
	@JSONElement(name="pointsValidityStartDateFrom", type=java.util.Date.class, dateType=DateType.DATETIME)
	public java.util.Date getPointsValidityStartDateFrom() {
		return this.pointsValidityStartDateFrom;
	}

	/**
	 * Sets the pointsValidityStartDateFrom
	 * @param pointsValidityStartDateFrom The pointsValidityStartDateFrom to set
	 */
	@Override
	@JSONElement(name="pointsValidityStartDateFrom", type=java.util.Date.class, dateType=DateType.DATETIME)
	public FidelityPointsProgramFilter setPointsValidityStartDateFrom(java.util.Date pointsValidityStartDateFrom) {
		// Points validity has from/to bounds for its start and an end-is-null flag, but no
		// end-date bounds, so the Parcel carries just these three values for it.
		this.pointsValidityStartDateFrom = pointsValidityStartDateFrom;
		return this;
	}

	/**
	 * Returns the pointsValidityStartDateTo
	 * @return the pointsValidityStartDateTo
	 */
	@Override
	@JSONElement(name="pointsValidityStartDateTo", type=java.util.Date.class, dateType=DateType.DATETIME)
	public java.util.Date getPointsValidityStartDateTo() {
		return this.pointsValidityStartDateTo;
	}

	/**
	 * Sets the pointsValidityStartDateTo
	 * @param pointsValidityStartDateTo The pointsValidityStartDateTo to set
	 */
	@Override
	@JSONElement(name="pointsValidityStartDateTo", type=java.util.Date.class, dateType=DateType.DATETIME)
	public FidelityPointsProgramFilter setPointsValidityStartDateTo(java.util.Date pointsValidityStartDateTo) {
		this.pointsValidityStartDateTo = pointsValidityStartDateTo;
		return this;
	}

	/**
	 * Returns the idFidelitySalesPoint
	 * @return the idFidelitySalesPoint
	 */
	@Override
	@JSONElement(name="idFidelitySalesPoint", type=Long[].class)
	public Long[] getIdFidelitySalesPoint() {
		return this.idFidelitySalesPoint;
	}

	/**
	 * Sets the idFidelitySalesPoint
	 * @param idFidelitySalesPoint The idFidelitySalesPoint to set
	 */
	@Override
	@JSONElement(name="idFidelitySalesPoint", type=Long[].class)
	public FidelityPointsProgramFilter setIdFidelitySalesPoint(Long[] idFidelitySalesPoint) {
		this.idFidelitySalesPoint = idFidelitySalesPoint;
		// Returns this, so calls such as setIdFidelitySalesPoint(ids).setLive(true) can be
		// chained.
		return this;
	}

	/**
	 * Returns the idFidelityAccount
	 * @return the idFidelityAccount
	 */
	@Override
	@JSONElement(name="idFidelityAccount", type=Long[].class)
	public Long[] getIdFidelityAccount() {
		return this.idFidelityAccount;
	}

	/**
	 * Sets the idFidelityAccount
	 * @param idFidelityAccount The idFidelityAccount to set
	 */
	@Override
	@JSONElement(name="idFidelityAccount", type=Long[].class)
	public FidelityPointsProgramFilter setIdFidelityAccount(Long[] idFidelityAccount) {
		this.idFidelityAccount = idFidelityAccount;
		return this;
	}

	/**
	 * Returns the idFidelityCircuit
	 * @return the idFidelityCircuit
	 */
	@Override
	@JSONElement(name="idFidelityCircuit", type=Long[].class)
	public Long[] getIdFidelityCircuit() {
		return this.idFidelityCircuit;
	}

	/**
	 * Sets the idFidelityCircuit
	 * @param idFidelityCircuit The idFidelityCircuit to set
	 */
	@Override
	@JSONElement(name="idFidelityCircuit", type=Long[].class)
	public FidelityPointsProgramFilter setIdFidelityCircuit(Long[] idFidelityCircuit) {
		this.idFidelityCircuit = idFidelityCircuit;
		return this;
	}

	/**
	 * Returns the idFidelityCustomer
	 * @return the idFidelityCustomer
	 */
	@Override
	@JSONElement(name="idFidelityCustomer", type=Long.class)
	public Long getIdFidelityCustomer() {
		// Unlike the other id properties, the customer id is one Long, not an array, so it is
		// parceled with writeValue and not as a counted block.
		return this.idFidelityCustomer;
	}

	/**
	 * Sets the idFidelityCustomer
	 * @param idFidelityCustomer The idFidelityCustomer to set
	 */
	@Override
	@JSONElement(name="idFidelityCustomer", type=Long.class)
	public FidelityPointsProgramFilter setIdFidelityCustomer(Long idFidelityCustomer) {
		this.idFidelityCustomer = idFidelityCustomer;
		return this;
	}

	/**
	 * Returns the live
	 * @return the live
	 */
	@Override
	@JSONElement(name="live", type=Boolean.class)
	public Boolean getLive() {
		// Boolean flags are objects, so each can be true, false or null; null passes through both
		// the Parcel and the setters unchanged.
		return this.live;
	}

	/**
	 * Sets the live
	 * @param live The live to set
	 */
	@Override
	@JSONElement(name="live", type=Boolean.class)
	public FidelityPointsProgramFilter setLive(Boolean live) {
		this.live = live;
		return this;
	}

	/**
	 * Returns the validityEndDateIsNull
	 * @return the validityEndDateIsNull
	 */
	@Override
	@JSONElement(name="validityEndDateIsNull", type=Boolean.class)
	public Boolean getValidityEndDateIsNull() {
		return this.validityEndDateIsNull;
	}

	/**
	 * Sets the validityEndDateIsNull
	 * @param validityEndDateIsNull The validityEndDateIsNull to set
	 */
	@Override
	@JSONElement(name="validityEndDateIsNull", type=Boolean.class)
	public FidelityPointsProgramFilter setValidityEndDateIsNull(Boolean validityEndDateIsNull) {
		// Written fifth among the trailing dates and flags, directly after validityEndDateTo.
		this.validityEndDateIsNull = validityEndDateIsNull;
		return this;
	}

	/**
	 * Returns the pointsValidityEndDateIsNull
	 * @return the pointsValidityEndDateIsNull
	 */
	@Override
	@JSONElement(name="pointsValidityEndDateIsNull", type=Boolean.class)
	public Boolean getPointsValidityEndDateIsNull() {
		return this.pointsValidityEndDateIsNull;
	}

	/**
	 * Sets the pointsValidityEndDateIsNull
	 * @param pointsValidityEndDateIsNull The pointsValidityEndDateIsNull to set
	 */
	@Override
	@JSONElement(name="pointsValidityEndDateIsNull", type=Boolean.class)
	public FidelityPointsProgramFilter setPointsValidityEndDateIsNull(Boolean pointsValidityEndDateIsNull) {
		this.pointsValidityEndDateIsNull = pointsValidityEndDateIsNull;
		return this;
	}

	/**
	 * Returns the validityEndDateFromOrNull
	 * @return the validityEndDateFromOrNull
	 */
	@Override
	@JSONElement(name="validityEndDateFromOrNull", type=java.util.Date.class, dateType=DateType.DATETIME)
	public java.util.Date getValidityEndDateFromOrNull() {
		// Parceled last, after the points validity flag, so it is the final value the constructor
		// reads.
		return this.validityEndDateFromOrNull;
	}

	/**
	 * Sets the validityEndDateFromOrNull
	 * @param validityEndDateFromOrNull The validityEndDateFromOrNull to set
	 */
	@Override
	@JSONElement(name="validityEndDateFromOrNull", type=java.util.Date.class, dateType=DateType.DATETIME)
	public FidelityPointsProgramFilter setValidityEndDateFromOrNull(java.util.Date validityEndDateFromOrNull) {
		// Stores the Date reference as given, so changing that Date afterwards also changes this
		// filter's value.
		this.validityEndDateFromOrNull = validityEndDateFromOrNull;
		return this;
	}

	/**
	 * Returns the combinable
	 * @return the combinable
	 */
	@Override
	@JSONElement(name="combinable", type=Boolean.class)
	public Boolean getCombinable() {
		return this.combinable;
	}

	/**
	 * Sets the combinable
	 * @param combinable The combinable to set
	 */
	@Override
	@JSONElement(name="combinable", type=Boolean.class)
	public FidelityPointsProgramFilter setCombinable(Boolean combinable) {
		// Combinable is declared last but parceled third among the single values, right after
		// live.
		this.combinable = combinable;
		return this;
	}
}
