/*
 * Holds one bill record and everything linked to it: items, payments, a linked invoice, receipt or
 * credit note, customer, organization, user, loyalty and prepaid transaction data, order and
 * document links, and tax and status fields. The record travels over two channels. For Android
 * IPC, writeToParcel flattens it and the Parcel constructor rebuilds it through CREATOR; both walk
 * the fields in one fixed order, after the base class's own fields. For JSON, the getter and
 * setter pairs carry @JSONElement annotations that give the wire name, the concrete class to build
 * and, for lists, the element class. No accessor computes or validates anything: each one reads or
 * replaces a single field.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrency;
import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencyImpl;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillCampaign;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.DDT;
import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.bill.entity.DocumentOrder;
import com.torvifen.fenlevia.bl.bill.entity.Quotation;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNote;
import com.torvifen.fenlevia.bl.credit.note.entity.impl.CreditNoteImpl;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillPromoImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPrepaidTransactionImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.TempPromoImpl;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorMemberCardInfo;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorPromotionCampaign;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorTransactionParam;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl.DrameLorMemberCardInfoImpl;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl.DrameLorPromotionCampaignImpl;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl.DrameLorTransactionParamImpl;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;
import com.torvifen.fenlevia.bl.invoice.entity.impl.InvoiceImpl;
import com.torvifen.fenlevia.bl.items.entity.enumeration.UserType;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.TalrotixPrepaidTransaction;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.TalrotixPrepaidTransactionImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.bl.receipt.entity.impl.ReceiptImpl;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderSummaryImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Extends SynchronizedEntityImpl, which receives id, modified, synced, serverId and tag in its
 * constructor and whose Parcel handling runs before this class's own. Every instance field is a
 * reference type, so any of them may be null, including flags such as mTaxFree, mEditable or
 * mSplitPayment; code that unboxes one of these Booleans must check for null first. Setters return
 * the Bill interface type, so calls chain, for example
 * bill.setAmount(total).setChange(rest).setBillType(type).
 */
public class BillImpl extends SynchronizedEntityImpl implements com.torvifen.fenlevia.bl.bill.entity.Bill {

    //tallon associato, se esiste
    private String mTallonIdentifier;
    private Invoice mInvoice;
    private Receipt mReceipt;
    //riferimento nota di credito associata allo scontrino/ricevuta
    private CreditNote mCreditNote;
    //indica se, tra gli scontrini dello stesso cliente, uno di essi è stato selezionato per essere intergrato in una fattura differita. Impostarla a true per tutti gli scontrini che si intende far rientrare nella fattura
    private Boolean mSelectedForDeferredInvoice;
    /**
     * A single BillItem kept apart from mItems; storing it here does not add it to the items list,
     * and it is parcelled as one tagged value rather than as part of the items block.
     */
    private BillItem mPromoSubTotal;
    /**
     * The fidelity, Talrotix and DrameLor prepaid-transaction fields are independent slots;
     * nothing in this class requires that only one of them is set, and each is written and read as
     * a single value.
     */
    private FidelityPrepaidTransaction mFidelityPrepayedTransaction;
    private TalrotixPrepaidTransaction mTalrotixPrepayedTransaction;
    private DrameLorTransactionParam mDramelorPrepayedTransaction;
    /**
     * Unlike the single DrameLor objects around it, this is a list, so the parcel stores it with a
     * length prefix, where -1 marks null and 0 marks an empty list.
     */
    private List<DrameLorPromotionCampaign> mDramelorParam;
    private DrameLorMemberCardInfo mDramelorCardValue;
    /**
     * mOrderSummary and mIdOrderSummary are separate fields with separate setters; changing one
     * leaves the other as it was, so callers keep them consistent themselves.
     */
    private OrderSummary mOrderSummary;
    private Order mOrder;
    /**
     * Integer, not int, so "no gift receipt number" is null; writeValue records that null and the
     * reader restores it.
     */
    private Integer mGiftReceiptNumber;
    private List<BillCampaign> mBillCampaign;
    private Boolean mFidelityTransactionDone;
    private List<AdditionalCurrency> mAdditionalCurrencies;
    /**
     * mIdUserApp and mUser are stored and set independently; the user object's JSON mapping uses
     * bind "userApp", while this id has its own element name "idUserApp".
     */
    private String mIdUserApp;
    private User mUser;
    private UserType mUserType;
    private Long mIdUserFO;
    /**
     * The organization id and the organization object are independent fields, like the customer
     * pair below; neither setter touches the other field.
     */
    private String mIdOrganization;
    private Organization mOrganization;
    //cliente associato allo scontrino
    private String mIdCustomer;
    private Customer mCustomer;
    /**
     * Integer id, unlike the String ids around it and the Long mIdUserFO and mIdDevice; each
     * wrapper type is kept in the parcel through writeValue's type tag.
     */
    private Integer mIdRecipientSalesPoint;
    //Se true allora lo scontrino è esente IVA
    private Boolean mTaxFree;
    private String mDescription;
    //importo dello scontrino
    private BigDecimal mAmount;
    //eventuale resto
    private BigDecimal mChange;
    //data
    private Date mDate;
    //datatime
    private Date mDatetime;
    /**
     * Enum fields such as mBillType and mFidelitySystem go through writeValue, which handles an
     * enum as a Serializable value, so the exact constant comes back after unparcelling.
     */
    private BillType mBillType;
    private FidelitySystem mFidelitySystem;
    private String mIdFidelityAccount;
    private String mIdFidelityIdentifier;
    //lista articoli
    private List<BillItem> mItems;
    //lista forme di pagamento
    private List<Payment> mPayments;
    /**
     * mDdt, mDocumentOrder and mQuotation are single linked documents, each parcelled as one value
     * in this order, between the payments block and the bill promo block.
     */
    private DDT mDdt;
    private DocumentOrder mDocumentOrder;
    //preventivo associato, se esiste
    private Quotation mQuotation;
    private List<BillPromo> mBillPromoList;
    private String mIdOrderSummary;
    /**
     * A Boolean flag with three states: true, false or null. All three survive a parcel round
     * trip.
     */
    private Boolean mDocument;
    private String mNote;
    /**
     * A list of document links, parcelled with the same -1 or size prefix as the other lists.
     */
    private List<DocumentConnection> mDocumentConnections;
    private Long mIdDevice;
    /**
     * mEInvoiceStatus and mSdiStatus are free strings; this class neither checks nor restricts
     * their values.
     */
    private String mEInvoiceStatus;
    private String mSdiStatus;
    //Se false non è possibile modificare l'oggetto
    private Boolean mEditable;
    private String mIdDocumentReason;
    private String mExternalId;
    private String mIdWorkShift;
    private String mEmail;
    //codice lotteria
    private String mLotteryCode;
    //codice fiscale
    private String mTaxCode;
    //partita iva
    private String mVatNumber;
    /**
     * Stored and exchanged as a plain string; it has no link to the mOrder object.
     */
    private String mOrderPlaceholder;
    private Boolean mTakeAway;
    //Se true viene applicato il meccanismo dello split payment
    private Boolean mSplitPayment;
    //Codice barcode della bilancia
    private List<String> mScaleBarcodes;
    /**
     * mPrepaid and mInvoicePayed are nullable Booleans written one after the other, just before
     * the mTempPromo list.
     */
    private Boolean mPrepaid;
    private Boolean mInvoicePayed;
    private List<TempPromo> mTempPromo;

    /**
     * Set descendant values of the current object into the {@code Parcel}.
     *
     * @param data Parcel object in which the data should be written
     * @param flags flags to change the default behavior of {@code writeToParcel}
     */
    @Override
    public void writeToParcel(Parcel data, int flags) {
        // The parent writes its fields first, and the Parcel constructor calls super(data) first
        // to match, so this class's values always follow the base values in the stream.
        super.writeToParcel(data, flags);

        // Scalars and single objects go through writeValue, which writes a type tag before each
        // value. A null is recorded as its own tag and read back as null rather than as a default
        // such as false or 0.
        data.writeValue(mTallonIdentifier);
        data.writeValue(mInvoice);
        data.writeValue(mReceipt);
        data.writeValue(mCreditNote);
        data.writeValue(mSelectedForDeferredInvoice);
        data.writeValue(mPromoSubTotal);
        data.writeValue(mFidelityPrepayedTransaction);
        data.writeValue(mTalrotixPrepayedTransaction);
        data.writeValue(mDramelorPrepayedTransaction);
        // Lists use a length prefix. A null list writes -1 and nothing else, an empty list writes
        // 0, and a list of two campaigns writes 2 and then two tagged values. Elements may
        // themselves be null, because writeValue tags each one.
        if (mDramelorParam != null) {
            data.writeInt(mDramelorParam.size());
            for (DrameLorPromotionCampaign element : mDramelorParam) {
                data.writeValue(element);
            }
        } else {
            // The -1 marker lets the reader leave the field null instead of creating an empty
            // list; the reader treats any size of 0 or more as an existing list.
            data.writeInt(-1);
        }
        // The constructor reads mDramelorCardValue right after the campaign elements, so this
        // write must stay directly after the list block.
        data.writeValue(mDramelorCardValue);
        data.writeValue(mOrderSummary);
        data.writeValue(mOrder);
        data.writeValue(mGiftReceiptNumber);
        // Same length-prefix scheme. For example, three campaigns write 3 and then three values,
        // so the reader knows exactly how many readValue calls to make before
        // mFidelityTransactionDone.
        if (mBillCampaign != null) {
            data.writeInt(mBillCampaign.size());
            for (BillCampaign element : mBillCampaign) {
                data.writeValue(element);
            }
        } else {
            data.writeInt(-1);
        }
        data.writeValue(mFidelityTransactionDone);
        // The additional-currency elements are written as AdditionalCurrency values through
        // writeValue; the reader casts them back to the interface type.
        if (mAdditionalCurrencies != null) {
            data.writeInt(mAdditionalCurrencies.size());
            for (AdditionalCurrency element : mAdditionalCurrencies) {
                data.writeValue(element);
            }
        } else {
            data.writeInt(-1);
        }
        // From here on, a long run of single values comes in declaration order; adding a field in
        // the middle shifts every later read unless the constructor changes at the same spot.
        data.writeValue(mIdUserApp);
        data.writeValue(mUser);
        data.writeValue(mUserType);
        data.writeValue(mIdUserFO);
        data.writeValue(mIdOrganization);
        data.writeValue(mOrganization);
        data.writeValue(mIdCustomer);
        data.writeValue(mCustomer);
        data.writeValue(mIdRecipientSalesPoint);
        data.writeValue(mTaxFree);
        data.writeValue(mDescription);
        data.writeValue(mAmount);
        data.writeValue(mChange);
        data.writeValue(mDate);
        data.writeValue(mDatetime);
        data.writeValue(mBillType);
        data.writeValue(mFidelitySystem);
        data.writeValue(mIdFidelityAccount);
        data.writeValue(mIdFidelityIdentifier);
        // Items and payments are written as two separate length-prefixed blocks. For three items
        // and a null payments list the stream holds 3, three items, then -1.
        if (mItems != null) {
            data.writeInt(mItems.size());
            for (BillItem element : mItems) {
                data.writeValue(element);
            }
        } else {
            data.writeInt(-1);
        }
        if (mPayments != null) {
            data.writeInt(mPayments.size());
            for (Payment element : mPayments) {
                data.writeValue(element);
            }
        } else {
            data.writeInt(-1);
        }
        data.writeValue(mDdt);
        data.writeValue(mDocumentOrder);
        data.writeValue(mQuotation);
        // The bill promo block comes after the three linked documents and before mIdOrderSummary;
        // the constructor follows the same sequence.
        if (mBillPromoList != null) {
            data.writeInt(mBillPromoList.size());
            for (BillPromo element : mBillPromoList) {
                data.writeValue(element);
            }
        } else {
            data.writeInt(-1);
        }
        data.writeValue(mIdOrderSummary);
        data.writeValue(mDocument);
        data.writeValue(mNote);
        // The document-connection block is followed by the device id and the two status strings.
        if (mDocumentConnections != null) {
            data.writeInt(mDocumentConnections.size());
            for (DocumentConnection element : mDocumentConnections) {
                data.writeValue(element);
            }
        } else {
            data.writeInt(-1);
        }
        data.writeValue(mIdDevice);
        data.writeValue(mEInvoiceStatus);
        data.writeValue(mSdiStatus);
        data.writeValue(mEditable);
        data.writeValue(mIdDocumentReason);
        data.writeValue(mExternalId);
        data.writeValue(mIdWorkShift);
        data.writeValue(mEmail);
        data.writeValue(mLotteryCode);
        data.writeValue(mTaxCode);
        data.writeValue(mVatNumber);
        data.writeValue(mOrderPlaceholder);
        data.writeValue(mTakeAway);
        data.writeValue(mSplitPayment);
        // Scale barcodes are plain strings but use the same -1 or size scheme, so a null list and
        // an empty list stay distinct after a round trip.
        if (mScaleBarcodes != null) {
            data.writeInt(mScaleBarcodes.size());
            for (String element : mScaleBarcodes) {
                data.writeValue(element);
            }
        } else {
            data.writeInt(-1);
        }
        data.writeValue(mPrepaid);
        data.writeValue(mInvoicePayed);
        // mTempPromo is the final block. A field added after it must also be read after the
        // tempPromo loop in the constructor.
        if (mTempPromo != null) {
            data.writeInt(mTempPromo.size());
            for (TempPromo element : mTempPromo) {
                data.writeValue(element);
            }
        } else {
            data.writeInt(-1);
        }
    }

    /**
     * Initialize an object from the {@code Parcel}.
     *
     * @param data Parcel object in which the data should be read
     */
    public BillImpl(Parcel data) {
        // Reads the base class fields first, mirroring super.writeToParcel. Each read after that
        // consumes exactly what the matching write produced, in the same sequence. If the two
        // orders drift apart, values land in the wrong fields or a cast throws ClassCastException.
        super(data);
        // The cast matches the type written at this position; readValue returns null for a value
        // written as null, and casting null is allowed, so absent values need no special case.
        mTallonIdentifier = (String)data.readValue(String.class.getClassLoader());
        mInvoice = (Invoice)data.readValue(Invoice.class.getClassLoader());
        mReceipt = (Receipt)data.readValue(Receipt.class.getClassLoader());
        mCreditNote = (CreditNote)data.readValue(CreditNote.class.getClassLoader());
        mSelectedForDeferredInvoice = (Boolean)data.readValue(Boolean.class.getClassLoader());
        mPromoSubTotal = (BillItem)data.readValue(BillItem.class.getClassLoader());
        mFidelityPrepayedTransaction = (FidelityPrepaidTransaction)data.readValue(FidelityPrepaidTransaction.class.getClassLoader());
        mTalrotixPrepayedTransaction = (TalrotixPrepaidTransaction)data.readValue(TalrotixPrepaidTransaction.class.getClassLoader());
        mDramelorPrepayedTransaction = (DrameLorTransactionParam)data.readValue(DrameLorTransactionParam.class.getClassLoader());
        // The length prefix is read before any element. A negative value, the -1 marker, means the
        // list was null, and mDramelorParam keeps its default of null.
        int dramelorParamSize = data.readInt();
        if (dramelorParamSize >= 0) {
            // Rebuilt lists are always LinkedList, whatever List type was written, so after a
            // round trip positional get(i) walks the list. The JSON annotations on these fields
            // name ArrayList instead.
            mDramelorParam = new LinkedList<>();
            // Reads exactly the stored number of elements. A size of 0 creates an empty list
            // without reading anything, which stays distinct from the null case.
            for (int i = 0; i < dramelorParamSize; i++) {
                mDramelorParam.add((DrameLorPromotionCampaign)data.readValue(DrameLorPromotionCampaign.class.getClassLoader()));
            }
        }
        // Single-value reads resume here, matching the write right after the campaign loop.
        mDramelorCardValue = (DrameLorMemberCardInfo)data.readValue(DrameLorMemberCardInfo.class.getClassLoader());
        mOrderSummary = (OrderSummary)data.readValue(OrderSummary.class.getClassLoader());
        mOrder = (Order)data.readValue(Order.class.getClassLoader());
        mGiftReceiptNumber = (Integer)data.readValue(Integer.class.getClassLoader());
        // Same pattern as above. A stored 2 creates the list and performs two readValue calls
        // before mFidelityTransactionDone is read.
        int billCampaignSize = data.readInt();
        if (billCampaignSize >= 0) {
            mBillCampaign = new LinkedList<>();
            for (int i = 0; i < billCampaignSize; i++) {
                mBillCampaign.add((BillCampaign)data.readValue(BillCampaign.class.getClassLoader()));
            }
        }
        mFidelityTransactionDone = (Boolean)data.readValue(Boolean.class.getClassLoader());
        // Elements are cast to the AdditionalCurrency interface; their concrete class comes from
        // the type information readValue recorded.
        int additionalCurrenciesSize = data.readInt();
        if (additionalCurrenciesSize >= 0) {
            mAdditionalCurrencies = new LinkedList<>();
            for (int i = 0; i < additionalCurrenciesSize; i++) {
                mAdditionalCurrencies.add((AdditionalCurrency)data.readValue(AdditionalCurrency.class.getClassLoader()));
            }
        }
        mIdUserApp = (String)data.readValue(String.class.getClassLoader());
        mUser = (User)data.readValue(User.class.getClassLoader());
        mUserType = (UserType)data.readValue(UserType.class.getClassLoader());
        mIdUserFO = (Long)data.readValue(Long.class.getClassLoader());
        mIdOrganization = (String)data.readValue(String.class.getClassLoader());
        mOrganization = (Organization)data.readValue(Organization.class.getClassLoader());
        mIdCustomer = (String)data.readValue(String.class.getClassLoader());
        mCustomer = (Customer)data.readValue(Customer.class.getClassLoader());
        mIdRecipientSalesPoint = (Integer)data.readValue(Integer.class.getClassLoader());
        mTaxFree = (Boolean)data.readValue(Boolean.class.getClassLoader());
        mDescription = (String)data.readValue(String.class.getClassLoader());
        mAmount = (BigDecimal)data.readValue(BigDecimal.class.getClassLoader());
        mChange = (BigDecimal)data.readValue(BigDecimal.class.getClassLoader());
        mDate = (Date)data.readValue(Date.class.getClassLoader());
        mDatetime = (Date)data.readValue(Date.class.getClassLoader());
        mBillType = (BillType)data.readValue(BillType.class.getClassLoader());
        mFidelitySystem = (FidelitySystem)data.readValue(FidelitySystem.class.getClassLoader());
        mIdFidelityAccount = (String)data.readValue(String.class.getClassLoader());
        mIdFidelityIdentifier = (String)data.readValue(String.class.getClassLoader());
        // Items and payments are read as two blocks in the order they were written, so -1 for
        // items followed by 0 for payments gives a null mItems and an empty mPayments.
        int itemsSize = data.readInt();
        if (itemsSize >= 0) {
            mItems = new LinkedList<>();
            for (int i = 0; i < itemsSize; i++) {
                mItems.add((BillItem)data.readValue(BillItem.class.getClassLoader()));
            }
        }
        int paymentsSize = data.readInt();
        if (paymentsSize >= 0) {
            mPayments = new LinkedList<>();
            for (int i = 0; i < paymentsSize; i++) {
                mPayments.add((Payment)data.readValue(Payment.class.getClassLoader()));
            }
        }
        mDdt = (DDT)data.readValue(DDT.class.getClassLoader());
        mDocumentOrder = (DocumentOrder)data.readValue(DocumentOrder.class.getClassLoader());
        mQuotation = (Quotation)data.readValue(Quotation.class.getClassLoader());
        // Read only after mDdt, mDocumentOrder and mQuotation, matching the write order.
        int billPromoListSize = data.readInt();
        if (billPromoListSize >= 0) {
            mBillPromoList = new LinkedList<>();
            for (int i = 0; i < billPromoListSize; i++) {
                mBillPromoList.add((BillPromo)data.readValue(BillPromo.class.getClassLoader()));
            }
        }
        mIdOrderSummary = (String)data.readValue(String.class.getClassLoader());
        mDocument = (Boolean)data.readValue(Boolean.class.getClassLoader());
        mNote = (String)data.readValue(String.class.getClassLoader());
        // The document-connection list is followed by the device id and the two status strings, as
        // in writeToParcel.
        int documentConnectionsSize = data.readInt();
        if (documentConnectionsSize >= 0) {
            mDocumentConnections = new LinkedList<>();
            for (int i = 0; i < documentConnectionsSize; i++) {
                mDocumentConnections.add((DocumentConnection)data.readValue(DocumentConnection.class.getClassLoader()));
            }
        }
        mIdDevice = (Long)data.readValue(Long.class.getClassLoader());
        mEInvoiceStatus = (String)data.readValue(String.class.getClassLoader());
        mSdiStatus = (String)data.readValue(String.class.getClassLoader());
        mEditable = (Boolean)data.readValue(Boolean.class.getClassLoader());
        mIdDocumentReason = (String)data.readValue(String.class.getClassLoader());
        mExternalId = (String)data.readValue(String.class.getClassLoader());
        mIdWorkShift = (String)data.readValue(String.class.getClassLoader());
        mEmail = (String)data.readValue(String.class.getClassLoader());
        mLotteryCode = (String)data.readValue(String.class.getClassLoader());
        mTaxCode = (String)data.readValue(String.class.getClassLoader());
        mVatNumber = (String)data.readValue(String.class.getClassLoader());
        mOrderPlaceholder = (String)data.readValue(String.class.getClassLoader());
        mTakeAway = (Boolean)data.readValue(Boolean.class.getClassLoader());
        mSplitPayment = (Boolean)data.readValue(Boolean.class.getClassLoader());
        // The barcode elements are read back as Strings; a null element that was written stays
        // null in the rebuilt list.
        int scaleBarcodesSize = data.readInt();
        if (scaleBarcodesSize >= 0) {
            mScaleBarcodes = new LinkedList<>();
            for (int i = 0; i < scaleBarcodesSize; i++) {
                mScaleBarcodes.add((String)data.readValue(String.class.getClassLoader()));
            }
        }
        mPrepaid = (Boolean)data.readValue(Boolean.class.getClassLoader());
        mInvoicePayed = (Boolean)data.readValue(Boolean.class.getClassLoader());
        // The last block in the stream. Nothing is read after it, so any extra data a future write
        // adds must be read below this loop.
        int tempPromoSize = data.readInt();
        if (tempPromoSize >= 0) {
            mTempPromo = new LinkedList<>();
            for (int i = 0; i < tempPromoSize; i++) {
                mTempPromo.add((TempPromo)data.readValue(TempPromo.class.getClassLoader()));
            }
        }
    }

    /**
     * Parameters follow the field declaration order, then the five base arguments, which go to
     * super before any field is set. Lists and objects are stored by reference, so later changes
     * to a passed list show in this bill and the other way round. A new field has to appear at
     * matching positions here, in the declarations, in writeToParcel and in the Parcel
     * constructor.
     */
    public BillImpl(String tallonIdentifier, Invoice invoice, Receipt receipt, CreditNote creditNote, Boolean selectedForDeferredInvoice, BillItem promoSubTotal, FidelityPrepaidTransaction fidelityPrepayedTransaction, TalrotixPrepaidTransaction talrotixPrepayedTransaction, DrameLorTransactionParam dramelorPrepayedTransaction, List<DrameLorPromotionCampaign> dramelorParam, DrameLorMemberCardInfo dramelorCardValue, OrderSummary orderSummary, Order order, Integer giftReceiptNumber, List<BillCampaign> billCampaign, Boolean fidelityTransactionDone, List<AdditionalCurrency> additionalCurrencies, String idUserApp, User user, UserType userType, Long idUserFO, String idOrganization, Organization organization, String idCustomer, Customer customer, Integer idRecipientSalesPoint, Boolean taxFree, String description, BigDecimal amount, BigDecimal change, Date date, Date datetime, BillType billType, FidelitySystem fidelitySystem, String idFidelityAccount, String idFidelityIdentifier, List<BillItem> items, List<Payment> payments, DDT ddt, DocumentOrder documentOrder, Quotation quotation, List<BillPromo> billPromoList, String idOrderSummary, Boolean document, String note, List<DocumentConnection> documentConnections, Long idDevice, String EInvoiceStatus, String sdiStatus, Boolean editable, String idDocumentReason, String externalId, String idWorkShift, String email, String lotteryCode, String taxCode, String vatNumber, String orderPlaceholder, Boolean takeAway, Boolean splitPayment, List<String> scaleBarcodes, Boolean prepaid, Boolean invoicePayed, List<TempPromo> tempPromo, Long id, Date modified, Boolean synced, Long serverId, String tag) {
        super(id, modified, synced, serverId, tag);
        this.mTallonIdentifier = tallonIdentifier;
        this.mInvoice = invoice;
        this.mReceipt = receipt;
        this.mCreditNote = creditNote;
        this.mSelectedForDeferredInvoice = selectedForDeferredInvoice;
        this.mPromoSubTotal = promoSubTotal;
        this.mFidelityPrepayedTransaction = fidelityPrepayedTransaction;
        this.mTalrotixPrepayedTransaction = talrotixPrepayedTransaction;
        this.mDramelorPrepayedTransaction = dramelorPrepayedTransaction;
        // The list is stored as given, with no copy; passing null keeps the field null, which
        // writeToParcel then encodes as -1.
        this.mDramelorParam = dramelorParam;
        this.mDramelorCardValue = dramelorCardValue;
        this.mOrderSummary = orderSummary;
        this.mOrder = order;
        this.mGiftReceiptNumber = giftReceiptNumber;
        this.mBillCampaign = billCampaign;
        this.mFidelityTransactionDone = fidelityTransactionDone;
        this.mAdditionalCurrencies = additionalCurrencies;
        this.mIdUserApp = idUserApp;
        this.mUser = user;
        this.mUserType = userType;
        this.mIdUserFO = idUserFO;
        this.mIdOrganization = idOrganization;
        this.mOrganization = organization;
        this.mIdCustomer = idCustomer;
        this.mCustomer = customer;
        this.mIdRecipientSalesPoint = idRecipientSalesPoint;
        this.mTaxFree = taxFree;
        this.mDescription = description;
        this.mAmount = amount;
        this.mChange = change;
        this.mDate = date;
        this.mDatetime = datetime;
        this.mBillType = billType;
        this.mFidelitySystem = fidelitySystem;
        this.mIdFidelityAccount = idFidelityAccount;
        this.mIdFidelityIdentifier = idFidelityIdentifier;
        this.mItems = items;
        this.mPayments = payments;
        this.mDdt = ddt;
        this.mDocumentOrder = documentOrder;
        this.mQuotation = quotation;
        this.mBillPromoList = billPromoList;
        this.mIdOrderSummary = idOrderSummary;
        this.mDocument = document;
        this.mNote = note;
        this.mDocumentConnections = documentConnections;
        this.mIdDevice = idDevice;
        // The capitalised parameter EInvoiceStatus fills mEInvoiceStatus, whose JSON name is
        // "eInvoiceStatus".
        this.mEInvoiceStatus = EInvoiceStatus;
        this.mSdiStatus = sdiStatus;
        this.mEditable = editable;
        this.mIdDocumentReason = idDocumentReason;
        this.mExternalId = externalId;
        this.mIdWorkShift = idWorkShift;
        this.mEmail = email;
        this.mLotteryCode = lotteryCode;
        this.mTaxCode = taxCode;
        this.mVatNumber = vatNumber;
        this.mOrderPlaceholder = orderPlaceholder;
        this.mTakeAway = takeAway;
        this.mSplitPayment = splitPayment;
        this.mScaleBarcodes = scaleBarcodes;
        this.mPrepaid = prepaid;
        this.mInvoicePayed = invoicePayed;
        // mTempPromo is the last field assigned, matching its place as the last block in the
        // parcel stream.
        this.mTempPromo = tempPromo;

    }

    /**
     * Default Constructor
     */
    public BillImpl() { }

    /**
     * Returning 0 declares that the flattened form contains no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds a Parcelable's public static CREATOR field when it rebuilds an object by class
     * name. It is typed Creator<Bill>, so it produces the interface type.
     */
    public static final Parcelable.Creator<Bill> CREATOR = new Parcelable.Creator<Bill>() {
        // Delegates to the Parcel constructor. The return type narrows to BillImpl, which Java
        // allows for an override.
        @Override
        public BillImpl createFromParcel(Parcel data) {
            return new BillImpl(data);
        }

        // Returns a Bill[] of the requested size, with every slot null, for Parcel code that fills
        // arrays of bills.
        @Override
        public Bill[] newArray(int size) {
            return new Bill[size];
        }
    };

    /**
     * Getters return the stored reference itself. A returned list is the live list, so adding to
     * getAdditionalCurrencies() changes this bill. List annotations declare ArrayList as the
     * container and a concrete Impl class as the element.
     */
    @Override
    @JSONElement(name = "additionalCurrencies", type = ArrayList.class, generic = AdditionalCurrencyImpl.class)
    public List<AdditionalCurrency> getAdditionalCurrencies() {
        return mAdditionalCurrencies;
    }
    
    /**
     * Declared with precision 5, the same value as on getChange. The getter stores and returns the
     * BigDecimal exactly as set, with no rounding in this class.
     */
    @Override
    @JSONElement(name = "amount", type = BigDecimal.class, precision = 5)
    public BigDecimal getAmount() {
        return mAmount;
    }
    
    @Override
    @JSONElement(name = "billCampaign", type = ArrayList.class, generic = BillCampaignImpl.class)
    public List<BillCampaign> getBillCampaign() {
        return mBillCampaign;
    }
    
    /**
     * Carries both name "billPromoList" and bind "billPromos"; the setter repeats the same pair,
     * so any change to one should be made on both.
     */
    @Override
    @JSONElement(name = "billPromoList", bind = "billPromos", type = ArrayList.class, generic = BillPromoImpl.class)
    public List<BillPromo> getBillPromoList() {
        return mBillPromoList;
    }
    
    @Override
    @JSONElement(name = "billType", type = BillType.class)
    public BillType getBillType() {
        return mBillType;
    }
    
    @Override
    @JSONElement(name = "change", type = BigDecimal.class, precision = 5)
    public BigDecimal getChange() {
        return mChange;
    }
    
    /**
     * The element type is the concrete CreditNoteImpl while the field holds the CreditNote
     * interface; the same pattern applies to the customer, invoice, receipt and organization
     * accessors.
     */
    @Override
    @JSONElement(name = "creditNote", type = CreditNoteImpl.class)
    public CreditNote getCreditNote() {
        return mCreditNote;
    }
    
    @Override
    @JSONElement(name = "customer", type = CustomerImpl.class)
    public Customer getCustomer() {
        return mCustomer;
    }
    
    /**
     * Declared with DateType.TIMESTAMP, while getDatetime uses DateType.DATETIME, so the two Date
     * fields map with different date types even though both hold java.util.Date.
     */
    @Override
    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getDate() {
        return mDate;
    }
    
    /**
     * Independent of mDate; nothing here derives one from the other.
     */
    @Override
    @JSONElement(name = "datetime", type = Date.class, dateType = DateType.DATETIME)
    public Date getDatetime() {
        return mDatetime;
    }
    
    @Override
    @JSONElement(name = "ddt", type = DDTImpl.class)
    public DDT getDdt() {
        return mDdt;
    }
    
    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }
    
    @Override
    @JSONElement(name = "document", type = Boolean.class)
    public Boolean getDocument() {
        return mDocument;
    }
    
    @Override
    @JSONElement(name = "documentConnections", type = ArrayList.class, generic = DocumentConnectionImpl.class)
    public List<DocumentConnection> getDocumentConnections() {
        return mDocumentConnections;
    }
    
    /**
     * Uses bind "order", the same string that getOrder uses as its JSON name. Keep that overlap in
     * mind when changing either mapping.
     */
    @Override
    @JSONElement(name = "documentOrder", bind = "order", type = DocumentOrderImpl.class)
    public DocumentOrder getDocumentOrder() {
        return mDocumentOrder;
    }
    
    /**
     * The JSON name starts with a lowercase "eInvoice", while the method and field names start
     * with a capital E.
     */
    @Override
    @JSONElement(name = "eInvoiceStatus", type = String.class)
    public String getEInvoiceStatus() {
        return mEInvoiceStatus;
    }
    
    @Override
    @JSONElement(name = "editable", type = Boolean.class)
    public Boolean getEditable() {
        return mEditable;
    }
    
    @Override
    @JSONElement(name = "email", type = String.class)
    public String getEmail() {
        return mEmail;
    }
    
    @Override
    @JSONElement(name = "externalId", type = String.class)
    public String getExternalId() {
        return mExternalId;
    }
    
    @Override
    @JSONElement(name = "fidelityPrepayedTransaction", type = FidelityPrepaidTransactionImpl.class)
    public FidelityPrepaidTransaction getFidelityPrepayedTransaction() {
        return mFidelityPrepayedTransaction;
    }
    
    @Override
    @JSONElement(name = "fidelitySystem", type = FidelitySystem.class)
    public FidelitySystem getFidelitySystem() {
        return mFidelitySystem;
    }
    
    @Override
    @JSONElement(name = "fidelityTransactionDone", type = Boolean.class)
    public Boolean getFidelityTransactionDone() {
        return mFidelityTransactionDone;
    }
    
    /**
     * Returns null when no gift receipt number is set; callers must not unbox it without checking.
     */
    @Override
    @JSONElement(name = "giftReceiptNumber", type = Integer.class)
    public Integer getGiftReceiptNumber() {
        return mGiftReceiptNumber;
    }
    
    @Override
    @JSONElement(name = "idCustomer", type = String.class)
    public String getIdCustomer() {
        return mIdCustomer;
    }
    
    @Override
    @JSONElement(name = "idDevice", type = Long.class)
    public Long getIdDevice() {
        return mIdDevice;
    }
    
    @Override
    @JSONElement(name = "idDocumentReason", type = String.class)
    public String getIdDocumentReason() {
        return mIdDocumentReason;
    }
    
    @Override
    @JSONElement(name = "idFidelityAccount", type = String.class)
    public String getIdFidelityAccount() {
        return mIdFidelityAccount;
    }
    
    @Override
    @JSONElement(name = "idFidelityIdentifier", type = String.class)
    public String getIdFidelityIdentifier() {
        return mIdFidelityIdentifier;
    }
    
    @Override
    @JSONElement(name = "idOrderSummary", type = String.class)
    public String getIdOrderSummary() {
        return mIdOrderSummary;
    }
    
    @Override
    @JSONElement(name = "idOrganization", type = String.class)
    public String getIdOrganization() {
        return mIdOrganization;
    }
    
    @Override
    @JSONElement(name = "idRecipientSalesPoint", type = Integer.class)
    public Integer getIdRecipientSalesPoint() {
        return mIdRecipientSalesPoint;
    }
    
    @Override
    @JSONElement(name = "idUserApp", type = String.class)
    public String getIdUserApp() {
        return mIdUserApp;
    }
    
    @Override
    @JSONElement(name = "idUserFO", type = Long.class)
    public Long getIdUserFO() {
        return mIdUserFO;
    }

    @Override
    @JSONElement(name = "idWorkShift", type = String.class)
    public String getIdWorkShift() {
        return mIdWorkShift;
    }
    
    @Override
    @JSONElement(name = "invoice", type = InvoiceImpl.class)
    public Invoice getInvoice() {
        return mInvoice;
    }
    
    @Override
    @JSONElement(name = "invoicePayed", type = Boolean.class)
    public Boolean getInvoicePayed() {
        return mInvoicePayed;
    }
    
    /**
     * The item list maps with name "items" and bind "billItems", and its element class is
     * BillItemImpl, the same class used for promoSubTotal.
     */
    @Override
    @JSONElement(name = "items", bind = "billItems", type = ArrayList.class, generic = BillItemImpl.class)
    public List<BillItem> getItems() {
        return mItems;
    }
    
    @Override
    @JSONElement(name = "lotteryCode", type = String.class)
    public String getLotteryCode() {
        return mLotteryCode;
    }

    @Override
    @JSONElement(name = "talrotixPrepayedTransaction", type = TalrotixPrepaidTransactionImpl.class)
    public TalrotixPrepaidTransaction getTalrotixPrepayedTransaction() {
        return mTalrotixPrepayedTransaction;
    }
    
    @Override
    @JSONElement(name = "dramelorCardValue", type = DrameLorMemberCardInfoImpl.class)
    public DrameLorMemberCardInfo getDramelorCardValue() {
        return mDramelorCardValue;
    }
    
    /**
     * The DrameLor campaign list is returned live, like the other list getters; after unparcelling
     * it is a LinkedList or null.
     */
    @Override
    @JSONElement(name = "dramelorParam", type = ArrayList.class, generic = DrameLorPromotionCampaignImpl.class)
    public List<DrameLorPromotionCampaign> getDramelorParam() {
        return mDramelorParam;
    }
    
    @Override
    @JSONElement(name = "dramelorPrepayedTransaction", type = DrameLorTransactionParamImpl.class)
    public DrameLorTransactionParam getDramelorPrepayedTransaction() {
        return mDramelorPrepayedTransaction;
    }
    
    @Override
    @JSONElement(name = "note", type = String.class)
    public String getNote() {
        return mNote;
    }
    
    /**
     * Name "order" with bind "rsorder", which differs from getDocumentOrder's bind "order".
     */
    @Override
    @JSONElement(name = "order", bind = "rsorder", type = OrderImpl.class)
    public Order getOrder() {
        return mOrder;
    }
    
    @Override
    @JSONElement(name = "orderPlaceholder", type = String.class)
    public String getOrderPlaceholder() {
        return mOrderPlaceholder;
    }
    
    @Override
    @JSONElement(name = "orderSummary", type = OrderSummaryImpl.class)
    public OrderSummary getOrderSummary() {
        return mOrderSummary;
    }
    
    @Override
    @JSONElement(name = "organization", type = OrganizationImpl.class)
    public Organization getOrganization() {
        return mOrganization;
    }
    
    @Override
    @JSONElement(name = "payments", type = ArrayList.class, generic = PaymentImpl.class)
    public List<Payment> getPayments() {
        return mPayments;
    }
    
    @Override
    @JSONElement(name = "prepaid", type = Boolean.class)
    public Boolean getPrepaid() {
        return mPrepaid;
    }
    
    @Override
    @JSONElement(name = "promoSubTotal", type = BillItemImpl.class)
    public BillItem getPromoSubTotal() {
        return mPromoSubTotal;
    }
    
    @Override
    @JSONElement(name = "quotation", type = QuotationImpl.class)
    public Quotation getQuotation() {
        return mQuotation;
    }
    
    @Override
    @JSONElement(name = "receipt", type = ReceiptImpl.class)
    public Receipt getReceipt() {
        return mReceipt;
    }
    
    /**
     * The element class is String, so no Impl class is involved for this list.
     */
    @Override
    @JSONElement(name = "scaleBarcodes", type = ArrayList.class, generic = String.class)
    public List<String> getScaleBarcodes() {
        return mScaleBarcodes;
    }
    
    @Override
    @JSONElement(name = "sdiStatus", type = String.class)
    public String getSdiStatus() {
        return mSdiStatus;
    }
    
    @Override
    @JSONElement(name = "selectedForDeferredInvoice", type = Boolean.class)
    public Boolean getSelectedForDeferredInvoice() {
        return mSelectedForDeferredInvoice;
    }
    
    @Override
    @JSONElement(name = "splitPayment", type = Boolean.class)
    public Boolean getSplitPayment() {
        return mSplitPayment;
    }
    
    @Override
    @JSONElement(name = "takeAway", type = Boolean.class)
    public Boolean getTakeAway() {
        return mTakeAway;
    }
    
    @Override
    @JSONElement(name = "tallonIdentifier", type = String.class)
    public String getTallonIdentifier() {
        return mTallonIdentifier;
    }
    
    @Override
    @JSONElement(name = "taxCode", type = String.class)
    public String getTaxCode() {
        return mTaxCode;
    }
    
    @Override
    @JSONElement(name = "taxFree", type = Boolean.class)
    public Boolean getTaxFree() {
        return mTaxFree;
    }
    
    @Override
    @JSONElement(name = "tempPromo", type = ArrayList.class, generic = TempPromoImpl.class)
    public List<TempPromo> getTempPromo() {
        return mTempPromo;
    }
    
    /**
     * Name "user" with bind "userApp". The id returned by getIdUserApp is a separate field and is
     * not read from this object.
     */
    @Override
    @JSONElement(name = "user", bind = "userApp", type = UserImpl.class)
    public User getUser() {
        return mUser;
    }
    
    @Override
    @JSONElement(name = "userType", type = UserType.class)
    public UserType getUserType() {
        return mUserType;
    }
    
    @Override
    @JSONElement(name = "vatNumber", type = String.class)
    public String getVatNumber() {
        return mVatNumber;
    }

    /**
     * Setters replace the field reference with no copy and no null check, then return this as Bill
     * for chaining. Each annotation repeats the one on the matching getter.
     */
    @Override
    @JSONElement(name = "additionalCurrencies", type = ArrayList.class, generic = AdditionalCurrencyImpl.class)
    public Bill setAdditionalCurrencies(List<AdditionalCurrency> additionalCurrencies) {
        mAdditionalCurrencies = additionalCurrencies;
        return this;
    }
    
    /**
     * Stores the BigDecimal as given, so a scale such as 12.3456789 stays as it is here; the
     * precision 5 on the annotation is the same as on the getter.
     */
    @Override
    @JSONElement(name = "amount", type = BigDecimal.class, precision = 5)
    public Bill setAmount(BigDecimal amount) {
        mAmount = amount;
        return this;
    }
    
    @Override
    @JSONElement(name = "billCampaign", type = ArrayList.class, generic = BillCampaignImpl.class)
    public Bill setBillCampaign(List<BillCampaign> billCampaign) {
        mBillCampaign = billCampaign;
        return this;
    }
    
    /**
     * Same name and bind pair as getBillPromoList; replacing the list drops the old reference,
     * which other holders can still change.
     */
    @Override
    @JSONElement(name = "billPromoList", bind = "billPromos", type = ArrayList.class, generic = BillPromoImpl.class)
    public Bill setBillPromoList(List<BillPromo> billPromoList) {
        mBillPromoList = billPromoList;
        return this;
    }
    
    @Override
    @JSONElement(name = "billType", type = BillType.class)
    public Bill setBillType(BillType billType) {
        mBillType = billType;
        return this;
    }
    
    @Override
    @JSONElement(name = "change", type = BigDecimal.class, precision = 5)
    public Bill setChange(BigDecimal change) {
        mChange = change;
        return this;
    }
    
    @Override
    @JSONElement(name = "creditNote", type = CreditNoteImpl.class)
    public Bill setCreditNote(CreditNote creditNote) {
        mCreditNote = creditNote;
        return this;
    }
    
    @Override
    @JSONElement(name = "customer", type = CustomerImpl.class)
    public Bill setCustomer(Customer customer) {
        mCustomer = customer;
        return this;
    }
    
    /**
     * Setting mDate leaves mDatetime untouched; the two are exchanged with different DateType
     * values.
     */
    @Override
    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public Bill setDate(Date date) {
        mDate = date;
        return this;
    }
    
    @Override
    @JSONElement(name = "datetime", type = Date.class, dateType = DateType.DATETIME)
    public Bill setDatetime(Date datetime) {
        mDatetime = datetime;
        return this;
    }
    
    @Override
    @JSONElement(name = "ddt", type = DDTImpl.class)
    public Bill setDdt(DDT ddt) {
        mDdt = ddt;
        return this;
    }
    
    @Override
    @JSONElement(name = "description", type = String.class)
    public Bill setDescription(String description) {
        mDescription = description;
        return this;
    }
    
    @Override
    @JSONElement(name = "document", type = Boolean.class)
    public Bill setDocument(Boolean document) {
        mDocument = document;
        return this;
    }
    
    @Override
    @JSONElement(name = "documentConnections", type = ArrayList.class, generic = DocumentConnectionImpl.class)
    public Bill setDocumentConnections(List<DocumentConnection> documentConnections) {
        mDocumentConnections = documentConnections;
        return this;
    }
    
    /**
     * Annotation uses bind "order", as on its getter; the mOrder field set by setOrder is a
     * different field.
     */
    @Override
    @JSONElement(name = "documentOrder", bind = "order", type = DocumentOrderImpl.class)
    public Bill setDocumentOrder(DocumentOrder documentOrder) {
        mDocumentOrder = documentOrder;
        return this;
    }
    
    @Override
    @JSONElement(name = "eInvoiceStatus", type = String.class)
    public Bill setEInvoiceStatus(String EInvoiceStatus) {
        mEInvoiceStatus = EInvoiceStatus;
        return this;
    }
    
    @Override
    @JSONElement(name = "editable", type = Boolean.class)
    public Bill setEditable(Boolean editable) {
        mEditable = editable;
        return this;
    }
    
    @Override
    @JSONElement(name = "email", type = String.class)
    public Bill setEmail(String email) {
        mEmail = email;
        return this;
    }
    
    @Override
    @JSONElement(name = "externalId", type = String.class)
    public Bill setExternalId(String externalId) {
        mExternalId = externalId;
        return this;
    }
    
    @Override
    @JSONElement(name = "fidelityPrepayedTransaction", type = FidelityPrepaidTransactionImpl.class)
    public Bill setFidelityPrepayedTransaction(FidelityPrepaidTransaction fidelityPrepayedTransaction) {
        mFidelityPrepayedTransaction = fidelityPrepayedTransaction;
        return this;
    }
    
    @Override
    @JSONElement(name = "fidelitySystem", type = FidelitySystem.class)
    public Bill setFidelitySystem(FidelitySystem fidelitySystem) {
        mFidelitySystem = fidelitySystem;
        return this;
    }
    
    @Override
    @JSONElement(name = "fidelityTransactionDone", type = Boolean.class)
    public Bill setFidelityTransactionDone(Boolean fidelityTransactionDone) {
        mFidelityTransactionDone = fidelityTransactionDone;
        return this;
    }
    
    @Override
    @JSONElement(name = "giftReceiptNumber", type = Integer.class)
    public Bill setGiftReceiptNumber(Integer giftReceiptNumber) {
        mGiftReceiptNumber = giftReceiptNumber;
        return this;
    }
    
    /**
     * Changes only the id. mCustomer keeps whatever object it held, so the two can refer to
     * different customers until both are set.
     */
    @Override
    @JSONElement(name = "idCustomer", type = String.class)
    public Bill setIdCustomer(String idCustomer) {
        mIdCustomer = idCustomer;
        return this;
    }
    
    @Override
    @JSONElement(name = "idDevice", type = Long.class)
    public Bill setIdDevice(Long idDevice) {
        mIdDevice = idDevice;
        return this;
    }
    
    @Override
    @JSONElement(name = "idDocumentReason", type = String.class)
    public Bill setIdDocumentReason(String idDocumentReason) {
        mIdDocumentReason = idDocumentReason;
        return this;
    }
    
    @Override
    @JSONElement(name = "idFidelityAccount", type = String.class)
    public Bill setIdFidelityAccount(String idFidelityAccount) {
        mIdFidelityAccount = idFidelityAccount;
        return this;
    }
    
    @Override
    @JSONElement(name = "idFidelityIdentifier", type = String.class)
    public Bill setIdFidelityIdentifier(String idFidelityIdentifier) {
        mIdFidelityIdentifier = idFidelityIdentifier;
        return this;
    }
    
    @Override
    @JSONElement(name = "idOrderSummary", type = String.class)
    public Bill setIdOrderSummary(String idOrderSummary) {
        mIdOrderSummary = idOrderSummary;
        return this;
    }
    
    @Override
    @JSONElement(name = "idOrganization", type = String.class)
    public Bill setIdOrganization(String idOrganization) {
        mIdOrganization = idOrganization;
        return this;
    }
    
    @Override
    @JSONElement(name = "idRecipientSalesPoint", type = Integer.class)
    public Bill setIdRecipientSalesPoint(Integer idRecipientSalesPoint) {
        mIdRecipientSalesPoint = idRecipientSalesPoint;
        return this;
    }

    @Override
    @JSONElement(name = "idUserApp", type = String.class)
    public Bill setIdUserApp(String idUserApp) {
        mIdUserApp = idUserApp;
        return this;
    }
    
    @Override
    @JSONElement(name = "idUserFO", type = Long.class)
    public Bill setIdUserFO(Long idUserFO) {
        mIdUserFO = idUserFO;
        return this;
    }
    
    @Override
    @JSONElement(name = "idWorkShift", type = String.class)
    public Bill setIdWorkShift(String idWorkShift) {
        mIdWorkShift = idWorkShift;
        return this;
    }
    
    @Override
    @JSONElement(name = "invoice", type = InvoiceImpl.class)
    public Bill setInvoice(Invoice invoice) {
        mInvoice = invoice;
        return this;
    }
    
    @Override
    @JSONElement(name = "invoicePayed", type = Boolean.class)
    public Bill setInvoicePayed(Boolean invoicePayed) {
        mInvoicePayed = invoicePayed;
        return this;
    }
    
    /**
     * Stores the caller's list itself; a list coming from a parcel round trip is a LinkedList,
     * while JSON declares ArrayList.
     */
    @Override
    @JSONElement(name = "items", bind = "billItems", type = ArrayList.class, generic = BillItemImpl.class)
    public Bill setItems(List<BillItem> items) {
        mItems = items;
        return this;
    }
    
    @Override
    @JSONElement(name = "lotteryCode", type = String.class)
    public Bill setLotteryCode(String lotteryCode) {
        mLotteryCode = lotteryCode;
        return this;
    }
    
    @Override
    @JSONElement(name = "talrotixPrepayedTransaction", type = TalrotixPrepaidTransactionImpl.class)
    public Bill setTalrotixPrepayedTransaction(TalrotixPrepaidTransaction talrotixPrepayedTransaction) {
        mTalrotixPrepayedTransaction = talrotixPrepayedTransaction;
        return this;
    }
    
    @Override
    @JSONElement(name = "dramelorCardValue", type = DrameLorMemberCardInfoImpl.class)
    public Bill setDramelorCardValue(DrameLorMemberCardInfo dramelorCardValue) {
        mDramelorCardValue = dramelorCardValue;
        return this;
    }
    
    @Override
    @JSONElement(name = "dramelorParam", type = ArrayList.class, generic = DrameLorPromotionCampaignImpl.class)
    public Bill setDramelorParam(List<DrameLorPromotionCampaign> dramelorParam) {
        mDramelorParam = dramelorParam;
        return this;
    }
    
    @Override
    @JSONElement(name = "dramelorPrepayedTransaction", type = DrameLorTransactionParamImpl.class)
    public Bill setDramelorPrepayedTransaction(DrameLorTransactionParam dramelorPrepayedTransaction) {
        mDramelorPrepayedTransaction = dramelorPrepayedTransaction;
        return this;
    }
    
    @Override
    @JSONElement(name = "note", type = String.class)
    public Bill setNote(String note) {
        mNote = note;
        return this;
    }
    
    /**
     * Sets the order object with bind "rsorder"; it does not touch mOrderPlaceholder or
     * mDocumentOrder.
     */
    @Override
    @JSONElement(name = "order", bind = "rsorder", type = OrderImpl.class)
    public Bill setOrder(Order order) {
        mOrder = order;
        return this;
    }
    
    @Override
    @JSONElement(name = "orderPlaceholder", type = String.class)
    public Bill setOrderPlaceholder(String orderPlaceholder) {
        mOrderPlaceholder = orderPlaceholder;
        return this;
    }
    
    @Override
    @JSONElement(name = "orderSummary", type = OrderSummaryImpl.class)
    public Bill setOrderSummary(OrderSummary orderSummary) {
        mOrderSummary = orderSummary;
        return this;
    }
    
    @Override
    @JSONElement(name = "organization", type = OrganizationImpl.class)
    public Bill setOrganization(Organization organization) {
        mOrganization = organization;
        return this;
    }
    
    @Override
    @JSONElement(name = "payments", type = ArrayList.class, generic = PaymentImpl.class)
    public Bill setPayments(List<Payment> payments) {
        mPayments = payments;
        return this;
    }
    
    @Override
    @JSONElement(name = "prepaid", type = Boolean.class)
    public Bill setPrepaid(Boolean prepaid) {
        mPrepaid = prepaid;
        return this;
    }
    
    @Override
    @JSONElement(name = "promoSubTotal", type = BillItemImpl.class)
    public Bill setPromoSubTotal(BillItem promoSubTotal) {
        mPromoSubTotal = promoSubTotal;
        return this;
    }
    
    @Override
    @JSONElement(name = "quotation", type = QuotationImpl.class)
    public Bill setQuotation(Quotation quotation) {
        mQuotation = quotation;
        return this;
    }
    
    @Override
    @JSONElement(name = "receipt", type = ReceiptImpl.class)
    public Bill setReceipt(Receipt receipt) {
        mReceipt = receipt;
        return this;
    }
            
    /**
     * A null list and an empty list are kept distinct in this field and in the parcel stream, with
     * -1 for null and 0 for empty.
     */
    @Override
    @JSONElement(name = "scaleBarcodes", type = ArrayList.class, generic = String.class)
    public Bill setScaleBarcodes(List<String> scaleBarcodes) {
        mScaleBarcodes = scaleBarcodes;
        return this;
    }
    
    @Override
    @JSONElement(name = "sdiStatus", type = String.class)
    public Bill setSdiStatus(String sdiStatus) {
        mSdiStatus = sdiStatus;
        return this;
    }
    
    @Override
    @JSONElement(name = "selectedForDeferredInvoice", type = Boolean.class)
    public Bill setSelectedForDeferredInvoice(Boolean selectedForDeferredInvoice) {
        mSelectedForDeferredInvoice = selectedForDeferredInvoice;
        return this;
    }
    
    @Override
    @JSONElement(name = "splitPayment", type = Boolean.class)
    public Bill setSplitPayment(Boolean splitPayment) {
        mSplitPayment = splitPayment;
        return this;
    }
    
    @Override
    @JSONElement(name = "takeAway", type = Boolean.class)
    public Bill setTakeAway(Boolean takeAway) {
        mTakeAway = takeAway;
        return this;
    }
    
    @Override
    @JSONElement(name = "tallonIdentifier", type = String.class)
    public Bill setTallonIdentifier(String tallonIdentifier) {
        mTallonIdentifier = tallonIdentifier;
        return this;
    }
    
    @Override
    @JSONElement(name = "taxCode", type = String.class)
    public Bill setTaxCode(String taxCode) {
        mTaxCode = taxCode;
        return this;
    }
    
    @Override
    @JSONElement(name = "taxFree", type = Boolean.class)
    public Bill setTaxFree(Boolean taxFree) {
        mTaxFree = taxFree;
        return this;
    }
    
    @Override
    @JSONElement(name = "tempPromo", type = ArrayList.class, generic = TempPromoImpl.class)
    public Bill setTempPromo(List<TempPromo> tempPromo) {
        mTempPromo = tempPromo;
        return this;
    }
    
    /**
     * Replaces only the user object; mIdUserApp, mIdUserFO and mUserType are left as they were.
     */
    @Override
    @JSONElement(name = "user", bind = "userApp", type = UserImpl.class)
    public Bill setUser(User user) {
        mUser = user;
        return this;
    }
    
    @Override
    @JSONElement(name = "userType", type = UserType.class)
    public Bill setUserType(UserType userType) {
        mUserType = userType;
        return this;
    }
    
    /**
     * Like every setter in this class, it stores the value without checking its format and returns
     * this, so it can close a chain of setter calls.
     */
    @Override
    @JSONElement(name = "vatNumber", type = String.class)
    public Bill setVatNumber(String vatNumber) {
        mVatNumber = vatNumber;
        return this;
    }

}
