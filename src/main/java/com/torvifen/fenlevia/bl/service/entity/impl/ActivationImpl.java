/*
 * Holds one activation: a demo flag, license and sales point ids, and the matching license, sales
 * point and account objects. It converts these to and from Android parcels and the annotated JSON
 * mapping. The ids and the nested objects are separate fields: setting licenseId does not change
 * licenseEntity, and setting salesPointId does not change salesPoint, nor the reverse.
 * writeToParcel and createFromParcel share one field order that both must keep.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;

import org.daltelin.framework.serialization.JSONElement;

public class ActivationImpl implements Activation {

    /**
     * Reads the six values in writeToParcel's order: demo, licenseId, salesPointId, licenseEntity,
     * salesPoint, account. If a parcel written in a different field order is read, the casts fail
     * with ClassCastException.
     */
    public static final Parcelable.Creator<Activation> CREATOR = new Parcelable.Creator<Activation>() {
        @Override
        public Activation createFromParcel(Parcel in) {
            ActivationImpl obj = new ActivationImpl(0);
			obj.demo = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.licenseId = (Long) in.readValue(Long.class.getClassLoader());
			obj.salesPointId = (Long) in.readValue(Long.class.getClassLoader());
			obj.licenseEntity = (License) in.readValue(License.class.getClassLoader());
			obj.salesPoint = (SalesPoint) in.readValue(SalesPoint.class.getClassLoader());
			obj.account = (Account) in.readValue(Account.class.getClassLoader());
            return obj;
        }

        @Override
        public Activation[] newArray(int size) {
            return new Activation[size];
        }
    };

    public ActivationImpl() {
    }

	/**
	 * Creates an empty instance; used by {@link #CREATOR}.
	 */
    public ActivationImpl(int i) {
    }

    /**
     * Each value goes through writeValue, which writes a type tag and also records null, so any
     * field may be unset when parcelled.
     */
    @Override
    public final void writeToParcel(Parcel in, int flags) {
		in.writeValue(demo);
		in.writeValue(licenseId);
		in.writeValue(salesPointId);
		in.writeValue(licenseEntity);
		in.writeValue(salesPoint);
		in.writeValue(account);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

	/**
	 * Boxed Boolean, so demo has three states: true, false, and null when never set.
	 */
	public Boolean demo;
	
	public Long licenseId;
	
	public Long salesPointId;
	
	/**
	 * Mapped to JSON as LicenseImpl, and rebuilt from a parcel by the CREATOR of whichever class
	 * was written.
	 */
	public License licenseEntity;
	
	public SalesPoint salesPoint;
	
	public Account account;
	
    @Override
	@JSONElement(type = Boolean.class, name = "demo")
    public Boolean getDemo() {
        return demo;
    }

    @Override
	@JSONElement(type = Long.class, name = "licenseId")
    public Long getLicenseId() {
        return licenseId;
    }

    @Override
	@JSONElement(type = Long.class, name = "salesPointId")
    public Long getSalesPointId() {
        return salesPointId;
    }

    @Override
	@JSONElement(type = LicenseImpl.class, name = "licenseEntity")
    public License getLicenseEntity() {
        return licenseEntity;
    }

    @Override
	@JSONElement(type = SalesPointImpl.class, name = "salesPoint")
    public SalesPoint getSalesPoint() {
        return salesPoint;
    }

    @Override
	@JSONElement(type = AccountImpl.class, name = "account")
    public Account getAccount() {
        return account;
    }

    /**
     * Each setter returns this so calls chain, for example new
     * ActivationImpl().setDemo(true).setLicenseId(5L).
     */
    @JSONElement(type = Boolean.class, name = "demo")
    public Activation setDemo(Boolean demo) {
        this.demo = demo;

        return this;
    }

    @Override
	@JSONElement(type = Long.class, name = "licenseId")
    public Activation setLicenseId(Long licenseId) {
        this.licenseId = licenseId;

        return this;
    }

    @Override
	@JSONElement(type = Long.class, name = "salesPointId")
    public Activation setSalesPointId(Long salesPointId) {
        this.salesPointId = salesPointId;

        return this;
    }

    @Override
	@JSONElement(type = LicenseImpl.class, name = "licenseEntity")
    public Activation setLicenseEntity(License licenseEntity) {
        this.licenseEntity = licenseEntity;

        return this;
    }

    @Override
	@JSONElement(type = SalesPointImpl.class, name = "salesPoint")
    public Activation setSalesPoint(SalesPoint salesPoint) {
        this.salesPoint = salesPoint;

        return this;
    }

    @Override
	@JSONElement(type = AccountImpl.class, name = "account")
    public Activation setAccount(Account account) {
        this.account = account;

        return this;
    }
}
