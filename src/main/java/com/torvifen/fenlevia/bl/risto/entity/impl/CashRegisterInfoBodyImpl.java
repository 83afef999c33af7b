/*
 * Holds a flat set of cash-register and sales-point settings as boxed values, so any of them can
 * be absent (null). Values come in through the full constructor, the chained setters or the Parcel
 * constructor, and go out through the getters or writeToParcel. The Parcel constructor reads the
 * thirteen fields in exactly the order writeToParcel writes them, and CREATOR hands Android's
 * unparcelling to that constructor. Each getter and setter pair carries matching JSONElement
 * annotations with the same key and type.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.CashRegisterInfoBody;

import org.daltelin.framework.serialization.JSONElement;

/**
 * All state lives in the thirteen fields below. Setters change it in place and return this, so
 * every holder of a shared instance sees each change.
 */
public class CashRegisterInfoBodyImpl implements CashRegisterInfoBody {

    /**
     * Every field is a wrapper type rather than a primitive, so null stands for a missing value
     * and comes back unchanged after a round trip through writeToParcel and the Parcel
     * constructor.
     */
    private String mComandiServiceVersion;
    private Boolean mCnDemo;
    private String mCnEmail;
    private String mCnLicenseCode;
    private Long mCnLicenseId;
    private String mCnName;
    private Long mCnSalesPointId;
    private String mCnSalesPointName;
    private Long mCnUser;
    private Long mIdCurrentCashRegister;
    private String mOwnIdCurrentCashRegister;
    private Boolean mCnAlwaysShowStock;
    private Boolean mResetResearchOnProductAdd;

    /**
     * Leaves every field null, so callers fill it through the chained setters.
     */
    public CashRegisterInfoBodyImpl() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written with writeValue, which tags the value with its type and also
        // accepts null. This sequence is the wire format, so adding, removing or reordering a
        // field here needs the same change at the same position in the Parcel constructor, or
        // every later field is read into the wrong slot.
        dest.writeValue(this.mComandiServiceVersion);
        dest.writeValue(this.mCnDemo);
        dest.writeValue(this.mCnEmail);
        dest.writeValue(this.mCnLicenseCode);
        dest.writeValue(this.mCnLicenseId);
        dest.writeValue(this.mCnName);
        dest.writeValue(this.mCnSalesPointId);
        dest.writeValue(this.mCnSalesPointName);
        dest.writeValue(this.mCnUser);
        dest.writeValue(this.mIdCurrentCashRegister);
        dest.writeValue(this.mOwnIdCurrentCashRegister);
        dest.writeValue(this.mCnAlwaysShowStock);
        dest.writeValue(this.mResetResearchOnProductAdd);
    }

    /**
     * Sets all thirteen fields at once, in the same parameter order as the field list. A null
     * argument is allowed and is kept as it is.
     */
    public CashRegisterInfoBodyImpl(String comandiServiceVersion, Boolean cnDemo, String cnEmail, String cnLicenseCode, Long cnLicenseId, String cnName, Long cnSalesPointId, String cnSalesPointName, Long cnUser, Long idCurrentCashRegister, String ownIdCurrentCashRegister, Boolean cnAlwaysShowStock, Boolean resetResearchOnProductAdd) {
        this.mComandiServiceVersion = comandiServiceVersion;
        this.mCnDemo = cnDemo;
        this.mCnEmail = cnEmail;
        this.mCnLicenseCode = cnLicenseCode;
        this.mCnLicenseId = cnLicenseId;
        this.mCnName = cnName;
        this.mCnSalesPointId = cnSalesPointId;
        this.mCnSalesPointName = cnSalesPointName;
        this.mCnUser = cnUser;
        this.mIdCurrentCashRegister = idCurrentCashRegister;
        this.mOwnIdCurrentCashRegister = ownIdCurrentCashRegister;
        this.mCnAlwaysShowStock = cnAlwaysShowStock;
        this.mResetResearchOnProductAdd = resetResearchOnProductAdd;
    }

    /**
     * Reads back in writeToParcel order. Each readValue returns the stored object or null, and
     * each cast assumes the slot holds that type. A Parcel with a different order either fails
     * with a ClassCastException or silently mixes values of the same type. For example, swapping
     * mCnLicenseId and mCnSalesPointId would give two Longs in the wrong fields and raise no
     * error.
     */
    public CashRegisterInfoBodyImpl(Parcel source) {
        this.mComandiServiceVersion = (String) source.readValue(String.class.getClassLoader());
        this.mCnDemo = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.mCnEmail = (String) source.readValue(String.class.getClassLoader());
        this.mCnLicenseCode = (String) source.readValue(String.class.getClassLoader());
        this.mCnLicenseId = (Long) source.readValue(Long.class.getClassLoader());
        this.mCnName = (String) source.readValue(String.class.getClassLoader());
        this.mCnSalesPointId = (Long) source.readValue(Long.class.getClassLoader());
        this.mCnSalesPointName = (String) source.readValue(String.class.getClassLoader());
        this.mCnUser = (Long) source.readValue(Long.class.getClassLoader());
        this.mIdCurrentCashRegister = (Long) source.readValue(Long.class.getClassLoader());
        this.mOwnIdCurrentCashRegister = (String) source.readValue(String.class.getClassLoader());
        this.mCnAlwaysShowStock = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.mResetResearchOnProductAdd = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Returns 0, meaning the parcelled data holds no file descriptors; all fields are strings,
     * booleans and longs.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each getter returns the stored field directly, including null when the value was never set
     * or arrived as null. The getter and setter for a key carry the same JSONElement name and
     * type.
     */
    @Override
    @JSONElement(name = "cnAlwaysShowStock", type = Boolean.class)
    public Boolean getCnAlwaysShowStock() {
        return mCnAlwaysShowStock;
    }

    @Override
    @JSONElement(name = "cnDemo", type = Boolean.class)
    public Boolean getCnDemo() {
        return mCnDemo;
    }

    @Override
    @JSONElement(name = "cnEmail", type = String.class)
    public String getCnEmail() {
        return mCnEmail;
    }

    @Override
    @JSONElement(name = "cnLicenseCode", type = String.class)
    public String getCnLicenseCode() {
        return mCnLicenseCode;
    }

    @Override
    @JSONElement(name = "cnLicenseId", type = Long.class)
    public Long getCnLicenseId() {
        return mCnLicenseId;
    }

    @Override
    @JSONElement(name = "cnName", type = String.class)
    public String getCnName() {
        return mCnName;
    }

    @Override
    @JSONElement(name = "cnSalesPointId", type = Long.class)
    public Long getCnSalesPointId() {
        return mCnSalesPointId;
    }

    @Override
    @JSONElement(name = "cnSalesPointName", type = String.class)
    public String getCnSalesPointName() {
        return mCnSalesPointName;
    }

    @Override
    @JSONElement(name = "cnUser", type = Long.class)
    public Long getCnUser() {
        return mCnUser;
    }

    @Override
    @JSONElement(name = "comandiServiceVersion", type = String.class)
    public String getComandiServiceVersion() {
        return mComandiServiceVersion;
    }

    @Override
    @JSONElement(name = "idCurrentCashRegister", type = Long.class)
    public Long getIdCurrentCashRegister() {
        return mIdCurrentCashRegister;
    }

    @Override
    @JSONElement(name = "ownIdCurrentCashRegister", type = String.class)
    public String getOwnIdCurrentCashRegister() {
        return mOwnIdCurrentCashRegister;
    }

    @Override
    @JSONElement(name = "resetResearchOnProductAdd", type = Boolean.class)
    public Boolean getResetResearchOnProductAdd() {
        return mResetResearchOnProductAdd;
    }

    /**
     * Each setter overwrites one field and returns this, typed as the interface, so calls can be
     * chained. For example, setCnDemo(true).setCnUser(5L) sets both values on the same object.
     */
    @Override
    @JSONElement(name = "cnAlwaysShowStock", type = Boolean.class)
    public CashRegisterInfoBody setCnAlwaysShowStock(Boolean cnAlwaysShowStock) {
        this.mCnAlwaysShowStock = cnAlwaysShowStock;
        return this;
    }

    @Override
    @JSONElement(name = "cnDemo", type = Boolean.class)
    public CashRegisterInfoBody setCnDemo(Boolean cnDemo) {
        this.mCnDemo = cnDemo;
        return this;
    }

    @Override
    @JSONElement(name = "cnEmail", type = String.class)
    public CashRegisterInfoBody setCnEmail(String cnEmail) {
        this.mCnEmail = cnEmail;
        return this;
    }

    @Override
    @JSONElement(name = "cnLicenseCode", type = String.class)
    public CashRegisterInfoBody setCnLicenseCode(String cnLicenseCode) {
        this.mCnLicenseCode = cnLicenseCode;
        return this;
    }

    @Override
    @JSONElement(name = "cnLicenseId", type = Long.class)
    public CashRegisterInfoBody setCnLicenseId(Long cnLicenseId) {
        this.mCnLicenseId = cnLicenseId;
        return this;
    }

    @Override
    @JSONElement(name = "cnName", type = String.class)
    public CashRegisterInfoBody setCnName(String cnName) {
        this.mCnName = cnName;
        return this;
    }

    @Override
    @JSONElement(name = "cnSalesPointId", type = Long.class)
    public CashRegisterInfoBody setCnSalesPointId(Long cnSalesPointId) {
        this.mCnSalesPointId = cnSalesPointId;
        return this;
    }

    @Override
    @JSONElement(name = "cnSalesPointName", type = String.class)
    public CashRegisterInfoBody setCnSalesPointName(String cnSalesPointName) {
        this.mCnSalesPointName = cnSalesPointName;
        return this;
    }

    @Override
    @JSONElement(name = "cnUser", type = Long.class)
    public CashRegisterInfoBody setCnUser(Long cnUser) {
        this.mCnUser = cnUser;
        return this;
    }

    @Override
    @JSONElement(name = "comandiServiceVersion", type = String.class)
    public CashRegisterInfoBody setComandiServiceVersion(String comandiServiceVersion) {
        this.mComandiServiceVersion = comandiServiceVersion;
        return this;
    }

    @Override
    @JSONElement(name = "idCurrentCashRegister", type = Long.class)
    public CashRegisterInfoBody setIdCurrentCashRegister(Long idCurrentCashRegister) {
        this.mIdCurrentCashRegister = idCurrentCashRegister;
        return this;
    }

    @Override
    @JSONElement(name = "ownIdCurrentCashRegister", type = String.class)
    public CashRegisterInfoBody setOwnIdCurrentCashRegister(String ownIdCurrentCashRegister) {
        this.mOwnIdCurrentCashRegister = ownIdCurrentCashRegister;
        return this;
    }

    @Override
    @JSONElement(name = "resetResearchOnProductAdd", type = Boolean.class)
    public CashRegisterInfoBody setResetResearchOnProductAdd(Boolean resetResearchOnProductAdd) {
        this.mResetResearchOnProductAdd = resetResearchOnProductAdd;
        return this;
    }

    /**
     * Android looks up this static CREATOR to rebuild objects from a Parcel. It is typed on the
     * interface, so receivers get a CashRegisterInfoBody backed by this class, built by the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CashRegisterInfoBody> CREATOR = new Parcelable.Creator<CashRegisterInfoBody>() {
        @Override
        public CashRegisterInfoBody createFromParcel(Parcel source) {
            return new CashRegisterInfoBodyImpl(source);
        }

        // Returns an array of the interface type whose size slots all start as null.
        @Override
        public CashRegisterInfoBody[] newArray(int size) {
            return new CashRegisterInfoBody[size];
        }
    };
}
