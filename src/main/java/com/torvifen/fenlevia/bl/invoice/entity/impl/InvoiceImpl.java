/*
 * Holds one invoice's data as a mutable bean and moves it across two formats: Android Parcels and
 * the JSON mapping driven by the JSONElement annotations. Each field has a getter and a chainable
 * setter that returns this. The same annotation on both names the JSON key, the concrete class to
 * build for interface-typed values and, for dates, the DateType. writeToParcel writes every field
 * in one fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence
 * through the setters, with the deferred bills list framed by a leading count. The two sequences
 * must stay aligned position by position: a field added, removed or moved on one side only shifts
 * every later read onto the wrong value.
 */
package com.torvifen.fenlevia.bl.invoice.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBill;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl.DeferredInvoiceBillImpl;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Suppresses the compiler warning about a missing serialVersionUID, a warning raised only for
 * serializable types.
 */
@SuppressWarnings("serial")
public class InvoiceImpl implements Invoice {
	
	/**
	 * Rebuilds an invoice from a parcel written by writeToParcel. It starts from an empty instance
	 * and calls each setter in exactly the order the fields were written. readValue returns
	 * Object, so each result is cast to the field's type, and a value written as null comes back
	 * as null and passes through its cast unchanged.
	 */
	public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
		@Override
		public final Invoice createFromParcel(Parcel in) {
			InvoiceImpl oInvoice = new InvoiceImpl();
			
			// Each readValue is given a class loader used to resolve the stored type; the Bill,
			// Printer, DocumentNumbering and DeferredInvoiceBill reads below pass their own
			// interfaces' loaders so the nested objects' classes can be found.
			oInvoice.setId((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setIdBill((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setIdPrinter((String)in.readValue(String.class.getClassLoader()));
			// The nested bill and printer are read whole, so an invoice parcel carries their full
			// contents and not only the ids read just above.
			oInvoice.setBill((Bill)in.readValue(Bill.class.getClassLoader()));
			oInvoice.setPrinter((Printer)in.readValue(Printer.class.getClassLoader()));
			oInvoice.setDeferred((Boolean)in.readValue(Boolean.class.getClassLoader()));
			oInvoice.setNumber((Long)in.readValue(Long.class.getClassLoader()));
			oInvoice.setPayed((Boolean)in.readValue(Boolean.class.getClassLoader()));
			oInvoice.setShipping((Boolean)in.readValue(Boolean.class.getClassLoader()));
			oInvoice.setInternalWorkflowStatus((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setPackages((Integer)in.readValue(Integer.class.getClassLoader()));
			oInvoice.setWeight((BigDecimal)in.readValue(BigDecimal.class.getClassLoader()));
			oInvoice.setTransporter((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setTransporterReason((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setTransporterNote((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setAppearance((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setCarrierName((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setCarrierFirstname((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setCarrierLastname((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setCarrierVatNumber((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setCarrierCountry((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setDestinationStreet((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setDestinationCity((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setDestinationZipcode((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setDestinationDistrict((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setDestinationCountry((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setDueDate((Date)in.readValue(Date.class.getClassLoader()));
			oInvoice.setDueDateTime((Date)in.readValue(Date.class.getClassLoader()));
			oInvoice.setIdDocumentNumbering((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setSplitPayment((Boolean)in.readValue(Boolean.class.getClassLoader()));
			// Document numbering is the last value before the deferred bills framing; anything
			// inserted between them must also be written before the count in writeToParcel.
			oInvoice.setDocumentNumbering((DocumentNumbering) in.readValue(DocumentNumbering.class.getClassLoader()));

			// A negative size marks a null list
			int iDeferredBillsSize = in.readInt();
			// Zero is accepted here, so a list written as empty comes back as an empty list rather
			// than null. A count of 0 skips the loop and still stores an empty LinkedList, while
			// -1 skips this block and leaves the field null from the constructor.
			if (iDeferredBillsSize >= 0) {
				List<DeferredInvoiceBill> lDeferredBills = new LinkedList<DeferredInvoiceBill>();

				// Reads exactly the count written: with a count of 3 the loop runs for i = 0, 1, 2
				// and appends each bill in its written order, and any element written as null is
				// added as null.
				for(int i = 0; i < iDeferredBillsSize; i++) {
					DeferredInvoiceBill oDeferredInvoiceBill = (DeferredInvoiceBill)in.readValue(DeferredInvoiceBill.class.getClassLoader());
					lDeferredBills.add(oDeferredInvoiceBill);
				}
				
				// The rebuilt list is a LinkedList, whereas the JSON mapping declares ArrayList
				// for the same field.
				oInvoice.setDeferredBills(lDeferredBills);
			}
			
			// The extra data values follow the list framing, so they are read only after the whole
			// list has been consumed.
			oInvoice.setExtraDataNature((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setExtraDataDocumentId((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setExtraDataDate((Date)in.readValue(Date.class.getClassLoader()));
			oInvoice.setExtraDataCCC((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setExtraDataCUP((String)in.readValue(String.class.getClassLoader()));
			oInvoice.setExtraDataCIG((String)in.readValue(String.class.getClassLoader()));

			return oInvoice;
		}

		// Returns an array of the requested length whose slots are all null, for Parcel code that
		// fills arrays of invoices.
		@Override
		public final Invoice[] newArray(int size) {
			return new Invoice[size];
		}
	};
	
	/**
	 * Every field is public and also reachable through its getter and setter; nothing validates
	 * values, and each starts null because the constructor sets nothing.
	 */
	public String 		id;
	public String 		idBill;
	public String 		idPrinter;
	/**
	 * Holds the full bill object alongside idBill; the setters change each one independently, so
	 * nothing here keeps the two in step.
	 */
	public Bill 		bill;
	public Printer 	printer;
	/**
	 * Flags are boxed Booleans, so null stands apart from false and is carried unchanged through
	 * both the parcel and the setters.
	 */
	public Boolean 	deferred;
	public Long 		number;
	public Boolean 	payed;
	public Boolean 	shipping;
	public String 		internalWorkflowStatus;
	public Integer 	packages;
	/**
	 * Weight is a BigDecimal, not a double, and is parcelled through writeValue like the other
	 * fields.
	 */
	public BigDecimal 	weight;
	public String 		transporter;
	public String 		transporterReason;
	public String 		transporterNote;
	public String 		appearance;
	public String 		carrierName;
	public String 		carrierFirstname;
	public String 		carrierLastname;
	public String		carrierVatNumber;
	public String 		carrierCountry;
	public String 		destinationStreet;
	public String 		destinationCity;
	public String 		destinationZipcode;
	public String 		destinationDistrict;
	public String 		destinationCountry;
	/**
	 * Both due dates use the TIMESTAMP date type in their JSON mapping, while extraDataDate below
	 * uses DATETIME.
	 */
	public Date 		dueDate;
	public Date 		dueDateTime;
	public String 		idDocumentNumbering;
	public Boolean 	splitPayment;
	/**
	 * The numbering object sits alongside idDocumentNumbering in the same way bill sits alongside
	 * idBill, each set on its own.
	 */
	public DocumentNumbering documentNumbering;
	/**
	 * May be null, empty or populated; the parcel format keeps those three states apart through
	 * its leading count.
	 */
	public List<DeferredInvoiceBill> deferredBills;
	public String 		extraDataNature;
	public String 		extraDataDocumentId;
	public Date 		extraDataDate;
	public String 		extraDataCCC;
	public String 		extraDataCUP;
	public String 		extraDataCIG;
	
	/**
	 * Leaves every field null; CREATOR relies on this and fills fields only through the setters.
	 */
	public InvoiceImpl() {
	}
	
	/**
	 * Each getter returns its field as stored, and its JSONElement gives the key used in the JSON
	 * form; the matching setter repeats the same name and type.
	 */
	@Override
	@JSONElement(
		name = "appearance",
		type = String.class
	)
	public String getAppearance() {
		return this.appearance;
	}

	/**
	 * Names BillImpl as the concrete class for the JSON mapping, because the declared return type
	 * is the Bill interface and an interface alone cannot be instantiated.
	 */
	@JSONElement(
		name = "bill",
		type = BillImpl.class
	)
	public Bill getBill() {
		return this.bill;
	}

	@Override
	@JSONElement(
		name = "carrierCountry",
		type = String.class
	)
	public String getCarrierCountry() {
		return this.carrierCountry;
	}

	@Override
	@JSONElement(
		name = "carrierFirstname",
		type = String.class
	)
	public String getCarrierFirstname() {
		return this.carrierFirstname;
	}

	@Override
	@JSONElement(
		name = "carrierLastname",
		type = String.class
	)
	public String getCarrierLastname() {
		return this.carrierLastname;
	}

	@Override
	@JSONElement(
		name = "carrierName",
		type = String.class
	)
	public String getCarrierName() {
		return this.carrierName;
	}

	@Override
	@JSONElement(
		name = "carrierVatNumber",
		type = String.class
	)
	public String getCarrierVatNumber() {
		return this.carrierVatNumber;
	}
	
	@Override
	@JSONElement(
		name = "deferred",
		type = Boolean.class
	)
	public Boolean getDeferred() {
		return this.deferred;
	}
	
	
	/**
	 * The mapping declares ArrayList as the container and DeferredInvoiceBillImpl as the element
	 * class, so each JSON element maps to that concrete class. The list returned is the stored one
	 * itself, not a copy.
	 */
	@SuppressWarnings("unchecked")
	@Override
	@JSONElement(
		name = "deferredBills",
		type = java.util.ArrayList.class,
		generic = DeferredInvoiceBillImpl.class
	)
	public List<DeferredInvoiceBill> getDeferredBills() {
		return this.deferredBills;
	}
	
	@Override
	@JSONElement(
		name = "destinationCity",
		type = String.class
	)
	public String getDestinationCity() {
		return this.destinationCity;
	}

	@Override
	@JSONElement(
		name = "destinationCountry",
		type = String.class
	)
	public String getDestinationCountry() {
		return this.destinationCountry;
	}

	@Override
	@JSONElement(
		name = "destinationDistrict",
		type = String.class
	)
	public String getDestinationDistrict() {
		return this.destinationDistrict;
	}

	@Override
	@JSONElement(
		name = "destinationStreet",
		type = String.class
	)
	public String getDestinationStreet() {
		return this.destinationStreet;
	}

	@Override
	@JSONElement(
		name = "destinationZipcode",
		type = String.class
	)
	public String getDestinationZipcode() {
		return this.destinationZipcode;
	}

	/**
	 * Like bill and printer, the numbering is mapped through its concrete class
	 * DocumentNumberingImpl.
	 */
	@Override
	@JSONElement(
		name = "documentNumbering",
		type = DocumentNumberingImpl.class
	)
	public DocumentNumbering getDocumentNumbering() {
		return this.documentNumbering;
	}
	
	@Override
	@JSONElement(
		name = "dueDate",
		type = Date.class,
		dateType = DateType.TIMESTAMP
	)
	public Date getDueDate() {
		return this.dueDate;
	}
	
	@Override
	@JSONElement(
		name = "dueDateTime",
		type = Date.class,
		dateType = DateType.TIMESTAMP
	)
	public Date getDueDateTime() {
		return this.dueDateTime;
	}
	
	@Override
	@JSONElement(
		name = "extraDataCCC",
		type = String.class
	)
	public String getExtraDataCCC() {
		return this.extraDataCCC;
	}
	
	@Override
	@JSONElement(
		name = "extraDataCIG",
		type = String.class
	)
	public String getExtraDataCIG() {
		return this.extraDataCIG;
	}
	
	@Override
	@JSONElement(
		name = "extraDataCUP",
		type = String.class
	)
	public String getExtraDataCUP() {
		return this.extraDataCUP;
	}
	
	/**
	 * Uses DATETIME where both due dates use TIMESTAMP, so changing one date type in the mapping
	 * does not change the others.
	 */
	@Override
	@JSONElement(
		name = "extraDataDate",
		type = Date.class,
		dateType = DateType.DATETIME
	)
	public Date getExtraDataDate() {
		return this.extraDataDate;
	}
	
	@Override
	@JSONElement(
		name = "extraDataDocumentId",
		type = String.class
	)
	public String getExtraDataDocumentId() {
		return this.extraDataDocumentId;
	}
	
	@Override
	@JSONElement(
		name = "extraDataNature",
		type = String.class
	)
	public String getExtraDataNature() {
		return this.extraDataNature;
	}
	
	@Override
	@JSONElement(
		name = "id",
		type = String.class
	)
	public String getId() {
		return this.id;
	}

	@Override
	@JSONElement(
		name = "idBill",
		type = String.class
	)
	public String getIdBill() {
		return this.idBill;
	}
	
	@Override
	@JSONElement(
		name = "idDocumentNumbering",
		type = String.class
	)
	public String getIdDocumentNumbering() {
		return this.idDocumentNumbering;
	}
	
	@Override
	@JSONElement(
		name = "idPrinter",
		type = String.class
	)
	public String getIdPrinter() {
		return this.idPrinter;
	}
	
	@Override
	@JSONElement(
		name = "internalWorkflowStatus",
		type = String.class
	)
	public String getInternalWorkflowStatus() {
		return this.internalWorkflowStatus;
	}

	@Override
	@JSONElement(
		name = "number",
		type = Long.class
	)
	public Long getNumber() {
		return this.number;
	}

	@Override
	@JSONElement(
		name = "packages",
		type = Integer.class
	)
	public Integer getPackages() {
		return this.packages;
	}

	@Override
	@JSONElement(
		name = "payed",
		type = Boolean.class
	)
	public Boolean getPayed() {
		return this.payed;
	}

	/**
	 * Maps through PrinterImpl for the same reason bill maps through BillImpl.
	 */
	@JSONElement(
		name = "printer",
		type = PrinterImpl.class
	)
	public Printer getPrinter() {
		return this.printer;
	}

	@Override
	@JSONElement(
		name = "shipping",
		type = Boolean.class
	)
	public Boolean getShipping() {
		return this.shipping;
	}
	
	@Override
	@JSONElement(
		name = "splitPayment",
		type = Boolean.class
	)
	public Boolean getSplitPayment() {
		return this.splitPayment;
	}
	
	@Override
	@JSONElement(
		name = "transporter",
		type = String.class
	)
	public String getTransporter() {
		return this.transporter;
	}

	@JSONElement(
		name = "transporterNote",
		type = String.class
	)
	public String getTransporterNote() {
		return this.transporterNote;
	}

	@JSONElement(
		name = "transporterReason",
		type = String.class
	)
	public String getTransporterReason() {
		return this.transporterReason;
	}

	@Override
	@JSONElement(
		name = "weight",
		type = BigDecimal.class
	)
	public BigDecimal getWeight() {
		return this.weight;
	}
	
	/**
	 * Returns 0 because no field is a file descriptor that would need the CONTENTS_FILE_DESCRIPTOR
	 * flag.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}
	
	/**
	 * Every setter assigns its argument as given, with no check or copy, and returns this so calls
	 * can be chained, as in setId(a).setIdBill(b).
	 */
	@Override
	@JSONElement(
		name = "appearance",
		type = String.class
	)
	public Invoice setAppearance(String appearance) {
		this.appearance = appearance;
		return this;
	}

	@JSONElement(
		name = "bill",
		type = BillImpl.class
	)
	public Invoice setBill(Bill bill) {
		this.bill = bill;
		return this;
	}

	@Override
	@JSONElement(
		name = "carrierCountry",
		type = String.class
	)
	public Invoice setCarrierCountry(String carrierCountry) {
		this.carrierCountry = carrierCountry;
		return this;
	}

	@Override
	@JSONElement(
		name = "carrierFirstname",
		type = String.class
	)
	public Invoice setCarrierFirstname(String carrierFirstname) {
		this.carrierFirstname = carrierFirstname;
		return this;
	}

	@Override
	@JSONElement(
		name = "carrierLastname",
		type = String.class
	)
	public Invoice setCarrierLastname(String carrierLastname) {
		this.carrierLastname = carrierLastname;
		return this;
	}

	@Override
	@JSONElement(
		name = "carrierName",
		type = String.class
	)
	public Invoice setCarrierName(String carrierName) {
		this.carrierName = carrierName;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "carrierVatNumber",
		type = String.class
	)
	public Invoice setCarrierVatNumber(String carrierVatNumber) {
		this.carrierVatNumber = carrierVatNumber;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "deferred",
		type = Boolean.class
	)
	public Invoice setDeferred(Boolean deferred) {
		this.deferred = deferred;
		return this;
	}
	
	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show in this
	 * invoice and in anything it is parcelled into afterwards.
	 */
	@SuppressWarnings("unchecked")
	@Override
	@JSONElement(
		name = "deferredBills",
		type = java.util.ArrayList.class,
		generic = DeferredInvoiceBillImpl.class
	)
	public Invoice setDeferredBills(List<DeferredInvoiceBill> deferredBills){
		this.deferredBills = deferredBills;
		return this;
	}
	
	
	@Override
	@JSONElement(
		name = "destinationCity",
		type = String.class
	)
	public Invoice setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
		return this;
	}

	@Override
	@JSONElement(
		name = "destinationCountry",
		type = String.class
	)
	public Invoice setDestinationCountry(String destinationCountry) {
		this.destinationCountry = destinationCountry;
		return this;
	}

	@Override
	@JSONElement(
		name = "destinationDistrict",
		type = String.class
	)
	public Invoice setDestinationDistrict(String destinationDistrict) {
		this.destinationDistrict = destinationDistrict;
		return this;
	}

	@Override
	@JSONElement(
		name = "destinationStreet",
		type = String.class
	)
	public Invoice setDestinationStreet(String destinationStreet) {
		this.destinationStreet = destinationStreet;
		return this;
	}

	@Override
	@JSONElement(
		name = "destinationZipcode",
		type = String.class
	)
	public Invoice setDestinationZipcode(String destinationZipcode) {
		this.destinationZipcode = destinationZipcode;
		return this;
	}

	@Override
	@JSONElement(
		name = "documentNumbering",
		type = DocumentNumberingImpl.class
	)
	public Invoice setDocumentNumbering(DocumentNumbering documentNumbering) {
		this.documentNumbering = documentNumbering;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "dueDate",
		type = Date.class,
		dateType = DateType.TIMESTAMP
	)
	public Invoice setDueDate(Date dueDate) {
		this.dueDate = dueDate;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "dueDateTime",
		type = Date.class,
		dateType = DateType.TIMESTAMP
	)
	public Invoice setDueDateTime(Date dueDateTime) {
		this.dueDateTime = dueDateTime;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "extraDataCCC",
		type = String.class
	)
	public Invoice setExtraDataCCC(String extraDataCCC) {
		this.extraDataCCC = extraDataCCC;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "extraDataCIG",
		type = String.class
	)
	public Invoice setExtraDataCIG(String extraDataCIG) {
		this.extraDataCIG = extraDataCIG;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "extraDataCUP",
		type = String.class
	)
	public Invoice setExtraDataCUP(String extraDataCUP) {
		this.extraDataCUP = extraDataCUP;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "extraDataDate",
		type = Date.class,
		dateType = DateType.DATETIME
	)
	public Invoice setExtraDataDate(Date extraDataDate) {
		this.extraDataDate = extraDataDate;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "extraDataDocumentId",
		type = String.class
	)
	public Invoice setExtraDataDocumentId(String extraDataDocumentId) {
		this.extraDataDocumentId = extraDataDocumentId;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "extraDataNature",
		type = String.class
	)
	public Invoice setExtraDataNature(String extraDataNature) {
		this.extraDataNature = extraDataNature;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "id",
		type = String.class
	)
	public Invoice setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	@JSONElement(
		name = "idBill",
		type = String.class
	)
	public Invoice setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "idDocumentNumbering",
		type = String.class
	)
	public Invoice setIdDocumentNumbering(String idDocumentNumbering) {
		this.idDocumentNumbering = idDocumentNumbering;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "idPrinter",
		type = String.class
	)
	public Invoice setIdPrinter(String idPrinter) {
		this.idPrinter = idPrinter;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "internalWorkflowStatus",
		type = String.class
	)
	public Invoice setInternalWorkflowStatus(String internalWorkflowStatus) {
		this.internalWorkflowStatus = internalWorkflowStatus;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "number",
		type = Long.class
	)
	public Invoice setNumber(Long number) {
		this.number = number;
		return this;
	}

	@Override
	@JSONElement(
		name = "packages",
		type = Integer.class
	)
	public Invoice setPackages(Integer packages) {
		this.packages = packages;
		return this;
	}

	@Override
	@JSONElement(
		name = "payed",
		type = Boolean.class
	)
	public Invoice setPayed(Boolean payed) {
		this.payed = payed;
		return this;
	}

	@JSONElement(
		name = "printer",
		type = PrinterImpl.class
	)
	public Invoice setPrinter(Printer printer) {
		this.printer = printer;
		return this;
	}

	@Override
	@JSONElement(
		name = "shipping",
		type = Boolean.class
	)
	public Invoice setShipping(Boolean shipping) {
		this.shipping = shipping;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "splitPayment",
		type = Boolean.class
	)
	public Invoice setSplitPayment(Boolean splitPayment) {
		this.splitPayment = splitPayment;
		return this;
	}
	
	@Override
	@JSONElement(
		name = "transporter",
		type = String.class
	)
	public Invoice setTransporter(String transporter) {
		this.transporter = transporter;
		return this;
	}

	@JSONElement(
		name = "transporterNote",
		type = String.class
	)
	public Invoice setTransporterNote(String transporterNote) {
		this.transporterNote = transporterNote;
		return this;
	}

	@JSONElement(
		name = "transporterReason",
		type = String.class
	)
	public Invoice setTransporterReason(String transporterReason) {
		this.transporterReason = transporterReason;
		return this;
	}

	@Override
	@JSONElement(
		name = "weight",
		type = BigDecimal.class
	)
	public Invoice setWeight(BigDecimal weight) {
		this.weight = weight;
		return this;
	}
	
	/**
	 * Writes fields in the fixed order that CREATOR.createFromParcel reads them; flags is not
	 * consulted. writeValue tags each value with its kind, which lets nulls and boxed numbers
	 * survive and lets nested objects be rebuilt on the other side.
	 */
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.id);
		dest.writeValue(this.idBill);
		dest.writeValue(this.idPrinter);
		// Bill and printer are written as whole nested values, after their ids.
		dest.writeValue(this.bill);
		dest.writeValue(this.printer);
		dest.writeValue(this.deferred);
		dest.writeValue(this.number);
		dest.writeValue(this.payed);
		dest.writeValue(this.shipping);
		dest.writeValue(this.internalWorkflowStatus);
		dest.writeValue(this.packages);
		dest.writeValue(this.weight);
		dest.writeValue(this.transporter);
		dest.writeValue(this.transporterReason);
		dest.writeValue(this.transporterNote);
		dest.writeValue(this.appearance);
		dest.writeValue(this.carrierName);
		dest.writeValue(this.carrierFirstname);
		dest.writeValue(this.carrierLastname);
		dest.writeValue(this.carrierVatNumber);
		dest.writeValue(this.carrierCountry);
		dest.writeValue(this.destinationStreet);
		dest.writeValue(this.destinationCity);
		dest.writeValue(this.destinationZipcode);
		dest.writeValue(this.destinationDistrict);
		dest.writeValue(this.destinationCountry);
		dest.writeValue(this.dueDate);
		dest.writeValue(this.dueDateTime);
		dest.writeValue(this.idDocumentNumbering);
		dest.writeValue(this.splitPayment);
		dest.writeValue(this.documentNumbering);

		// -1 stands for a null list
		if (this.deferredBills != null) {
			dest.writeInt(this.deferredBills.size());
			
			for (DeferredInvoiceBill oDeferredInvoiceBill : this.deferredBills) {
				// Elements are written one by one with writeValue, matching the per-element
				// readValue in CREATOR.
				dest.writeValue(oDeferredInvoiceBill);
			}
		} else {
			dest.writeInt(-1);
		}
		
		// These six values must stay after the list, in this order, to match the reads that follow
		// the loop in CREATOR.
		dest.writeValue(this.extraDataNature);
		dest.writeValue(this.extraDataDocumentId);
		dest.writeValue(this.extraDataDate);
		dest.writeValue(this.extraDataCCC);
		dest.writeValue(this.extraDataCUP);
		dest.writeValue(this.extraDataCIG);
	}
	
}
