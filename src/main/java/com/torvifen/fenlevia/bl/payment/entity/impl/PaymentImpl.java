/*
 * Holds one payment as a mutable bean: amount and change, payment type, the ids of the bill,
 * purchase document, order, custom payment, ticket and ticket option it belongs to, fidelity and
 * Talrotix identifiers, bank account details, a note, a print flag and receipt text, plus embedded
 * CustomPayment and Ticket objects. It moves between Android components through writeToParcel and
 * CREATOR, which must handle the same 25 values in the same order. It maps to and from JSON
 * through @JSONElement getter and setter pairs, each pair sharing one key. Setters return this so
 * calls can be chained, and every field is public, so fields can also be assigned directly.
 */
package com.torvifen.fenlevia.bl.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.Ticket;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class PaymentImpl implements Payment {
	
	/**
	 * Rebuilds a payment written by writeToParcel. Each readValue call consumes the next value in
	 * the parcel, so this sequence must match the write sequence exactly. Reading one field out of
	 * place shifts every later field and can fail with a ClassCastException. A value written as
	 * null comes back as null, so any field, the boxed Boolean and Integer included, can be null
	 * after unparcelling.
	 */
	public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {

		@Override
		public Payment createFromParcel(Parcel in) {
			PaymentImpl bean = new PaymentImpl();
			// readValue uses the class loader only for values such as Parcelable or Serializable
			// objects; for a String it plays no part.
			bean.id = (String) in.readValue(String.class.getClassLoader());
			bean.idBill = (String) in.readValue(String.class.getClassLoader());
			bean.idPurchaseDocument = (String) in.readValue(String.class.getClassLoader());
			bean.paymentType = (PaymentType) in.readValue(PaymentType.class.getClassLoader());
			// BigDecimal is not Parcelable, so writeValue stores it as a Serializable object,
			// which keeps its exact scale: 10.50 comes back as 10.50, not 10.5.
			bean.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			bean.idFidelityIdentifier = (String) in.readValue(String.class.getClassLoader());
			bean.idFidelityAccount = (String) in.readValue(String.class.getClassLoader());
			bean.idFidelityTransaction = (String) in.readValue(String.class.getClassLoader());
			bean.idTalrotixTransaction = (String) in.readValue(String.class.getClassLoader());
			bean.idTalrotixAuthenticator = (String) in.readValue(String.class.getClassLoader());
			bean.fidelitySystem = (FidelitySystem) in.readValue(FidelitySystem.class.getClassLoader());
			// print is a boxed Boolean, so three states survive the round trip: true, false and
			// null.
			bean.print = (Boolean) in.readValue(Boolean.class.getClassLoader());
			bean.note = (String) in.readValue(String.class.getClassLoader());
			bean.bankAccountHolder = (String) in.readValue(String.class.getClassLoader());
			bean.bankAccountInstitute = (String) in.readValue(String.class.getClassLoader());
			bean.bankAccountIBAN = (String) in.readValue(String.class.getClassLoader());
			bean.change = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			bean.idCustomPayment = (String) in.readValue(String.class.getClassLoader());
			bean.idTicket = (String) in.readValue(String.class.getClassLoader());
			bean.idTicketOption = (String) in.readValue(String.class.getClassLoader());
			// ticketNumber is boxed as well and may come back null, so unboxing it into an int
			// without a check throws a NullPointerException.
			bean.ticketNumber = (Integer) in.readValue(Integer.class.getClassLoader());
			bean.idOrder = (String) in.readValue(String.class.getClassLoader());
			
			// When the stored object is a Parcelable such as TicketImpl, readValue finds its
			// CREATOR from the class name stored with the value, using the given loader, so that
			// class must be loadable here.
			bean.customPayment = (CustomPayment) in.readValue(CustomPayment.class.getClassLoader());
			bean.ticket = (Ticket) in.readValue(Ticket.class.getClassLoader());

			bean.paymentReceipt = (String) in.readValue(String.class.getClassLoader());
			return bean;
		}

		@Override
		public Payment[] newArray(int size) {
			// Only allocates the array; every slot stays null until the caller fills it.
			return new Payment[size];
		}
	};

	/**
	 * Fields have no validation. Setters, direct assignment and createFromParcel all write them,
	 * and any of them may be null.
	 */
	public String id;
	public String idBill;
	public String idPurchaseDocument;
	public PaymentType paymentType;
	/**
	 * amount and change are BigDecimal, so money is held as exact decimal values rather than
	 * binary floating point.
	 */
	public BigDecimal amount;
	public String idFidelityIdentifier;
	public String idFidelityAccount;
	public String idFidelityTransaction;
	public String idTalrotixTransaction;
	public String idTalrotixAuthenticator;
	public FidelitySystem fidelitySystem;
	public Boolean print;
	public String note;
	public String bankAccountHolder;
	public String bankAccountInstitute;
	public String bankAccountIBAN;
	public BigDecimal change;
	public String idCustomPayment;
	public String idTicket;
	public String idTicketOption;
	public Integer ticketNumber;

	public String idOrder;
	public CustomPayment customPayment;
	public Ticket ticket;

	public String paymentReceipt;

	/**
	 * Leaves every field null; createFromParcel starts from this state and fills the fields one by
	 * one.
	 */
	public PaymentImpl() { }

	// The argument is ignored; same as the no-argument constructor.
	public PaymentImpl(int i) { }

	/**
	 * 0 means the flattened form holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes the 25 values in the exact order createFromParcel reads them, so a new field must
		// go at the same position in both methods. writeValue puts a type tag before each value,
		// so a null field is written as a null marker rather than skipped, and later positions
		// stay aligned.
		out.writeValue(this.id);
		out.writeValue(this.idBill);
		out.writeValue(this.idPurchaseDocument);
		out.writeValue(this.paymentType);
		out.writeValue(this.amount);
		out.writeValue(this.idFidelityIdentifier);
		out.writeValue(this.idFidelityAccount);
		out.writeValue(this.idFidelityTransaction);
		out.writeValue(this.idTalrotixTransaction);
		out.writeValue(this.idTalrotixAuthenticator);
		out.writeValue(this.fidelitySystem);
		out.writeValue(this.print);
		out.writeValue(this.note);
		out.writeValue(this.bankAccountHolder);
		out.writeValue(this.bankAccountInstitute);
		out.writeValue(this.bankAccountIBAN);
		out.writeValue(this.change);
		out.writeValue(this.idCustomPayment);
		out.writeValue(this.idTicket);
		out.writeValue(this.idTicketOption);
		out.writeValue(this.ticketNumber);
		out.writeValue(this.idOrder);
		
		// The embedded objects are flattened inline in the same parcel, after the id fields and
		// before the receipt text.
		out.writeValue(this.customPayment);
		out.writeValue(this.ticket);

		out.writeValue(this.paymentReceipt);
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return this.id;
	}

	/**
	 * Returns this, typed as Payment, so calls chain through the interface, e.g. new
	 * PaymentImpl().setId(a).setAmount(b).
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public Payment setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	@JSONElement(name = "idPurchaseDocument", type = String.class)
	public String getIdPurchaseDocument() {
		return this.idPurchaseDocument;
	}

	@Override
	@JSONElement(name = "idPurchaseDocument", type = String.class)
	public Payment setIdPurchaseDocument(String idPurchaseDocument) {
		this.idPurchaseDocument = idPurchaseDocument;
		return this;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public String getIdBill() {
		return this.idBill;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public Payment setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}

	@Override
	@JSONElement(name = "paymentReceipt", type = String.class)
	public String getPaymentReceipt() {
		return this.paymentReceipt;
	}

	@Override
	@JSONElement(name = "paymentReceipt", type = String.class)
	public Payment setPaymentReceipt(String paymentReceipt) {
		this.paymentReceipt = paymentReceipt;
		return this;
	}

	@Override
	@JSONElement(name = "idCustomPayment", type = String.class)
	public String getIdCustomPayment() {
		return this.idCustomPayment;
	}

	@Override
	@JSONElement(name = "idCustomPayment", type = String.class)
	public Payment setIdCustomPayment(String idCustomPayment) {
		this.idCustomPayment = idCustomPayment;
		return this;
	}

	@Override
	@JSONElement(name = "idTicket", type = String.class)
	public String getIdTicket() {
		return this.idTicket;
	}

	@Override
	@JSONElement(name = "idTicket", type = String.class)
	public Payment setIdTicket(String idTicket) {
		this.idTicket = idTicket;
		return this;
	}

	@Override
	@JSONElement(name = "idTicketOption", type = String.class)
	public String getIdTicketOption() {
		return this.idTicketOption;
	}

	@Override
	@JSONElement(name = "idTicketOption", type = String.class)
	public Payment setIdTicketOption(String idTicketOption) {
		this.idTicketOption = idTicketOption;
		return this;
	}

	@Override
	@JSONElement(name = "ticketNumber", type = Integer.class)
	public Integer getTicketNumber() {
		return this.ticketNumber;
	}

	@Override
	@JSONElement(name = "ticketNumber", type = Integer.class)
	public Payment setTicketNumber(Integer ticketNumber) {
		this.ticketNumber = ticketNumber;
		return this;
	}

	@Override
	@JSONElement(name = "idOrder", type = String.class)
	public String getIdOrder() {
		return this.idOrder;
	}

	@Override
	@JSONElement(name = "idOrder", type = String.class)
	public Payment setIdOrder(String idOrder) {
		this.idOrder = idOrder;
		return this;
	}

	@Override
	@JSONElement(name = "paymentType", type = PaymentType.class)
	public PaymentType getPaymentType() {
		return this.paymentType;
	}

	@Override
	@JSONElement(name = "paymentType", type = PaymentType.class)
	public Payment setPaymentType(PaymentType paymentType) {
		this.paymentType = paymentType;
		return this;
	}

	@Override
	@JSONElement(name = "amount", type = BigDecimal.class)
	public BigDecimal getAmount() {
		return this.amount;
	}

	@Override
	@JSONElement(name = "amount", type = BigDecimal.class)
	public Payment setAmount(BigDecimal amount) {
		// Stores the BigDecimal as given, with no rounding or scale change; because BigDecimal is
		// immutable, the caller cannot alter this amount afterwards.
		this.amount = amount;
		return this;
	}

	@Override
	@JSONElement(name = "idFidelityIdentifier", type = String.class)
	public String getIdFidelityIdentifier() {
		return this.idFidelityIdentifier;
	}

	@Override
	@JSONElement(name = "idFidelityIdentifier", type = String.class)
	public Payment setIdFidelityIdentifier(String idFidelityIdentifier) {
		this.idFidelityIdentifier = idFidelityIdentifier;
		return this;
	}

	@Override
	@JSONElement(name = "idFidelityAccount", type = String.class)
	public String getIdFidelityAccount() {
		return this.idFidelityAccount;
	}

	@Override
	@JSONElement(name = "idFidelityAccount", type = String.class)
	public Payment setIdFidelityAccount(String idFidelityAccount) {
		this.idFidelityAccount = idFidelityAccount;
		return this;
	}

	@Override
	@JSONElement(name = "idFidelityTransaction", type = String.class)
	public String getIdFidelityTransaction() {
		return this.idFidelityTransaction;
	}

	@Override
	@JSONElement(name = "idFidelityTransaction", type = String.class)
	public Payment setIdFidelityTransaction(String idFidelityTransaction) {
		this.idFidelityTransaction = idFidelityTransaction;
		return this;
	}

	@JSONElement(name = "idTalrotixTransaction", type = String.class)
	public String getIdTalrotixTransaction() {
		return this.idTalrotixTransaction;
	}

	@JSONElement(name = "idTalrotixTransaction", type = String.class)
	public Payment setIdTalrotixTransaction(String idTalrotixTransaction) {
		this.idTalrotixTransaction = idTalrotixTransaction;
		return this;
	}

	@JSONElement(name = "idTalrotixAuthenticator", type = String.class)
	public String getIdTalrotixAuthenticator() {
		return this.idTalrotixAuthenticator;
	}

	@JSONElement(name = "idTalrotixAuthenticator", type = String.class)
	public Payment setIdTalrotixAuthenticator(String idTalrotixAuthenticator) {
		this.idTalrotixAuthenticator = idTalrotixAuthenticator;
		return this;
	}


	@Override
	@JSONElement(name = "fidelitySystem", type = FidelitySystem.class)
	public FidelitySystem getFidelitySystem() {
		return this.fidelitySystem;
	}

	@Override
	@JSONElement(name = "fidelitySystem", type = FidelitySystem.class)
	public Payment setFidelitySystem(FidelitySystem fidelitySystem) {
		this.fidelitySystem = fidelitySystem;
		return this;
	}

	@Override
	@JSONElement(name = "print", type = Boolean.class)
	public Boolean getPrint() {
		return this.print;
	}

	@JSONElement(name = "print", type = Boolean.class)
	public Payment setPrint(Boolean print) {
		this.print = print;
		return this;
	}

	@Override
	@JSONElement(name = "note", type = String.class)
	public String getNote() {
		return this.note;
	}

	@Override
	@JSONElement(name = "note", type = String.class)
	public Payment setNote(String note) {
		this.note = note;
		return this;
	}

	@Override
	@JSONElement(name = "bankAccountHolder", type = String.class)
	public String getBankAccountHolder() {
		return this.bankAccountHolder;
	}

	@Override
	@JSONElement(name = "bankAccountHolder", type = String.class)
	public Payment setBankAccountHolder(String bankAccountHolder) {
		this.bankAccountHolder = bankAccountHolder;
		return this;
	}

	@Override
	@JSONElement(name = "bankAccountInstitute", type = String.class)
	public String getBankAccountInstitute() {
		return this.bankAccountInstitute;
	}

	@Override
	@JSONElement(name = "bankAccountInstitute", type = String.class)
	public Payment setBankAccountInstitute(String bankAccountInstitute) {
		this.bankAccountInstitute = bankAccountInstitute;
		return this;
	}

	@Override
	@JSONElement(name = "bankAccountIBAN", type = String.class)
	public String getBankAccountIBAN() {
		return this.bankAccountIBAN;
	}

	@Override
	@JSONElement(name = "bankAccountIBAN", type = String.class)
	public Payment setBankAccountIBAN(String bankAccountIBAN) {
		this.bankAccountIBAN = bankAccountIBAN;
		return this;
	}

	@Override
	@JSONElement(name = "change", type = BigDecimal.class)
	public BigDecimal getChange() {
		return this.change;
	}

	@Override
	@JSONElement(name = "change", type = BigDecimal.class)
	public Payment setChange(BigDecimal change) {
		this.change = change;
		return this;
	}

	/**
	 * The JSON type names the concrete CustomPaymentImpl class, while the method uses the
	 * CustomPayment interface.
	 */
	@Override
	@JSONElement(name = "customPayment", type = CustomPaymentImpl.class)
	public CustomPayment getCustomPayment() {
		return this.customPayment;
	}

	@Override
	@JSONElement(name = "customPayment", type = CustomPaymentImpl.class)
	public Payment setCustomPayment(CustomPayment customPayment) {
		// Stores the reference, not a copy. idCustomPayment is set separately, and nothing here
		// keeps the two consistent.
		this.customPayment = customPayment;
		return this;
	}

	/**
	 * Maps the "ticket" key to the concrete TicketImpl class. As with the custom payment,
	 * setTicket stores the reference and leaves idTicket and idTicketOption untouched.
	 */
	@JSONElement(name = "ticket", type = TicketImpl.class)
	public Ticket getTicket() {
		return this.ticket;
	}

	@JSONElement(name = "ticket", type = TicketImpl.class)
	public Payment setTicket(Ticket ticket) {
		this.ticket = ticket;
		return this;
	}
}
