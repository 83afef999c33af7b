/*
 * Stores a points movement in public fields and moves it two ways. To and from an Android Parcel
 * it goes through CREATOR, the Parcel constructor and writeToParcel; to and from JSON it goes
 * through the JSONElement annotations on each getter and setter pair. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them, because a Parcel holds values by
 * position. Setters return this, so a transaction can be built in one chained expression.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityPointsTransactionType;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * A points movement sent to the fidelity service for a bill: the account and identifier it goes
 * to, the points and where it was made.
 */
public class FidelityPointsTransactionImpl implements FidelityPointsTransaction {
	/**
	 * Android looks up this static CREATOR by name when unparceling. createFromParcel delegates to
	 * the Parcel constructor, and newArray sizes an array of the interface type.
	 */
	public static final Parcelable.Creator<FidelityPointsTransaction> CREATOR = new Parcelable.Creator<FidelityPointsTransaction>() {
		@Override
		public FidelityPointsTransaction createFromParcel(Parcel in) {
			return new FidelityPointsTransactionImpl(in);
		}

		@Override
		public FidelityPointsTransaction[] newArray(int size) {
			return new FidelityPointsTransaction[size];
		}
	};

	/**
	 * The fields are public and boxed, so each can be null; writeValue and readValue carry a null
	 * through a Parcel unchanged.
	 */
	public String idFidelityPointsAccount;
	public String idFidelityIdentifier;
	public String idBill;
	public String idUserApp;
	public Long idDevice;
	public Long idFidelitySalesPoint;
	public Date date;
	public BigDecimal amount;
	public FidelityPointsTransactionType fidelityPointsTransactionType;

	/**
	 * Creates an empty transaction with every field null, to be filled through the setters.
	 */
	public FidelityPointsTransactionImpl() {
	}

	/**
	 * Reads the nine values in the same order writeToParcel writes them. Adding or moving a field
	 * in one method but not the other shifts every later value and makes its cast fail. writeValue
	 * tags each value with its type, so a Long id written as 42 comes back as the Long 42.
	 */
	public FidelityPointsTransactionImpl(Parcel in) {
		idFidelityPointsAccount = (String) in.readValue(String.class.getClassLoader());
		idFidelityIdentifier = (String) in.readValue(String.class.getClassLoader());
		idBill = (String) in.readValue(String.class.getClassLoader());
		idUserApp = (String) in.readValue(String.class.getClassLoader());
		idDevice = (Long) in.readValue(Long.class.getClassLoader());
		idFidelitySalesPoint = (Long) in.readValue(Long.class.getClassLoader());
		// Date and BigDecimal are Serializable, so writeValue stores them through Java
		// serialization rather than a dedicated Parcel type.
		date = (Date) in.readValue(Date.class.getClassLoader());
		amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		// The enum also goes through serialization; the class loader passed in lets
		// FidelityPointsTransactionType be resolved when it is read back.
		fidelityPointsTransactionType = (FidelityPointsTransactionType) in.readValue(FidelityPointsTransactionType.class.getClassLoader());
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Each write here must line up with the matching read in the Parcel constructor.
		out.writeValue(idFidelityPointsAccount);
		out.writeValue(idFidelityIdentifier);
		out.writeValue(idBill);
		out.writeValue(idUserApp);
		out.writeValue(idDevice);
		out.writeValue(idFidelitySalesPoint);
		out.writeValue(date);
		out.writeValue(amount);
		out.writeValue(fidelityPointsTransactionType);
	}

	/**
	 * Getter and setter carry the same JSONElement name and type, so the field maps to one key in
	 * both directions.
	 */
	@Override
	@JSONElement(name = "idFidelityPointsAccount", type = String.class)
	public String getIdFidelityPointsAccount() {
		return idFidelityPointsAccount;
	}

	@Override
	@JSONElement(name = "idFidelityPointsAccount", type = String.class)
	public FidelityPointsTransaction setIdFidelityPointsAccount(String idFidelityPointsAccount) {
		this.idFidelityPointsAccount = idFidelityPointsAccount;
		return this;
	}

	@Override
	@JSONElement(name = "idFidelityIdentifier", type = String.class)
	public String getIdFidelityIdentifier() {
		return idFidelityIdentifier;
	}

	@Override
	@JSONElement(name = "idFidelityIdentifier", type = String.class)
	public FidelityPointsTransaction setIdFidelityIdentifier(String idFidelityIdentifier) {
		this.idFidelityIdentifier = idFidelityIdentifier;
		return this;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public String getIdBill() {
		return idBill;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public FidelityPointsTransaction setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}

	@Override
	@JSONElement(name = "idUserApp", type = String.class)
	public String getIdUserApp() {
		return idUserApp;
	}

	@Override
	@JSONElement(name = "idUserApp", type = String.class)
	public FidelityPointsTransaction setIdUserApp(String idUserApp) {
		this.idUserApp = idUserApp;
		return this;
	}

	@Override
	@JSONElement(name = "idDevice", type = Long.class)
	public Long getIdDevice() {
		return idDevice;
	}

	@Override
	@JSONElement(name = "idDevice", type = Long.class)
	public FidelityPointsTransaction setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
		return this;
	}

	@Override
	@JSONElement(name = "idFidelitySalesPoint", type = Long.class)
	public Long getIdFidelitySalesPoint() {
		return idFidelitySalesPoint;
	}

	@Override
	@JSONElement(name = "idFidelitySalesPoint", type = Long.class)
	public FidelityPointsTransaction setIdFidelitySalesPoint(Long idFidelitySalesPoint) {
		this.idFidelitySalesPoint = idFidelitySalesPoint;
		return this;
	}

	/**
	 * Only this pair sets a dateType, TIMESTAMP, which selects how the serialization library
	 * writes and parses the date.
	 */
	@Override
	@JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getDate() {
		return date;
	}

	@Override
	@JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
	public FidelityPointsTransaction setDate(Date date) {
		this.date = date;
		return this;
	}

	/**
	 * The points amount is declared as BigDecimal for JSON too, so it stays BigDecimal in both
	 * directions.
	 */
	@Override
	@JSONElement(name = "amount", type = BigDecimal.class)
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	@JSONElement(name = "amount", type = BigDecimal.class)
	public FidelityPointsTransaction setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	@Override
	@JSONElement(name = "fidelityPointsTransactionType", type = FidelityPointsTransactionType.class)
	public FidelityPointsTransactionType getFidelityPointsTransactionType() {
		return fidelityPointsTransactionType;
	}

	@Override
	@JSONElement(name = "fidelityPointsTransactionType", type = FidelityPointsTransactionType.class)
	public FidelityPointsTransaction setFidelityPointsTransactionType(FidelityPointsTransactionType fidelityPointsTransactionType) {
		this.fidelityPointsTransactionType = fidelityPointsTransactionType;
		return this;
	}
}
