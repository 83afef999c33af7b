/*
 * Holds one purchase document on top of the synchronization fields inherited from
 * SynchronizedEntityImpl, and moves it between components in two ways. Android parceling runs
 * through writeToParcel and the Parcel constructor; both handle the base fields first and then
 * every field here in one fixed order. JSON mapping is driven by the @JSONElement annotations on
 * each getter and setter, which give the key name and the concrete class to build for
 * interface-typed values. Every setter returns this, so a document can be filled by a chain of
 * calls.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierImpl;
import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDDT;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocument;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocumentItem;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseInvoice;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseOrder;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.PurchaseDocumentType;
import com.torvifen.fenlevia.bl.items.entity.enumeration.UserType;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class PurchaseDocumentImpl extends SynchronizedEntityImpl implements PurchaseDocument {

    /**
     * Android finds this static CREATOR field to rebuild the object; it delegates all reading to
     * the Parcel constructor so the layout is defined in one place.
     */
    public static final Parcelable.Creator<PurchaseDocument> CREATOR = new Parcelable.Creator<PurchaseDocument>() {
        @Override
        public PurchaseDocument createFromParcel(Parcel parcel) {
            return new PurchaseDocumentImpl(parcel);
        }

        @Override
        public PurchaseDocument[] newArray(int size) {
            return new PurchaseDocument[size];
        }
    };

    /**
     * Several related entities are kept twice, as an id and as an object (mIdSupplier and
     * mSupplier, mIdDevice and mDevice, mIdUserApp/mIdUserFO and mUserApp/mUserFO). No method here
     * ties the two together, so setting one leaves the other unchanged and a caller must keep them
     * consistent.
     */
    private UserType mUserType;
    private Long mIdUserFO;
    private String mIdUserApp;
    private String mIdSupplier;
    private Long mIdSupplierSalesPoint;
    private Boolean mTaxFree;
    private String mDescription;
    private BigDecimal mAmount;
    private Date mDate;
    private Date mDatetime;
    private Date mSupplierDate;
    private Date mSupplierDatetime;
    private Boolean mConfirmed;
    private PurchaseDocumentType mDocumentType;
    private String mNote;
    /**
     * These lists may be null; parceling keeps null apart from empty, so code reading them must
     * handle both.
     */
    private List<PurchaseDocumentItem> mPurchaseDocumentItems;
    private List<Payment> mPayments;
    private PurchaseInvoice mInvoice;
    private PurchaseDDT mDdt;
    private PurchaseOrder mOrder;
    private List<DocumentConnection> mDocumentConnections;
    private Long mIdDevice;
    private Device mDevice;
    private User mUserApp;
    private User mUserFO;
    private Supplier mSupplier;

    /**
     * String ids of the linked invoice, DDT and order, held separately from mInvoice, mDdt and
     * mOrder and not derived from them.
     */
    private String mIdPurchaseInvoice;
    private String mIdPurchaseDDT;
    private String mIdPurchaseOrder;

    /**
     * Leaves every field declared here null; callers then fill them through the chained setters or
     * through JSON mapping.
     */
    public PurchaseDocumentImpl() {
    }

    /**
     * Assigns each argument straight to its field, storing list and object references as given
     * rather than copies. The last five arguments go to the superclass, which must run first.
     */
    public PurchaseDocumentImpl(UserType userType, Long idUserFO, String idUserApp, String idSupplier, Long idSupplierSalesPoint, Boolean taxFree, String description, BigDecimal amount, Date date, Date datetime, Date supplierDate, Date supplierDatetime, Boolean confirmed, PurchaseDocumentType documentType, String note, List<PurchaseDocumentItem> purchaseDocumentItems, List<Payment> payments, PurchaseInvoice invoice, PurchaseDDT ddt, PurchaseOrder order, List<DocumentConnection> documentConnections, Long idDevice, Device device, User userApp, User userFO, Supplier supplier, String idPurchaseInvoice, String idPurchaseDDT, String idPurchaseOrder, Long id, Date lastModified, Boolean dirty, Long version, String remoteId) {
        super(id, lastModified, dirty, version, remoteId);
        this.mUserType = userType;
        this.mIdUserFO = idUserFO;
        this.mIdUserApp = idUserApp;
        this.mIdSupplier = idSupplier;
        this.mIdSupplierSalesPoint = idSupplierSalesPoint;
        this.mTaxFree = taxFree;
        this.mDescription = description;
        this.mAmount = amount;
        this.mDate = date;
        this.mDatetime = datetime;
        this.mSupplierDate = supplierDate;
        this.mSupplierDatetime = supplierDatetime;
        this.mConfirmed = confirmed;
        this.mDocumentType = documentType;
        this.mNote = note;
        this.mPurchaseDocumentItems = purchaseDocumentItems;
        this.mPayments = payments;
        this.mInvoice = invoice;
        this.mDdt = ddt;
        this.mOrder = order;
        this.mDocumentConnections = documentConnections;
        this.mIdDevice = idDevice;
        this.mDevice = device;
        this.mUserApp = userApp;
        this.mUserFO = userFO;
        this.mSupplier = supplier;
        this.mIdPurchaseInvoice = idPurchaseInvoice;
        this.mIdPurchaseDDT = idPurchaseDDT;
        this.mIdPurchaseOrder = idPurchaseOrder;
    }

    /**
     * super(parcel) consumes the inherited fields first, matching super.writeToParcel in
     * writeToParcel. The reads below then follow the write order exactly; moving, adding or
     * dropping one shifts every later read, so values land in the wrong fields or the casts fail.
     */
    public PurchaseDocumentImpl(Parcel parcel) {
        super(parcel);
        this.mUserType = (UserType) parcel.readValue(UserType.class.getClassLoader());
        this.mIdUserFO = (Long) parcel.readValue(Long.class.getClassLoader());
        this.mIdUserApp = (String) parcel.readValue(String.class.getClassLoader());
        this.mIdSupplier = (String) parcel.readValue(String.class.getClassLoader());
        this.mIdSupplierSalesPoint = (Long) parcel.readValue(Long.class.getClassLoader());
        this.mTaxFree = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.mDescription = (String) parcel.readValue(String.class.getClassLoader());
        this.mAmount = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        this.mDate = (Date) parcel.readValue(Date.class.getClassLoader());
        this.mDatetime = (Date) parcel.readValue(Date.class.getClassLoader());
        this.mSupplierDate = (Date) parcel.readValue(Date.class.getClassLoader());
        this.mSupplierDatetime = (Date) parcel.readValue(Date.class.getClassLoader());
        this.mConfirmed = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.mDocumentType = (PurchaseDocumentType) parcel.readValue(PurchaseDocumentType.class.getClassLoader());
        this.mNote = (String) parcel.readValue(String.class.getClassLoader());
        // A count of -1 leaves the list null; otherwise that many values follow. For example,
        // count 3 reads the next three values as items, and count 0 gives an empty, non-null list.
        int sizePurchaseDocumentItems = parcel.readInt();
        if (sizePurchaseDocumentItems >= 0) {
            // A LinkedList is built here, while the JSON annotations declare ArrayList, so the
            // concrete class depends on how the document arrived; code should rely only on the
            // List interface.
            this.mPurchaseDocumentItems = new LinkedList<>();
            for (int i = 0; i < sizePurchaseDocumentItems; i++) {
                this.mPurchaseDocumentItems.add((PurchaseDocumentItem) parcel.readValue(PurchaseDocumentItem.class.getClassLoader()));
            }
        }
        // Payments use the same count-then-values layout as the items, so -1 again means a null
        // list.
        int sizePayments = parcel.readInt();
        if (sizePayments >= 0) {
            this.mPayments = new LinkedList<>();
            for (int i = 0; i < sizePayments; i++) {
                this.mPayments.add((Payment) parcel.readValue(Payment.class.getClassLoader()));
            }
        }
        // Linked documents are single values with no count prefix; a null written by writeValue
        // reads back as null.
        this.mInvoice = (PurchaseInvoice) parcel.readValue(PurchaseInvoice.class.getClassLoader());
        this.mDdt = (PurchaseDDT) parcel.readValue(PurchaseDDT.class.getClassLoader());
        this.mOrder = (PurchaseOrder) parcel.readValue(PurchaseOrder.class.getClassLoader());
        // Connections come after the three linked documents here because that is where
        // writeToParcel puts them.
        int sizeDocumentConnections = parcel.readInt();
        if (sizeDocumentConnections >= 0) {
            this.mDocumentConnections = new LinkedList<>();
            for (int i = 0; i < sizeDocumentConnections; i++) {
                this.mDocumentConnections.add((DocumentConnection) parcel.readValue(DocumentConnection.class.getClassLoader()));
            }
        }
        // The remaining single values are read in the same sequence writeToParcel writes them,
        // ending with the three linked-document ids.
        this.mIdDevice = (Long) parcel.readValue(Long.class.getClassLoader());
        this.mDevice = (Device) parcel.readValue(Device.class.getClassLoader());
        this.mUserApp = (User) parcel.readValue(User.class.getClassLoader());
        this.mUserFO = (User) parcel.readValue(User.class.getClassLoader());
        this.mSupplier = (Supplier) parcel.readValue(Supplier.class.getClassLoader());
        this.mIdPurchaseInvoice = (String) parcel.readValue(String.class.getClassLoader());
        this.mIdPurchaseDDT = (String) parcel.readValue(String.class.getClassLoader());
        this.mIdPurchaseOrder = (String) parcel.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Scalar and object fields go through writeValue, which tags each value with its type so
        // that nulls survive and readValue can restore them.
        parcel.writeValue(mUserType);
        parcel.writeValue(mIdUserFO);
        parcel.writeValue(mIdUserApp);
        parcel.writeValue(mIdSupplier);
        parcel.writeValue(mIdSupplierSalesPoint);
        parcel.writeValue(mTaxFree);
        parcel.writeValue(mDescription);
        parcel.writeValue(mAmount);
        parcel.writeValue(mDate);
        parcel.writeValue(mDatetime);
        parcel.writeValue(mSupplierDate);
        parcel.writeValue(mSupplierDatetime);
        parcel.writeValue(mConfirmed);
        parcel.writeValue(mDocumentType);
        parcel.writeValue(mNote);
        // Each list is written as its size followed by its entries, or as -1 when it is null. For
        // example, two items write 2, item1, item2, and the reader then rebuilds exactly two.
        if (mPurchaseDocumentItems != null) {
            parcel.writeInt(mPurchaseDocumentItems.size());
            for (PurchaseDocumentItem purchaseDocumentItem : mPurchaseDocumentItems) {
                parcel.writeValue(purchaseDocumentItem);
            }
        } else {
            parcel.writeInt(-1);
        }
        if (mPayments != null) {
            parcel.writeInt(mPayments.size());
            for (Payment payment : mPayments) {
                parcel.writeValue(payment);
            }
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeValue(mInvoice);
        parcel.writeValue(mDdt);
        parcel.writeValue(mOrder);
        // The connection list is written between mOrder and mIdDevice; the reader expects it at
        // exactly this point.
        if (mDocumentConnections != null) {
            parcel.writeInt(mDocumentConnections.size());
            for (DocumentConnection documentConnection : mDocumentConnections) {
                parcel.writeValue(documentConnection);
            }
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeValue(mIdDevice);
        parcel.writeValue(mDevice);
        parcel.writeValue(mUserApp);
        parcel.writeValue(mUserFO);
        parcel.writeValue(mSupplier);
        parcel.writeValue(mIdPurchaseInvoice);
        parcel.writeValue(mIdPurchaseDDT);
        parcel.writeValue(mIdPurchaseOrder);
    }

    @Override
    @JSONElement(name = "userType", type = UserType.class)
    public UserType getUserType() {
        return this.mUserType;
    }

    @Override
    @JSONElement(name = "userType", type = UserType.class)
    public PurchaseDocument setUserType(UserType userType) {
        this.mUserType = userType;
        return this;
    }

    /**
     * The FO user id is a Long, while the app user id below is a String; the JSON type attribute
     * follows each field's own type.
     */
    @Override
    @JSONElement(name = "idUserFO", type = Long.class)
    public Long getIdUserFO() {
        return this.mIdUserFO;
    }

    @Override
    @JSONElement(name = "idUserFO", type = Long.class)
    public PurchaseDocument setIdUserFO(Long idUserFO) {
        this.mIdUserFO = idUserFO;
        return this;
    }

    @Override
    @JSONElement(name = "idUserApp", type = String.class)
    public String getIdUserApp() {
        return this.mIdUserApp;
    }

    @Override
    @JSONElement(name = "idUserApp", type = String.class)
    public PurchaseDocument setIdUserApp(String idUserApp) {
        this.mIdUserApp = idUserApp;
        return this;
    }

    /**
     * The supplier id is a String, while the sales-point id below is a Long, so the two cannot be
     * compared or swapped directly.
     */
    @Override
    @JSONElement(name = "idSupplier", type = String.class)
    public String getIdSupplier() {
        return this.mIdSupplier;
    }

    @Override
    @JSONElement(name = "idSupplier", type = String.class)
    public PurchaseDocument setIdSupplier(String idSupplier) {
        this.mIdSupplier = idSupplier;
        return this;
    }

    @Override
    @JSONElement(name = "idSupplierSalesPoint", type = Long.class)
    public Long getIdSupplierSalesPoint() {
        return this.mIdSupplierSalesPoint;
    }

    @Override
    @JSONElement(name = "idSupplierSalesPoint", type = Long.class)
    public PurchaseDocument setIdSupplierSalesPoint(Long idSupplierSalesPoint) {
        this.mIdSupplierSalesPoint = idSupplierSalesPoint;
        return this;
    }

    @Override
    @JSONElement(name = "taxFree", type = Boolean.class)
    public Boolean getTaxFree() {
        return this.mTaxFree;
    }

    @Override
    @JSONElement(name = "taxFree", type = Boolean.class)
    public PurchaseDocument setTaxFree(Boolean taxFree) {
        this.mTaxFree = taxFree;
        return this;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return this.mDescription;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public PurchaseDocument setDescription(String description) {
        this.mDescription = description;
        return this;
    }

    /**
     * precision = 5 is set on both accessors, so reading and writing the amount pass the same
     * BigDecimal setting to the JSON mapper.
     */
    @Override
    @JSONElement(name = "amount", type = BigDecimal.class, precision = 5)
    public BigDecimal getAmount() {
        return this.mAmount;
    }

    @Override
    @JSONElement(name = "amount", type = BigDecimal.class, precision = 5)
    public PurchaseDocument setAmount(BigDecimal amount) {
        this.mAmount = amount;
        return this;
    }

    /**
     * date and supplierDate use DateType.TIMESTAMP, while datetime and supplierDatetime use
     * DateType.DATETIME, so the two pairs get different DateType settings in JSON although all
     * four are java.util.Date.
     */
    @Override
    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getDate() {
        return this.mDate;
    }

    @Override
    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public PurchaseDocument setDate(Date date) {
        this.mDate = date;
        return this;
    }

    @Override
    @JSONElement(name = "datetime", type = Date.class, dateType = DateType.DATETIME)
    public Date getDatetime() {
        return this.mDatetime;
    }

    @Override
    @JSONElement(name = "datetime", type = Date.class, dateType = DateType.DATETIME)
    public PurchaseDocument setDatetime(Date datetime) {
        this.mDatetime = datetime;
        return this;
    }

    /**
     * The supplier-side dates are stored separately from mDate and mDatetime, and nothing here
     * derives one pair from the other.
     */
    @Override
    @JSONElement(name = "supplierDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getSupplierDate() {
        return this.mSupplierDate;
    }

    @Override
    @JSONElement(name = "supplierDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public PurchaseDocument setSupplierDate(Date supplierDate) {
        this.mSupplierDate = supplierDate;
        return this;
    }

    @Override
    @JSONElement(name = "supplierDatetime", type = Date.class, dateType = DateType.DATETIME)
    public Date getSupplierDatetime() {
        return this.mSupplierDatetime;
    }

    @Override
    @JSONElement(name = "supplierDatetime", type = Date.class, dateType = DateType.DATETIME)
    public PurchaseDocument setSupplierDatetime(Date supplierDatetime) {
        this.mSupplierDatetime = supplierDatetime;
        return this;
    }

    @Override
    @JSONElement(name = "confirmed", type = Boolean.class)
    public Boolean getConfirmed() {
        return this.mConfirmed;
    }

    @Override
    @JSONElement(name = "confirmed", type = Boolean.class)
    public PurchaseDocument setConfirmed(Boolean confirmed) {
        this.mConfirmed = confirmed;
        return this;
    }

    /**
     * The document type is stored as given; this class does not check it against which of invoice,
     * DDT or order is set.
     */
    @Override
    @JSONElement(name = "documentType", type = PurchaseDocumentType.class)
    public PurchaseDocumentType getDocumentType() {
        return this.mDocumentType;
    }

    @Override
    @JSONElement(name = "documentType", type = PurchaseDocumentType.class)
    public PurchaseDocument setDocumentType(PurchaseDocumentType documentType) {
        this.mDocumentType = documentType;
        return this;
    }

    @Override
    @JSONElement(name = "note", type = String.class)
    public String getNote() {
        return this.mNote;
    }

    @Override
    @JSONElement(name = "note", type = String.class)
    public PurchaseDocument setNote(String note) {
        this.mNote = note;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this document directly.
     */
    @Override
    @JSONElement(name = "purchaseDocumentItems", type = ArrayList.class, generic = PurchaseDocumentItemImpl.class)
    public List<PurchaseDocumentItem> getPurchaseDocumentItems() {
        return this.mPurchaseDocumentItems;
    }

    /**
     * The annotation declares ArrayList with PurchaseDocumentItemImpl elements, telling the JSON
     * mapper which concrete classes to create for this interface-typed list.
     */
    @Override
    @JSONElement(name = "purchaseDocumentItems", type = ArrayList.class, generic = PurchaseDocumentItemImpl.class)
    public PurchaseDocument setPurchaseDocumentItems(List<PurchaseDocumentItem> purchaseDocumentItems) {
        this.mPurchaseDocumentItems = purchaseDocumentItems;
        return this;
    }

    /**
     * Like the item list, the payment list is returned and stored by reference, and its JSON
     * elements are built as PaymentImpl.
     */
    @Override
    @JSONElement(name = "payments", type = ArrayList.class, generic = PaymentImpl.class)
    public List<Payment> getPayments() {
        return this.mPayments;
    }

    @Override
    @JSONElement(name = "payments", type = ArrayList.class, generic = PaymentImpl.class)
    public PurchaseDocument setPayments(List<Payment> payments) {
        this.mPayments = payments;
        return this;
    }

    /**
     * The field is typed by an interface, so the annotation names PurchaseInvoiceImpl as the class
     * to build from JSON.
     */
    @Override
    @JSONElement(name = "invoice", type = PurchaseInvoiceImpl.class)
    public PurchaseInvoice getInvoice() {
        return this.mInvoice;
    }

    @Override
    @JSONElement(name = "invoice", type = PurchaseInvoiceImpl.class)
    public PurchaseDocument setInvoice(PurchaseInvoice invoice) {
        this.mInvoice = invoice;
        return this;
    }

    @Override
    @JSONElement(name = "ddt", type = PurchaseDDTImpl.class)
    public PurchaseDDT getDdt() {
        return this.mDdt;
    }

    @Override
    @JSONElement(name = "ddt", type = PurchaseDDTImpl.class)
    public PurchaseDocument setDdt(PurchaseDDT ddt) {
        this.mDdt = ddt;
        return this;
    }

    @Override
    @JSONElement(name = "order", type = PurchaseOrderImpl.class)
    public PurchaseOrder getOrder() {
        return this.mOrder;
    }

    @Override
    @JSONElement(name = "order", type = PurchaseOrderImpl.class)
    public PurchaseDocument setOrder(PurchaseOrder order) {
        this.mOrder = order;
        return this;
    }

    /**
     * Connections map to DocumentConnectionImpl elements inside an ArrayList when read from JSON.
     */
    @Override
    @JSONElement(name = "documentConnections", type = ArrayList.class, generic = DocumentConnectionImpl.class)
    public List<DocumentConnection> getDocumentConnections() {
        return this.mDocumentConnections;
    }

    @Override
    @JSONElement(name = "documentConnections", type = ArrayList.class, generic = DocumentConnectionImpl.class)
    public PurchaseDocument setDocumentConnections(List<DocumentConnection> documentConnections) {
        this.mDocumentConnections = documentConnections;
        return this;
    }

    /**
     * Setting the device id does not touch mDevice, and setDevice below does not touch this id.
     */
    @Override
    @JSONElement(name = "idDevice", type = Long.class)
    public Long getIdDevice() {
        return this.mIdDevice;
    }

    @Override
    @JSONElement(name = "idDevice", type = Long.class)
    public PurchaseDocument setIdDevice(Long idDevice) {
        this.mIdDevice = idDevice;
        return this;
    }

    @Override
    @JSONElement(name = "device", type = DeviceImpl.class)
    public Device getDevice() {
        return this.mDevice;
    }

    @Override
    @JSONElement(name = "device", type = DeviceImpl.class)
    public PurchaseDocument setDevice(Device device) {
        this.mDevice = device;
        return this;
    }

    /**
     * userApp and userFO are both built as UserImpl from JSON and are independent of the id fields
     * idUserApp and idUserFO.
     */
    @Override
    @JSONElement(name = "userApp", type = UserImpl.class)
    public User getUserApp() {
        return this.mUserApp;
    }

    @Override
    @JSONElement(name = "userApp", type = UserImpl.class)
    public PurchaseDocument setUserApp(User userApp) {
        this.mUserApp = userApp;
        return this;
    }

    @Override
    @JSONElement(name = "userFO", type = UserImpl.class)
    public User getUserFO() {
        return this.mUserFO;
    }

    @Override
    @JSONElement(name = "userFO", type = UserImpl.class)
    public PurchaseDocument setUserFO(User userFO) {
        this.mUserFO = userFO;
        return this;
    }

    @Override
    @JSONElement(name = "supplier", type = SupplierImpl.class)
    public Supplier getSupplier() {
        return this.mSupplier;
    }

    /**
     * Replacing the supplier object leaves mIdSupplier as it was; update both if they must agree.
     */
    @Override
    @JSONElement(name = "supplier", type = SupplierImpl.class)
    public PurchaseDocument setSupplier(Supplier supplier) {
        this.mSupplier = supplier;
        return this;
    }

    /**
     * This id is independent of mInvoice, so either can be set while the other stays null.
     */
    @Override
    @JSONElement(name = "idPurchaseInvoice", type = String.class)
    public String getIdPurchaseInvoice() {
        return this.mIdPurchaseInvoice;
    }

    @Override
    @JSONElement(name = "idPurchaseInvoice", type = String.class)
    public PurchaseDocument setIdPurchaseInvoice(String idPurchaseInvoice) {
        this.mIdPurchaseInvoice = idPurchaseInvoice;
        return this;
    }

    @Override
    @JSONElement(name = "idPurchaseDDT", type = String.class)
    public String getIdPurchaseDDT() {
        return this.mIdPurchaseDDT;
    }

    @Override
    @JSONElement(name = "idPurchaseDDT", type = String.class)
    public PurchaseDocument setIdPurchaseDDT(String idPurchaseDDT) {
        this.mIdPurchaseDDT = idPurchaseDDT;
        return this;
    }

    @Override
    @JSONElement(name = "idPurchaseOrder", type = String.class)
    public String getIdPurchaseOrder() {
        return this.mIdPurchaseOrder;
    }

    /**
     * Like every setter here, this one returns this, so it can end a chain of calls that fill the
     * document.
     */
    @Override
    @JSONElement(name = "idPurchaseOrder", type = String.class)
    public PurchaseDocument setIdPurchaseOrder(String idPurchaseOrder) {
        this.mIdPurchaseOrder = idPurchaseOrder;
        return this;
    }
}
