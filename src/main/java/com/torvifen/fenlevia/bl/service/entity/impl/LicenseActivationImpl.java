/*
 * Holds one activation of a license (ids, trial and payment flags, per-item costs and limits, a
 * validity window, attached modules and a plan) as a mutable bean that moves two ways. Each getter
 * and setter pair carries a JSONElement annotation so the daltelin serializer can map a JSON key
 * to a field, including the modules list and the nested plan. writeToParcel and
 * CREATOR.createFromParcel move the same public fields through an Android Parcel in one fixed
 * order, so the two methods must always be edited together. No field is validated, and any of them
 * may be null.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.LicenseActivation;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivationModule;
import com.torvifen.fenlevia.bl.service.entity.Plan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * The fields are public, so CREATOR fills them directly without the setters. Every setter returns
 * this, so calls chain, e.g. new LicenseActivationImpl().setId(5L).setTrial(true).
 */
public class LicenseActivationImpl implements LicenseActivation {

	/**
	 * Exposed in JSON under the key id rather than activationId, through getId and setId.
	 */
	public Long activationId;
	public Long licenseId;
	public Long planId;
	public Boolean trial;
	/**
	 * The four cost fields are BigDecimal so amounts keep their exact decimal scale; in a Parcel
	 * each one travels through writeValue as a serialized object.
	 */
	public BigDecimal planCost;
	public BigDecimal deviceCost;
	public BigDecimal selfMenuCost;
	public BigDecimal kioskCost;
	public Integer maxDevices;
	public Integer maxSelfMenus;
	public Integer maxKiosks;
	public Integer maxLites;
	public Date validityStartDate;
	public Date validityEndDate;
	public String appDirectInfo;
	public String stripeChargeId;
	public Boolean payed;
	public Boolean nextActivation;
	public Boolean rateoActivation;
	/**
	 * Both the JSON and Parcel paths keep null apart from empty: the parcel writes -1 for null and
	 * the size otherwise.
	 */
	public List<LicenseActivationModule> licenseActivationModules;
	public Plan plan;
	public Integer syncFrequency;

	/**
	 * Each getter here and its setter below carry the same name and type, so the serializer reads
	 * and writes a key symmetrically; changing only one side would drop that key in one direction.
	 */
	@JSONElement(name = "appDirectInfo", type = String.class)
	public String getAppDirectInfo() {
		return appDirectInfo;
	}

	@JSONElement(name = "deviceCost", type = BigDecimal.class)
	public BigDecimal getDeviceCost() {
		return deviceCost;
	}

	/**
	 * The key id maps to activationId, so JSON carries id, not the field name.
	 */
	@JSONElement(name = "id", type = Long.class)
	public Long getId() {
		return activationId;
	}

	@JSONElement(name = "idLicense", type = Long.class)
	public Long getIdLicense() {
		return licenseId;
	}

	@JSONElement(name = "idPlan", type = Long.class)
	public Long getIdPlan() {
		return planId;
	}

	@JSONElement(name = "kioskCost", type = BigDecimal.class)
	public BigDecimal getKioskCost() {
		return kioskCost;
	}

	/**
	 * type names the concrete list class and generic names the element class the serializer
	 * builds, so incoming modules become LicenseActivationModuleImpl objects inside an ArrayList.
	 */
	@Override
	@JSONElement(name = "licenseActivationModules", type = ArrayList.class, generic = LicenseActivationModuleImpl.class)
	public List<LicenseActivationModule> getLicenseActivationModules() {
		return licenseActivationModules;
	}

	@JSONElement(name = "maxDevices", type = Integer.class)
	public Integer getMaxDevices() {
		return maxDevices;
	}

	@JSONElement(name = "maxKiosks", type = Integer.class)
	public Integer getMaxKiosks() {
		return maxKiosks;
	}

	@JSONElement(name = "maxLites", type = Integer.class)
	public Integer getMaxLites() {
		return maxLites;
	}

	@JSONElement(name = "maxSelfMenus", type = Integer.class)
	public Integer getMaxSelfMenus() {
		return maxSelfMenus;
	}

	@JSONElement(name = "nextActivation", type = Boolean.class)
	public Boolean getNextActivation() {
		return nextActivation;
	}

	@JSONElement(name = "payed", type = Boolean.class)
	public Boolean getPayed() {
		return payed;
	}

	/**
	 * The nested plan is deserialized as PlanImpl, although the field is typed by the Plan
	 * interface.
	 */
	@JSONElement(name = "plan", type = PlanImpl.class)
	public Plan getPlan() {
		return plan;
	}

	@JSONElement(name = "planCost", type = BigDecimal.class)
	public BigDecimal getPlanCost() {
		return planCost;
	}

	@JSONElement(name = "rateoActivation", type = Boolean.class)
	public Boolean getRateoActivation() {
		return rateoActivation;
	}

	@JSONElement(name = "selfMenuCost", type = BigDecimal.class)
	public BigDecimal getSelfMenuCost() {
		return selfMenuCost;
	}

	@JSONElement(name = "stripeChargeId", type = String.class)
	public String getStripeChargeId() {
		return stripeChargeId;
	}

	@JSONElement(name = "syncFrequency", type = Integer.class)
	public Integer getSyncFrequency() {
		return syncFrequency;
	}

	@JSONElement(name = "trial", type = Boolean.class)
	public Boolean getTrial() {
		return trial;
	}

	/**
	 * DateType.TIMESTAMP makes the serializer carry the date as a timestamp value instead of a
	 * formatted string; the setter uses the same setting so the date round-trips.
	 */
	@Override
	@JSONElement(dateType = DateType.TIMESTAMP, name = "validityEndDate", type = Date.class)
	public Date getValidityEndDate() {
		return validityEndDate;
	}

	@Override
	@JSONElement(dateType = DateType.TIMESTAMP, name = "validityStartDate", type = Date.class)
	public Date getValidityStartDate() {
		return validityStartDate;
	}

	@JSONElement(name = "appDirectInfo", type = String.class)
	public LicenseActivation setAppDirectInfo(final String appDirectInfo) {
		this.appDirectInfo = appDirectInfo;
		return this;
	}

	@JSONElement(name = "deviceCost", type = BigDecimal.class)
	public LicenseActivation setDeviceCost(final BigDecimal deviceCost) {
		this.deviceCost = deviceCost;
		return this;
	}

	@JSONElement(name = "id", type = Long.class)
	public LicenseActivation setId(final Long activationId) {
		this.activationId = activationId;
		return this;
	}

	@JSONElement(name = "idLicense", type = Long.class)
	public LicenseActivation setIdLicense(final Long licenseId) {
		this.licenseId = licenseId;
		return this;
	}

	@JSONElement(name = "idPlan", type = Long.class)
	public LicenseActivation setIdPlan(final Long planId) {
		this.planId = planId;
		return this;
	}

	@JSONElement(name = "kioskCost", type = BigDecimal.class)
	public LicenseActivation setKioskCost(final BigDecimal kioskCost) {
		this.kioskCost = kioskCost;
		return this;
	}

	/**
	 * The caller's list is stored as is, not copied, so later changes the caller makes show here.
	 */
	@JSONElement(name = "licenseActivationModules", type = ArrayList.class, generic = LicenseActivationModuleImpl.class)
	public LicenseActivation setLicenseActivationModules(final List<LicenseActivationModule> licenseActivationModules) {
		this.licenseActivationModules = licenseActivationModules;
		return this;
	}

	@JSONElement(name = "maxDevices", type = Integer.class)
	public LicenseActivation setMaxDevices(final Integer maxDevices) {
		this.maxDevices = maxDevices;
		return this;
	}

	@JSONElement(name = "maxKiosks", type = Integer.class)
	public LicenseActivation setMaxKiosks(final Integer maxKiosks) {
		this.maxKiosks = maxKiosks;
		return this;
	}

	@JSONElement(name = "maxLites", type = Integer.class)
	public LicenseActivation setMaxLites(final Integer maxLites) {
		this.maxLites = maxLites;
		return this;
	}

	@JSONElement(name = "maxSelfMenus", type = Integer.class)
	public LicenseActivation setMaxSelfMenus(final Integer maxSelfMenus) {
		this.maxSelfMenus = maxSelfMenus;
		return this;
	}

	@JSONElement(name = "nextActivation", type = Boolean.class)
	public LicenseActivation setNextActivation(final Boolean nextActivation) {
		this.nextActivation = nextActivation;
		return this;
	}

	@JSONElement(name = "payed", type = Boolean.class)
	public LicenseActivation setPayed(final Boolean payed) {
		this.payed = payed;
		return this;
	}

	@JSONElement(name = "plan", type = PlanImpl.class)
	public LicenseActivation setPlan(final Plan plan) {
		this.plan = plan;
		return this;
	}

	@JSONElement(name = "planCost", type = BigDecimal.class)
	public LicenseActivation setPlanCost(final BigDecimal planCost) {
		this.planCost = planCost;
		return this;
	}

	@JSONElement(name = "rateoActivation", type = Boolean.class)
	public LicenseActivation setRateoActivation(final Boolean rateoActivation) {
		this.rateoActivation = rateoActivation;
		return this;
	}

	@JSONElement(name = "selfMenuCost", type = BigDecimal.class)
	public LicenseActivation setSelfMenuCost(final BigDecimal selfMenuCost) {
		this.selfMenuCost = selfMenuCost;
		return this;
	}

	@JSONElement(name = "stripeChargeId", type = String.class)
	public LicenseActivation setStripeChargeId(final String stripeChargeId) {
		this.stripeChargeId = stripeChargeId;
		return this;
	}

	@JSONElement(name = "syncFrequency", type = Integer.class)
	public LicenseActivation setSyncFrequency(final Integer syncFrequency) {
		this.syncFrequency = syncFrequency;
		return this;
	}

	@JSONElement(name = "trial", type = Boolean.class)
	public LicenseActivation setTrial(final Boolean trial) {
		this.trial = trial;
		return this;
	}

	@JSONElement(dateType = DateType.TIMESTAMP, name = "validityEndDate", type = Date.class)
	public LicenseActivation setValidityEndDate(final Date validityEndDate) {
		this.validityEndDate = validityEndDate;
		return this;
	}

	@JSONElement(dateType = DateType.TIMESTAMP, name = "validityStartDate", type = Date.class)
	public LicenseActivation setValidityStartDate(final Date validityStartDate) {
		this.validityStartDate = validityStartDate;
		return this;
	}
	
	/**
	 * Zero means no file descriptors are among the parceled contents.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes every field in a fixed order that createFromParcel reads back in the same sequence;
	 * writeValue tags each value with its type, so nulls and boxed values survive. Reordering,
	 * adding or removing a line here without the matching change there shifts every later read.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(this.activationId);
		out.writeValue(this.licenseId);
		out.writeValue(this.planId);
		out.writeValue(this.trial);
		out.writeValue(this.planCost);
		out.writeValue(this.deviceCost);
		out.writeValue(this.selfMenuCost);
		out.writeValue(this.kioskCost);
		out.writeValue(this.maxDevices);
		out.writeValue(this.maxSelfMenus);
		out.writeValue(this.maxKiosks);
		out.writeValue(this.maxLites);
		out.writeValue(this.validityStartDate);
		out.writeValue(this.validityEndDate);
		out.writeValue(this.appDirectInfo);
		out.writeValue(this.stripeChargeId);
		out.writeValue(this.payed);
		out.writeValue(this.nextActivation);
		out.writeValue(this.rateoActivation);
		// The list is written as a count followed by that many elements, with -1 marking null;
		// e.g. two modules give 2, module A, module B, while an empty list gives only 0.
		if (licenseActivationModules != null) {
			out.writeInt(licenseActivationModules.size());
			for (LicenseActivationModule s : licenseActivationModules) {
			    // Each module goes through writeValue, so a Parcelable module writes its class
			    // name and then its own fields.
			    out.writeValue(s);
			}
		} else {
			out.writeInt(-1);
		}

		// plan and syncFrequency come after the list, so the reader must consume the whole list
		// before it reaches them.
		out.writeValue(this.plan);
		out.writeValue(this.syncFrequency);
	}

	/**
	 * Parcelling part
	 */
	public static final Parcelable.Creator<LicenseActivation> CREATOR
			= new Parcelable.Creator<LicenseActivation>() {
		@Override
		public LicenseActivation createFromParcel(Parcel in) {
			// Rebuilds the object by assigning the public fields directly, in the exact order
			// writeToParcel wrote them.
			LicenseActivationImpl la = new LicenseActivationImpl();

			// A mismatch with the write order is not always caught: two adjacent Long fields read
			// in swapped order would silently swap their values, while a type mismatch fails the
			// cast with a ClassCastException.
			la.activationId = (Long)in.readValue(Long.class.getClassLoader());
			la.licenseId = (Long)in.readValue(Long.class.getClassLoader());
			la.planId = (Long)in.readValue(Long.class.getClassLoader());
			la.trial = (Boolean)in.readValue(Boolean.class.getClassLoader());
			la.planCost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			la.deviceCost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			la.selfMenuCost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			la.kioskCost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			la.maxDevices = (Integer) in.readValue(Integer.class.getClassLoader());
			la.maxSelfMenus = (Integer)in.readValue(Integer.class.getClassLoader());
			la.maxKiosks = (Integer)in.readValue(Integer.class.getClassLoader());
			la.maxLites = (Integer)in.readValue(Integer.class.getClassLoader());
			la.validityStartDate = (Date)in.readValue(Date.class.getClassLoader());
			la.validityEndDate = (Date)in.readValue(Date.class.getClassLoader());
			la.appDirectInfo = (String)in.readValue(String.class.getClassLoader());
			la.stripeChargeId = (String)in.readValue(String.class.getClassLoader());
			la.payed = (Boolean)in.readValue(Boolean.class.getClassLoader());
			la.nextActivation = (Boolean)in.readValue(Boolean.class.getClassLoader());
			la.rateoActivation = (Boolean)in.readValue(Boolean.class.getClassLoader());
			// A size of -1 leaves the list null; 0 or more creates a list, so an empty list comes
			// back empty, not null.
			int size = in.readInt();
			if (size >= 0) {
				// The rebuilt list is a LinkedList, unlike the ArrayList the JSON path builds, so
				// callers should rely only on List.
				la.licenseActivationModules = new LinkedList<LicenseActivationModule>();
				while(size > 0) {
					// readValue uses the LicenseActivationModule loader to resolve the class name
					// written for each module.
					la.licenseActivationModules.add((LicenseActivationModule)in.readValue(LicenseActivationModule.class.getClassLoader()));
					size--;
				}
			}
			la.plan = (Plan)in.readValue(Plan.class.getClassLoader());
			la.syncFrequency = (Integer)in.readValue(Integer.class.getClassLoader());
			return la;
		}

		// Required by Parcelable.Creator; returns an array of nulls of the given length.
		public LicenseActivation[] newArray(int size) {
			return new LicenseActivation[size];
		}
	};
}
