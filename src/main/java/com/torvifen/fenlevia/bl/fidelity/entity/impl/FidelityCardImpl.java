/*
 * Represents one fidelity card as a bean of nullable fields. It holds the ids of the owning
 * account and sales point, and the identifier both as a String key and as a nested
 * FidelityIdentifier object. It also holds a live flag, the last update and activation dates, a
 * code, the activation channel and an external id. Paired @JSONElement annotations fix each
 * field's JSON key and type, and the setters return the card for chaining. Parcelling writes all
 * eleven fields with writeValue in declaration order, and the CREATOR reads them back in that same
 * order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCard;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityChannel;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelityCardImpl implements FidelityCard {

	public Long id;
	public Long idFidelityAccount;
	public Long idFidelitySalesPoint;
	/**
	 * This String key and the fidelityIdentifier object below are set and parcelled independently,
	 * so nothing here keeps the two in step.
	 */
	public String idFidelityIdentifier;
	public FidelityIdentifier fidelityIdentifier;
	public Boolean live;
	public Date lastUpdate;
	public String code;
	public Date activationDate;
	/**
	 * Java enums are Serializable, which Parcel.writeValue accepts. The value is read back with
	 * FidelityChannel's class loader.
	 */
	public FidelityChannel activationChannel;
	public String externalId;

	public FidelityCardImpl() {

		super();

	}

	@JSONElement(name = "id", type = Long.class)
	@Override
	public Long getId() {

		return this.id;

	}

	@JSONElement(name = "id", type = Long.class)
	public FidelityCard setId(Long id) {

		this.id = id;
		return this;

	}

	@JSONElement(name = "idFidelityAccount", type = Long.class)
	@Override
	public Long getIdFidelityAccount() {

		return this.idFidelityAccount;

	}

	@JSONElement(name = "idFidelityAccount", type = Long.class)
	public FidelityCard setIdFidelityAccount(Long idFidelityAccount) {

		this.idFidelityAccount = idFidelityAccount;
		return this;

	}

	@JSONElement(name = "idFidelitySalesPoint", type = Long.class)
	@Override
	public Long getIdFidelitySalesPoint() {

		return this.idFidelitySalesPoint;

	}

	@JSONElement(name = "idFidelitySalesPoint", type = Long.class)
	public FidelityCard setIdFidelitySalesPoint(Long idFidelitySalesPoint) {

		this.idFidelitySalesPoint = idFidelitySalesPoint;
		return this;

	}

	@JSONElement(name = "idFidelityIdentifier", type = String.class)
	@Override
	public String getIdFidelityIdentifier() {

		return this.idFidelityIdentifier;

	}

	@JSONElement(name = "idFidelityIdentifier", type = String.class)
	public FidelityCard setIdFidelityIdentifier(String idFidelityIdentifier) {

		this.idFidelityIdentifier = idFidelityIdentifier;
		return this;

	}

	/**
	 * The field is declared as the FidelityIdentifier interface, but the annotation names
	 * FidelityIdentifierImpl as the class the framework should use for this key.
	 */
	@JSONElement(name = "fidelityIdentifier", type = FidelityIdentifierImpl.class)
	@Override
	public FidelityIdentifier getFidelityIdentifier() {

		return this.fidelityIdentifier;

	}

	@JSONElement(name = "fidelityIdentifier", type = FidelityIdentifierImpl.class)
	public FidelityCard setFidelityIdentifier(FidelityIdentifier fidelityIdentifier) {

		this.fidelityIdentifier = fidelityIdentifier;
		return this;

	}

	@JSONElement(name = "live", type = Boolean.class)
	@Override
	public Boolean getLive() {

		return this.live;

	}

	@JSONElement(name = "live", type = Boolean.class)
	public FidelityCard setLive(Boolean live) {

		this.live = live;
		return this;

	}

	/**
	 * Both the getter and the setter carry DateType.TIMESTAMP, so the date form stays the same on
	 * read and write. activationDate below is handled the same way.
	 */
	@JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type = Date.class)
	@Override
	public Date getLastUpdate() {

		return this.lastUpdate;

	}

	@JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type = Date.class)
	public FidelityCard setLastUpdate(Date lastUpdate) {

		this.lastUpdate = lastUpdate;
		return this;

	}

	@JSONElement(name = "code", type = String.class)
	@Override
	public String getCode() {

		return this.code;

	}

	@JSONElement(name = "code", type = String.class)
	public FidelityCard setCode(String code) {

		this.code = code;
		return this;

	}

	@JSONElement(dateType = DateType.TIMESTAMP, name = "activationDate", type = Date.class)
	@Override
	public Date getActivationDate() {

		return this.activationDate;

	}

	@JSONElement(dateType = DateType.TIMESTAMP, name = "activationDate", type = Date.class)
	public FidelityCard setActivationDate(Date activationDate) {

		this.activationDate = activationDate;
		return this;

	}

	/**
	 * The type is the enum itself, so the framework converts this key to and from a
	 * FidelityChannel constant.
	 */
	@JSONElement(name = "activationChannel", type = FidelityChannel.class)
	@Override
	public FidelityChannel getActivationChannel() {

		return this.activationChannel;

	}

	@JSONElement(name = "activationChannel", type = FidelityChannel.class)
	public FidelityCard setActivationChannel(FidelityChannel activationChannel) {

		this.activationChannel = activationChannel;
		return this;

	}

	@JSONElement(name = "externalId", type = String.class)
	@Override
	public String getExternalId() {

		return this.externalId;

	}

	@JSONElement(name = "externalId", type = String.class)
	public FidelityCard setExternalId(String externalId) {

		this.externalId = externalId;
		return this;

	}

	@Override
	public int describeContents() {

		return 0;

	}

	/**
	 * Writes the fields in declaration order with no length prefixes. The nested
	 * fidelityIdentifier also goes through writeValue, so it must be a type writeValue accepts,
	 * and it is read back with FidelityIdentifier's class loader.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeValue(this.id);
		dest.writeValue(this.idFidelityAccount);
		dest.writeValue(this.idFidelitySalesPoint);
		dest.writeValue(this.idFidelityIdentifier);
		dest.writeValue(this.fidelityIdentifier);
		dest.writeValue(this.live);
		dest.writeValue(this.lastUpdate);
		dest.writeValue(this.code);
		dest.writeValue(this.activationDate);
		dest.writeValue(this.activationChannel);
		dest.writeValue(this.externalId);

	}

	/**
	 * Android looks up this public static field by name to rebuild cards. It is typed to the
	 * FidelityCard interface.
	 */
	public static final Parcelable.Creator<FidelityCard>CREATOR=new Parcelable.Creator<FidelityCard>() {
	
		@Override
		public FidelityCard createFromParcel(Parcel in) {

			// Fields are assigned directly in the order writeToParcel wrote them. Adding a field
			// on one side only makes every later cast fail or pick up the wrong value.
			FidelityCardImpl object=new FidelityCardImpl();
			object.id=(Long)in.readValue(Long.class.getClassLoader());
			object.idFidelityAccount=(Long)in.readValue(Long.class.getClassLoader());
			object.idFidelitySalesPoint=(Long)in.readValue(Long.class.getClassLoader());
			object.idFidelityIdentifier=(String)in.readValue(String.class.getClassLoader());
			object.fidelityIdentifier=(FidelityIdentifier)in.readValue(FidelityIdentifier.class.getClassLoader());
			object.live=(Boolean)in.readValue(Boolean.class.getClassLoader());
			object.lastUpdate=(Date)in.readValue(Date.class.getClassLoader());
			object.code=(String)in.readValue(String.class.getClassLoader());
			object.activationDate=(Date)in.readValue(Date.class.getClassLoader());
			object.activationChannel=(FidelityChannel)in.readValue(FidelityChannel.class.getClassLoader());
			object.externalId=(String)in.readValue(String.class.getClassLoader());

			return object;

		}

		@Override
		public FidelityCard[]newArray(int size) {

			// Called by the Android framework to size typed arrays of cards. Slots start out null.
			return new FidelityCard[size];

		}

	};

}
