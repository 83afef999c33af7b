package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.PurchaseInvoice;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.Transporter;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class PurchaseInvoiceImpl implements PurchaseInvoice {

	public String id;
	public String idPurchaseDocument;
	public Long number;
	public String supplierNumber;
	public String idDocumentNumbering;
	public Date dueDate;
	public Date dueDatetime;
	public Boolean payed;
	public Boolean shipping;
	public Integer packages;
	public BigDecimal weight;
	public String transportReason;
	public String transportNote;
	public Transporter transporter;
	public String appearance;
	public String destinationStreet;
	public String destinationCountry;
	public String destinationCity;
	public String destinationZipcode;
	public String destinationDistrict;
	public String carrierName;
	public String carrierFirstname;
	public String carrierLastname;
	public String carrierVatNumber;
	public String carrierCountry;

	/**
	 * Costruttore
	 */
	public PurchaseInvoiceImpl() {
	}

	/**
	 * Costruttore usato dal CREATOR del Parcelable
	 */
	public PurchaseInvoiceImpl(int i) {
	}

	/**
	 * Restituisce l'appearance del documento
	 * @return appearance del documento
	 */
	@Override
	@JSONElement(name = "appearance", type = String.class)
		public String getAppearance() {
		return this.appearance;
	}

	/**
	 * Restituisce la nazione in cui risiede il trasportatore
	 * @return country del vettore
	 */
	@Override
	@JSONElement(name = "carrierCountry", type = String.class)
	public String getCarrierCountry() {
		return this.carrierCountry;
	}

	/**
	 * Restituisce il nome del trasportatore
	 * @return name del vettore
	 */
	@Override
	@JSONElement(name = "carrierFirstname", type = String.class)
	public String getCarrierFirstname() {
		return this.carrierFirstname;
	}

	/**
	 * Restituisce il cognome del vettore
	 * @return cognome del vettore
	 */
	@Override
	@JSONElement(name = "carrierLastname", type = String.class)
	public String getCarrierLastname() {
		return this.carrierLastname;
	}

	/**
	 * Restituisce la ragione sociale del trasportatore
	 * @return name del vettore
	 */
	@Override
	@JSONElement(name = "carrierName", type = String.class)
	public String getCarrierName() {
		return this.carrierName;
	}

	/**
	 * Restituisce la partita iva del trasportatore
	 * @return vatNumber del vettore
	 */
	@Override
	@JSONElement(name = "carrierVatNumber", type = String.class)
	public String getCarrierVatNumber() {
		return this.carrierVatNumber;
	}

	/**
	 * Restituisce la città di destinazione del documento
	 * @return destinationCity della merce
	 */
	@Override
	@JSONElement(name = "destinationCity", type = String.class)
	public String getDestinationCity() {
		return this.destinationCity;
	}

	/**
	 * Resistuisce la nazione di destinazione del documento
	 * @return destinationCountry dellamerce
	 */
	@Override
	@JSONElement(name = "destinationCountry", type = String.class)
	public String getDestinationCountry() {
		return this.destinationCountry;
	}

	/**
	 * Restituisce il distretto di destinazione del documento
	 * @return destinationDistrict della merce
	 */
	@Override
	@JSONElement(name = "destinationDistrict", type = String.class)
	public String getDestinationDistrict() {
		return this.destinationDistrict;
	}

	/**
	 * Restituisce la via di destinazione del documento
	 * @return destinationStreet della merce
	 */
	@Override
	@JSONElement(name = "destinationStreet", type = String.class)
	public String getDestinationStreet() {
		return this.destinationStreet;
	}

	/**
	 * Restituisce lo zip code di destinazione del documento
	 * @return destinationZipcode della merce
	 */
	@Override
	@JSONElement(name = "destinationZipcode", type = String.class)
	public String getDestinationZipcode() {
		return this.destinationZipcode;
	}

	/**
	 * Restituisce la data di scadenza del documento
	 * @return dueDate del documento
	 */
	@Override
	@JSONElement(name = "dueDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getDueDate() {
		return this.dueDate;
	}

	/**
	 * Restituisce il datetime di scadenza del documento
	 * @return dueDatetime del documento
	 */
	@Override
	@JSONElement(name = "dueDatetime", type = Date.class, dateType = DateType.DATETIME)
	public Date getDueDatetime() {
		return this.dueDatetime;
	}

	/**
	 * Restituisce l'id del documento
	 * @return id del documento
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return this.id;
	}

	/**
	 * Restituisce l'id della numerazione del documento
	 * @return idDocumentNumbering del documento
	 */
	@Override
	@JSONElement(name = "idDocumentNumbering", type = String.class)
	public String getIdDocumentNumbering() {
		return this.idDocumentNumbering;
	}

	/**
	 * Restituisce l'id del documento di acquisto
	 * @return idPurchaseDocument del documento
	 */
	@Override
	@JSONElement(name = "idPurchaseDocument", type = String.class)
	public String getIdPurchaseDocument() {
		return this.idPurchaseDocument;
	}

	/**
	 * Restituisce il numero del documento
	 * @return numero del documento
	 */
	@Override
	@JSONElement(name = "number", type = Long.class)
	public Long getNumber() {
		return this.number;
	}

	/**
	 * Restituisce la quantità di pacchi del documento
	 * @return packages del documento
	 */
	@Override
	@JSONElement(name = "packages", type = Integer.class)
	public Integer getPackages() {
		return this.packages;
	}

	/**
	 * Restituisce se il documento è stato pagato
	 * @return payed del documento
	 */
	@Override
	@JSONElement(name = "payed", type = Boolean.class)
	public Boolean getPayed() {
		return this.payed;
	}

	/**
	 * Restituisce se la merce associata al documento è in spedizione
	 * @return shipping del documento
	 */
	@Override
	@JSONElement(name = "shipping", type = Boolean.class)
	public Boolean getShipping() {
		return this.shipping;
	}

	/**
	 * Restituisce il numero del fornitore del documento
	 * @return supplierNumber del documento
	 */
	@Override
	@JSONElement(name = "supplierNumber", type = String.class)
	public String getSupplierNumber() {
		return this.supplierNumber;
	}

	/**
	 * Restituisce una nota relativa al trasporto del documento
	 * @return transportNote del documento
	 */
	@Override
	@JSONElement(name = "transportNote", type = String.class)
	public String getTransportNote() {
		return this.transportNote;
	}

	/**
	 * Restituisce le ragioni di trasporto del documento
	 * @return transportReason del documento
	 */
	@Override
	@JSONElement(name = "transportReason", type = String.class)
	public String getTransportReason() {
		return this.transportReason;
	}

	/**
	 * Restituisce il trasportatore della merce
	 * @return transporter del documento
	 */
	@Override
	@JSONElement(name = "transporter", type = Transporter.class)
	public Transporter getTransporter() {
		return this.transporter;
	}

	/**
	 * Restituisce il peso della merce associata al documento
	 * @return weight del documento
	 */
	@Override
	@JSONElement(name = "weight", type = BigDecimal.class)
	public BigDecimal getWeight() {
		return this.weight;
	}

	/**
	 * Imposta l'appearance del documento
	 * @param appearance L'appearance del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "appearance", type = String.class)
	public PurchaseInvoice setAppearance(String appearance) {
		this.appearance = appearance;
		return this;
	}

	/**
	 * Imposta la nazione del vettore
	 * @param carrierCountry La country del vettore
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "carrierCountry", type = String.class)
	public PurchaseInvoice setCarrierCountry(String carrierCountry) {
		this.carrierCountry = carrierCountry;
		return this;
	}

	/**
	 * Imposta il nome del vettore
	 * @param carrierFirstname Il name del vettore
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "carrierFirstname", type = String.class)
	public PurchaseInvoice setCarrierFirstname(String carrierFirstname) {
		this.carrierFirstname = carrierFirstname;
		return this;
	}

	/**
	 * Imposta il cognome del vettore
	 * @param carrierLastname Il cognome del vettore
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "carrierLastname", type = String.class)
	public PurchaseInvoice setCarrierLastname(String carrierLastname) {
		this.carrierLastname = carrierLastname;
		return this;
	}

	/**
	 * Imposta la ragione sociale del vettore
	 * @param carrierName La ragione sociale del vettore
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "carrierName", type = String.class)
	public PurchaseInvoice setCarrierName(String carrierName) {
		this.carrierName = carrierName;
		return this;
	}

	/**
	 * Imposta la partita iva del vettore
	 * @param carrierVatNumber La vatNumber del vettore
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "carrierVatNumber", type = String.class)
	public PurchaseInvoice setCarrierVatNumber(String carrierVatNumber) {
		this.carrierVatNumber = carrierVatNumber;
		return this;
	}

	/**
	 * Imposta la città di destinazione del documento
	 * @param destinationCity La city di destinazione del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "destinationCity", type = String.class)
	public PurchaseInvoice setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
		return this;
	}

	/**
	 * Impostata la nazione di destinazione del documento
	 * @param destinationCountry La country di destinazione del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "destinationCountry", type = String.class)
	public PurchaseInvoice setDestinationCountry(String destinationCountry) {
		this.destinationCountry = destinationCountry;
		return this;
	}

	/**
	 * Imposta il distretto di destinazione del documento
	 * @param destinationDistrict Il distretto di destinazione del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "destinationDistrict", type = String.class)
	public PurchaseInvoice setDestinationDistrict(String destinationDistrict) {
		this.destinationDistrict = destinationDistrict;
		return this;
	}

	/**
	 * Imposta la via di destinazione del documento
	 * @param destinationStreet La street di destinazione del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "destinationStreet", type = String.class)
	public PurchaseInvoice setDestinationStreet(String destinationStreet) {
		this.destinationStreet = destinationStreet;
		return this;
	}

	/**
	 * Imposta lo cap di destinazione del documento
	 * @param destinationZipcode Lo zipcode di destinazione del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "destinationZipcode", type = String.class)
	public PurchaseInvoice setDestinationZipcode(String destinationZipcode) {
		this.destinationZipcode = destinationZipcode;
		return this;
	}

	/**
	 * Imposta la data di scadenza del documento
	 * @param dueDate La data di scadenza del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "dueDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public PurchaseInvoice setDueDate(Date dueDate) {
		this.dueDate = dueDate;
		return this;
	}

	/**
	 * Imposta il datetime di scadenza del documento
	 * @param dueDatetime Il datetime di scadenza del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "dueDatetime", type = Date.class, dateType = DateType.DATETIME)
	public PurchaseInvoice setDueDatetime(Date dueDatetime) {
		this.dueDatetime = dueDatetime;
		return this;
	}

	/**
	 * Imposta l'id del documento
	 * @param id L'id del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public PurchaseInvoice setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * Imposta l'id della numerazione del documento
	 * @param idDocumentNumbering L'id della numerazione del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "idDocumentNumbering", type = String.class)
	public PurchaseInvoice setIdDocumentNumbering(String idDocumentNumbering) {
		this.idDocumentNumbering = idDocumentNumbering;
		return this;
	}

	/**
	 * Imposta l'id del documento di acquisto
	 * @param idPurchaseDocument L'id del documento di acquisto
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "idPurchaseDocument", type = String.class)
	public PurchaseInvoice setIdPurchaseDocument(String idPurchaseDocument) {
		this.idPurchaseDocument = idPurchaseDocument;
		return this;
	}

	/**
	 * Imposta il numero del documento
	 * @param number Il numero del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "number", type = Long.class)
	public PurchaseInvoice setNumber(Long number) {
		this.number = number;
		return this;
	}

	/**
	 * Imposta la quantità di pacchi del documento
	 * @param packages La quantità dei pacchi del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "packages", type = Integer.class)
	public PurchaseInvoice setPackages(Integer packages) {
		this.packages = packages;
		return this;
	}

	/**
	 * Imposta se il documento è stato pagato
	 * @param payed True se è stato pagato, false altrimenti
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "payed", type = Boolean.class)
	public PurchaseInvoice setPayed(Boolean payed) {
		this.payed = payed;
		return this;
	}

	/**
	 * Imposta se la merce associata al documento è in spedizione
	 * @param shipping True se la merce è in spedizione, false altrimenti
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "shipping", type = Boolean.class)
	public PurchaseInvoice setShipping(Boolean shipping) {
		this.shipping = shipping;
		return this;
	}

	/**
	 * Imposta il numero del fornitore del documento
	 * @param supplierNumber Il numero del fornitore del documento
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "supplierNumber", type = String.class)
	public PurchaseInvoice setSupplierNumber(String supplierNumber) {
		this.supplierNumber = supplierNumber;
		return this;
	}

	/**
	 * Imposta una nota relativa al trasporto
	 * @param transportNote La nota relativa al trasporto
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "transportNote", type = String.class)
	public PurchaseInvoice setTransportNote(String transportNote) {
		this.transportNote = transportNote;
		return this;
	}

	/**
	 * Imposta la ragione del trasporto
	 * @param transportReason  La ragione del trasporto
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "transportReason", type = String.class)
	public PurchaseInvoice setTransportReason(String transportReason) {
		this.transportReason = transportReason;
		return this;
	}

	/**
	 * Imposta il trasportatore della merce
	 * @param transporter Il trasportatore della merce
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "transporter", type = Transporter.class)
	public PurchaseInvoice setTransporter(Transporter transporter) {
		this.transporter = transporter;
		return this;
	}

	/**
	 * Imposta il peso della merce
	 * @param weight Il peso della merce
	 * @return PurchaseInvoice impostato
	 */
	@Override
	@JSONElement(name = "weight", type = BigDecimal.class)
	public PurchaseInvoice setWeight(BigDecimal weight) {
		this.weight = weight;
		return this;
	}

	/* Parcelable */

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int describeContents() {
		// It returns 0 because no field holds a file descriptor.
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Every field is written with writeValue in a fixed order, and createFromParcel reads them
		// back in exactly this order. Adding, removing or reordering a field here without the same
		// change in CREATOR shifts every later read onto the wrong value and breaks the casts
		// there.
		dest.writeValue(this.id);
		dest.writeValue(this.idPurchaseDocument);
		dest.writeValue(this.number);
		dest.writeValue(this.supplierNumber);
		dest.writeValue(this.idDocumentNumbering);
		dest.writeValue(this.dueDate);
		dest.writeValue(this.dueDatetime);
		dest.writeValue(this.payed);
		dest.writeValue(this.shipping);
		dest.writeValue(this.packages);
		dest.writeValue(this.weight);
		dest.writeValue(this.transportReason);
		dest.writeValue(this.transportNote);
		// writeValue accepts the transporter only if its runtime type is one the parcel knows how
		// to write, such as a Serializable enum. A type it cannot handle makes writeToParcel throw
		// at runtime rather than at compile time.
		dest.writeValue(this.transporter);
		dest.writeValue(this.appearance);
		dest.writeValue(this.destinationStreet);
		dest.writeValue(this.destinationCountry);
		dest.writeValue(this.destinationCity);
		dest.writeValue(this.destinationZipcode);
		dest.writeValue(this.destinationDistrict);
		dest.writeValue(this.carrierName);
		dest.writeValue(this.carrierFirstname);
		dest.writeValue(this.carrierLastname);
		dest.writeValue(this.carrierVatNumber);
		dest.writeValue(this.carrierCountry);
	}

	/**
	 * The CREATOR is typed on the PurchaseInvoice interface, so callers that unparcel through the
	 * interface get this implementation back.
	 */
	public static final Parcelable.Creator<PurchaseInvoice> CREATOR = new Parcelable.Creator<PurchaseInvoice>() {

		@Override
		public PurchaseInvoice createFromParcel(Parcel source) {
			// The int constructor leaves every field null and is used only by CREATOR. Each field
			// below is then filled in the same order that writeToParcel used.
			final PurchaseInvoiceImpl purchaseorder = new PurchaseInvoiceImpl(0);
			// The class loader passed to readValue is used to resolve any class named in the
			// parcel. The casts assume the value at this position has the type written by the
			// matching line in writeToParcel.
			purchaseorder.id = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.idPurchaseDocument = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.number = (Long) source.readValue(Long.class.getClassLoader());
			purchaseorder.supplierNumber = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.idDocumentNumbering = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.dueDate = (Date) source.readValue(Date.class.getClassLoader());
			purchaseorder.dueDatetime = (Date) source.readValue(Date.class.getClassLoader());
			purchaseorder.payed = (Boolean) source.readValue(Boolean.class.getClassLoader());
			purchaseorder.shipping = (Boolean) source.readValue(Boolean.class.getClassLoader());
			purchaseorder.packages = (Integer) source.readValue(Integer.class.getClassLoader());
			purchaseorder.weight = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
			purchaseorder.transportReason = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.transportNote = (String) source.readValue(String.class.getClassLoader());
			// The cast succeeds only if the writing side stored a Transporter at this position. A
			// null written there reads back as null and also passes the cast.
			purchaseorder.transporter = (Transporter) source.readValue(Transporter.class.getClassLoader());
			purchaseorder.appearance = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.destinationStreet = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.destinationCountry = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.destinationCity = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.destinationZipcode = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.destinationDistrict = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.carrierName = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.carrierFirstname = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.carrierLastname = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.carrierVatNumber = (String) source.readValue(String.class.getClassLoader());
			purchaseorder.carrierCountry = (String) source.readValue(String.class.getClassLoader());

			return purchaseorder;
		}

		@Override
		public PurchaseInvoice[] newArray(int size) {
			return new PurchaseInvoice[size];
		}

	};

}
