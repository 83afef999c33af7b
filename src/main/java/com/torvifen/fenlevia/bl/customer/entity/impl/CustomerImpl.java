/*
 * Holds one customer record as plain mutable state: personal, address, tax, bank and contact
 * fields, four decimal values, nested organization, fidelity, sales mode and identifier objects,
 * and three lists, while identity and sync fields live in SynchronizedEntityImpl. Android moves an
 * instance between components by calling writeToParcel, and CREATOR rebuilds it through the Parcel
 * constructor, which must read values back in exactly the order they were written. Each getter and
 * its setter carry the same JSONElement annotation, which gives the JSON key, the declared type
 * and, for interfaces and lists, a concrete class. Setters return this so calls can be chained,
 * and no input is validated or copied.
 */
package com.torvifen.fenlevia.bl.customer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.enumeration.CustomerChannel;
import com.torvifen.fenlevia.bl.customer.entity.enumeration.CustomerGender;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import com.torvifen.fenlevia.bl.fidelity.entity.HitResult;
import com.torvifen.fenlevia.bl.fidelity.entity.LastSellingResult;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCustomerImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPointsProgramImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.HitResultImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.LastSellingResultImpl;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.TalrotixIdentifier;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.TalrotixIdentifierImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Implements Customer on top of SynchronizedEntityImpl. Both the Parcel constructor and
 * writeToParcel handle the superclass's fields before any field declared here.
 */
public class CustomerImpl extends SynchronizedEntityImpl implements Customer {

    // region ATTRIBUTE
    private String mIdOrganization;
    /**
     * After the no-argument constructor every field is null. Fields are set only by the full
     * constructor, the Parcel constructor or a setter, and no getter supplies a default.
     */
    private String mName;
    private Date mDateOfBirth;
    private CustomerGender mGender;
    private String mVatNumber;
    private String mTaxCode;
    private String mStreet;
    private String mCity;
    private String mZipcode;
    private String mDistrict;
    private String mCountry;
    private String mPhoneNumber;
    private String mEmail;
    /**
     * The four decimals carry precision 5 on both getter and setter annotations. This class stores
     * them exactly as given, with no rounding or scale change.
     */
    private BigDecimal mVariation1;
    private BigDecimal mVariation2;
    private BigDecimal mVariation3;
    private BigDecimal mVariation4;
    private String mNote;
    private Date mActivationDate;
    private CustomerChannel mActivationChannel;
    private String mExternalId;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when never set. Unboxing a null
     * value into a boolean throws NullPointerException.
     */
    private Boolean mLocal;
    /**
     * Kept separately from mSalesMode. setIdSalesMode and setSalesMode each change only their own
     * field, so a caller that changes one must update the other to keep them matching.
     */
    private String mIdSalesMode;
    private String mBankAccountHolder;
    private String mBankAccountInstitute;
    private String mBankAccountIBAN;
    private String mLotteryCode;
    /**
     * Paired with mIdOrganization in the same way: the two are set independently, and nothing here
     * checks that they refer to the same organization.
     */
    private Organization mOrganization;
    private FidelityCustomer mFidelityCustomer;
    /**
     * Each of the three lists may be null or empty, and the parcel format keeps these apart. A
     * null list is written as size -1 and read back as null; an empty list is written as size 0
     * and read back as an empty LinkedList.
     */
    private List<LastSellingResult> mLastSelling;
    private List<HitResult> mMostSelling;
    private List<FidelityPointsProgram> mCampaign;
    private SalesMode mSalesMode;
    private TalrotixIdentifier mTalrotixIdentifier;
    // endregion

    // region SYSTEM
    public CustomerImpl() {
    }

    /**
     * Assigns each argument to its field in declaration order and passes the last five arguments
     * to the superclass. Many neighbouring parameters share a type (String, Date, BigDecimal), so
     * two swapped arguments still compile and land in the wrong fields. Lists and nested objects
     * are stored by reference, so later changes the caller makes to them show through this
     * instance.
     */
    public CustomerImpl(String idOrganization, String name, Date dateOfBirth, CustomerGender gender, String vatNumber, String taxCode, String street, String city, String zipcode, String district, String country, String phoneNumber, String email, BigDecimal variation1, BigDecimal variation2, BigDecimal variation3, BigDecimal variation4, String note, Date activationDate, CustomerChannel activationChannel, String externalId, Boolean local, String idSalesMode, String bankAccountHolder, String bankAccountInstitute, String bankAccountIBAN, String lotteryCode, Organization organization, FidelityCustomer fidelityCustomer, List<LastSellingResult> lastSelling, List<HitResult> mostSelling, List<FidelityPointsProgram> campaign, SalesMode salesMode, TalrotixIdentifier talrotixIdentifier, Long id, Date lastUpdate, Boolean deleted, Long mServerId, String mSyncKey) {
        // Java requires the superclass call first. It stores id, lastUpdate, deleted, server id
        // and sync key, none of which the fields below hold.
        super(id, lastUpdate, deleted, mServerId, mSyncKey);
        this.mIdOrganization = idOrganization;
        this.mName = name;
        this.mDateOfBirth = dateOfBirth;
        this.mGender = gender;
        this.mVatNumber = vatNumber;
        this.mTaxCode = taxCode;
        this.mStreet = street;
        this.mCity = city;
        this.mZipcode = zipcode;
        this.mDistrict = district;
        this.mCountry = country;
        this.mPhoneNumber = phoneNumber;
        this.mEmail = email;
        this.mVariation1 = variation1;
        this.mVariation2 = variation2;
        this.mVariation3 = variation3;
        this.mVariation4 = variation4;
        this.mNote = note;
        this.mActivationDate = activationDate;
        this.mActivationChannel = activationChannel;
        this.mExternalId = externalId;
        this.mLocal = local;
        this.mIdSalesMode = idSalesMode;
        this.mBankAccountHolder = bankAccountHolder;
        this.mBankAccountInstitute = bankAccountInstitute;
        this.mBankAccountIBAN = bankAccountIBAN;
        this.mLotteryCode = lotteryCode;
        this.mOrganization = organization;
        this.mFidelityCustomer = fidelityCustomer;
        this.mLastSelling = lastSelling;
        this.mMostSelling = mostSelling;
        this.mCampaign = campaign;
        this.mSalesMode = salesMode;
        this.mTalrotixIdentifier = talrotixIdentifier;
    }

    /**
     * Rebuilds an instance from data written by writeToParcel. Each readValue must match the
     * writeValue at the same position. Adding, removing or reordering a field on only one side
     * shifts every later read, which gives wrong values or a ClassCastException at the cast.
     */
    public CustomerImpl(Parcel in) {
        // Reads the superclass's values first, because writeToParcel writes them first.
        super(in);
        // readValue returns null wherever writeValue wrote null, so null fields survive a round
        // trip, and casting a null result does not throw.
        this.mIdOrganization = (String) in.readValue(String.class.getClassLoader());
        this.mName = (String) in.readValue(String.class.getClassLoader());
        this.mDateOfBirth = (Date) in.readValue(Date.class.getClassLoader());
        this.mGender = (CustomerGender) in.readValue(CustomerGender.class.getClassLoader());
        this.mVatNumber = (String) in.readValue(String.class.getClassLoader());
        this.mTaxCode = (String) in.readValue(String.class.getClassLoader());
        this.mStreet = (String) in.readValue(String.class.getClassLoader());
        this.mCity = (String) in.readValue(String.class.getClassLoader());
        this.mZipcode = (String) in.readValue(String.class.getClassLoader());
        this.mDistrict = (String) in.readValue(String.class.getClassLoader());
        this.mCountry = (String) in.readValue(String.class.getClassLoader());
        this.mPhoneNumber = (String) in.readValue(String.class.getClassLoader());
        this.mEmail = (String) in.readValue(String.class.getClassLoader());
        this.mVariation1 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.mVariation2 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.mVariation3 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.mVariation4 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.mNote = (String) in.readValue(String.class.getClassLoader());
        this.mActivationDate = (Date) in.readValue(Date.class.getClassLoader());
        this.mActivationChannel = (CustomerChannel) in.readValue(CustomerChannel.class.getClassLoader());
        this.mExternalId = (String) in.readValue(String.class.getClassLoader());
        this.mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mIdSalesMode = (String) in.readValue(String.class.getClassLoader());
        this.mBankAccountHolder = (String) in.readValue(String.class.getClassLoader());
        this.mBankAccountInstitute = (String) in.readValue(String.class.getClassLoader());
        this.mBankAccountIBAN = (String) in.readValue(String.class.getClassLoader());
        this.mLotteryCode = (String) in.readValue(String.class.getClassLoader());
        // Nested objects travel through writeValue and readValue like the scalars. Their concrete
        // classes must therefore be types Parcel can write, and the class loader passed here is
        // the one used to find them on reading.
        this.mOrganization = (Organization) in.readValue(Organization.class.getClassLoader());
        this.mFidelityCustomer = (FidelityCustomer) in.readValue(FidelityCustomer.class.getClassLoader());
        {
            // Reads the count that writeToParcel wrote before the list elements. For a count of 2,
            // a new LinkedList is filled with the next two values. For 0 the list is empty but not
            // null. For -1 the block is skipped and the field stays null, matching a null list at
            // write time.
            int size = in.readInt();
            if (size >= 0) {
                // The rebuilt list is always a LinkedList, whatever List type was written. After
                // unparceling, code should not rely on the original list class or on fast indexed
                // access.
                this.mLastSelling = new LinkedList<>();
                for (int i = 0; i < size; i++) this.mLastSelling.add((LastSellingResult) in.readValue(LastSellingResult.class.getClassLoader()));
            }
        }
        {
            // Uses the same count-then-elements scheme as the list above, this time for
            // mMostSelling; a count of -1 leaves it null.
            int size = in.readInt();
            if (size >= 0) {
                this.mMostSelling = new LinkedList<>();
                for (int i = 0; i < size; i++) this.mMostSelling.add((HitResult) in.readValue(HitResult.class.getClassLoader()));
            }
        }
        {
            // Uses the same scheme for mCampaign. The three list blocks must stay in the order
            // lastSelling, mostSelling, campaign on both the reading and writing side.
            int size = in.readInt();
            if (size >= 0) {
                this.mCampaign = new LinkedList<>();
                for (int i = 0; i < size; i++) this.mCampaign.add((FidelityPointsProgram) in.readValue(FidelityPointsProgram.class.getClassLoader()));
            }
        }
        // These two values come after all three lists, so they are read only after every list
        // element has been consumed.
        this.mSalesMode = (SalesMode) in.readValue(SalesMode.class.getClassLoader());
        this.mTalrotixIdentifier = (TalrotixIdentifier) in.readValue(TalrotixIdentifier.class.getClassLoader());
    }

    /**
     * The layout is: superclass fields, then scalar and nested values, then the three counted
     * lists, then salesMode and talrotixIdentifier. The Parcel constructor must mirror this order
     * exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the superclass fields first, which the Parcel constructor reads back through
        // super(in) before any Customer field.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.mIdOrganization);
        dest.writeValue(this.mName);
        dest.writeValue(this.mDateOfBirth);
        dest.writeValue(this.mGender);
        dest.writeValue(this.mVatNumber);
        dest.writeValue(this.mTaxCode);
        dest.writeValue(this.mStreet);
        dest.writeValue(this.mCity);
        dest.writeValue(this.mZipcode);
        dest.writeValue(this.mDistrict);
        dest.writeValue(this.mCountry);
        dest.writeValue(this.mPhoneNumber);
        dest.writeValue(this.mEmail);
        dest.writeValue(this.mVariation1);
        dest.writeValue(this.mVariation2);
        dest.writeValue(this.mVariation3);
        dest.writeValue(this.mVariation4);
        dest.writeValue(this.mNote);
        dest.writeValue(this.mActivationDate);
        dest.writeValue(this.mActivationChannel);
        dest.writeValue(this.mExternalId);
        dest.writeValue(this.mLocal);
        dest.writeValue(this.mIdSalesMode);
        dest.writeValue(this.mBankAccountHolder);
        dest.writeValue(this.mBankAccountInstitute);
        dest.writeValue(this.mBankAccountIBAN);
        dest.writeValue(this.mLotteryCode);
        dest.writeValue(this.mOrganization);
        dest.writeValue(this.mFidelityCustomer);

        // A null list is written as the single int -1 with no elements, while a list of n items
        // writes n followed by n values. For example, a two-item list adds the int 2 and then two
        // tagged values. The reader relies on this count to know how many values belong to the
        // list.
        if (mLastSelling != null) {
            dest.writeInt(this.mLastSelling.size());
            // Each element goes through writeValue, which writes a type tag before the value, so
            // the reader can cast each value back to LastSellingResult.
            for (LastSellingResult lastSellingResult : this.mLastSelling) dest.writeValue(lastSellingResult);
        } else dest.writeInt(-1);


        // Uses the same count-then-elements scheme for mMostSelling, writing -1 when it is null.
        if (mMostSelling != null) {
            dest.writeInt(this.mMostSelling.size());
            for (HitResult hitResult : this.mMostSelling) dest.writeValue(hitResult);
        } else dest.writeInt(-1);


        // Uses the same scheme for mCampaign. This block must stay third so the reader's third
        // count lines up with it.
        if (mCampaign != null) {
            dest.writeInt(this.mCampaign.size());
            for (FidelityPointsProgram fidelityPointsProgram : this.mCampaign) dest.writeValue(fidelityPointsProgram);
        } else dest.writeInt(-1);


        // Written last, after the lists, to match the final two reads in the Parcel constructor.
        dest.writeValue(this.mSalesMode);
        dest.writeValue(this.mTalrotixIdentifier);
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects from a parcel. It
     * is typed on the Customer interface, so createFromParcel returns a Customer whose runtime
     * class is CustomerImpl.
     */
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        public Customer createFromParcel(Parcel source) {
            return new CustomerImpl(source);
        }

        // Allocates an array of the given size whose slots stay null until the caller fills them.
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
    // endregion

    // region SETTER AND GETTER

    @Override
    @JSONElement(type = CustomerChannel.class, name = "activationChannel")
    public CustomerChannel getActivationChannel() {
        // Each getter returns the stored field as is, with no default value or conversion.
        return mActivationChannel;
    }

    /**
     * activationDate uses dateType TIMESTAMP, while dateOfBirth below uses DATETIME. The setter
     * repeats the same dateType, so change both together.
     */
    @Override
    @JSONElement(type = Date.class, dateType = DateType.TIMESTAMP, name = "activationDate")
    public Date getActivationDate() {
        return mActivationDate;
    }

    @Override
    @JSONElement(type = String.class, name = "bankAccountHolder")
    public String getBankAccountHolder() {
        return mBankAccountHolder;
    }

    @Override
    @JSONElement(type = String.class, name = "bankAccountIBAN")
    public String getBankAccountIBAN() {
        return mBankAccountIBAN;
    }

    @Override
    @JSONElement(type = String.class, name = "bankAccountInstitute")
    public String getBankAccountInstitute() {
        return mBankAccountInstitute;
    }

    /**
     * The field type is the List interface, so the annotation names ArrayList as the container
     * class and FidelityPointsProgramImpl as the element class.
     */
    @Override
    @JSONElement(type = ArrayList.class, generic = FidelityPointsProgramImpl.class, name = "campaign")
    public List<FidelityPointsProgram> getCampaign() {
        // Returns the held list itself, not a copy, so changes the caller makes to it change this
        // customer.
        return mCampaign;
    }

    @Override
    @JSONElement(type = String.class, name = "city")
    public String getCity() {
        return mCity;
    }

    @Override
    @JSONElement(type = String.class, name = "country")
    public String getCountry() {
        return mCountry;
    }

    /**
     * Uses DATETIME, unlike activationDate's TIMESTAMP; setDateOfBirth carries the same value.
     */
    @Override
    @JSONElement(type = Date.class, dateType = DateType.DATETIME, name = "dateOfBirth")
    public Date getDateOfBirth() {
        return mDateOfBirth;
    }

    @Override
    @JSONElement(type = String.class, name = "district")
    public String getDistrict() {
        return mDistrict;
    }

    @Override
    @JSONElement(type = String.class, name = "email")
    public String getEmail() {
        return mEmail;
    }

    @Override
    @JSONElement(type = String.class, name = "externalId")
    public String getExternalId() {
        return mExternalId;
    }

    /**
     * The getter returns the interface type, while the annotation names FidelityCustomerImpl as
     * the concrete class.
     */
    @Override
    @JSONElement(type = FidelityCustomerImpl.class, name = "fidelityCustomer")
    public FidelityCustomer getFidelityCustomer() {
        return mFidelityCustomer;
    }

    @Override
    @JSONElement(type = CustomerGender.class, name = "gender")
    public CustomerGender getGender() {
        return mGender;
    }

    @Override
    @JSONElement(type = String.class, name = "idOrganization")
    public String getIdOrganization() {
        return mIdOrganization;
    }

    @Override
    @JSONElement(type = String.class, name = "idSalesMode")
    public String getIdSalesMode() {
        return mIdSalesMode;
    }

    /**
     * Like campaign, this names ArrayList as the container and LastSellingResultImpl as the
     * element class.
     */
    @Override
    @JSONElement(type = ArrayList.class, generic = LastSellingResultImpl.class, name = "lastSelling")
    public List<LastSellingResult> getLastSelling() {
        return mLastSelling;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    @Override
    @JSONElement(type = Boolean.class, name = "local")
    public Boolean getLocal() {
        return mLocal;
    }

    @Override
    @JSONElement(type = String.class, name = "lotteryCode")
    public String getLotteryCode() {
        return mLotteryCode;
    }

    /**
     * The annotation names TalrotixIdentifierImpl as the concrete class for the interface-typed
     * value.
     */
    @Override
    @JSONElement(type = TalrotixIdentifierImpl.class, name = "talrotixIdentifier")
    public TalrotixIdentifier getTalrotixIdentifier() {
        return mTalrotixIdentifier;
    }

    /**
     * Names ArrayList as the container and HitResultImpl as the element class.
     */
    @Override
    @JSONElement(type = ArrayList.class, generic = HitResultImpl.class, name = "mostSelling")
    public List<HitResult> getMostSelling() {
        return mMostSelling;
    }

    @Override
    @JSONElement(type = String.class, name = "name")
    public String getName() {
        return mName;
    }

    @Override
    @JSONElement(type = String.class, name = "note")
    public String getNote() {
        return mNote;
    }

    /**
     * Names OrganizationImpl as the concrete class. getIdOrganization returns a separate field and
     * is not derived from this object.
     */
    @Override
    @JSONElement(type = OrganizationImpl.class, name = "organization")
    public Organization getOrganization() {
        return mOrganization;
    }

    @Override
    @JSONElement(type = String.class, name = "phoneNumber")
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    /**
     * Names SalesModeImpl as the concrete class. getIdSalesMode is not derived from this value.
     */
    @Override
    @JSONElement(type = SalesModeImpl.class, name = "salesMode")
    public SalesMode getSalesMode() {
        return mSalesMode;
    }

    @Override
    @JSONElement(type = String.class, name = "street")
    public String getStreet() {
        return mStreet;
    }

    @Override
    @JSONElement(type = String.class, name = "taxCode")
    public String getTaxCode() {
        return mTaxCode;
    }

    /**
     * precision = 5 is repeated on all four variation getters and setters; keep each getter's and
     * setter's annotation values identical.
     */
    @Override
    @JSONElement(type = BigDecimal.class, name = "variation1", precision = 5)
    public BigDecimal getVariation1() {
        return mVariation1;
    }

    @Override
    @JSONElement(type = BigDecimal.class, name = "variation2", precision = 5)
    public BigDecimal getVariation2() {
        return mVariation2;
    }

    @Override
    @JSONElement(type = BigDecimal.class, name = "variation3", precision = 5)
    public BigDecimal getVariation3() {
        return mVariation3;
    }

    @Override
    @JSONElement(type = BigDecimal.class, name = "variation4", precision = 5)
    public BigDecimal getVariation4() {
        return mVariation4;
    }

    @Override
    @JSONElement(type = String.class, name = "vatNumber")
    public String getVatNumber() {
        return mVatNumber;
    }

    @Override
    @JSONElement(type = String.class, name = "zipcode")
    public String getZipcode() {
        return mZipcode;
    }

    /**
     * Each setter stores the argument as given, null included, and returns this so calls can
     * chain, as in customer.setName(n).setCity(c). Each setter's annotation mirrors its getter's
     * name and type.
     */
    @Override
    @JSONElement(type = CustomerChannel.class, name = "activationChannel")
    public Customer setActivationChannel(CustomerChannel activationChannel) {
        this.mActivationChannel = activationChannel;
        return this;
    }

    /**
     * Uses TIMESTAMP, like getActivationDate.
     */
    @Override
    @JSONElement(type = Date.class, dateType = DateType.TIMESTAMP, name = "activationDate")
    public Customer setActivationDate(Date activationDate) {
        this.mActivationDate = activationDate;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "bankAccountHolder")
    public Customer setBankAccountHolder(String bankAccountHolder) {
        this.mBankAccountHolder = bankAccountHolder;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "bankAccountIBAN")
    public Customer setBankAccountIBAN(String bankAccountIBAN) {
        this.mBankAccountIBAN = bankAccountIBAN;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "bankAccountInstitute")
    public Customer setBankAccountInstitute(String bankAccountInstitute) {
        this.mBankAccountInstitute = bankAccountInstitute;
        return this;
    }

    /**
     * Stores the caller's list by reference. Later changes the caller makes to it show through
     * this customer and are included in the next writeToParcel.
     */
    @Override
    @JSONElement(type = ArrayList.class, generic = FidelityPointsProgramImpl.class, name = "campaign")
    public Customer setCampaign(List<FidelityPointsProgram> campaign) {
        this.mCampaign = campaign;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "city")
    public Customer setCity(String city) {
        this.mCity = city;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "country")
    public Customer setCountry(String country) {
        this.mCountry = country;
        return this;
    }

    /**
     * Uses DATETIME, matching getDateOfBirth.
     */
    @Override
    @JSONElement(type = Date.class, dateType = DateType.DATETIME, name = "dateOfBirth")
    public Customer setDateOfBirth(Date dateOfBirth) {
        this.mDateOfBirth = dateOfBirth;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "district")
    public Customer setDistrict(String district) {
        this.mDistrict = district;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "email")
    public Customer setEmail(String email) {
        this.mEmail = email;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "externalId")
    public Customer setExternalId(String externalId) {
        this.mExternalId = externalId;
        return this;
    }

    /**
     * Replaces only the fidelity object; no other field changes with it.
     */
    @Override
    @JSONElement(type = FidelityCustomerImpl.class, name = "fidelityCustomer")
    public Customer setFidelityCustomer(FidelityCustomer fidelityCustomer) {
        this.mFidelityCustomer = fidelityCustomer;
        return this;
    }

    @Override
    @JSONElement(type = CustomerGender.class, name = "gender")
    public Customer setGender(CustomerGender gender) {
        this.mGender = gender;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "idOrganization")
    public Customer setIdOrganization(String idOrganization) {
        // Changes only the id; mOrganization keeps its previous object.
        this.mIdOrganization = idOrganization;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "idSalesMode")
    public Customer setIdSalesMode(String idSalesMode) {
        // Changes only the id; mSalesMode keeps its previous object.
        this.mIdSalesMode = idSalesMode;
        return this;
    }

    /**
     * Stored by reference. If null, it is written to a parcel as -1 and read back as null.
     */
    @Override
    @JSONElement(type = ArrayList.class, generic = LastSellingResultImpl.class, name = "lastSelling")
    public Customer setLastSelling(List<LastSellingResult> lastSelling) {
        this.mLastSelling = lastSelling;
        return this;
    }

    @Override
    @JSONElement(type = Boolean.class, name = "local")
    public Customer setLocal(Boolean local) {
        // Accepts null and keeps it as the third state.
        this.mLocal = local;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "lotteryCode")
    public Customer setLotteryCode(String lotteryCode) {
        this.mLotteryCode = lotteryCode;
        return this;
    }

    @Override
    @JSONElement(type = TalrotixIdentifierImpl.class, name = "talrotixIdentifier")
    public Customer setTalrotixIdentifier(TalrotixIdentifier talrotixIdentifier) {
        this.mTalrotixIdentifier = talrotixIdentifier;
        return this;
    }

    /**
     * Stored by reference, like the other lists.
     */
    @Override
    @JSONElement(type = ArrayList.class, generic = HitResultImpl.class, name = "mostSelling")
    public Customer setMostSelling(List<HitResult> mostSelling) {
        this.mMostSelling = mostSelling;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "name")
    public Customer setName(String name) {
        this.mName = name;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "note")
    public Customer setNote(String note) {
        this.mNote = note;
        return this;
    }

    @Override
    @JSONElement(type = OrganizationImpl.class, name = "organization")
    public Customer setOrganization(Organization organization) {
        // Does not update mIdOrganization.
        this.mOrganization = organization;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "phoneNumber")
    public Customer setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
        return this;
    }

    @Override
    @JSONElement(type = SalesModeImpl.class, name = "salesMode")
    public Customer setSalesMode(SalesMode salesMode) {
        // Does not update mIdSalesMode.
        this.mSalesMode = salesMode;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "street")
    public Customer setStreet(String street) {
        this.mStreet = street;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "taxCode")
    public Customer setTaxCode(String taxCode) {
        this.mTaxCode = taxCode;
        return this;
    }

    /**
     * No rounding or scale change happens here, despite precision 5 on the annotation.
     */
    @Override
    @JSONElement(type = BigDecimal.class, name = "variation1", precision = 5)
    public Customer setVariation1(BigDecimal variation1) {
        this.mVariation1 = variation1;
        return this;
    }

    @Override
    @JSONElement(type = BigDecimal.class, name = "variation2", precision = 5)
    public Customer setVariation2(BigDecimal variation2) {
        this.mVariation2 = variation2;
        return this;
    }

    @Override
    @JSONElement(type = BigDecimal.class, name = "variation3", precision = 5)
    public Customer setVariation3(BigDecimal variation3) {
        this.mVariation3 = variation3;
        return this;
    }

    @Override
    @JSONElement(type = BigDecimal.class, name = "variation4", precision = 5)
    public Customer setVariation4(BigDecimal variation4) {
        this.mVariation4 = variation4;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "vatNumber")
    public Customer setVatNumber(String vatNumber) {
        this.mVatNumber = vatNumber;
        return this;
    }

    /**
     * Like the other setters, it stores the value unchanged and returns this for chaining.
     */
    @Override
    @JSONElement(type = String.class, name = "zipcode")
    public Customer setZipcode(String zipcode) {
        this.mZipcode = zipcode;
        return this;
    }
    // endregion
}
