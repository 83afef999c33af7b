/*
 * Stores the receipt-to-invoice link in public fields, exposes them through JSON-mapped chaining
 * accessors, and copies them through an Android Parcel. The invoice bill and the receipt each
 * appear twice, by id and as a nested object, and the setters keep no link between the two forms.
 * writeToParcel and the Parcel constructor walk id, invoiceLive, idBillInvoice, billInvoice,
 * idReceipt and receipt in the same order.
 */
package com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredBillInvoice;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.bl.receipt.entity.impl.ReceiptImpl;
import org.daltelin.framework.serialization.JSONElement;

/**
 * @see DeferredBillInvoice
 */
public class DeferredBillInvoiceImpl implements DeferredBillInvoice {
	/**
	 * Typed on the DeferredBillInvoice interface; createFromParcel always builds a
	 * DeferredBillInvoiceImpl.
	 */
	public static final Parcelable.Creator<DeferredBillInvoice> CREATOR = new Parcelable.Creator<DeferredBillInvoice>() {
		@Override
		public DeferredBillInvoice createFromParcel(Parcel in) {
			return new DeferredBillInvoiceImpl(in);
		}

		@Override
		public DeferredBillInvoice[] newArray(int size) {
			return new DeferredBillInvoice[size];
		}
	};

	public String id;
	public Boolean invoiceLive;
	public String idBillInvoice;
	public Bill billInvoice;
	public String idReceipt;
	public Receipt receipt;

	public DeferredBillInvoiceImpl() {
	}

	public DeferredBillInvoiceImpl(Parcel in) {
		// id pairs readString with writeString; every other field uses readValue and writeValue,
		// and the two styles must stay matched for each field.
		id = in.readString();
		invoiceLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
		idBillInvoice = (String) in.readValue(String.class.getClassLoader());
		// Nested objects are rebuilt with the class loader of their interface, Bill or Receipt;
		// writeValue records which concrete class to recreate, and null stays null.
		billInvoice = (Bill) in.readValue(Bill.class.getClassLoader());
		idReceipt = (String) in.readValue(String.class.getClassLoader());
		receipt = (Receipt) in.readValue(Receipt.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeValue(invoiceLive);
		out.writeValue(idBillInvoice);
		// Writes the whole nested bill and receipt, not only their ids, so the Parcel grows with
		// those objects.
		out.writeValue(billInvoice);
		out.writeValue(idReceipt);
		out.writeValue(receipt);
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return id;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public DeferredBillInvoice setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * Boxed Boolean: null when never set, and unboxing it in a condition would throw.
	 */
	@Override
	@JSONElement(name = "invoiceLive", type = Boolean.class)
	public Boolean getInvoiceLive() {
		return invoiceLive;
	}

	@Override
	@JSONElement(name = "invoiceLive", type = Boolean.class)
	public DeferredBillInvoice setInvoiceLive(Boolean invoiceLive) {
		this.invoiceLive = invoiceLive;
		return this;
	}

	@Override
	@JSONElement(name = "idBillInvoice", type = String.class)
	public String getIdBillInvoice() {
		return idBillInvoice;
	}

	@Override
	@JSONElement(name = "idBillInvoice", type = String.class)
	public DeferredBillInvoice setIdBillInvoice(String idBillInvoice) {
		this.idBillInvoice = idBillInvoice;
		return this;
	}

	/**
	 * The JSON type names BillImpl for a property declared as Bill, and the receipt below likewise
	 * names ReceiptImpl.
	 */
	@Override
	@JSONElement(name = "billInvoice", type = BillImpl.class)
	public Bill getBillInvoice() {
		return billInvoice;
	}

	@Override
	@JSONElement(name = "billInvoice", type = BillImpl.class)
	public DeferredBillInvoice setBillInvoice(Bill billInvoice) {
		this.billInvoice = billInvoice;
		return this;
	}

	@Override
	@JSONElement(name = "idReceipt", type = String.class)
	public String getIdReceipt() {
		return idReceipt;
	}

	@Override
	@JSONElement(name = "idReceipt", type = String.class)
	public DeferredBillInvoice setIdReceipt(String idReceipt) {
		this.idReceipt = idReceipt;
		return this;
	}

	@Override
	@JSONElement(name = "receipt", type = ReceiptImpl.class)
	public Receipt getReceipt() {
		return receipt;
	}

	@Override
	@JSONElement(name = "receipt", type = ReceiptImpl.class)
	public DeferredBillInvoice setReceipt(Receipt receipt) {
		this.receipt = receipt;
		return this;
	}
}
