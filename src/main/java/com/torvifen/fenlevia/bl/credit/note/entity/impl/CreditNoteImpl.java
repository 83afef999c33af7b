/*
 * Stores a credit note in public fields, exposes them through chained setters that return this,
 * and maps each accessor pair to a JSON key with JSONElement. The same fields are copied through
 * an Android Parcel: writeToParcel and the Parcel constructor walk the fifteen fields in one fixed
 * order and must stay in step, since a Parcel carries no field names. Adding a field means adding
 * it at the same position in both methods and giving its getter and setter matching annotations.
 */
package com.torvifen.fenlevia.bl.credit.note.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNote;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;
import java.util.Date;
import org.daltelin.framework.serialization.JSONElement;

/**
 * @see CreditNote
 */
public class CreditNoteImpl implements CreditNote {
	/**
	 * Typed on the CreditNote interface, so newArray returns CreditNote[] and createFromParcel
	 * hands callers the interface, always backed by a CreditNoteImpl.
	 */
	public static final Parcelable.Creator<CreditNote> CREATOR = new Parcelable.Creator<CreditNote>() {
		@Override
		public CreditNote createFromParcel(Parcel in) {
			return new CreditNoteImpl(in);
		}

		@Override
		public CreditNote[] newArray(int size) {
			return new CreditNote[size];
		}
	};

	public String id;
	public String idPrinter;
	/**
	 * Kept alongside idPrinter; neither setter touches the other field, so the object and the id
	 * can disagree if only one of them is set.
	 */
	public Printer printer;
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

	public CreditNoteImpl() {
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them; reading one out of place shifts
	 * every later field and either stores wrong values or breaks a cast.
	 */
	public CreditNoteImpl(Parcel in) {
		// Only id is read with readString, pairing with writeString. The other fields use
		// readValue, which expects the type tag that writeValue stores with each value, so the two
		// styles must not be swapped for any one field.
		id = in.readString();
		idPrinter = (String) in.readValue(String.class.getClassLoader());
		// writeValue records the runtime class of the printer, and readValue loads that class
		// through the Printer interface's class loader to rebuild it; a null printer round-trips
		// as null.
		printer = (Printer) in.readValue(Printer.class.getClassLoader());
		receiptNumber = (Long) in.readValue(Long.class.getClassLoader());
		idDocumentNumbering = (String) in.readValue(String.class.getClassLoader());
		refundNumber = (Long) in.readValue(Long.class.getClassLoader());
		idBill = (String) in.readValue(String.class.getClassLoader());
		extraDataDocumentId = (String) in.readValue(String.class.getClassLoader());
		// writeValue sends a Date through Java serialization, so the full timestamp is restored,
		// not only the day.
		extraDataDate = (Date) in.readValue(Date.class.getClassLoader());
		receiptZNumber = (Long) in.readValue(Long.class.getClassLoader());
		splitPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
		extraDataNature = (String) in.readValue(String.class.getClassLoader());
		extraDataCCC = (String) in.readValue(String.class.getClassLoader());
		extraDataCUP = (String) in.readValue(String.class.getClassLoader());
		extraDataCIG = (String) in.readValue(String.class.getClassLoader());
	}

	/**
	 * Returns 0: no file descriptors are flagged in the contents.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Each field is written even when null, so the reader can always expect fifteen entries.
		out.writeString(id);
		out.writeValue(idPrinter);
		out.writeValue(printer);
		out.writeValue(receiptNumber);
		out.writeValue(idDocumentNumbering);
		out.writeValue(refundNumber);
		out.writeValue(idBill);
		out.writeValue(extraDataDocumentId);
		out.writeValue(extraDataDate);
		out.writeValue(receiptZNumber);
		out.writeValue(splitPayment);
		out.writeValue(extraDataNature);
		out.writeValue(extraDataCCC);
		out.writeValue(extraDataCUP);
		out.writeValue(extraDataCIG);
	}

	/**
	 * The getter and setter share one JSONElement name and type per property, so renaming a key
	 * means changing both annotations.
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return id;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public CreditNote setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	@JSONElement(name = "idPrinter", type = String.class)
	public String getIdPrinter() {
		return idPrinter;
	}

	@Override
	@JSONElement(name = "idPrinter", type = String.class)
	public CreditNote setIdPrinter(String idPrinter) {
		this.idPrinter = idPrinter;
		return this;
	}

	/**
	 * The JSON type is PrinterImpl while the field is the Printer interface; the annotation names
	 * the concrete class for this property.
	 */
	@Override
	@JSONElement(name = "printer", type = PrinterImpl.class)
	public Printer getPrinter() {
		return printer;
	}

	@Override
	@JSONElement(name = "printer", type = PrinterImpl.class)
	public CreditNote setPrinter(Printer printer) {
		this.printer = printer;
		return this;
	}

	/**
	 * Boxed Long: an unset receipt number returns null, and unboxing it to long throws
	 * NullPointerException.
	 */
	@Override
	@JSONElement(name = "receiptNumber", type = Long.class)
	public Long getReceiptNumber() {
		return receiptNumber;
	}

	@Override
	@JSONElement(name = "receiptNumber", type = Long.class)
	public CreditNote setReceiptNumber(Long receiptNumber) {
		this.receiptNumber = receiptNumber;
		return this;
	}

	@Override
	@JSONElement(name = "idDocumentNumbering", type = String.class)
	public String getIdDocumentNumbering() {
		return idDocumentNumbering;
	}

	@Override
	@JSONElement(name = "idDocumentNumbering", type = String.class)
	public CreditNote setIdDocumentNumbering(String idDocumentNumbering) {
		this.idDocumentNumbering = idDocumentNumbering;
		return this;
	}

	@Override
	@JSONElement(name = "refundNumber", type = Long.class)
	public Long getRefundNumber() {
		return refundNumber;
	}

	@Override
	@JSONElement(name = "refundNumber", type = Long.class)
	public CreditNote setRefundNumber(Long refundNumber) {
		this.refundNumber = refundNumber;
		return this;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public String getIdBill() {
		return idBill;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public CreditNote setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}

	@Override
	@JSONElement(name = "extraDataDocumentId", type = String.class)
	public String getExtraDataDocumentId() {
		return extraDataDocumentId;
	}

	@Override
	@JSONElement(name = "extraDataDocumentId", type = String.class)
	public CreditNote setExtraDataDocumentId(String extraDataDocumentId) {
		this.extraDataDocumentId = extraDataDocumentId;
		return this;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this credit note.
	 */
	@Override
	@JSONElement(name = "extraDataDate", type = Date.class)
	public Date getExtraDataDate() {
		return extraDataDate;
	}

	@Override
	@JSONElement(name = "extraDataDate", type = Date.class)
	public CreditNote setExtraDataDate(Date extraDataDate) {
		this.extraDataDate = extraDataDate;
		return this;
	}

	@Override
	@JSONElement(name = "receiptZNumber", type = Long.class)
	public Long getReceiptZNumber() {
		return receiptZNumber;
	}

	@Override
	@JSONElement(name = "receiptZNumber", type = Long.class)
	public CreditNote setReceiptZNumber(Long receiptZNumber) {
		this.receiptZNumber = receiptZNumber;
		return this;
	}

	/**
	 * Boxed Boolean with three states: true, false, or null when never set. An if statement on it
	 * unboxes the value and throws on null.
	 */
	@Override
	@JSONElement(name = "splitPayment", type = Boolean.class)
	public Boolean getSplitPayment() {
		return splitPayment;
	}

	@Override
	@JSONElement(name = "splitPayment", type = Boolean.class)
	public CreditNote setSplitPayment(Boolean splitPayment) {
		this.splitPayment = splitPayment;
		return this;
	}

	@Override
	@JSONElement(name = "extraDataNature", type = String.class)
	public String getExtraDataNature() {
		return extraDataNature;
	}

	@Override
	@JSONElement(name = "extraDataNature", type = String.class)
	public CreditNote setExtraDataNature(String extraDataNature) {
		this.extraDataNature = extraDataNature;
		return this;
	}

	@Override
	@JSONElement(name = "extraDataCCC", type = String.class)
	public String getExtraDataCCC() {
		return extraDataCCC;
	}

	@Override
	@JSONElement(name = "extraDataCCC", type = String.class)
	public CreditNote setExtraDataCCC(String extraDataCCC) {
		this.extraDataCCC = extraDataCCC;
		return this;
	}

	@Override
	@JSONElement(name = "extraDataCUP", type = String.class)
	public String getExtraDataCUP() {
		return extraDataCUP;
	}

	@Override
	@JSONElement(name = "extraDataCUP", type = String.class)
	public CreditNote setExtraDataCUP(String extraDataCUP) {
		this.extraDataCUP = extraDataCUP;
		return this;
	}

	@Override
	@JSONElement(name = "extraDataCIG", type = String.class)
	public String getExtraDataCIG() {
		return extraDataCIG;
	}

	@Override
	@JSONElement(name = "extraDataCIG", type = String.class)
	public CreditNote setExtraDataCIG(String extraDataCIG) {
		this.extraDataCIG = extraDataCIG;
		return this;
	}
}
