/*
 * Holds one purchase order's identifiers, status values, package and weight figures, transport
 * details, destination address and carrier data in public fields. Each field has a getter and a
 * setter, and each setter returns the same instance so calls can be chained. The @JSONElement
 * annotations pair a getter and a setter under one JSON key, which may differ from the field name,
 * and name the concrete type to build when reading. The object also crosses Android process
 * boundaries as a Parcelable, so writeToParcel and CREATOR must visit all 24 fields in exactly the
 * same order.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.PurchaseOrder;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderInternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.Transporter;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Every field may be null. Boxed types are used throughout, and no method checks, defaults or
 * validates a value, so callers must handle null for numbers and enums as well as strings.
 */
public class PurchaseOrderImpl implements PurchaseOrder {

    /**
     * Exposed under the JSON key "id" rather than its field name, through getId and setId.
     */
    public String purchaseOrderId;

    public String purchaseDocumentId;

    /**
     * Boxed Long, so "no number yet" stays distinct from 0. It maps to the JSON key "number".
     */
    public Long orderNumber;

    public String supplierNumber;

    /**
     * Kept separate from orderStatus. The two enums are stored and parcelled independently, and
     * nothing here keeps them consistent with each other.
     */
    public OrderInternalWorkflowStatus internalWorkflowStatus;

    public OrderStatus orderStatus;

    /**
     * Holds only the identifier, while documentNumbering holds the whole object. No code here
     * derives one from the other, so setting one leaves the other unchanged.
     */
    public String documentNumberingId;

    /**
     * Maps to the JSON key "packages".
     */
    public Integer packageCount;

    /**
     * BigDecimal keeps the weight exact, with no binary floating-point rounding.
     */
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
     * Declared as the interface type, but the JSON annotations on its accessors name
     * DocumentNumberingImpl as the class to build on read.
     */
    public DocumentNumbering documentNumbering;

    /**
     * Leaves every field null. Values arrive later through the setters, the JSON mapping, or the
     * direct field writes in CREATOR.
     */
    public PurchaseOrderImpl() {}

    // Used by CREATOR when restoring from a Parcel
    public PurchaseOrderImpl(int i) {}

    /**
     * Returns purchaseOrderId. The JSON key "id" links this getter to setId.
     */
    @Override
    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return this.purchaseOrderId;
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public PurchaseOrder setId(String purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
        return this;
    }

    /**
     * Reads purchaseDocumentId, published under the JSON key "idPurchaseDocument".
     */
    @Override
    @JSONElement(name = "idPurchaseDocument", type = String.class)
    public String getIdPurchaseDocument() {
        return this.purchaseDocumentId;
    }

    @Override
    @JSONElement(name = "idPurchaseDocument", type = String.class)
    public PurchaseOrder setIdPurchaseDocument(String idPurchaseDocument) {
        this.purchaseDocumentId = idPurchaseDocument;
        return this;
    }

    /**
     * Returns orderNumber under the JSON key "number". The name differs from the field, so a
     * rename must change the annotation, not the field.
     */
    @Override
    @JSONElement(name = "number", type = Long.class)
    public Long getNumber() {
        return this.orderNumber;
    }

    @Override
    @JSONElement(name = "number", type = Long.class)
    public PurchaseOrder setNumber(Long number) {
        this.orderNumber = number;
        return this;
    }

    @Override
    @JSONElement(name = "supplierNumber", type = String.class)
    public String getSupplierNumber() {
        return this.supplierNumber;
    }

    @Override
    @JSONElement(name = "supplierNumber", type = String.class)
    public PurchaseOrder setSupplierNumber(String supplierNumber) {
        this.supplierNumber = supplierNumber;
        return this;
    }

    @JSONElement(name = "internalWorkflowStatus", type = OrderInternalWorkflowStatus.class)
    public OrderInternalWorkflowStatus getInternalWorkflowStatus() {
        return this.internalWorkflowStatus;
    }

    @JSONElement(name = "internalWorkflowStatus", type = OrderInternalWorkflowStatus.class)
    public PurchaseOrder setInternalWorkflowStatus(OrderInternalWorkflowStatus internalWorkflowStatus) {
        this.internalWorkflowStatus = internalWorkflowStatus;
        return this;
    }

    /**
     * Published under the JSON key "status", while the field is named orderStatus.
     */
    @JSONElement(name = "status", type = OrderStatus.class)
    public OrderStatus getStatus() {
        return this.orderStatus;
    }

    @JSONElement(name = "status", type = OrderStatus.class)
    public PurchaseOrder setStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    @Override
    @JSONElement(name = "idDocumentNumbering", type = String.class)
    public String getIdDocumentNumbering() {
        return this.documentNumberingId;
    }

    @Override
    @JSONElement(name = "idDocumentNumbering", type = String.class)
    public PurchaseOrder setIdDocumentNumbering(String idDocumentNumbering) {
        this.documentNumberingId = idDocumentNumbering;
        return this;
    }

    /**
     * Publishes packageCount under the JSON key "packages".
     */
    @Override
    @JSONElement(name = "packages", type = Integer.class)
    public Integer getPackages() {
        return this.packageCount;
    }

    @Override
    @JSONElement(name = "packages", type = Integer.class)
    public PurchaseOrder setPackages(Integer packages) {
        this.packageCount = packages;
        return this;
    }

    /**
     * The annotation type BigDecimal tells the JSON mapping to build a BigDecimal, not a double.
     */
    @Override
    @JSONElement(name = "weight", type = BigDecimal.class)
    public BigDecimal getWeight() {
        return this.weight;
    }

    @Override
    @JSONElement(name = "weight", type = BigDecimal.class)
    public PurchaseOrder setWeight(BigDecimal weight) {
        this.weight = weight;
        return this;
    }

    @Override
    @JSONElement(name = "transportReason", type = String.class)
    public String getTransportReason() {
        return this.transportReason;
    }

    @Override
    @JSONElement(name = "transportReason", type = String.class)
    public PurchaseOrder setTransportReason(String transportReason) {
        this.transportReason = transportReason;
        return this;
    }

    @Override
    @JSONElement(name = "transportNote", type = String.class)
    public String getTransportNote() {
        return this.transportNote;
    }

    @Override
    @JSONElement(name = "transportNote", type = String.class)
    public PurchaseOrder setTransportNote(String transportNote) {
        this.transportNote = transportNote;
        return this;
    }

    @Override
    @JSONElement(name = "transporter", type = Transporter.class)
    public Transporter getTransporter() {
        return this.transporter;
    }

    @Override
    @JSONElement(name = "transporter", type = Transporter.class)
    public PurchaseOrder setTransporter(Transporter transporter) {
        this.transporter = transporter;
        return this;
    }

    @Override
    @JSONElement(name = "appearance", type = String.class)
    public String getAppearance() {
        return this.appearance;
    }

    @Override
    @JSONElement(name = "appearance", type = String.class)
    public PurchaseOrder setAppearance(String appearance) {
        this.appearance = appearance;
        return this;
    }

    @Override
    @JSONElement(name = "destinationStreet", type = String.class)
    public String getDestinationStreet() {
        return this.destinationStreet;
    }

    @Override
    @JSONElement(name = "destinationStreet", type = String.class)
    public PurchaseOrder setDestinationStreet(String destinationStreet) {
        this.destinationStreet = destinationStreet;
        return this;
    }

    @Override
    @JSONElement(name = "destinationCountry", type = String.class)
    public String getDestinationCountry() {
        return this.destinationCountry;
    }

    @Override
    @JSONElement(name = "destinationCountry", type = String.class)
    public PurchaseOrder setDestinationCountry(String destinationCountry) {
        this.destinationCountry = destinationCountry;
        return this;
    }

    @Override
    @JSONElement(name = "destinationCity", type = String.class)
    public String getDestinationCity() {
        return this.destinationCity;
    }

    @Override
    @JSONElement(name = "destinationCity", type = String.class)
    public PurchaseOrder setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
        return this;
    }

    @Override
    @JSONElement(name = "destinationZipcode", type = String.class)
    public String getDestinationZipcode() {
        return this.destinationZipcode;
    }

    @Override
    @JSONElement(name = "destinationZipcode", type = String.class)
    public PurchaseOrder setDestinationZipcode(String destinationZipcode) {
        this.destinationZipcode = destinationZipcode;
        return this;
    }

    @Override
    @JSONElement(name = "destinationDistrict", type = String.class)
    public String getDestinationDistrict() {
        return this.destinationDistrict;
    }

    @Override
    @JSONElement(name = "destinationDistrict", type = String.class)
    public PurchaseOrder setDestinationDistrict(String destinationDistrict) {
        this.destinationDistrict = destinationDistrict;
        return this;
    }

    @Override
    @JSONElement(name = "carrierName", type = String.class)
    public String getCarrierName() {
        return this.carrierName;
    }

    @Override
    @JSONElement(name = "carrierName", type = String.class)
    public PurchaseOrder setCarrierName(String carrierName) {
        this.carrierName = carrierName;
        return this;
    }

    @Override
    @JSONElement(name = "carrierFirstname", type = String.class)
    public String getCarrierFirstname() {
        return this.carrierFirstname;
    }

    @Override
    @JSONElement(name = "carrierFirstname", type = String.class)
    public PurchaseOrder setCarrierFirstname(String carrierFirstname) {
        this.carrierFirstname = carrierFirstname;
        return this;
    }

    @Override
    @JSONElement(name = "carrierLastname", type = String.class)
    public String getCarrierLastname() {
        return this.carrierLastname;
    }

    @Override
    @JSONElement(name = "carrierLastname", type = String.class)
    public PurchaseOrder setCarrierLastname(String carrierLastname) {
        this.carrierLastname = carrierLastname;
        return this;
    }

    @Override
    @JSONElement(name = "carrierVatNumber", type = String.class)
    public String getCarrierVatNumber() {
        return this.carrierVatNumber;
    }

    @Override
    @JSONElement(name = "carrierVatNumber", type = String.class)
    public PurchaseOrder setCarrierVatNumber(String carrierVatNumber) {
        this.carrierVatNumber = carrierVatNumber;
        return this;
    }

    @Override
    @JSONElement(name = "carrierCountry", type = String.class)
    public String getCarrierCountry() {
        return this.carrierCountry;
    }

    @Override
    @JSONElement(name = "carrierCountry", type = String.class)
    public PurchaseOrder setCarrierCountry(String carrierCountry) {
        this.carrierCountry = carrierCountry;
        return this;
    }

    /**
     * type = DocumentNumberingImpl.class names the concrete class to create when a nested
     * "documentNumbering" object is read, because the interface itself cannot be created.
     */
    @JSONElement(name = "documentNumbering", type = DocumentNumberingImpl.class)
    public DocumentNumbering getDocumentNumbering() {
        return this.documentNumbering;
    }

    @JSONElement(name = "documentNumbering", type = DocumentNumberingImpl.class)
    public PurchaseOrder setDocumentNumbering(DocumentNumbering documentNumbering) {
        this.documentNumbering = documentNumbering;
        return this;
    }

    /**
     * Rebuilds an instance from a Parcel. The reads must match writeToParcel one for one: reading
     * a field out of turn shifts every later value and makes the casts fail or swap values.
     */
    public static final Parcelable.Creator<PurchaseOrder> CREATOR = new Parcelable.Creator<PurchaseOrder>() {
        @Override
        public PurchaseOrder createFromParcel(Parcel in) {
            // Uses the int constructor only to mark this creation path. It does the same as the
            // no-argument one and leaves all fields null before they are filled.
            PurchaseOrderImpl instance = new PurchaseOrderImpl(0);
            // readValue reads the type tag that writeValue stored before each value, so a null
            // field round-trips as null. The class loader argument is used only to resolve
            // Parcelable or Serializable classes.
            instance.purchaseOrderId = (String) in.readValue((String.class.getClassLoader()));
            instance.purchaseDocumentId = (String) in.readValue((String.class.getClassLoader()));
            instance.orderNumber = (Long) in.readValue((Long.class.getClassLoader()));
            instance.supplierNumber = (String) in.readValue((String.class.getClassLoader()));
            instance.internalWorkflowStatus = (OrderInternalWorkflowStatus) in.readValue((OrderInternalWorkflowStatus.class.getClassLoader()));
            instance.orderStatus = (OrderStatus) in.readValue((OrderStatus.class.getClassLoader()));
            instance.documentNumberingId = (String) in.readValue((String.class.getClassLoader()));
            instance.packageCount = (Integer) in.readValue((Integer.class.getClassLoader()));
            // BigDecimal is not Parcelable, so writeValue stores it through Java serialization,
            // and readValue turns it back into a BigDecimal here.
            instance.weight = (BigDecimal) in.readValue((BigDecimal.class.getClassLoader()));
            instance.transportReason = (String) in.readValue((String.class.getClassLoader()));
            instance.transportNote = (String) in.readValue((String.class.getClassLoader()));
            instance.transporter = (Transporter) in.readValue((Transporter.class.getClassLoader()));
            instance.appearance = (String) in.readValue((String.class.getClassLoader()));
            instance.destinationStreet = (String) in.readValue((String.class.getClassLoader()));
            instance.destinationCountry = (String) in.readValue((String.class.getClassLoader()));
            instance.destinationCity = (String) in.readValue((String.class.getClassLoader()));
            instance.destinationZipcode = (String) in.readValue((String.class.getClassLoader()));
            instance.destinationDistrict = (String) in.readValue((String.class.getClassLoader()));
            instance.carrierName = (String) in.readValue((String.class.getClassLoader()));
            instance.carrierFirstname = (String) in.readValue((String.class.getClassLoader()));
            instance.carrierLastname = (String) in.readValue((String.class.getClassLoader()));
            instance.carrierVatNumber = (String) in.readValue((String.class.getClassLoader()));
            instance.carrierCountry = (String) in.readValue((String.class.getClassLoader()));
            // The nested numbering object comes back through the same readValue path that
            // writeToParcel used, resolved with the interface's class loader.
            instance.documentNumbering = (DocumentNumbering) in.readValue((DocumentNumbering.class.getClassLoader()));
            return instance;
        }

        // Required by Parcelable.Creator. It returns an array of the given size with every slot
        // null.
        @Override
        public PurchaseOrder[] newArray(int size) {
            return new PurchaseOrder[size];
        }
    };

    /**
     * Returns 0 because none of the fields hold file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, one tagged value each. Adding a field means adding
     * it at the same position here and in createFromParcel.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.purchaseOrderId);
        dest.writeValue(this.purchaseDocumentId);
        dest.writeValue(this.orderNumber);
        dest.writeValue(this.supplierNumber);
        dest.writeValue(this.internalWorkflowStatus);
        dest.writeValue(this.orderStatus);
        dest.writeValue(this.documentNumberingId);
        dest.writeValue(this.packageCount);
        dest.writeValue(this.weight);
        dest.writeValue(this.transportReason);
        dest.writeValue(this.transportNote);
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
        // documentNumbering is written last, and createFromParcel also reads it last.
        dest.writeValue(this.documentNumbering);
    }
}
