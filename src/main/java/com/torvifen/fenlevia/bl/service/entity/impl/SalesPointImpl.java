/*
 * Carries one sales point record (identity, address, coordinates, contact, tax and bank data, plus
 * nested working hours, fidelity entries and an account) and moves it between two forms. Annotated
 * getter/setter pairs tie each field to a JSON key, and the list and account annotations name the
 * concrete classes to build. writeToParcel and CREATOR.createFromParcel turn the same record into
 * an Android Parcel and back. Both walk the fields in one fixed sequence, so a field added,
 * removed or moved must change in both places together.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelitySalesPointImpl;
import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.bl.service.entity.WorkingHours;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Fields are public, so CREATOR assigns them directly while other callers can use the chaining
 * setters; both paths write the same storage.
 */
public class SalesPointImpl implements SalesPoint
{
	public Long									id;
	public String								name;
	public String								description;
	public BigDecimal							latitude;
	public BigDecimal							longitude;
	public String								brand;
	public String								street;
	public String								city;
	public String								zipcode;
	public String								district;
	public String								country;
	public String								vatNumber;
	public String								taxCode;
	public String								phoneNumber;
	public String								email;
	/**
	 * A null list and an empty list stay distinct after a Parcel round trip, because writeToParcel
	 * sends -1 for null and 0 for empty.
	 */
	public List<WorkingHours>					workingHours;
	public List<FidelitySalesPoint>				fidelitySalesPoints;
	/**
	 * Parcel.writeValue throws a RuntimeException for a type it cannot marshal, so the stored
	 * object must be one it supports.
	 */
	public Account								account;
	public String								bankAccountHolder;
	public String								bankAccountIBAN;
	public String								bankAccountInstitute;
	
	@Override
	@JSONElement(name = "id", type = Long.class)
	public Long getId()
	{
		return this.id;
	}
	
	/**
	 * Each setter carries the same JSON annotation as its getter and returns this, so calls chain,
	 * e.g. new SalesPointImpl().setId(7L).setName("A").
	 */
	@JSONElement(name = "id", type = Long.class)
	public SalesPoint setId(Long id)
	{
		this.id = id;
		return this;
	}
	
	@Override
	@JSONElement(name = "name", type = String.class)
	public String getName()
	{
		return this.name;
	}
	
	@JSONElement(name = "name", type = String.class)
	public SalesPoint setName(String name)
	{
		this.name = name;
		return this;
	}
	
	@Override
	@JSONElement(name = "description", type = String.class)
	public String getDescription()
	{
		return this.description;
	}
	
	@JSONElement(name = "description", type = String.class)
	public SalesPoint setDescription(String description)
	{
		this.description = description;
		return this;
	}
	
	/**
	 * Coordinates are BigDecimal, which Parcel.writeValue handles as a Serializable, so their
	 * exact digits and scale survive a round trip.
	 */
	@JSONElement(name = "latitude", type = BigDecimal.class)
	public BigDecimal getLatitude()
	{
		return this.latitude;
	}
	
	@JSONElement(name = "latitude", type = BigDecimal.class)
	public SalesPoint setLatitude(BigDecimal latitude)
	{
		this.latitude = latitude;
		return this;
	}
	
	@JSONElement(name = "longitude", type = BigDecimal.class)
	public BigDecimal getLongitude()
	{
		return this.longitude;
	}
	
	@JSONElement(name = "longitude", type = BigDecimal.class)
	public SalesPoint setLongitude(BigDecimal longitude)
	{
		this.longitude = longitude;
		return this;
	}
	
	@JSONElement(name = "brand", type = String.class)
	public String getBrand()
	{
		return this.brand;
	}
	
	@JSONElement(name = "brand", type = String.class)
	public SalesPoint setBrand(String brand)
	{
		this.brand = brand;
		return this;
	}
	
	@Override
	@JSONElement(name = "street", type = String.class)
	public String getStreet()
	{
		return this.street;
	}
	
	@JSONElement(name = "street", type = String.class)
	public SalesPoint setStreet(String street)
	{
		this.street = street;
		return this;
	}
	
	@Override
	@JSONElement(name = "city", type = String.class)
	public String getCity()
	{
		return this.city;
	}
	
	@JSONElement(name = "city", type = String.class)
	public SalesPoint setCity(String city)
	{
		this.city = city;
		return this;
	}
	
	@JSONElement(name = "zipcode", type = String.class)
	public String getZipcode()
	{
		return this.zipcode;
	}
	
	@JSONElement(name = "zipcode", type = String.class)
	public SalesPoint setZipcode(String zipcode)
	{
		this.zipcode = zipcode;
		return this;
	}
	
	@Override
	@JSONElement(name = "district", type = String.class)
	public String getDistrict()
	{
		return this.district;
	}
	
	@JSONElement(name = "district", type = String.class)
	public SalesPoint setDistrict(String district)
	{
		this.district = district;
		return this;
	}
	
	@JSONElement(name = "country", type = String.class)
	public String getCountry()
	{
		return this.country;
	}
	
	@JSONElement(name = "country", type = String.class)
	public SalesPoint setCountry(String country)
	{
		this.country = country;
		return this;
	}
	
	@JSONElement(name = "vatNumber", type = String.class)
	public String getVatNumber()
	{
		return this.vatNumber;
	}
	
	@JSONElement(name = "vatNumber", type = String.class)
	public SalesPoint setVatNumber(String vatNumber)
	{
		this.vatNumber = vatNumber;
		return this;
	}
	
	@JSONElement(name = "taxCode", type = String.class)
	public String getTaxCode()
	{
		return this.taxCode;
	}
	
	@JSONElement(name = "taxCode", type = String.class)
	public SalesPoint setTaxCode(String taxCode)
	{
		this.taxCode = taxCode;
		return this;
	}
	
	@JSONElement(name = "phoneNumber", type = String.class)
	public String getPhoneNumber()
	{
		return this.phoneNumber;
	}
	
	@JSONElement(name = "phoneNumber", type = String.class)
	public SalesPoint setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
		return this;
	}
	
	@JSONElement(name = "email", type = String.class)
	public String getEmail()
	{
		return this.email;
	}
	
	@JSONElement(name = "email", type = String.class)
	public SalesPoint setEmail(String email)
	{
		this.email = email;
		return this;
	}
	
	/**
	 * JSON declares this list as an ArrayList of WorkingHoursImpl, while createFromParcel rebuilds
	 * it as a LinkedList, so code reading it must not assume either concrete class.
	 */
	@Override
	@JSONElement(generic = WorkingHoursImpl.class, name = "workingHours", type = ArrayList.class)
	public List<WorkingHours> getWorkingHours()
	{
		return this.workingHours;
	}
	
	@JSONElement(generic = WorkingHoursImpl.class, name = "workingHours", type = ArrayList.class)
	public SalesPoint setWorkingHours(List<WorkingHours> workingHours)
	{
		this.workingHours = workingHours;
		return this;
	}
	
	@Override
	@JSONElement(generic = FidelitySalesPointImpl.class, name = "fidelitySalesPoints", type = ArrayList.class)
	public List<FidelitySalesPoint> getFidelitySalesPoints()
	{
		return this.fidelitySalesPoints;
	}
	
	@JSONElement(generic = FidelitySalesPointImpl.class, name = "fidelitySalesPoints", type = ArrayList.class)
	public SalesPoint setFidelitySalesPoints(List<FidelitySalesPoint> fidelitySalesPoints)
	{
		this.fidelitySalesPoints = fidelitySalesPoints;
		return this;
	}
	
	@Override
	@JSONElement(name = "account", type = AccountImpl.class)
	public Account getAccount()
	{
		return this.account;
	}
	
	@JSONElement(name = "account", type = AccountImpl.class)
	public SalesPoint setAccount(Account account)
	{
		this.account = account;
		return this;
	}
	
	@JSONElement(name = "bankAccountHolder", type = String.class)
	public String getBankAccountHolder()
	{
		return bankAccountHolder;
	}
	
	@JSONElement(name = "bankAccountHolder", type = String.class)
	public SalesPoint setBankAccountHolder(String bankAccountHolder)
	{
		this.bankAccountHolder = bankAccountHolder;
		return this;
	}
	
	@JSONElement(name = "bankAccountIBAN", type = String.class)
	public String getBankAccountIBAN()
	{
		return bankAccountIBAN;
	}
	
	@JSONElement(name = "bankAccountIBAN", type = String.class)
	public SalesPoint setBankAccountIBAN(String bankAccountIBAN)
	{
		this.bankAccountIBAN = bankAccountIBAN;
		return this;
	}
	
	@JSONElement(name = "bankAccountInstitute", type = String.class)
	public String getBankAccountInstitute()
	{
		return bankAccountInstitute;
	}
	
	@JSONElement(name = "bankAccountInstitute", type = String.class)
	public SalesPoint setBankAccountInstitute(String bankAccountInstitute)
	{
		this.bankAccountInstitute = bankAccountInstitute;
		return this;
	}
	
	/**
	 * Reads values in exactly the order writeToParcel writes them; a mismatch can assign values to
	 * the wrong fields or fail a cast with ClassCastException.
	 */
	public static final Parcelable.Creator<SalesPoint>	CREATOR						= new Parcelable.Creator<SalesPoint>()
																					{
																						@Override
																						public SalesPoint createFromParcel(Parcel in)
																						{
																							SalesPointImpl salesPoint = new SalesPointImpl();
																							// readValue uses the expected type's class loader
																							// and the cast fixes the static type; a null written
																							// by writeValue reads back as null.
																							salesPoint.id = (Long) in.readValue(Long.class.getClassLoader());
																							salesPoint.name = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.description = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.latitude = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
																							salesPoint.longitude = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
																							salesPoint.brand = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.street = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.city = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.zipcode = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.district = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.country = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.vatNumber = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.taxCode = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.phoneNumber = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.email = (String) in.readValue(String.class.getClassLoader());
																							
																							// a negative count marks a null list
																							int i = in.readInt();
																							// A count of 0 still yields an empty list, so only
																							// -1 leaves the field null; a list of 2 entries was
																							// written as 2 followed by two values, which this
																							// loop reads back in order.
																							if (i >= 0)
																							{
																								// The rebuilt list is always a LinkedList, whatever
																								// List type was written.
																								salesPoint.workingHours = new LinkedList<>();
																								for (int j = 0; j < i; j++)
																									salesPoint.workingHours.add((WorkingHours) in.readValue(WorkingHours.class.getClassLoader()));
																							}
																							
																							// The fidelity list uses the same count-then-entries
																							// layout and starts right after the last
																							// working-hours entry.
																							i = in.readInt();
																							if (i >= 0)
																							{
																								salesPoint.fidelitySalesPoints = new LinkedList<>();
																								for (int j = 0; j < i; j++)
																									salesPoint.fidelitySalesPoints.add((FidelitySalesPoint) in.readValue(FidelitySalesPoint.class.getClassLoader()));
																							}
																							// These four values follow both lists, matching the
																							// tail of writeToParcel.
																							salesPoint.account = (Account) in.readValue(Account.class.getClassLoader());
																							salesPoint.bankAccountHolder = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.bankAccountIBAN = (String) in.readValue(String.class.getClassLoader());
																							salesPoint.bankAccountInstitute = (String) in.readValue(String.class.getClassLoader());
																							return salesPoint;
																						}
																						
																						@Override
																						public SalesPoint[] newArray(int size)
																						{
																							// Returns an array of nulls of the requested size,
																							// as Parcelable.Creator requires.
																							return new SalesPoint[size];
																						}
																					};
	
	@Override
	public int describeContents()
	{
		// 0 flags no special objects, such as file descriptors, in the written content.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Scalars go first, in the sequence createFromParcel reads them; writeValue tags each
		// value with its type, so nulls and each boxed type survive.
		dest.writeValue(this.id);
		dest.writeValue(this.name);
		dest.writeValue(this.description);
		dest.writeValue(this.latitude);
		dest.writeValue(this.longitude);
		dest.writeValue(this.brand);
		dest.writeValue(this.street);
		dest.writeValue(this.city);
		dest.writeValue(this.zipcode);
		dest.writeValue(this.district);
		dest.writeValue(this.country);
		dest.writeValue(this.vatNumber);
		dest.writeValue(this.taxCode);
		dest.writeValue(this.phoneNumber);
		dest.writeValue(this.email);
		
		// Each list is written as its size followed by one writeValue per entry, and null as -1;
		// two entries give 2, entry, entry, and an empty list gives just 0.
		if (workingHours != null)
		{
			dest.writeInt(workingHours.size());
			// Entries go out in iteration order, which createFromParcel keeps by appending.
			for (WorkingHours w0 : workingHours)
				dest.writeValue(w0);
		}
		else
			dest.writeInt(-1);
		
		if (fidelitySalesPoints != null)
		{
			dest.writeInt(fidelitySalesPoints.size());
			for (FidelitySalesPoint w0 : fidelitySalesPoints)
				dest.writeValue(w0);
		}
		else
			dest.writeInt(-1);
		
		// The account and bank fields close the layout; a new field must be written and read at
		// the same position on both sides.
		dest.writeValue(this.account);
		dest.writeValue(this.bankAccountHolder);
		dest.writeValue(this.bankAccountIBAN);
		dest.writeValue(this.bankAccountInstitute);
	}
}
