/*
 * Links one bill to one invoice, holding each both as an id and as the loaded object, which may be
 * absent. It moves between components as a Parcelable, with the Parcel constructor reading fields
 * in the order writeToParcel writes them. It maps to JSON through annotated getter and setter
 * pairs whose setters return this, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBill;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;
import com.torvifen.fenlevia.bl.invoice.entity.impl.InvoiceImpl;
import org.daltelin.framework.serialization.JSONElement;

/**
 * @see DeferredInvoiceBill
 */
public class DeferredInvoiceBillImpl implements DeferredInvoiceBill {
	/**
	 * The CREATOR is typed to the DeferredInvoiceBill interface, so unparceling yields the
	 * interface even though the object built is always this class.
	 */
	public static final Parcelable.Creator<DeferredInvoiceBill> CREATOR = new Parcelable.Creator<DeferredInvoiceBill>() {
		@Override
		public DeferredInvoiceBill createFromParcel(Parcel in) {
			return new DeferredInvoiceBillImpl(in);
		}

		@Override
		public DeferredInvoiceBill[] newArray(int size) {
			return new DeferredInvoiceBill[size];
		}
	};

	public String id;
	public String idBill;
	public Bill bill;
	public String idInvoice;
	public Invoice invoice;

	public DeferredInvoiceBillImpl() {
	}

	/**
	 * Only id goes through readString; the other four fields use readValue, which reads the type
	 * tag that writeValue put before each value, so any of those fields may come back null.
	 */
	public DeferredInvoiceBillImpl(Parcel in) {
		id = in.readString();
		idBill = (String) in.readValue(String.class.getClassLoader());
		bill = (Bill) in.readValue(Bill.class.getClassLoader());
		idInvoice = (String) in.readValue(String.class.getClassLoader());
		invoice = (Invoice) in.readValue(Invoice.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeValue(idBill);
		out.writeValue(bill);
		out.writeValue(idInvoice);
		out.writeValue(invoice);
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return id;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public DeferredInvoiceBill setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public String getIdBill() {
		return idBill;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public DeferredInvoiceBill setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}

	/**
	 * The JSON type is the concrete BillImpl while the field holds the Bill interface; the invoice
	 * pair works the same way with InvoiceImpl.
	 */
	@Override
	@JSONElement(name = "bill", type = BillImpl.class)
	public Bill getBill() {
		return bill;
	}

	@Override
	@JSONElement(name = "bill", type = BillImpl.class)
	public DeferredInvoiceBill setBill(Bill bill) {
		this.bill = bill;
		return this;
	}

	@Override
	@JSONElement(name = "idInvoice", type = String.class)
	public String getIdInvoice() {
		return idInvoice;
	}

	@Override
	@JSONElement(name = "idInvoice", type = String.class)
	public DeferredInvoiceBill setIdInvoice(String idInvoice) {
		this.idInvoice = idInvoice;
		return this;
	}

	@Override
	@JSONElement(name = "invoice", type = InvoiceImpl.class)
	public Invoice getInvoice() {
		return invoice;
	}

	@Override
	@JSONElement(name = "invoice", type = InvoiceImpl.class)
	public DeferredInvoiceBill setInvoice(Invoice invoice) {
		this.invoice = invoice;
		return this;
	}
}
