/*
 * Holds an account record (id, code, password, active flag, creation date, a list of sales points,
 * two reseller links and a currency) and converts it to and from Android parcels and the annotated
 * JSON mapping. writeToParcel and createFromParcel walk the fields in one fixed sequence. The
 * sales point list is preceded by a count, so the reader knows how many elements follow. Nested
 * objects are written with Parcel.writeValue and rebuilt by their own concrete classes. For each
 * nested object field, the JSON annotations name an Impl class.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.bl.service.entity.Reseller;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class AccountImpl implements Account {

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. Adding or reordering a
     * field needs the same change in both methods; otherwise every later value is read into the
     * wrong field.
     */
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            AccountImpl obj = new AccountImpl(0);
			obj.id = (Long) in.readValue(Long.class.getClassLoader());
			obj.code = (String) in.readValue(String.class.getClassLoader());
			obj.password = (String) in.readValue(String.class.getClassLoader());
			obj.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.creationDate = (Date) in.readValue(Date.class.getClassLoader());
			// The count decides between null and a list: -1 leaves salesPoints null, 0 gives an
			// empty list, and 2 reads exactly the two values that follow. Any nonnegative count
			// produces a LinkedList, whatever List type was written.
			final int salesPoints_size = in.readInt();
			if(salesPoints_size >= 0) {
				obj.salesPoints = new LinkedList<>();
				for(int _i = 0; _i < salesPoints_size; _i++) {
					obj.salesPoints.add((SalesPoint) in.readValue(SalesPoint.class.getClassLoader()));
				}
			}
			obj.resellerManager = (Reseller) in.readValue(Reseller.class.getClassLoader());
			obj.resellerTester = (Reseller) in.readValue(Reseller.class.getClassLoader());
			obj.currency = (Currency) in.readValue(Currency.class.getClassLoader());
            return obj;
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public AccountImpl() {
    }

	/**
	 * Creates an empty instance; used by {@link #CREATOR}.
	 */
    public AccountImpl(int i) {
    }

    @Override
    public final void writeToParcel(Parcel in, int flags) {
		in.writeValue(id);
		in.writeValue(code);
		in.writeValue(password);
		in.writeValue(active);
		in.writeValue(creationDate);		
		// A null list is written as count -1, distinct from 0 for an empty list, so
		// createFromParcel can restore the difference. For a list of three sales points this
		// writes 3 followed by three values.
		if(salesPoints != null) {
			in.writeInt(salesPoints.size());
			for(SalesPoint _obj : salesPoints) {
				in.writeValue(_obj);
			}
		} else {
			in.writeInt(-1);
		}		
		in.writeValue(resellerManager);
		in.writeValue(resellerTester);
		in.writeValue(currency);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

	public Long id;
	
	public String code;
	
	public String password;
	
	public Boolean active;
	
	public Date creationDate;
	
	/**
	 * Built as a LinkedList when read from a parcel. The JSON annotation declares ArrayList with
	 * SalesPointImpl as the element type.
	 */
	public List<SalesPoint> salesPoints;
	
	/**
	 * The two reseller links are written and read as separate values, so either one may be null on
	 * its own.
	 */
	public Reseller resellerManager;
	
	public Reseller resellerTester;
	
	public Currency currency;
	
    @Override
	@JSONElement(type = Long.class, name = "id")
    public Long getId() {
        return id;
    }

    @Override
	@JSONElement(type = String.class, name = "code")
    public String getCode() {
        return code;
    }

	@JSONElement(type = String.class, name = "password")
    public String getPassword() {
        return password;
    }

    @JSONElement(type = Boolean.class, name = "active")
    public Boolean getActive() {
        return active;
    }

    @JSONElement(type = Date.class, name = "creationDate", dateType = DateType.TIMESTAMP)
    public Date getCreationDate() {
        return creationDate;
    }

	/**
	 * Sales point
	 */
    @JSONElement(type = ArrayList.class, name = "salesPoints", generic = SalesPointImpl.class)
    public List<SalesPoint> getSalesPoints() {
        return salesPoints;
    }

    @Override
	@JSONElement(type = ResellerImpl.class, name = "resellerManager")
    public Reseller getResellerManager() {
        return resellerManager;
    }

    @JSONElement(type = ResellerImpl.class, name = "resellerTester")
    public Reseller getResellerTester() {
        return resellerTester;
    }

    @Override
	@JSONElement(type = CurrencyImpl.class, name = "currency")
    public Currency getCurrency() {
        return currency;
    }

	@JSONElement(type = Long.class, name = "id")
    public Account setId(Long id) {
        this.id = id;

        return this;
    }

	@JSONElement(type = String.class, name = "code")
    public Account setCode(String code) {
        this.code = code;

        return this;
    }

	@JSONElement(type = String.class, name = "password")
    public Account setPassword(String password) {
        this.password = password;

        return this;
    }

    @JSONElement(type = Boolean.class, name = "active")
    public Account setActive(Boolean active) {
        this.active = active;

        return this;
    }

    @JSONElement(type = Date.class, name = "creationDate", dateType = DateType.TIMESTAMP)
    public Account setCreationDate(Date creationDate) {
        this.creationDate = creationDate;

        return this;
    }

	/**
	 * Sales point
	 */
    @JSONElement(type = ArrayList.class, name = "salesPoints", generic = SalesPointImpl.class)
    public Account setSalesPoints(List<SalesPoint> salesPoints) {
        this.salesPoints = salesPoints;

        return this;
    }

    @Override
	@JSONElement(type = ResellerImpl.class, name = "resellerManager")
    public Account setResellerManager(Reseller resellerManager) {
        this.resellerManager = resellerManager;

        return this;
    }

    @JSONElement(type = ResellerImpl.class, name = "resellerTester")
    public Account setResellerTester(Reseller resellerTester) {
        this.resellerTester = resellerTester;

        return this;
    }

	@JSONElement(type = CurrencyImpl.class, name = "currency")
    public Account setCurrency(Currency currency) {
        this.currency = currency;

        return this;
    }
}
