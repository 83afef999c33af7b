/*
 * Holds a license record as a mutable value object: id, code, device limits, the lists of device
 * and licenses-pack views, and the sales point with its id. It is flattened into an Android Parcel
 * and mapped to JSON through annotated accessors. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and each of the two lists carries a count prefix where -1
 * marks null. These two methods also form the first part of the subclass's Parcel format, which
 * appends its own fields after them. Setters return the instance for chaining.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.v1.entity.DeviceLicensesViewV1;
import com.torvifen.fenlevia.bl.service.v1.entity.LicenseV1;
import com.torvifen.fenlevia.bl.service.v1.entity.LicensesPackLicensesViewV1;
import com.torvifen.fenlevia.bl.service.v1.entity.SalesPointV1;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class LicenseV1Impl implements LicenseV1
{
	public Long id;
	public String code;
	/**
	 * Both counts are stored as given; nothing here checks one against the other or against the
	 * size of devices.
	 */
	public Integer maxDevices;
	public Integer currentDevices;
	/**
	 * The -1 count convention in the Parcel methods keeps null distinct from empty for this list,
	 * and the same holds for licensesPacks.
	 */
	public List<DeviceLicensesViewV1> devices;
	public List<LicensesPackLicensesViewV1> licensesPacks;
	public Long idSalesPoint;
	public SalesPointV1 salesPoint;

	public LicenseV1Impl()
	{

	}

	/* ---------------------- Parcelable implementation ---------------------------------------- */

	public LicenseV1Impl(final Parcel parcel) {
		// This read sequence is the format shared with writeToParcel, and any change needs the
		// matching change there. The subclass reads its own fields right after this constructor
		// returns and picks up such changes through its super calls.
		this.id = (Long) parcel.readValue(Long.class.getClassLoader());
		this.code = (String) parcel.readValue(String.class.getClassLoader());
		this.maxDevices = (Integer) parcel.readValue(Integer.class.getClassLoader());
		this.currentDevices = (Integer) parcel.readValue(Integer.class.getClassLoader());
		// writeToParcel writes -1 here for a null list, otherwise the number of items that follow.
		int devicesCount = parcel.readInt();

		// A count of 3 rebuilds a LinkedList of three items, 0 gives an empty list, and -1 leaves
		// devices null.
		if (devicesCount >= 0) {
			this.devices = new LinkedList<DeviceLicensesViewV1>();
			for (int i = 0; i < devicesCount; i++) {
				this.devices.add(((DeviceLicensesViewV1) parcel.readValue(DeviceLicensesViewV1.class.getClassLoader())));
			}
		}

		// Read only after every device item, because writeToParcel writes the whole devices block
		// first.
		int licensesPacksCount = parcel.readInt();

		if (licensesPacksCount >= 0) {
			this.licensesPacks = new LinkedList<LicensesPackLicensesViewV1>();
			for (int i = 0; i < licensesPacksCount; i++) {
				this.licensesPacks.add(((LicensesPackLicensesViewV1) parcel.readValue(LicensesPackLicensesViewV1.class.getClassLoader())));
			}
		}

		this.idSalesPoint = (Long) parcel.readValue(Long.class.getClassLoader());
		this.salesPoint = (SalesPointV1) parcel.readValue(SalesPointV1.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		// Zero means the flattened form carries no file descriptors.
		return 0;
	}

	/**
	 * Not final here, so the subclass can call it first and then append its own fields.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeValue(this.id);
		dest.writeValue(this.code);
		dest.writeValue(this.maxDevices);
		dest.writeValue(this.currentDevices);

		// A null list writes -1 and no items. A list of two writes 2 followed by both items
		// through writeValue, which tags each with its type so null items also survive.
		if (this.devices != null) {
			dest.writeInt(this.devices.size());
			for (DeviceLicensesViewV1 item : this.devices) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}

		if (this.licensesPacks != null) {
			dest.writeInt(this.licensesPacks.size());
			for (LicensesPackLicensesViewV1 item : this.licensesPacks) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}

		dest.writeValue(this.idSalesPoint);
		// Written last, so a subclass's own fields begin right after the sales point in the
		// Parcel.
		dest.writeValue(this.salesPoint);
	}

	/**
	 * Rebuilds only LicenseV1Impl. Subclass instances are rebuilt by their own CREATOR, which the
	 * Parcel machinery looks up on the concrete class.
	 */
	public static final Parcelable.Creator<LicenseV1> CREATOR = new Parcelable.Creator<LicenseV1>() {

		@Override
		public LicenseV1 createFromParcel(final Parcel parcel) {
			return new LicenseV1Impl(parcel);
		}

		@Override
		public LicenseV1[] newArray(final int size) {
			return new LicenseV1[size];
		}
	};

	/*---------------------------------------------------------------------------------------*/

	/**
	 * id setter method
	 * @param id
	 * @return
	 */
	@JSONElement(name="id", type=Long.class)
	public LicenseV1 setId(Long id) {
		// Returning this allows chains such as new LicenseV1Impl().setId(1L).setCode(c).
		this.id = id;
		return this;
	}

	/**
	 * id getter method
	 * @return
	 */
	@JSONElement(name="id", type=Long.class)
	@Override
	public Long getId() {
		return id;
	}

	/**
	 * code setter method
	 * @param code
	 * @return
	 */
	@JSONElement(name="code", type=String.class)
	public LicenseV1 setCode(String code) {
		this.code = code;
		return this;
	}

	/**
	 * code getter method
	 * @return
	 */
	@JSONElement(name="code", type=String.class)
	public String getCode() {
		return code;
	}

	/**
	 * maxDevices setter method
	 * @param maxDevices
	 * @return
	 */
	@JSONElement(name="maxDevices", type=Integer.class)
	public LicenseV1 setMaxDevices(Integer maxDevices) {
		this.maxDevices = maxDevices;
		return this;
	}

	/**
	 * maxDevices getter method
	 * @return
	 */
	@JSONElement(name="maxDevices", type=Integer.class)
	@Override
	public Integer getMaxDevices() {
		return maxDevices;
	}

	/**
	 * currentDevices setter method
	 * @param currentDevices
	 * @return
	 */
	@JSONElement(name="currentDevices", type=Integer.class)
	public LicenseV1 setCurrentDevices(Integer currentDevices) {
		this.currentDevices = currentDevices;
		return this;
	}

	/**
	 * currentDevices getter method
	 * @return
	 */
	@JSONElement(name="currentDevices", type=Integer.class)
	@Override
	public Integer getCurrentDevices() {
		return currentDevices;
	}

	/**
	 * devices setter method
	 * @param devices
	 * @return
	 */
	@JSONElement(name="devices", generic=DeviceLicensesViewV1Impl.class, type=ArrayList.class)
	public LicenseV1 setDevices(List<DeviceLicensesViewV1> devices) {
		// Stores the caller's list by reference, not a copy. The annotation names ArrayList with
		// the Impl item class, while lists read from a Parcel are LinkedList.
		this.devices = devices;
		return this;
	}

	/**
	 * devices getter method
	 * @return
	 */
	@JSONElement(name="devices", generic=DeviceLicensesViewV1Impl.class, type=ArrayList.class)
	@Override
	public List<DeviceLicensesViewV1> getDevices() {
		return devices;
	}

	/**
	 * licensesPacks setter method
	 * @param licensesPacks
	 * @return
	 */
	@JSONElement(name="licensesPacks", generic=LicensesPackLicensesViewV1Impl.class, type=ArrayList.class)
	public LicenseV1 setLicensesPacks(List<LicensesPackLicensesViewV1> licensesPacks) {
		this.licensesPacks = licensesPacks;
		return this;
	}

	/**
	 * licensesPacks getter method
	 * @return
	 */
	@JSONElement(name="licensesPacks", generic=LicensesPackLicensesViewV1Impl.class, type=ArrayList.class)
	@Override
	public List<LicensesPackLicensesViewV1> getLicensesPacks() {
		return licensesPacks;
	}

	/**
	 * idSalesPoint setter method
	 * @param idSalesPoint
	 * @return
	 */
	@JSONElement(name="idSalesPoint", type=Long.class)
	public LicenseV1 setIdSalesPoint(Long idSalesPoint) {
		this.idSalesPoint = idSalesPoint;
		return this;
	}

	/**
	 * idSalesPoint getter method
	 * @return
	 */
	@JSONElement(name="idSalesPoint", type=Long.class)
	@Override
	public Long getIdSalesPoint() {
		return idSalesPoint;
	}

	/**
	 * salesPoint setter method
	 * @param salesPoint
	 * @return
	 */
	@JSONElement(name="salesPoint", type=SalesPointV1Impl.class)
	public LicenseV1 setSalesPoint(SalesPointV1 salesPoint) {
		// The annotation names SalesPointV1Impl as the concrete type while the field is typed by
		// the interface.
		this.salesPoint = salesPoint;
		return this;
	}

	/**
	 * salesPoint getter method
	 * @return
	 */
	@JSONElement(name="salesPoint", type=SalesPointV1Impl.class)
	@Override
	public SalesPointV1 getSalesPoint() {
		return salesPoint;
	}

}
