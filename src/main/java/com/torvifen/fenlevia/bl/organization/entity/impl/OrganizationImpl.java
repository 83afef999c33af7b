/*
 * Models an organization record on top of the synchronization state kept by
 * SynchronizedEntityImpl. The record holds address, tax, contact, bank and sales-mode values. An
 * instance can be built empty, from every value at once, or from a Parcel. writeToParcel and the
 * Parcel constructor both handle the superclass part first, then the twenty-six own fields in one
 * fixed order, so the two lists must stay aligned. Each property has a plain getter and a chaining
 * setter with matching JSONElement annotations.
 */
package com.torvifen.fenlevia.bl.organization.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The own fields are private and reached only through the accessors below. Wrapper types such as
 * Boolean and BigDecimal let each value stay null (absent) instead of taking a primitive default.
 */
public class OrganizationImpl extends SynchronizedEntityImpl implements Organization {

	/*
	 * FIELDS
	 */
	
	private String mName;
	private String mStreet;
	private String mCity;
	private String mZipcode;
	private String mDistrict;
	private String mVatNumber;
	private String mPhoneNumber;
	private String mEmail;
	private String mNote;
	private Boolean mLocal;
	private String mTaxCode;
	/**
	 * These are the four BigDecimal values whose accessors declare precision=5 in their
	 * annotation. The fields themselves store whatever value the setter or constructor receives.
	 */
	private BigDecimal mVariation1;
	private BigDecimal mVariation2;
	private BigDecimal mVariation3;
	private BigDecimal mVariation4;
	private String mCountry;
	private String mEInvoiceCode;
	private String mPec;
	private Boolean mSplitPayment;
	/**
	 * The sales mode is kept twice: as an id string here and as an object in mSalesMode. No code
	 * in this class derives one from the other, so changing one leaves the other as it was.
	 */
	private String mIdSalesMode;
	private String mBankAccountHolder;
	private String mBankAccountInstitute;
	private String mBankAccountIBAN;
	private Boolean mFromCerved;
	private String mIdCerved;
	private SalesMode mSalesMode;
	
	/*
	 * CONSTRUCTOR
	 */
	
	public OrganizationImpl() {
		// Leaves every own field null; any superclass state comes from its no-arg constructor.
		super();
	}
	
    public OrganizationImpl(Parcel parcel) {
        // The superclass reads its part first because writeToParcel writes that part first. After
        // that, each readValue consumes the next entry and is cast to the type expected at that
        // slot. If a Boolean slot such as mLocal held a String, the cast would throw
        // ClassCastException.
        super(parcel);
    	mName = (String) parcel.readValue(String.class.getClassLoader());
    	mStreet = (String) parcel.readValue(String.class.getClassLoader());
    	mCity = (String) parcel.readValue(String.class.getClassLoader());
    	mZipcode = (String) parcel.readValue(String.class.getClassLoader());
    	mDistrict  = (String) parcel.readValue(String.class.getClassLoader());
    	mVatNumber = (String) parcel.readValue(String.class.getClassLoader());
    	mPhoneNumber = (String) parcel.readValue(String.class.getClassLoader());
    	mEmail  = (String) parcel.readValue(String.class.getClassLoader());
    	mNote = (String) parcel.readValue(String.class.getClassLoader());
    	mLocal  = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    	mTaxCode  = (String) parcel.readValue(String.class.getClassLoader());
    	// BigDecimal is not a primitive parcel type, so writeValue stores these four through its
    	// Serializable path and readValue restores them the same way.
    	mVariation1  = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
    	mVariation2  = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
    	mVariation3  = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
    	mVariation4 = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
    	mCountry = (String) parcel.readValue(String.class.getClassLoader());
    	mEInvoiceCode = (String) parcel.readValue(String.class.getClassLoader());
    	mPec = (String) parcel.readValue(String.class.getClassLoader());
    	mSplitPayment = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    	mIdSalesMode = (String) parcel.readValue(String.class.getClassLoader());
    	mBankAccountHolder = (String) parcel.readValue(String.class.getClassLoader());
    	mBankAccountInstitute = (String) parcel.readValue(String.class.getClassLoader());
    	mBankAccountIBAN = (String) parcel.readValue(String.class.getClassLoader());
    	mFromCerved = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    	mIdCerved = (String) parcel.readValue(String.class.getClassLoader());
    	// This is the final read and pairs with the final write of mSalesMode. The SalesMode class
    	// loader is passed so the concrete class that was written can be found.
    	mSalesMode = (SalesMode) parcel.readValue(SalesMode.class.getClassLoader());
    }
    
    /**
     * Takes the own fields in declaration order, followed by five synchronization values (id,
     * timestamp, dirty, serverId, syncId) that are handed to the superclass. No argument is
     * checked, and null is accepted for every field.
     */
    public OrganizationImpl(
        String name,
        String street,
        String city,
        String zipcode,
        String district,
        String vatNumber,
        String phoneNumber,
        String email,
        String note,
        Boolean local,
        String taxCode,
        BigDecimal variation1,
        BigDecimal variation2,
        BigDecimal variation3,
        BigDecimal variation4,
        String country,
        String eInvoiceCode,
        String pec,
        Boolean splitPayment,
        String idSalesMode,
        String bankAccountHolder,
        String bankAccountInstitute,
        String bankAccountIBAN,
        Boolean fromCerved, 
        String idCerved,
        SalesMode salesMode,
        Long id,
        Date timestamp,
        Boolean dirty,
        Long serverId,
        String syncId
    ) {
        super(id, timestamp, dirty, serverId, syncId);
    	mName = name;
    	mStreet = street;
    	mCity = city;
    	mZipcode = zipcode;
    	mDistrict = district;
    	mVatNumber = vatNumber;
    	mPhoneNumber = phoneNumber;
    	mEmail = email;
    	mNote = note;
    	mLocal = local;
    	mTaxCode = taxCode;
    	mVariation1 = variation1;
    	mVariation2 = variation2;
    	mVariation3 = variation3;
    	mVariation4 = variation4;
    	mCountry = country;
    	mEInvoiceCode = eInvoiceCode;
    	mPec = pec;
    	mSplitPayment = splitPayment;
    	mIdSalesMode = idSalesMode;
    	mBankAccountHolder = bankAccountHolder;
    	mBankAccountInstitute = bankAccountInstitute;
    	mBankAccountIBAN = bankAccountIBAN;
    	mFromCerved = fromCerved;
    	mIdCerved = idCerved;
    	mSalesMode = salesMode;
	}
    
	/*
	 * N.B. (Android) Parcelable implementations must declare a static CREATOR field
	 */
    public static final Parcelable.Creator<Organization> CREATOR = new Parcelable.Creator<Organization>()
    {
        @Override
        public Organization createFromParcel(Parcel parcel) {
        	// Delegates to the Parcel constructor, so the read order sits in one place next to the
        	// field list it must mirror.
        	return new OrganizationImpl(parcel);
        }

        @Override
        public Organization[] newArray(int size) {
            return new Organization[size];
        }
    };
    
	/*
	 * METHODS	
	 */
    
    @Override
	public void writeToParcel(Parcel parcel, int flags) {
    	// Superclass state is written before the own fields; this pairs with super(parcel) being
    	// the first statement of the Parcel constructor.
    	super.writeToParcel(parcel, flags);
        parcel.writeValue(mName);
        parcel.writeValue(mStreet);
        parcel.writeValue(mCity);
        parcel.writeValue(mZipcode);
        parcel.writeValue(mDistrict);
        parcel.writeValue(mVatNumber);
        parcel.writeValue(mPhoneNumber);
        parcel.writeValue(mEmail);
        parcel.writeValue(mNote);
        // A null wrapper is allowed. writeValue records a null marker and readValue returns null,
        // so an unset mLocal comes back null rather than false.
        parcel.writeValue(mLocal);
        parcel.writeValue(mTaxCode);
        parcel.writeValue(mVariation1);
        parcel.writeValue(mVariation2);
        parcel.writeValue(mVariation3);
        parcel.writeValue(mVariation4);
        parcel.writeValue(mCountry);
        parcel.writeValue(mEInvoiceCode);
        parcel.writeValue(mPec);
        parcel.writeValue(mSplitPayment);
        parcel.writeValue(mIdSalesMode);
        parcel.writeValue(mBankAccountHolder);
        parcel.writeValue(mBankAccountInstitute);
        parcel.writeValue(mBankAccountIBAN);
        parcel.writeValue(mFromCerved);
        parcel.writeValue(mIdCerved);
        // This is the last write. Any new field goes after it only if the Parcel constructor also
        // reads it last.
        parcel.writeValue(mSalesMode);
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    @Override
    public int describeContents() { return 0; }
    
    /*
     * GETTERS
     */
    
	@Override
	@JSONElement(name = "bankAccountHolder", type = String.class)
	public String getBankAccountHolder() {
		// Each getter returns its field as stored, with no defaulting, so a property never set
		// returns null.
		return mBankAccountHolder;
	}
    
    @Override
	@JSONElement(name = "bankAccountIBAN", type = String.class)
	public String getBankAccountIBAN() {
		return mBankAccountIBAN;
	}
    
    @Override
	@JSONElement(name = "bankAccountInstitute", type = String.class)
	public String getBankAccountInstitute() {
		return mBankAccountInstitute;
	}
    
    @Override
	@JSONElement(name = "city", type = String.class)
	public String getCity() {
		return mCity;
	}
    
    @Override
	@JSONElement(name = "country", type = String.class)
	public String getCountry() {
		return mCountry;
	}
    
    @Override
	@JSONElement(name = "district", type = String.class)
	public String getDistrict() {
		return mDistrict;
	}
    
    @Override
	@JSONElement(name = "eInvoiceCode", type = String.class)
	public String getEInvoiceCode() {
		return mEInvoiceCode;
	}
    
    @Override
	@JSONElement(name = "email", type = String.class)
	public String getEmail() {
		return mEmail;
	}
    
    @Override
	@JSONElement(name = "fromCerved", type = Boolean.class)
	public Boolean getFromCerved() {
		return mFromCerved;
	}
    
    @Override
	@JSONElement(name = "idCerved", type = String.class)
	public String getIdCerved() {
		return mIdCerved;
	}
    
    @Override
	@JSONElement(name = "idSalesMode", type = String.class)
	public String getIdSalesMode() {
		return mIdSalesMode;
	}
    
    @Override
	@JSONElement(name = "local", type = Boolean.class)
	public Boolean getLocal() {
		return mLocal;
	}
    
    @Override
	@JSONElement(name = "name", type = String.class)
	public String getName() {
		return mName;
	}
    
    @Override
	@JSONElement(name = "note", type = String.class)
	public String getNote() {
		return mNote;
	}
    
    @Override
	@JSONElement(name = "pec", type = String.class)
	public String getPec() {
		return mPec;
	}
    
    @Override
	@JSONElement(name = "phoneNumber", type = String.class)
	public String getPhoneNumber() {
		return mPhoneNumber;
	}
    
    @Override
	@JSONElement(name = "salesMode", type = SalesModeImpl.class)
	public SalesMode getSalesMode() {
		return mSalesMode;
	}
    
    @Override
	@JSONElement(name = "splitPayment", type = Boolean.class)
	public Boolean getSplitPayment() {
		return mSplitPayment;
	}
    
    @Override
	@JSONElement(name = "street", type = String.class)
	public String getStreet() {
		return mStreet;
	}
    
    @Override
	@JSONElement(name = "taxCode", type = String.class)
	public String getTaxCode() {
		return mTaxCode;
	}
    
    @Override
	@JSONElement(name = "variation1", type = BigDecimal.class, precision=5)
	public BigDecimal getVariation1() {
		// The precision=5 appears only in the annotation; this getter returns the stored value
		// unchanged, so 0.123456 comes back as 0.123456.
		return mVariation1;
	}
    
    @Override
	@JSONElement(name = "variation2", type = BigDecimal.class, precision=5)
	public BigDecimal getVariation2() {
		return mVariation2;
	}
    
    @Override
	@JSONElement(name = "variation3", type = BigDecimal.class, precision=5)
	public BigDecimal getVariation3() {
		return mVariation3;
	}
    
    @Override
	@JSONElement(name = "variation4", type = BigDecimal.class, precision=5)
	public BigDecimal getVariation4() {
		return mVariation4;
	}
    
    @Override
	@JSONElement(name = "vatNumber", type = String.class)
	public String getVatNumber() {
		return mVatNumber;
	}
    
    @Override
	@JSONElement(name = "zipcode", type = String.class)
	public String getZipcode() {
		return mZipcode;
	}

    /**
     * SETTERS
     */
    
	@Override
	@JSONElement(name = "bankAccountHolder", type = String.class)
	public Organization setBankAccountHolder(String bankAccountHolder) {
		// Every setter assigns its field and returns this, so calls can chain, as in new
		// OrganizationImpl().setName(n).setCity(c).setZipcode(z). The return type is the
		// Organization interface.
		mBankAccountHolder = bankAccountHolder;
		return this;
	}
	
	@Override
	@JSONElement(name = "bankAccountIBAN", type = String.class)
	public Organization setBankAccountIBAN(String bankAccountIBAN) {
		mBankAccountIBAN = bankAccountIBAN;
		return this;
	}
	
	@Override
	@JSONElement(name = "bankAccountInstitute", type = String.class)
	public Organization setBankAccountInstitute(String bankAccountInstitute) {
		mBankAccountInstitute = bankAccountInstitute;
		return this;
	}
	
	@Override
	@JSONElement(name = "city", type = String.class)
	public Organization setCity(String city) {
		mCity = city;
		return this;
	}
	
	@Override
	@JSONElement(name = "country", type = String.class)
	public Organization setCountry(String country) {
		mCountry = country;
		return this;
	}
	
	@Override
	@JSONElement(name = "district", type = String.class)
	public Organization setDistrict(String district) {
		mDistrict = district;
		return this;
	}
	
	@Override
	@JSONElement(name = "eInvoiceCode", type = String.class)
	public Organization setEInvoiceCode(String eInvoiceCode) {
		mEInvoiceCode = eInvoiceCode;
		return this;
	}
	
	@Override
	@JSONElement(name = "email", type = String.class)
	public Organization setEmail(String email) {
		mEmail = email;
		return this;
	}
	
	@Override
	@JSONElement(name = "fromCerved", type = Boolean.class)
	public Organization setFromCerved(Boolean fromCerved) {
		mFromCerved = fromCerved;
		return this;
	}
	
	@Override
	@JSONElement(name = "idCerved", type = String.class)
	public Organization setIdCerved(String idCerved) {
		mIdCerved = idCerved;
		return this;
	}
	
	@Override
	@JSONElement(name = "idSalesMode", type = String.class)
	public Organization setIdSalesMode(String idSalesMode) {
		// Updates only the id; mSalesMode keeps whatever object it held.
		mIdSalesMode = idSalesMode;
		return this;
	}
	
	@Override
	@JSONElement(name = "local", type = Boolean.class)
	public Organization setLocal(Boolean local) {
		mLocal = local;
		return this;
	}

	@Override
	@JSONElement(name = "name", type = String.class)
	public Organization setName(String name) {
		mName = name;
		return this;
	}
	
	@Override
	@JSONElement(name = "note", type = String.class)
	public Organization setNote(String note) {
		mNote = note;
		return this;
	}
	
	@Override
	@JSONElement(name = "pec", type = String.class)
	public Organization setPec(String pec) {
		mPec = pec;
		return this;
	}
	
	@Override
	@JSONElement(name = "phoneNumber", type = String.class)
	public Organization setPhoneNumber(String phoneNumber) {
		mPhoneNumber = phoneNumber;
		return this;
	}
	
	@Override
	@JSONElement(name = "salesMode", type = SalesModeImpl.class)
	public Organization setSalesMode(SalesMode salesMode) {
		// Replaces only the object; mIdSalesMode is not touched, so the two can disagree unless
		// the caller sets both.
		mSalesMode = salesMode;
		return this;
	}
	
	@Override
	@JSONElement(name = "splitPayment", type = Boolean.class)
	public Organization setSplitPayment(Boolean splitPayment) {
		mSplitPayment = splitPayment;
		return this;
	}
	
	@Override
	@JSONElement(name = "street", type = String.class)
	public Organization setStreet(String street) {
		mStreet = street;
		return this;
	}
	
	@Override
	@JSONElement(name = "taxCode", type = String.class)
	public Organization setTaxCode(String taxCode) {
		mTaxCode = taxCode;
		return this;
	}
	
	@Override
	@JSONElement(name = "variation1", type = BigDecimal.class, precision=5)
	public Organization setVariation1(BigDecimal variation1) {
		// Stores the argument as received; nothing here rounds it or limits it to the precision
		// named in the annotation.
		mVariation1 = variation1;
		return this;
	}
	
	@Override
	@JSONElement(name = "variation2", type = BigDecimal.class, precision=5)
	public Organization setVariation2(BigDecimal variation2) {
		mVariation2 = variation2;
		return this;
	}
	
	@Override
	@JSONElement(name = "variation3", type = BigDecimal.class, precision=5)
	public Organization setVariation3(BigDecimal variation3) {
		mVariation3 = variation3;
		return this;
	}
	
	@Override
	@JSONElement(name = "variation4", type = BigDecimal.class, precision=5)
	public Organization setVariation4(BigDecimal variation4) {
		mVariation4 = variation4;
		return this;
	}
	
	@Override
	@JSONElement(name = "vatNumber", type = String.class)
	public Organization setVatNumber(String vatNumber) {
		mVatNumber = vatNumber;
		return this;
	}
	
	@Override
	@JSONElement(name = "zipcode", type = String.class)
	public Organization setZipcode(String zipcode) {
		mZipcode = zipcode;
		return this;
	}
}
