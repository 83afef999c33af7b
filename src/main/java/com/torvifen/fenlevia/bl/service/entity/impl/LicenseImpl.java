/*
 * Describes one license of a sales point: current counts per device kind, activity and renewal
 * flags, two child lists of device licenses and activations, and the sales point object itself.
 * Annotated getter and setter pairs map these to JSON keys for the daltelin serializer, which
 * builds list elements as DeviceLicenseImpl and LicenseActivationImpl. writeToParcel and CREATOR
 * move the fields through an Android Parcel in one shared order, with each list written as a count
 * and then its elements, and -1 for null. Because activations go through writeValue, each
 * activation's own parcel layout nests inside this one.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.DeviceLicense;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivation;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Setters return this for chaining, and CREATOR fills the public fields directly.
 */
public class LicenseImpl implements License {

	public Long licenseId;
	public Long idSalesPoint;
	/**
	 * The current counts are stored as given; nothing in this class checks them against the limits
	 * an activation holds.
	 */
	public Integer currentDevices;
	public Integer currentSelfMenus;
	public Integer currentKiosks;
	public Integer currentLites;
	public Boolean active;
	public Integer pricingDuration;
	public Boolean autoRenewal;
	public Integer autoRenewalAttempts;
	public Boolean autoPayment;
	public Boolean customCosts;
	/**
	 * The Parcel path keeps null apart from empty for both lists by writing -1 for null.
	 */
	public List<DeviceLicense> deviceLicenses;
	public List<LicenseActivation> licenseActivations;
	public SalesPoint salesPoint;

	@Override
	@JSONElement(name = "active", type = Boolean.class)
	public Boolean getActive() {
		return active;
	}

	@JSONElement(name = "autoPayment", type = Boolean.class)
	public Boolean getAutoPayment() {
		return autoPayment;
	}

	@JSONElement(name = "autoRenewal", type = Boolean.class)
	public Boolean getAutoRenewal() {
		return autoRenewal;
	}

	@JSONElement(name = "autoRenewalAttempts", type = Integer.class)
	public Integer getAutoRenewalAttempts() {
		return autoRenewalAttempts;
	}

	@JSONElement(name = "currentDevices", type = Integer.class)
	public Integer getCurrentDevices() {
		return currentDevices;
	}

	@JSONElement(name = "currentKiosks", type = Integer.class)
	public Integer getCurrentKiosks() {
		return currentKiosks;
	}

	@JSONElement(name = "currentLites", type = Integer.class)
	public Integer getCurrentLites() {
		return currentLites;
	}

	@JSONElement(name = "currentSelfMenus", type = Integer.class)
	public Integer getCurrentSelfMenus() {
		return currentSelfMenus;
	}

	@JSONElement(name = "customCosts", type = Boolean.class)
	public Boolean getCustomCosts() {
		return customCosts;
	}

	/**
	 * The serializer builds incoming device licenses as DeviceLicenseImpl objects inside an
	 * ArrayList, as type and generic name.
	 */
	@Override
	@JSONElement(name = "deviceLicenses", type = ArrayList.class, generic = DeviceLicenseImpl.class)
	public List<DeviceLicense> getDeviceLicenses() {
		return deviceLicenses;
	}

	/**
	 * The JSON key id maps to the licenseId field.
	 */
	@Override
	@JSONElement(name = "id", type = Long.class)
	public Long getId() {
		return licenseId;
	}

	@Override
	@JSONElement(name = "idSalesPoint", type = Long.class)
	public Long getIdSalesPoint() {
		return idSalesPoint;
	}

	/**
	 * Each element is built as LicenseActivationImpl, so that class's own annotations decide how
	 * its modules, plan and dates are read.
	 */
	@Override
	@JSONElement(name = "licenseActivations", type = ArrayList.class, generic = LicenseActivationImpl.class)
	public List<LicenseActivation> getLicenseActivations() {
		return licenseActivations;
	}

	@JSONElement(name = "pricingDuration", type = Integer.class)
	public Integer getPricingDuration() {
		return pricingDuration;
	}

	@Override
	@JSONElement(name = "salesPoint", type = SalesPointImpl.class)
	public SalesPoint getSalesPoint() {
		return salesPoint;
	}

	@JSONElement(name = "active", type = Boolean.class)
	public License setActive(final Boolean active) {
		this.active = active;
		return this;
	}

	@JSONElement(name = "autoPayment", type = Boolean.class)
	public License setAutoPayment(final Boolean autoPayment) {
		this.autoPayment = autoPayment;
		return this;
	}

	@JSONElement(name = "autoRenewal", type = Boolean.class)
	public License setAutoRenewal(final Boolean autoRenewal) {
		this.autoRenewal = autoRenewal;
		return this;
	}

	@JSONElement(name = "autoRenewalAttempts", type = Integer.class)
	public License setAutoRenewalAttempts(final Integer autoRenewalAttempts) {
		this.autoRenewalAttempts = autoRenewalAttempts;
		return this;
	}

	@JSONElement(name = "currentDevices", type = Integer.class)
	public License setCurrentDevices(final Integer currentDevices) {
		this.currentDevices = currentDevices;
		return this;
	}

	@JSONElement(name = "currentKiosks", type = Integer.class)
	public License setCurrentKiosks(final Integer currentKiosks) {
		this.currentKiosks = currentKiosks;
		return this;
	}

	@JSONElement(name = "currentLites", type = Integer.class)
	public License setCurrentLites(final Integer currentLites) {
		this.currentLites = currentLites;
		return this;
	}

	@JSONElement(name = "currentSelfMenus", type = Integer.class)
	public License setCurrentSelfMenus(final Integer currentSelfMenus) {
		this.currentSelfMenus = currentSelfMenus;
		return this;
	}

	@JSONElement(name = "customCosts", type = Boolean.class)
	public License setCustomCosts(final Boolean customCosts) {
		this.customCosts = customCosts;
		return this;
	}

	/**
	 * Stores the caller's list itself, not a copy.
	 */
	@Override
	@JSONElement(name = "deviceLicenses", type = ArrayList.class, generic = DeviceLicenseImpl.class)
	public License setDeviceLicenses(final List<DeviceLicense> deviceLicenses) {
		this.deviceLicenses = deviceLicenses;
		return this;
	}

	@JSONElement(name = "id", type = Long.class)
	public License setId(final Long licenseId) {
		this.licenseId = licenseId;
		return this;
	}

	@JSONElement(name = "idSalesPoint", type = Long.class)
	public License setIdSalesPoint(final Long idSalesPoint) {
		this.idSalesPoint = idSalesPoint;
		return this;
	}

	@JSONElement(name = "licenseActivations", type = ArrayList.class, generic = LicenseActivationImpl.class)
	public License setLicenseActivations(final List<LicenseActivation> licenseActivations) {
		this.licenseActivations = licenseActivations;
		return this;
	}

	@JSONElement(name = "pricingDuration", type = Integer.class)
	public License setPricingDuration(final Integer pricingDuration) {
		this.pricingDuration = pricingDuration;
		return this;
	}

	@JSONElement(name = "salesPoint", type = SalesPointImpl.class)
	public License setSalesPoint(final SalesPoint salesPoint) {
		this.salesPoint = salesPoint;
		return this;
	}
	
/**
 * Zero means no file descriptors are among the contents.
 */
@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes the scalar fields first, then the two lists, then salesPoint; createFromParcel reads
	 * them in this exact sequence, so any change must be made on both sides.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		
		out.writeValue(licenseId);
		out.writeValue(idSalesPoint);
		out.writeValue(currentDevices);
		out.writeValue(currentSelfMenus);
		out.writeValue(currentKiosks);
		out.writeValue(currentLites);
		out.writeValue(active);
		out.writeValue(pricingDuration);
		out.writeValue(autoRenewal);
		out.writeValue(autoRenewalAttempts);
		out.writeValue(autoPayment);
		out.writeValue(customCosts);
		
		// Count then elements, -1 for null: e.g. three device licenses write 3 followed by three
		// values, and an empty list writes only 0.
		if (deviceLicenses != null) {
			out.writeInt(deviceLicenses.size());
			for (DeviceLicense s : deviceLicenses) {
			    out.writeValue(s);
			}
		} else {
			out.writeInt(-1);
		}
		
		// Each activation goes through writeValue, which for a Parcelable writes its class name
		// and then calls its writeToParcel, so LicenseActivationImpl's full layout, modules
		// included, lands here.
		if (licenseActivations != null) {
			out.writeInt(licenseActivations.size());
			for (LicenseActivation s : licenseActivations) {
			    out.writeValue(s);
			}
		} else {
			out.writeInt(-1);
		}
		
		
		// salesPoint is written last, so the reader must fully read both lists before reaching it.
		out.writeValue(salesPoint);
		
	}

	/**
	 * Parcelling part
	 */
	public static final Parcelable.Creator<License> CREATOR
			= new Parcelable.Creator<License>() {
		@Override
		public License createFromParcel(Parcel in) {
			LicenseImpl l = new LicenseImpl();
			
			// Fields are read in write order; two neighbours of the same type swapped by mistake,
			// such as currentDevices and currentSelfMenus, would exchange values silently rather
			// than fail.
			l.licenseId = (Long)in.readValue(Long.class.getClassLoader());
			l.idSalesPoint = (Long)in.readValue(Long.class.getClassLoader());
			l.currentDevices = (Integer) in.readValue(Integer.class.getClassLoader());
			l.currentSelfMenus = (Integer) in.readValue(Integer.class.getClassLoader());
			l.currentKiosks = (Integer)in.readValue(Integer.class.getClassLoader());
			l.currentLites = (Integer)in.readValue(Integer.class.getClassLoader());
			
			l.active = (Boolean)in.readValue(Boolean.class.getClassLoader());
			l.pricingDuration = (Integer) in.readValue(Integer.class.getClassLoader());
			l.autoRenewal = (Boolean)in.readValue(Boolean.class.getClassLoader());
			l.autoRenewalAttempts = (Integer)in.readValue(Integer.class.getClassLoader());
			l.autoPayment = (Boolean)in.readValue(Boolean.class.getClassLoader());
			l.customCosts = (Boolean)in.readValue(Boolean.class.getClassLoader());
			
			// A size of -1 leaves deviceLicenses null, 0 gives an empty LinkedList, and n reads
			// exactly n values.
			int size = in.readInt();
			if (size >= 0) {
				l.deviceLicenses = new LinkedList<DeviceLicense>();
				while(size > 0) {
					l.deviceLicenses.add((DeviceLicense)in.readValue(DeviceLicense.class.getClassLoader()));
					size--;
				}	
			}
			
			// size is reused for the second list; the first loop has already counted it down to 0
			// or left it at -1, so a fresh count must be read here.
			size = in.readInt();
			if (size >= 0) {
				l.licenseActivations = new LinkedList<LicenseActivation>();
				while(size > 0) {
					// The LicenseActivation loader lets readValue resolve the written class name
					// and call that class's CREATOR, which for LicenseActivationImpl reads its own
					// fields and module list.
					l.licenseActivations.add((LicenseActivation)in.readValue(LicenseActivation.class.getClassLoader()));
					size--;
				}	
			}
			
			l.salesPoint = (SalesPoint)in.readValue(SalesPoint.class.getClassLoader());
			return l;
		}

		// Returns a null-filled array of the requested length, as Parcelable.Creator requires.
		public License[] newArray(int size) {
			return new License[size];
		}
	};
	
}
