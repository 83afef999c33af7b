/*
 * Holds credit note query criteria in public array fields and copies them through an Android
 * Parcel so a filter can be passed between components. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: id, idPrinter, receiptNumber, refundNumber, idBill.
 */
package com.torvifen.fenlevia.bl.credit.note.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNoteFilter;

/**
 * @see CreditNoteFilter (a null field does not filter)
 */
public class CreditNoteFilterImpl implements CreditNoteFilter, Parcelable {
	/**
	 * Typed on the implementation class, so createFromParcel and newArray return
	 * CreditNoteFilterImpl rather than the interface.
	 */
	public static final Parcelable.Creator<CreditNoteFilterImpl> CREATOR = new Parcelable.Creator<CreditNoteFilterImpl>() {
		@Override
		public CreditNoteFilterImpl createFromParcel(Parcel in) {
			return new CreditNoteFilterImpl(in);
		}

		@Override
		public CreditNoteFilterImpl[] newArray(int size) {
			return new CreditNoteFilterImpl[size];
		}
	};

	public String[] id;
	public String[] idPrinter;
	public Long[] receiptNumber;
	public Long[] refundNumber;
	public String[] idBill;

	public CreditNoteFilterImpl() {
	}

	public CreditNoteFilterImpl(Parcel in) {
		id = in.createStringArray();
		idPrinter = in.createStringArray();
		// Long arrays go through Java serialization with writeSerializable and readSerializable,
		// because Parcel only offers a writer for primitive long arrays; a null array comes back
		// as null.
		receiptNumber = (Long[]) in.readSerializable();
		refundNumber = (Long[]) in.readSerializable();
		idBill = in.createStringArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// A null string array is written as a marker and read back as null by createStringArray,
		// so an unset criterion survives the round trip.
		out.writeStringArray(id);
		out.writeStringArray(idPrinter);
		out.writeSerializable(receiptNumber);
		out.writeSerializable(refundNumber);
		out.writeStringArray(idBill);
	}

	@Override
	public String[] getId() {
		return id;
	}

	@Override
	public CreditNoteFilter setId(String[] id) {
		this.id = id;
		return this;
	}

	@Override
	public String[] getIdPrinter() {
		return idPrinter;
	}

	@Override
	public CreditNoteFilter setIdPrinter(String[] idPrinter) {
		this.idPrinter = idPrinter;
		return this;
	}

	@Override
	public Long[] getReceiptNumber() {
		return receiptNumber;
	}

	@Override
	public CreditNoteFilter setReceiptNumber(Long[] receiptNumber) {
		this.receiptNumber = receiptNumber;
		return this;
	}

	@Override
	public Long[] getRefundNumber() {
		return refundNumber;
	}

	@Override
	public CreditNoteFilter setRefundNumber(Long[] refundNumber) {
		this.refundNumber = refundNumber;
		return this;
	}

	@Override
	public String[] getIdBill() {
		return idBill;
	}

	@Override
	public CreditNoteFilter setIdBill(String[] idBill) {
		this.idBill = idBill;
		return this;
	}
}
