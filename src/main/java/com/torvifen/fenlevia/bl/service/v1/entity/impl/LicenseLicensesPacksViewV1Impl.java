/*
 * Extends the license record with activation data and flattens it into an Android Parcel as the
 * parent's fields followed by its own. That data is an activation id, a list of module views, a
 * licenses pack with its id, a cost and a validity window. writeToParcel calls the parent first,
 * and CREATOR mirrors this by running the parent's Parcel constructor and then reading the
 * subclass fields in the same order, so the two sequences must change together. The module list is
 * written with a count prefix that keeps null distinct from empty. Accessors carry JSONElement
 * annotations, and setters return the instance for chaining.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.v1.entity.LicenseLicensesPacksViewV1;
import com.torvifen.fenlevia.bl.service.v1.entity.LicensesPackV1;
import com.torvifen.fenlevia.bl.service.v1.entity.ModuleLicenseActivationsViewV1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class LicenseLicensesPacksViewV1Impl extends LicenseV1Impl implements LicenseLicensesPacksViewV1 {

	public Long idActivation;

	/**
	 * Null and empty stay distinct through a Parcel round trip: null is written as count -1, an
	 * empty list as count 0.
	 */
	public List<ModuleLicenseActivationsViewV1> modules;

	public Long idLicensesPack;

	public LicensesPackV1 licensesPack;

	public BigDecimal cost;

	public Date validityStartDate;

	public Date validityEndDate;

	public LicenseLicensesPacksViewV1Impl()
	{

	}

	/* ---------------------- Parcelable implementation ---------------------------------------- */

	public LicenseLicensesPacksViewV1Impl(final Parcel parcel) {
		// Reads only the parent's fields. The subclass fields that follow are read by CREATOR, so
		// calling this constructor alone leaves them null and the Parcel positioned at
		// idActivation.
		super(parcel);
	}

	@Override
	public final int describeContents() {
		// Zero means the flattened form carries no file descriptors.
		return 0;
	}

	/**
	 * Declared final, so no further subclass can append fields to the Parcel by overriding this
	 * method.
	 */
	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		// Parent fields go first because CREATOR starts with the parent's Parcel constructor,
		// which reads them from the front.
		super.writeToParcel(dest, flags);

		dest.writeValue(this.idActivation);

		// For a list of two modules this writes 2 and then each item. A null list writes -1 and no
		// items.
		if (this.modules != null) {
			dest.writeInt(this.modules.size());
			for (ModuleLicenseActivationsViewV1 item : this.modules) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}

		dest.writeValue(this.idLicensesPack);
		dest.writeValue(this.licensesPack);
		dest.writeValue(this.cost);
		dest.writeValue(this.validityStartDate);
		dest.writeValue(this.validityEndDate);
	}

	/**
	 * The Parcel machinery looks up CREATOR on the concrete class, so instances of this class come
	 * back as this subclass with all fields rather than as the parent type.
	 */
	public static final Parcelable.Creator<LicenseLicensesPacksViewV1> CREATOR = new Parcelable.Creator<LicenseLicensesPacksViewV1>() {

		@Override
		public LicenseLicensesPacksViewV1 createFromParcel(final Parcel parcel) {
			final LicenseLicensesPacksViewV1Impl ret = new LicenseLicensesPacksViewV1Impl(parcel);

			ret.idActivation = (Long) parcel.readValue(Long.class.getClassLoader());
			// Read right after idActivation because writeToParcel wrote the count at that
			// position.
			int modulesCount = parcel.readInt();

			// A negative count, the -1 written for a null list, leaves modules null, and 0 gives
			// an empty list. A rebuilt list is always a LinkedList, whatever list type was
			// written.
			if (modulesCount >= 0) {
				ret.modules = new LinkedList<ModuleLicenseActivationsViewV1>();
				for (int i = 0; i < modulesCount; i++) {
					// Each item is read through readValue, matching the per-item writeValue, so an
					// item written as null comes back as a null entry.
					ret.modules.add(((ModuleLicenseActivationsViewV1) parcel.readValue(ModuleLicenseActivationsViewV1.class.getClassLoader())));
				}
			}

			ret.idLicensesPack = (Long) parcel.readValue(Long.class.getClassLoader());
			ret.licensesPack = (LicensesPackV1) parcel.readValue(LicensesPackV1.class.getClassLoader());
			ret.cost = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
			ret.validityStartDate = (Date) parcel.readValue(Date.class.getClassLoader());
			ret.validityEndDate = (Date) parcel.readValue(Date.class.getClassLoader());

			return ret;
		}

		@Override
		public LicenseLicensesPacksViewV1[] newArray(final int size) {
			return new LicenseLicensesPacksViewV1[size];
		}
	};

	/*---------------------------------------------------------------------------------------*/

	/**
	 * idActivation setter method
	 * @param idActivation
	 * @return
	 */
	@JSONElement(name="idActivation", type=Long.class)
	public LicenseLicensesPacksViewV1 setIdActivation(Long idActivation)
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
	 * modules setter method
	 * @param modules
	 * @return
	 */
	@JSONElement(name="modules", generic=ModuleLicenseActivationsViewV1Impl.class, type=ArrayList.class)
	public LicenseLicensesPacksViewV1 setModules(List<ModuleLicenseActivationsViewV1> modules)
	{
		// Stores the caller's list by reference, so later changes to it show here and in what is
		// written to a Parcel. The annotation gives ArrayList and the Impl item class for JSON,
		// while Parcel reads produce a LinkedList, so callers should rely only on the List
		// interface.
		this.modules = modules;
		return this;
	}

	/**
	 * modules getter method
	 * @return
	 */
	@JSONElement(name="modules", generic=ModuleLicenseActivationsViewV1Impl.class, type=ArrayList.class)
	public List<ModuleLicenseActivationsViewV1> getModules()
	{
		return this.modules;
	}

	/**
	 * idLicensesPack setter method
	 * @param idLicensesPack
	 * @return
	 */
	@JSONElement(name="idLicensesPack", type=Long.class)
	public LicenseLicensesPacksViewV1 setIdLicensesPack(Long idLicensesPack)
	{
		this.idLicensesPack = idLicensesPack;
		return this;
	}

	/**
	 * idLicensesPack getter method
	 * @return
	 */
	@JSONElement(name="idLicensesPack", type=Long.class)
	public Long getIdLicensesPack()
	{
		return this.idLicensesPack;
	}

	/**
	 * licensesPack setter method
	 * @param licensesPack
	 * @return
	 */
	@JSONElement(name="licensesPack", type=LicensesPackV1Impl.class)
	public LicenseLicensesPacksViewV1 setLicensesPack(LicensesPackV1 licensesPack)
	{
		// The annotation names LicensesPackV1Impl as the concrete type while the parameter is
		// typed by its interface.
		this.licensesPack = licensesPack;
		return this;
	}

	/**
	 * licensesPack getter method
	 * @return
	 */
	@JSONElement(name="licensesPack", type=LicensesPackV1Impl.class)
	public LicensesPackV1 getLicensesPack()
	{
		return this.licensesPack;
	}

	/**
	 * cost setter method
	 * @param cost
	 * @return
	 */
	@JSONElement(name="cost", type=BigDecimal.class)
	public LicenseLicensesPacksViewV1 setCost(BigDecimal cost)
	{
		this.cost = cost;
		return this;
	}

	/**
	 * cost getter method
	 * @return
	 */
	@JSONElement(name="cost", type=BigDecimal.class)
	public BigDecimal getCost()
	{
		return this.cost;
	}

	/**
	 * validityStartDate setter method
	 * @param validityStartDate
	 * @return
	 */
	@JSONElement(name="validityStartDate", type=Date.class, dateType=DateType.TIMESTAMP)
	public LicenseLicensesPacksViewV1 setValidityStartDate(Date validityStartDate)
	{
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
	public LicenseLicensesPacksViewV1 setValidityEndDate(Date validityEndDate)
	{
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
