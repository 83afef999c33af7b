/*
 * Describes one sales point tied to a fidelity account. It holds linking keys, an active flag,
 * name, coordinates, address and contact data, a last-update time, an image string, and the linked
 * account and sales point objects. Each getter and its setter carry the same @JSONElement name and
 * type, so the JSON mapping reads and writes alike. writeToParcel and CREATOR carry all eighteen
 * fields through an Android Parcel in one fixed order. Setters return this, so a point can be
 * filled by chained calls on one object.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.bl.service.entity.impl.SalesPointImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelitySalesPointImpl implements FidelitySalesPoint {

    /**
     * All fields are public, nullable wrapper or reference types; CREATOR fills them directly,
     * bypassing the setters.
     */
    public Long id;
    /**
     * The id fields are held apart from the fidelityAccount and salesPoint objects below; nothing
     * in this class keeps a key equal to an id inside the linked object, so either may be set
     * without the other.
     */
    public Long idFidelityAccount;
    public Long idSalesPoint;
    public Boolean active;
    public String name;
    public BigDecimal latitude;
    public BigDecimal longitude;
    public String street;
    public String city;
    public String zipcode;
    public String district;
    public String country;
    public String phoneNumber;
    public String email;
    public Date lastUpdate;
    public String image;
    public FidelityAccount fidelityAccount;
    public SalesPoint salesPoint;

    @Override
    @JSONElement(name = "id", type = Long.class)
    public Long getId() {
        return id;
    }

    @Override
    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public Long getIdFidelityAccount() {
        return idFidelityAccount;
    }

    @JSONElement(name = "idSalesPoint", type = Long.class)
    public Long getIdSalesPoint() {
        return idSalesPoint;
    }

    @JSONElement(name = "active", type = Boolean.class)
    public Boolean getActive() {
        return active;
    }

    @JSONElement(name = "name", type = String.class)
    public String getName() {
        return name;
    }

    /**
     * latitude and longitude declare precision = 6 on both getter and setter, so the JSON element
     * has one setting in either direction; the BigDecimal itself is stored unchanged.
     */
    @JSONElement(name = "latitude", precision = 6, type = BigDecimal.class)
    public BigDecimal getLatitude() {
        return latitude;
    }

    @JSONElement(name = "longitude", precision = 6, type = BigDecimal.class)
    public BigDecimal getLongitude() {
        return longitude;
    }

    @JSONElement(name = "street", type = String.class)
    public String getStreet() {
        return street;
    }

    @JSONElement(name = "city", type = String.class)
    public String getCity() {
        return city;
    }

    @JSONElement(name = "zipcode", type = String.class)
    public String getZipcode() {
        return zipcode;
    }

    @JSONElement(name = "district", type = String.class)
    public String getDistrict() {
        return district;
    }

    @JSONElement(name = "country", type = String.class)
    public String getCountry() {
        return country;
    }

    @JSONElement(name = "phoneNumber", type = String.class)
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @JSONElement(name = "email", type = String.class)
    public String getEmail() {
        return email;
    }

    /**
     * lastUpdate is declared with DateType.TIMESTAMP, while the dates in HitFilterImpl and
     * LastSellingResultImpl use DateType.DATETIME; the setter repeats TIMESTAMP so reading and
     * writing match.
     */
    @JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getLastUpdate() {
        return lastUpdate;
    }

    @JSONElement(name = "image", type = String.class)
    public String getImage() {
        return image;
    }

    /**
     * The JSON types name the concrete FidelityAccountImpl and SalesPointImpl while the accessors
     * use interfaces; each setter repeats its getter's name and type.
     */
    @JSONElement(name = "fidelityAccount", type = FidelityAccountImpl.class)
    public FidelityAccount getFidelityAccount() {
        return fidelityAccount;
    }

    @JSONElement(name = "salesPoint", type = SalesPointImpl.class)
    public SalesPoint getSalesPoint() {
        return salesPoint;
    }

    /**
     * Setters assign the argument as passed, null included, with no check or copy, and return this
     * rather than a new object.
     */
    @JSONElement(name = "id", type = Long.class)
    public FidelitySalesPoint setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public FidelitySalesPoint setIdFidelityAccount(Long idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }

    @JSONElement(name = "idSalesPoint", type = Long.class)
    public FidelitySalesPoint setIdSalesPoint(Long idSalesPoint) {
        this.idSalesPoint = idSalesPoint;
        return this;
    }

    @JSONElement(name = "active", type = Boolean.class)
    public FidelitySalesPoint setActive(Boolean active) {
        this.active = active;
        return this;
    }

    @JSONElement(name = "name", type = String.class)
    public FidelitySalesPoint setName(String name) {
        this.name = name;
        return this;
    }

    @JSONElement(name = "latitude", precision = 6, type = BigDecimal.class)
    public FidelitySalesPoint setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
        return this;
    }

    @JSONElement(name = "longitude", precision = 6, type = BigDecimal.class)
    public FidelitySalesPoint setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
        return this;
    }

    @JSONElement(name = "street", type = String.class)
    public FidelitySalesPoint setStreet(String street) {
        this.street = street;
        return this;
    }

    @JSONElement(name = "city", type = String.class)
    public FidelitySalesPoint setCity(String city) {
        this.city = city;
        return this;
    }

    @JSONElement(name = "zipcode", type = String.class)
    public FidelitySalesPoint setZipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }

    @JSONElement(name = "district", type = String.class)
    public FidelitySalesPoint setDistrict(String district) {
        this.district = district;
        return this;
    }

    @JSONElement(name = "country", type = String.class)
    public FidelitySalesPoint setCountry(String country) {
        this.country = country;
        return this;
    }

    @JSONElement(name = "phoneNumber", type = String.class)
    public FidelitySalesPoint setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    @JSONElement(name = "email", type = String.class)
    public FidelitySalesPoint setEmail(String email) {
        this.email = email;
        return this;
    }

    @JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public FidelitySalesPoint setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }

    @JSONElement(name = "image", type = String.class)
    public FidelitySalesPoint setImage(String image) {
        this.image = image;
        return this;
    }

    @JSONElement(name = "fidelityAccount", type = FidelityAccountImpl.class)
    public FidelitySalesPoint setFidelityAccount(FidelityAccount fidelityAccount) {
        this.fidelityAccount = fidelityAccount;
        return this;
    }

    @JSONElement(name = "salesPoint", type = SalesPointImpl.class)
    public FidelitySalesPoint setSalesPoint(SalesPoint salesPoint) {
        this.salesPoint = salesPoint;
        return this;
    }

    /**
     * Returning 0 declares no file descriptors in the parcel contents; this method and
     * writeToParcel are final, so a subclass cannot change the parcel layout.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order with writeValue, which tags each value's kind and
     * accepts null; createFromParcel reads the same eighteen values in the same order, so a new
     * field must be added at one position in both methods.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idFidelityAccount);
        dest.writeValue(this.idSalesPoint);
        dest.writeValue(this.active);
        dest.writeValue(this.name);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeValue(this.street);
        dest.writeValue(this.city);
        dest.writeValue(this.zipcode);
        dest.writeValue(this.district);
        dest.writeValue(this.country);
        dest.writeValue(this.phoneNumber);
        dest.writeValue(this.email);
        dest.writeValue(this.lastUpdate);
        dest.writeValue(this.image);
        dest.writeValue(this.fidelityAccount);
        dest.writeValue(this.salesPoint);
    }

    public FidelitySalesPointImpl() {
    }

    public FidelitySalesPointImpl(int i) {
    }

    /**
     * Public static CREATOR field through which Android rebuilds instances from a parcel, typed by
     * the FidelitySalesPoint interface.
     */
    public static final Parcelable.Creator<FidelitySalesPoint> CREATOR = new Parcelable.Creator<FidelitySalesPoint>() {
        @SuppressWarnings("unchecked")
        public FidelitySalesPoint createFromParcel(Parcel source) {
            // Each readValue result is cast to its field's type; the class loader argument is what
            // readValue uses to load the classes of tagged object values such as the nested
            // account and sales point.
            FidelitySalesPointImpl instance = new FidelitySalesPointImpl();
            instance.id = ((Long) source.readValue((Long.class.getClassLoader())));
            instance.idFidelityAccount = ((Long) source.readValue((Long.class.getClassLoader())));
            instance.idSalesPoint = ((Long) source.readValue((Long.class.getClassLoader())));
            instance.active = ((Boolean) source.readValue((Boolean.class.getClassLoader())));
            instance.name = ((String) source.readValue((String.class.getClassLoader())));
            instance.latitude = ((BigDecimal) source.readValue((BigDecimal.class.getClassLoader())));
            instance.longitude = ((BigDecimal) source.readValue((BigDecimal.class.getClassLoader())));
            instance.street = ((String) source.readValue((String.class.getClassLoader())));
            instance.city = ((String) source.readValue((String.class.getClassLoader())));
            instance.zipcode = ((String) source.readValue((String.class.getClassLoader())));
            instance.district = ((String) source.readValue((String.class.getClassLoader())));
            instance.country = ((String) source.readValue((String.class.getClassLoader())));
            instance.phoneNumber = ((String) source.readValue((String.class.getClassLoader())));
            instance.email = ((String) source.readValue((String.class.getClassLoader())));
            instance.lastUpdate = ((Date) source.readValue((Date.class.getClassLoader())));
            instance.image = ((String) source.readValue((String.class.getClassLoader())));
            instance.fidelityAccount = ((FidelityAccount) source.readValue((FidelityAccount.class.getClassLoader())));
            instance.salesPoint = ((SalesPoint) source.readValue((SalesPoint.class.getClassLoader())));
            return instance;
        }

        // Returns an array of the requested size with every slot null.
        public FidelitySalesPoint[] newArray(int size) {
            return new FidelitySalesPoint[size];
        }
    };

}
