/*
 * Holds a credit note in public fields and carries it across an Android Parcel. writeToParcel
 * writes every field with writeValue in a fixed order. CREATOR builds an empty object and reads
 * the values back in that same order, assigning each field directly. The getters return the fields
 * unchanged.
 */
package com.torvifen.fenlevia.dal.credit.note.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.credit.note.entity.DAOCreditNote;

import java.util.Date;

/**
 * There are no setters and no declared constructor, so callers and CREATOR create an object with
 * the implicit no-argument constructor and then fill its public fields directly.
 */
public class DAOCreditNoteImpl implements DAOCreditNote{

	public String id;
	public String idPrinter;
	public Long receiptNumber;
	public String idDocumentNumbering;
	public Long refundNumber;
	public String idBill;
	public String extraDataDocumentId;
	public Date extraDataDate;
	public Long receiptZNumber;
	public Boolean splitPayment;
	public String extraDataNature;
	public String extraDataCCC;
	public String extraDataCUP;
	public String extraDataCIG;
	/**
	 * 0 flags no file descriptors among the contents, which holds because every field is a string,
	 * number, flag or date.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.id);
		dest.writeValue(this.idPrinter);
		dest.writeValue(this.receiptNumber);
		dest.writeValue(this.idDocumentNumbering);
		dest.writeValue(this.refundNumber);
		dest.writeValue(this.idBill);
		dest.writeValue(this.extraDataDocumentId);
		// Date has no dedicated parcel type, so writeValue stores it as a Serializable value.
		dest.writeValue(this.extraDataDate);
		dest.writeValue(this.receiptZNumber);
		dest.writeValue(this.splitPayment);
		dest.writeValue(this.extraDataNature);
		dest.writeValue(this.extraDataCCC);
		dest.writeValue(this.extraDataCUP);
		dest.writeValue(this.extraDataCIG);
	}
	public static final Creator<DAOCreditNote> CREATOR = new Creator<DAOCreditNote>(){
		@Override
		public DAOCreditNote createFromParcel(Parcel src) {
			DAOCreditNoteImpl obj = new DAOCreditNoteImpl();
			// Each read is cast to its field's type. If the write order drifts, for example so
			// that idPrinter's String is read where receiptNumber expects a Long, the cast throws
			// ClassCastException.
			obj.id = (String) src.readValue(String.class.getClassLoader());
			obj.idPrinter = (String) src.readValue(String.class.getClassLoader());
			obj.receiptNumber = (Long) src.readValue(Long.class.getClassLoader());
			obj.idDocumentNumbering = (String) src.readValue(String.class.getClassLoader());
			obj.refundNumber = (Long) src.readValue(Long.class.getClassLoader());
			obj.idBill = (String) src.readValue(String.class.getClassLoader());
			obj.extraDataDocumentId = (String) src.readValue(String.class.getClassLoader());
			obj.extraDataDate = (Date) src.readValue(Date.class.getClassLoader());
			obj.receiptZNumber = (Long) src.readValue(Long.class.getClassLoader());
			obj.splitPayment = (Boolean) src.readValue(Boolean.class.getClassLoader());
			obj.extraDataNature = (String) src.readValue(String.class.getClassLoader());
			obj.extraDataCCC = (String) src.readValue(String.class.getClassLoader());
			obj.extraDataCUP = (String) src.readValue(String.class.getClassLoader());
			obj.extraDataCIG = (String) src.readValue(String.class.getClassLoader());
			return obj;
		}
		@Override
		public DAOCreditNote[] newArray(int size) {
			return new DAOCreditNote[size];
		}
	};
	/**
	 * The getters return the stored references as they are, so a caller that mutates the returned
	 * Date changes this note.
	 */
	@Override	public String getExtraDataCCC() {
		return this.extraDataCCC;
	}
	@Override	public String getExtraDataCIG() {
		return this.extraDataCIG;
	}
	@Override	public String getExtraDataCUP() {
		return this.extraDataCUP;
	}
	@Override	public Date getExtraDataDate() {
		return this.extraDataDate;
	}
	@Override	public String getExtraDataDocumentId() {
		return this.extraDataDocumentId;
	}
	@Override	public String getExtraDataNature() {
		return this.extraDataNature;
	}
	@Override	public String getId() {
		return this.id;
	}
	@Override	public String getIdBill() {
		return this.idBill;
	}
	@Override	public String getIdDocumentNumbering() {
		return this.idDocumentNumbering;
	}
	@Override	public String getIdPrinter() {
		return this.idPrinter;
	}
	@Override	public Long getReceiptNumber() {
		return this.receiptNumber;
	}
	@Override	public Long getReceiptZNumber() {
		return this.receiptZNumber;
	}
	@Override	public Long getRefundNumber() {
		return this.refundNumber;
	}
	@Override	public Boolean getSplitPayment() {
		return this.splitPayment;
	}
}
