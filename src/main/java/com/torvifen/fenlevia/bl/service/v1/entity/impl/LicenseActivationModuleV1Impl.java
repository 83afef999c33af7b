/*
 * Carries one module's activation data as a mutable value object: identifiers, a nested activation
 * view, two cost amounts, a flag and a validity window. It is flattened into an Android Parcel and
 * mapped to JSON through annotated accessors. Unlike the other classes here it has no Parcel
 * constructor: CREATOR builds an empty instance through the int constructor and then assigns each
 * public field directly, reading in the order writeToParcel writes. The annotated getter and
 * setter of each property share one JSON name, and every setter returns the instance for chaining.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.v1.entity.LicenseActivationModuleV1;
import com.torvifen.fenlevia.bl.service.v1.entity.LicenseLicensesPacksViewV1;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class LicenseActivationModuleV1Impl implements LicenseActivationModuleV1 {

	public Long idModule;

	public Long idActivation;

	/**
	 * The nested view is written with writeValue, so its own Parcelable implementation and CREATOR
	 * decide how it is flattened and rebuilt.
	 */
	public LicenseLicensesPacksViewV1 activation;

	public BigDecimal rateoCost;

	public BigDecimal snapshotCost;

	/**
	 * Boxed, so it can be null as well as true or false, and null survives a Parcel round trip.
	 */
	public Boolean keepSnapshotCost;

	public Date validityStartDate;

	public Date validityEndDate;

	public LicenseActivationModuleV1Impl()
	{

	}

	/**
	 * Constructor used by CREATOR; the argument is ignored.
	 */
	public LicenseActivationModuleV1Impl(int i)
	{

	}

	/* ---------------------- Parcelable implementation ---------------------------------------- */

	@Override
	public final int describeContents() {
		// Zero means the flattened form carries no file descriptors.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// This write order is the read order in CREATOR. Inserting, removing or swapping a line
		// without the matching change there shifts every later field and makes the casts on read
		// fail.
		dest.writeValue(this.idModule);
		dest.writeValue(this.idActivation);
		// writeValue on a nested Parcelable stores its class name before its contents, and
		// readValue uses that name to find the concrete class. The class loader passed on read
		// must be able to load it.
		dest.writeValue(this.activation);
		// BigDecimal and Date are not Parcelable, so writeValue stores them through Java
		// serialization. They come back as new instances equal in value.
		dest.writeValue(this.rateoCost);
		dest.writeValue(this.snapshotCost);
		dest.writeValue(this.keepSnapshotCost);
		dest.writeValue(this.validityStartDate);
		dest.writeValue(this.validityEndDate);
	}

	/**
	 * The Parcel machinery resolves this static field and uses it to rebuild instances. It is
	 * typed by the interface, so readers get LicenseActivationModuleV1 objects and arrays.
	 */
	public static final Parcelable.Creator<LicenseActivationModuleV1> CREATOR = new Parcelable.Creator<LicenseActivationModuleV1>()
	{

		@Override
		public LicenseActivationModuleV1 createFromParcel(Parcel parcel) {
			// The int argument is ignored. The fields are filled one by one below, in
			// writeToParcel's order.
			final LicenseActivationModuleV1Impl ret = new LicenseActivationModuleV1Impl(0);

			// Each cast matches the type written at the same position. A field written as null
			// reads back as null, and casting null does not throw.
			ret.idModule = (Long)parcel.readValue(Long.class.getClassLoader());
			ret.idActivation = (Long)parcel.readValue(Long.class.getClassLoader());
			ret.activation = (LicenseLicensesPacksViewV1) parcel.readValue(LicenseLicensesPacksViewV1.class.getClassLoader());
			ret.rateoCost = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
			ret.snapshotCost = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
			ret.keepSnapshotCost = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
			ret.validityStartDate = (Date) parcel.readValue(Date.class.getClassLoader());
			ret.validityEndDate = (Date) parcel.readValue(Date.class.getClassLoader());

			return ret;
		}

		@Override
		public LicenseActivationModuleV1[] newArray(int size) {
			return new LicenseActivationModuleV1[size];
		}
	};

	/*---------------------------------------------------------------------------------------*/

	/**
	 * idModule setter method
	 * @param idModule
	 * @return
	 */
	@JSONElement(name="idModule", type=Long.class)
	public LicenseActivationModuleV1 setIdModule(Long idModule)
	{
		this.idModule = idModule;
		return this;
	}

	/**
	 * idModule getter method
	 * @return
	 */
	@JSONElement(name="idModule", type=Long.class)
	public Long getIdModule()
	{
		return this.idModule;
	}

	/**
	 * idActivation setter method
	 * @param idActivation
	 * @return
	 */
	@JSONElement(name="idActivation", type=Long.class)
	public LicenseActivationModuleV1 setIdActivation(Long idActivation)
	{
		this.idActivation = idActivation;
		return this;
	}

	/**
	 * idActivation getter method
	 * @return
	 */
	@JSONElement(name="idActivation", type=Long.class)
	public Long getIdActivation()
	{
		return this.idActivation;
	}

	/**
	 * activation setter method
	 * @param activation
	 * @return
	 */
	@JSONElement(name="activation", type=LicenseLicensesPacksViewV1Impl.class)
	public LicenseActivationModuleV1 setActivation(LicenseLicensesPacksViewV1 activation)
	{
		// The annotation names the concrete LicenseLicensesPacksViewV1Impl class while the
		// parameter is typed by its interface. Any implementation can be set here, but the
		// annotation names only that one class.
		this.activation = activation;
		return this;
	}

	/**
	 * activation getter method
	 * @return
	 */
	@JSONElement(name="activation", type=LicenseLicensesPacksViewV1Impl.class)
	public LicenseLicensesPacksViewV1 getActivation()
	{
		return this.activation;
	}

	/**
	 * rateoCost setter method
	 * @param rateoCost
	 * @return
	 */
	@JSONElement(name="rateoCost", type=BigDecimal.class)
	public LicenseActivationModuleV1 setRateoCost(BigDecimal rateoCost)
	{
		this.rateoCost = rateoCost;
		return this;
	}

	/**
	 * rateoCost getter method
	 * @return
	 */
	@JSONElement(name="rateoCost", type=BigDecimal.class)
	public BigDecimal getRateoCost()
	{
		return this.rateoCost;
	}

	/**
	 * snapshotCost setter method
	 * @param snapshotCost
	 * @return
	 */
	@JSONElement(name="snapshotCost", type=BigDecimal.class)
	public LicenseActivationModuleV1 setSnapshotCost(BigDecimal snapshotCost)
	{
		this.snapshotCost = snapshotCost;
		return this;
	}

	/**
	 * snapshotCost getter method
	 * @return
	 */
	@JSONElement(name="snapshotCost", type=BigDecimal.class)
	public BigDecimal getSnapshotCost()
	{
		return this.snapshotCost;
	}

	/**
	 * keepSnapshotCost setter method
	 * @param keepSnapshotCost
	 * @return
	 */
	@JSONElement(name="keepSnapshotCost", type=Boolean.class)
	public LicenseActivationModuleV1 setKeepSnapshotCost(Boolean keepSnapshotCost)
	{
		// Null is accepted and stored as given; there is no defaulting to false.
		this.keepSnapshotCost = keepSnapshotCost;
		return this;
	}

	/**
	 * keepSnapshotCost getter method
	 * @return
	 */
	@JSONElement(name="keepSnapshotCost", type=Boolean.class)
	public Boolean getKeepSnapshotCost()
	{
		return this.keepSnapshotCost;
	}

	/**
	 * validityStartDate setter method
	 * @param validityStartDate
	 * @return
	 */
	@JSONElement(name="validityStartDate", type=Date.class, dateType=DateType.TIMESTAMP)
	public LicenseActivationModuleV1 setValidityStartDate(Date validityStartDate)
	{
		// Stores the caller's Date reference, not a copy, so later changes to that Date show
		// through this object and its getter.
		this.validityStartDate = validityStartDate;
		return this;
	}

	/**
	 * validityStartDate getter method
	 * @return
	 */
	@JSONElement(name="validityStartDate", type=Date.class, dateType=DateType.TIMESTAMP)
	public Date getValidityStartDate()
	{
		return this.validityStartDate;
	}

	/**
	 * validityEndDate setter method
	 * @param validityEndDate
	 * @return
	 */
	@JSONElement(name="validityEndDate", type=Date.class, dateType=DateType.TIMESTAMP)
	public LicenseActivationModuleV1 setValidityEndDate(Date validityEndDate)
	{
		// Nothing ties the end date to the start date: either may be null, and the end may come
		// before the start.
		this.validityEndDate = validityEndDate;
		return this;
	}

	/**
	 * validityEndDate getter method
	 * @return
	 */
	@JSONElement(name="validityEndDate", type=Date.class, dateType=DateType.TIMESTAMP)
	public Date getValidityEndDate()
	{
		return this.validityEndDate;
	}
}
