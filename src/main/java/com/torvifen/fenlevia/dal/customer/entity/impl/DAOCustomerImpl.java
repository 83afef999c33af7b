/*
 * Holds one customer record in public mutable fields and moves it two ways: through an Android
 * Parcel and through JSONElement annotations on its accessors. A record can be built empty and
 * filled by setters or direct field writes, or built in one call by the all-fields constructor,
 * which passes the three sync values to DAOSynchronizedEntityImpl. writeToParcel writes the
 * superclass part and then the customer fields in a fixed order. CREATOR rebuilds a record by
 * giving the parcel to the superclass constructor and then reading the customer fields in that
 * same order. Each getter and its setter carry the same annotation, keyed by a DAOCustomer name
 * constant.
 */
package com.torvifen.fenlevia.dal.customer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.customer.entity.DAOCustomer;
import com.torvifen.fenlevia.dal.customer.entity.enumeration.DAOCustomerChannel;
import com.torvifen.fenlevia.dal.customer.entity.enumeration.DAOCustomerGender;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * The sync id, date and flag belong to DAOSynchronizedEntityImpl, and both the constructors and
 * the parcel layout below hand that part to the superclass before dealing with customer fields.
 */
public class DAOCustomerImpl extends DAOSynchronizedEntityImpl implements DAOCustomer {

	/**
	 * None of the fields is validated, and any of them may be null, because writeValue and
	 * readValue carry null through the parcel unchanged.
	 */
	public String id;
	public String idOrganization;
	public String name;
	public Date dateOfBirth;
	public DAOCustomerGender gender;
	public String vatNumber;
	public String taxCode;
	public String street;
	public String city;
	public String zipcode;
	public String district;
	public String country;
	public String phoneNumber;
	public String email;
	public BigDecimal variation1;
	public BigDecimal variation2;
	public BigDecimal variation3;
	public BigDecimal variation4;
	public String note;
	public Date activationDate;
	public DAOCustomerChannel activationChannel;
	public String externalId;
	public Boolean local;
	public String idSalesMode;
	public String bankAccountHolder;
	public String bankAccountInstitute;
	public String bankAccountIBAN;
	public String lotteryCode;

	/**
	 * Leaves every customer field null, for a record that is filled afterwards through setters or
	 * direct field writes.
	 */
	public DAOCustomerImpl() {
		super();
	}

	/**
	 * Returning 0 flags no special contents such as file descriptors for the customer fields.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The arguments are positional and mostly Strings, so swapping a pair such as street and city
	 * still compiles. The last three arguments go only to the superclass and are not stored in
	 * this class.
	 */
	public DAOCustomerImpl(String id, String idOrganization, String name, Date dateOfBirth, DAOCustomerGender gender, String vatNumber, String taxCode, String street, String city, String zipcode, String district, String country, String phoneNumber, String email, BigDecimal variation1, BigDecimal variation2, BigDecimal variation3, BigDecimal variation4, String note, Date activationDate, DAOCustomerChannel activationChannel, String externalId, Boolean local, String idSalesMode, String bankAccountHolder, String bankAccountInstitute, String bankAccountIBAN, String lotteryCode, Long syncId, Date syncDate, Boolean syncFlag) {
		super(syncId, syncDate, syncFlag);
		this.id = id;
		this.idOrganization = idOrganization;
		this.name = name;
		this.dateOfBirth = dateOfBirth;
		this.gender = gender;
		this.vatNumber = vatNumber;
		this.taxCode = taxCode;
		this.street = street;
		this.city = city;
		this.zipcode = zipcode;
		this.district = district;
		this.country = country;
		this.phoneNumber = phoneNumber;
		this.email = email;
		this.variation1 = variation1;
		this.variation2 = variation2;
		this.variation3 = variation3;
		this.variation4 = variation4;
		this.note = note;
		this.activationDate = activationDate;
		this.activationChannel = activationChannel;
		this.externalId = externalId;
		this.local = local;
		this.idSalesMode = idSalesMode;
		this.bankAccountHolder = bankAccountHolder;
		this.bankAccountInstitute = bankAccountInstitute;
		this.bankAccountIBAN = bankAccountIBAN;
		this.lotteryCode = lotteryCode;
	}

	/**
	 * The superclass part goes first, then the customer fields in declaration order.
	 * createFromParcel reads them back in exactly this order, so a field added, removed or moved
	 * here must change there at the same position. For example, if idOrganization were dropped
	 * here, name's String would be read into idOrganization, and dateOfBirth's Date would then be
	 * cast to String for name and throw ClassCastException.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.id);
		dest.writeValue(this.idOrganization);
		dest.writeValue(this.name);
		dest.writeValue(this.dateOfBirth);
		// Enums, Date and BigDecimal have no dedicated parcel types, so writeValue stores them as
		// Serializable values.
		dest.writeValue(this.gender);
		dest.writeValue(this.vatNumber);
		dest.writeValue(this.taxCode);
		dest.writeValue(this.street);
		dest.writeValue(this.city);
		dest.writeValue(this.zipcode);
		dest.writeValue(this.district);
		dest.writeValue(this.country);
		dest.writeValue(this.phoneNumber);
		dest.writeValue(this.email);
		dest.writeValue(this.variation1);
		dest.writeValue(this.variation2);
		dest.writeValue(this.variation3);
		dest.writeValue(this.variation4);
		dest.writeValue(this.note);
		dest.writeValue(this.activationDate);
		dest.writeValue(this.activationChannel);
		dest.writeValue(this.externalId);
		dest.writeValue(this.local);
		dest.writeValue(this.idSalesMode);
		dest.writeValue(this.bankAccountHolder);
		dest.writeValue(this.bankAccountInstitute);
		dest.writeValue(this.bankAccountIBAN);
		dest.writeValue(this.lotteryCode);
	}
	/**
	 * Only passes the parcel to the superclass. Every customer field stays null until CREATOR
	 * reads it, so calling this outside CREATOR leaves the parcel unread past whatever the
	 * superclass consumed.
	 */
	public DAOCustomerImpl(Parcel src) {
		super(src);
	}
	/**
	 * Android uses this to rebuild parcelled customers. It is typed as Creator<DAOCustomer>, so
	 * readers receive the interface type.
	 */
	public static final Creator<DAOCustomer> CREATOR
			= new Creator<DAOCustomer>() {
		@Override
		public DAOCustomer createFromParcel(Parcel src) {
			// The superclass reads from the parcel inside this constructor, before any customer
			// field is read. This mirrors super.writeToParcel running first, and the two stay in
			// step only if that constructor reads exactly what super.writeToParcel wrote.
			DAOCustomerImpl obj = new DAOCustomerImpl(src);
			// Each value is cast to its field's type, so a value written out of order fails here
			// with ClassCastException rather than silently landing in the wrong field.
			obj.id = (String) src.readValue(String.class.getClassLoader());
			obj.idOrganization = (String) src.readValue(String.class.getClassLoader());
			obj.name = (String) src.readValue(String.class.getClassLoader());
			obj.dateOfBirth = (Date) src.readValue(Date.class.getClassLoader());
			obj.gender = (DAOCustomerGender) src.readValue(DAOCustomerGender.class.getClassLoader());
			obj.vatNumber = (String) src.readValue(String.class.getClassLoader());
			obj.taxCode = (String) src.readValue(String.class.getClassLoader());
			obj.street = (String) src.readValue(String.class.getClassLoader());
			obj.city = (String) src.readValue(String.class.getClassLoader());
			obj.zipcode = (String) src.readValue(String.class.getClassLoader());
			obj.district = (String) src.readValue(String.class.getClassLoader());
			obj.country = (String) src.readValue(String.class.getClassLoader());
			obj.phoneNumber = (String) src.readValue(String.class.getClassLoader());
			obj.email = (String) src.readValue(String.class.getClassLoader());
			obj.variation1 = (BigDecimal) src.readValue(BigDecimal.class.getClassLoader());
			obj.variation2 = (BigDecimal) src.readValue(BigDecimal.class.getClassLoader());
			obj.variation3 = (BigDecimal) src.readValue(BigDecimal.class.getClassLoader());
			obj.variation4 = (BigDecimal) src.readValue(BigDecimal.class.getClassLoader());
			obj.note = (String) src.readValue(String.class.getClassLoader());
			obj.activationDate = (Date) src.readValue(Date.class.getClassLoader());
			obj.activationChannel = (DAOCustomerChannel) src.readValue(DAOCustomerChannel.class.getClassLoader());
			obj.externalId = (String) src.readValue(String.class.getClassLoader());
			obj.local = (Boolean) src.readValue(Boolean.class.getClassLoader());
			obj.idSalesMode = (String) src.readValue(String.class.getClassLoader());
			obj.bankAccountHolder = (String) src.readValue(String.class.getClassLoader());
			obj.bankAccountInstitute = (String) src.readValue(String.class.getClassLoader());
			obj.bankAccountIBAN = (String) src.readValue(String.class.getClassLoader());
			obj.lotteryCode = (String) src.readValue(String.class.getClassLoader());
			return obj;
		}
		@Override
		public DAOCustomer[] newArray(int size) {
			return new DAOCustomer[size];
		}
	};

	/**
	 * Getters return the stored references as they are, so mutating a returned Date changes this
	 * record. Each annotation takes its name from a DAOCustomer constant, so changing a constant's
	 * text changes the key on both the getter and its setter.
	 */
	@JSONElement(name = ACTIVATIONCHANNEL, type = DAOCustomerChannel.class)	@Override public DAOCustomerChannel getActivationChannel() {	return this.activationChannel;}
	/**
	 * The activation date is annotated with DateType.TIMESTAMP, while the date of birth uses
	 * DateType.DATETIME. Each setter repeats its getter's dateType.
	 */
	@JSONElement(name = ACTIVATIONDATE, type = Date.class, dateType = DateType.TIMESTAMP) @Override public Date getActivationDate() {	return this.activationDate;}
	@JSONElement(name = BANKACCOUNTHOLDER, type = String.class) @Override public String getBankAccountHolder() {	return this.bankAccountHolder;}
	@JSONElement(name = BANKACCOUNTIBAN, type = String.class) @Override public String getBankAccountIBAN() {	return this.bankAccountIBAN;}
	@JSONElement(name = BANKACCOUNTINSTITUTE, type = String.class) @Override public String getBankAccountInstitute() {	return this.bankAccountInstitute;}
	@JSONElement(name = CITY, type = String.class) @Override public String getCity() {	return this.city;}
	@JSONElement(name = COUNTRY, type = String.class) @Override public String getCountry() {	return this.country;}
	/**
	 * The date of birth uses DATETIME here and on setDateOfBirth, unlike the TIMESTAMP used for
	 * the activation date.
	 */
	@JSONElement(name = DATEOFBIRTH, type = Date.class, dateType = DateType.DATETIME) @Override public Date getDateOfBirth() {	return this.dateOfBirth;}
	@JSONElement(name = DISTRICT, type = String.class) @Override public String getDistrict() {	return this.district;}
	@JSONElement(name = EMAIL, type = String.class) @Override public String getEmail() {	return this.email;}
	@JSONElement(name = EXTERNALID, type = String.class) @Override public String getExternalId() {	return this.externalId;}
	@JSONElement(name = GENDER, type = DAOCustomerGender.class) @Override public DAOCustomerGender getGender() {	return this.gender;}
	@JSONElement(name = ID, type = String.class) @Override public String getId() {	return this.id;}
	@JSONElement(name = IDORGANIZATION, type = String.class) @Override public String getIdOrganization() {	return this.idOrganization;}
	@JSONElement(name = IDSALESMODE, type = String.class) @Override public String getIdSalesMode() {	return this.idSalesMode;}
	/**
	 * Returns the boxed value directly, so null stays null here rather than becoming false.
	 */
	@JSONElement(name = LOCAL, type = Boolean.class) @Override public Boolean getLocal() {	return this.local;}
	@JSONElement(name = LOTTERYCODE, type = String.class) @Override public String getLotteryCode() {	return this.lotteryCode;}
	@JSONElement(name = NAME, type = String.class) @Override public String getName() {	return this.name;}
	@JSONElement(name = NOTE, type = String.class) @Override public String getNote() {	return this.note;}
	@JSONElement(name = PHONENUMBER, type = String.class) @Override public String getPhoneNumber() {	return this.phoneNumber;}
	@JSONElement(name = STREET, type = String.class) @Override public String getStreet() {	return this.street;}
	@JSONElement(name = TAXCODE, type = String.class) @Override public String getTaxCode() {	return this.taxCode;}
	/**
	 * All four variations carry precision = 5 on both the getter and the setter. The stored
	 * BigDecimal is kept exactly as it was set, with no rounding in this class.
	 */
	@JSONElement(name = VARIATION1, type = BigDecimal.class, precision = 5) @Override public BigDecimal getVariation1() {	return this.variation1;}
	@JSONElement(name = VARIATION2, type = BigDecimal.class, precision = 5) @Override public BigDecimal getVariation2() {	return this.variation2;}
	@JSONElement(name = VARIATION3, type = BigDecimal.class, precision = 5) @Override public BigDecimal getVariation3() {	return this.variation3;}
	@JSONElement(name = VARIATION4, type = BigDecimal.class, precision = 5) @Override public BigDecimal getVariation4() {	return this.variation4;}
	@JSONElement(name = VATNUMBER, type = String.class) @Override public String getVatNumber() {	return this.vatNumber;}
	@JSONElement(name = ZIPCODE, type = String.class) @Override public String getZipcode() {	return this.zipcode;}
	/**
	 * Each setter stores its argument without any check and returns this typed as DAOCustomer.
	 * Because that interface declares no setters, a second setter in a chain needs a cast back,
	 * for example ((DAOCustomerImpl) c.setName(n)).setCity(x).
	 */
	@JSONElement(name = ACTIVATIONCHANNEL, type = DAOCustomerChannel.class)	public DAOCustomer setActivationChannel(DAOCustomerChannel activationChannel2) {	this.activationChannel = activationChannel2;	return this;}
	@JSONElement(name = ACTIVATIONDATE, type = Date.class, dateType = DateType.TIMESTAMP) public DAOCustomer setActivationDate(Date activationDate2) {	this.activationDate = activationDate2;	return this;}
	@JSONElement(name = BANKACCOUNTHOLDER, type = String.class) public DAOCustomer setBankAccountHolder(String bankAccountHolder2) {	this.bankAccountHolder = bankAccountHolder2;	return this;}
	@JSONElement(name = BANKACCOUNTIBAN, type = String.class) public DAOCustomer setBankAccountIBAN(String bankAccountIBAN2) {	this.bankAccountIBAN = bankAccountIBAN2;	return this;}
	@JSONElement(name = BANKACCOUNTINSTITUTE, type = String.class) public DAOCustomer setBankAccountInstitute(String bankAccountInstitute2) {	this.bankAccountInstitute = bankAccountInstitute2;	return this;}
	@JSONElement(name = CITY, type = String.class) public DAOCustomer setCity(String city2) {	this.city = city2;	return this;}
	@JSONElement(name = COUNTRY, type = String.class) public DAOCustomer setCountry(String country2) {	this.country = country2;	return this;}
	/**
	 * This setter repeats the DATETIME dateType of getDateOfBirth, so both accessors carry the
	 * same annotation.
	 */
	@JSONElement(name = DATEOFBIRTH, type = Date.class, dateType = DateType.DATETIME) public DAOCustomer setDateOfBirth(Date dateOfBirth2) {	this.dateOfBirth = dateOfBirth2;	return this;}
	@JSONElement(name = DISTRICT, type = String.class) public DAOCustomer setDistrict(String district2) {	this.district = district2;	return this;}
	@JSONElement(name = EMAIL, type = String.class) public DAOCustomer setEmail(String email2) {	this.email = email2;	return this;}
	@JSONElement(name = EXTERNALID, type = String.class) public DAOCustomer setExternalId(String externalId2) {	this.externalId = externalId2;	return this;}
	@JSONElement(name = GENDER, type = DAOCustomerGender.class) public DAOCustomer setGender(DAOCustomerGender gender2) {	this.gender = gender2;	return this;}
	@JSONElement(name = ID, type = String.class) public DAOCustomer setId(String id2) {	this.id = id2;	return this;}
	@JSONElement(name = IDORGANIZATION, type = String.class) public DAOCustomer setIdOrganization(String idOrganization2) {	this.idOrganization = idOrganization2;	return this;}
	@JSONElement(name = IDSALESMODE, type = String.class) public DAOCustomer setIdSalesMode(String idSalesMode2) {	this.idSalesMode = idSalesMode2;	return this;}
	@JSONElement(name = LOCAL, type = Boolean.class) public DAOCustomer setLocal(Boolean local2) {	this.local = local2;	return this;}
	@JSONElement(name = LOTTERYCODE, type = String.class) public DAOCustomer setLotteryCode(String lotteryCode2) {	this.lotteryCode = lotteryCode2;	return this;}
	@JSONElement(name = NAME, type = String.class) public DAOCustomer setName(String name2) {	this.name = name2;	return this;}
	@JSONElement(name = NOTE, type = String.class) public DAOCustomer setNote(String note2) {	this.note = note2;	return this;}
	@JSONElement(name = PHONENUMBER, type = String.class) public DAOCustomer setPhoneNumber(String phoneNumber2) {	this.phoneNumber = phoneNumber2;	return this;}
	@JSONElement(name = STREET, type = String.class) public DAOCustomer setStreet(String street2) {	this.street = street2;	return this;}
	@JSONElement(name = TAXCODE, type = String.class) public DAOCustomer setTaxCode(String taxCode2) {	this.taxCode = taxCode2;	return this;}
	/**
	 * The variation setters repeat precision = 5 from their getters, and they accept null or any
	 * scale as given.
	 */
	@JSONElement(name = VARIATION1, type = BigDecimal.class, precision = 5) public DAOCustomer setVariation1(BigDecimal variation12) {	this.variation1 = variation12;	return this;}
	@JSONElement(name = VARIATION2, type = BigDecimal.class, precision = 5) public DAOCustomer setVariation2(BigDecimal variation22) {	this.variation2 = variation22;	return this;}
	@JSONElement(name = VARIATION3, type = BigDecimal.class, precision = 5) public DAOCustomer setVariation3(BigDecimal variation32) {	this.variation3 = variation32;	return this;}
	@JSONElement(name = VARIATION4, type = BigDecimal.class, precision = 5) public DAOCustomer setVariation4(BigDecimal variation42) {	this.variation4 = variation42;	return this;}
	@JSONElement(name = VATNUMBER, type = String.class) public DAOCustomer setVatNumber(String vatNumber2) {	this.vatNumber = vatNumber2;	return this;}
	@JSONElement(name = ZIPCODE, type = String.class) public DAOCustomer setZipcode(String zipcode2) {	this.zipcode = zipcode2;	return this;}
}
