/*
 * Holds one fidelity account as a mutable bean with chained setters, carrying contact links, an
 * owning Account and the list of its sales points. Each getter and setter pair carries the same
 * @JSONElement key and type, so the serialization framework reads and writes a field the same way
 * in both directions. writeToParcel and CREATOR.createFromParcel flatten and rebuild the same
 * fields in one fixed order. The sales-point list travels as a length followed by its items, and
 * -1 stands for a null list. Any new field must be written and read at the same position on both
 * sides.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;
import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.impl.AccountImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelityAccountImpl implements FidelityAccount {

	public Long id;
	public Long idAccount;
	public Boolean active;
	public String apiKey;
	public String name;
	public String websiteLink;
	public String facebookLink;
	public String twitterLink;
	public String googleplusLink;
	public String email;
	public String phoneNumber;
	public Date lastUpdate;
	/**
	 * Parcelled with writeValue, so the stored object must be a type Parcel.writeValue accepts, or
	 * writing throws. It is read back with Account's class loader.
	 */
	public Account account;
	/**
	 * Null and empty stay distinct across parcelling. A null list travels as -1 and comes back
	 * null, while an empty list travels as 0 and comes back as an empty LinkedList.
	 */
	public List<FidelitySalesPoint> fidelitySalesPoints;

	public FidelityAccountImpl() {

		super();

	}

	@JSONElement(name = "id", type = Long.class)
	public Long getId() {

		return this.id;

	}

	/**
	 * Returns this so calls can be chained, as in new FidelityAccountImpl().setId(1L).setName(n).
	 * The return type is the interface, so a chained call only sees FidelityAccount methods.
	 */
	@JSONElement(name = "id", type = Long.class)
	public FidelityAccount setId(Long id) {

		this.id = id;
		return this;

	}

	@JSONElement(name = "idAccount", type = Long.class)
	public Long getIdAccount() {

		return this.idAccount;

	}

	@JSONElement(name = "idAccount", type = Long.class)
	public FidelityAccount setIdAccount(Long idAccount) {

		this.idAccount = idAccount;
		return this;

	}

	@JSONElement(name = "active", type = Boolean.class)
	public Boolean getActive() {

		return this.active;

	}

	@JSONElement(name = "active", type = Boolean.class)
	public FidelityAccount setActive(Boolean active) {

		this.active = active;
		return this;

	}


	@JSONElement(name = "apiKey", type = String.class)
	public String getApiKey() {

		return this.apiKey;

	}

	@JSONElement(name = "apiKey", type = String.class)
	public FidelityAccount setApiKey(String apiKey) {

		this.apiKey = apiKey;
		return this;

	}


	@JSONElement(name = "name", type = String.class)
	public String getName() {

		return this.name;

	}

	@JSONElement(name = "name", type = String.class)
	public FidelityAccount setName(String name) {

		this.name = name;
		return this;

	}


	@JSONElement(name = "websiteLink", type = String.class)
	public String getWebsiteLink() {

		return this.websiteLink;

	}

	@JSONElement(name = "websiteLink", type = String.class)
	public FidelityAccount setWebsiteLink(String websiteLink) {

		this.websiteLink = websiteLink;
		return this;

	}


	@JSONElement(name = "facebookLink", type = String.class)
	public String getFacebookLink() {

		return this.facebookLink;

	}

	@JSONElement(name = "facebookLink", type = String.class)
	public FidelityAccount setFacebookLink(String facebookLink) {

		this.facebookLink = facebookLink;
		return this;

	}


	@JSONElement(name = "twitterLink", type = String.class)
	public String getTwitterLink() {

		return this.twitterLink;

	}

	@JSONElement(name = "twitterLink", type = String.class)
	public FidelityAccount setTwitterLink(String twitterLink) {

		this.twitterLink = twitterLink;
		return this;

	}


	@JSONElement(name = "googleplusLink", type = String.class)
	public String getGoogleplusLink() {

		return this.googleplusLink;

	}

	@JSONElement(name = "googleplusLink", type = String.class)
	public FidelityAccount setGoogleplusLink(String googleplusLink) {

		this.googleplusLink = googleplusLink;
		return this;

	}


	@JSONElement(name = "email", type = String.class)
	public String getEmail() {

		return this.email;

	}

	@JSONElement(name = "email", type = String.class)
	public FidelityAccount setEmail(String email) {

		this.email = email;
		return this;

	}

	@JSONElement(name = "phoneNumber", type = String.class)
	public String getPhoneNumber() {

		return this.phoneNumber;

	}

	@JSONElement(name = "phoneNumber", type = String.class)
	public FidelityAccount setPhoneNumber(String phoneNumber) {

		this.phoneNumber = phoneNumber;
		return this;

	}

	/**
	 * Both the getter and the setter carry DateType.TIMESTAMP, so a date parsed from JSON is
	 * written back in the same form.
	 */
	@JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type = Date.class)
	public Date getLastUpdate() {

		return this.lastUpdate;

	}

	@JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type = Date.class)
	public FidelityAccount setLastUpdate(Date lastUpdate) {

		this.lastUpdate = lastUpdate;
		return this;

	}

	/**
	 * The field is declared as Account, but the annotation names AccountImpl as the class the
	 * framework should use for this key.
	 */
	@JSONElement(name = "account", type = AccountImpl.class)
	public Account getAccount() {

		return this.account;

	}

	@JSONElement(name = "account", type = AccountImpl.class)
	public FidelityAccount setAccount(Account account) {

		this.account = account;
		return this;

	}

	/**
	 * generic names FidelitySalesPointImpl as the element class and type names ArrayList as the
	 * list class, because the field itself only declares a List of the interface.
	 */
	@JSONElement(name = "fidelitySalesPoints", generic = FidelitySalesPointImpl.class, type = ArrayList.class)
	public List<FidelitySalesPoint> getFidelitySalesPoints() {

		return this.fidelitySalesPoints;

	}

	@JSONElement(name = "fidelitySalesPoints", generic = FidelitySalesPointImpl.class, type = ArrayList.class)
	public FidelityAccount setFidelitySalesPoints(List<FidelitySalesPoint> fidelitySalesPoints) {

		this.fidelitySalesPoints = fidelitySalesPoints;
		return this;

	}

	@Override
	public int describeContents() {

		// No file descriptors are written, so the content flags are 0.
		return 0;

	}

	/**
	 * Writes the fields in exactly the order createFromParcel reads them. Each wrapper goes
	 * through writeValue, which records a type tag, so a null Long, Boolean or String comes back
	 * as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeValue(this.id);
		dest.writeValue(this.idAccount);
		dest.writeValue(this.active);
		dest.writeValue(this.apiKey);
		dest.writeValue(this.name);
		dest.writeValue(this.websiteLink);
		dest.writeValue(this.facebookLink);
		dest.writeValue(this.twitterLink);
		dest.writeValue(this.googleplusLink);
		dest.writeValue(this.email);
		dest.writeValue(this.phoneNumber);
		dest.writeValue(this.lastUpdate);
		dest.writeValue(this.account);

		// The list is written as a length, then its items. Two sales points write 2 followed by
		// two values, while a null list writes only -1, and the reader then leaves the field null.
		if(this.fidelitySalesPoints!=null) {

			dest.writeInt(this.fidelitySalesPoints.size());
			for(FidelitySalesPoint fidelitySalesPoint:this.fidelitySalesPoints)
				dest.writeValue(fidelitySalesPoint);

		}
		else {

			dest.writeInt(-1);

		}

	}

	/**
	 * Android looks up this public static field by name to rebuild instances. It is typed to the
	 * interface, so callers get a FidelityAccount back.
	 */
	public static final Parcelable.Creator<FidelityAccount>CREATOR=new Parcelable.Creator<FidelityAccount>() {

		@Override
		public FidelityAccount createFromParcel(Parcel in) {

			// Fields are assigned directly rather than through setters, in the same order
			// writeToParcel used. A mismatch shifts every later read onto the wrong value or fails
			// the cast.
			FidelityAccountImpl object=new FidelityAccountImpl();
			object.id=(Long)in.readValue(Long.class.getClassLoader());
			object.idAccount=(Long)in.readValue(Long.class.getClassLoader());
			object.active=(Boolean)in.readValue(Boolean.class.getClassLoader());
			object.apiKey=(String)in.readValue(String.class.getClassLoader());
			object.name=(String)in.readValue(String.class.getClassLoader());
			object.websiteLink=(String)in.readValue(String.class.getClassLoader());
			object.facebookLink=(String)in.readValue(String.class.getClassLoader());
			object.twitterLink=(String)in.readValue(String.class.getClassLoader());
			object.googleplusLink=(String)in.readValue(String.class.getClassLoader());
			object.email=(String)in.readValue(String.class.getClassLoader());
			object.phoneNumber=(String)in.readValue(String.class.getClassLoader());
			object.lastUpdate=(Date)in.readValue(Date.class.getClassLoader());
			object.account=(Account)in.readValue(Account.class.getClassLoader());

			// A size of 0 still builds an empty list. Only a negative size, the -1 written for
			// null, leaves the field null.
			int fidelitySalesPointsSize=in.readInt();
			if(fidelitySalesPointsSize>=0) {

				// The list is rebuilt as a LinkedList, while JSON reading is told to use
				// ArrayList, so the list class after a parcel trip differs from the one after JSON
				// parsing.
				object.fidelitySalesPoints=new LinkedList<FidelitySalesPoint>();
				for(int fidelitySalesPointIndex=0;fidelitySalesPointIndex<fidelitySalesPointsSize;++fidelitySalesPointIndex)
					object.fidelitySalesPoints.add((FidelitySalesPoint)in.readValue(FidelitySalesPoint.class.getClassLoader()));

			}

			return object;

		}

		@Override
		public FidelityAccount[]newArray(int size) {

			return new FidelityAccount[size];

		}

	};

}
