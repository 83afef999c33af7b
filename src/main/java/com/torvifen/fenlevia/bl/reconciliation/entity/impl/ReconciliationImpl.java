/*
 * Holds one reconciliation record as a flat bag of counters, amounts, invoice identifiers, dates,
 * ids, statuses and four nested lists, with no computation between the values. Two transport paths
 * share these fields. The Android Parcel path runs through CREATOR, the Parcel constructor and
 * writeToParcel, and both sides walk the fields in one fixed sequence after the superclass's sync
 * data. The JSON path is described by the JSONElement annotations on each getter and its matching
 * setter. The sync values (id, date, flag, version, hash) live in SynchronizedEntityImpl and reach
 * it through the super calls in the constructors and in writeToParcel.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.SdiStatus;
import com.torvifen.fenlevia.bl.cash.flow.entity.CashFlowMovement;
import com.torvifen.fenlevia.bl.cash.flow.entity.WorkShift;
import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.WorkshiftType;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.CashFlowMovementImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.WorkShiftImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationPayment;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.SalesAccount;
import com.torvifen.fenlevia.bl.reconciliation.entity.enumeration.EReconciliationStatus;
import com.torvifen.fenlevia.bl.reconciliation.entity.enumeration.ReconciliationType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Parcelable support comes through the superclass, whose Parcel constructor and writeToParcel are
 * called first here. SalesAccountImpl, ReconciliationTaxImpl and ReconciliationPaymentImpl appear
 * in annotations without an import, so Java resolves them from this same package.
 */
public class ReconciliationImpl extends SynchronizedEntityImpl implements Reconciliation {

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects. It is
     * typed on the Reconciliation interface, so callers receive the interface while this class is
     * the concrete type created.
     */
    public static final Parcelable.Creator<Reconciliation> CREATOR = new Parcelable.Creator<Reconciliation>() {

        @Override
        public Reconciliation createFromParcel(Parcel source) {
            // All reading happens in the Parcel constructor. It only works if that constructor
            // consumes values in exactly the sequence writeToParcel produced them.
            return new ReconciliationImpl(source);
        }

        @Override
        public Reconciliation[] newArray(int size) {
            // The array is typed on the interface and its slots start out null. The Parcel
            // framework fills them when it unpacks an array of reconciliations.
            return new Reconciliation[size];
        }
    };

    /**
     * None of the fields has an initializer, so any field not set through a constructor or setter
     * stays null. Each getter can therefore return null.
     */
    private Long mNumber;
    private String mSerialNumber;
    private ReconciliationType mReconciliationType;
    /**
     * The Original-prefixed counters and amounts mirror the unprefixed ones declared further down,
     * field for field. This class never compares, copies or derives one group from the other; both
     * groups are set independently.
     */
    private Integer mOriginalReceiptsCount;
    private BigDecimal mOriginalReceiptsAmount;
    private BigDecimal mOriginalNotCashedAmount;
    private String mOriginalFirstInvoice;
    private String mOriginalLastInvoice;
    private Integer mOriginalInvoicesCount;
    private BigDecimal mOriginalInvoicesAmount;
    private Integer mOriginalCreditNotesCount;
    private BigDecimal mOriginalCreditNotesAmount;
    private Integer mOriginalReceiptsCanceledCount;
    private BigDecimal mOriginalReceiptsCanceledAmount;
    private BigDecimal mOriginalCashAmount;
    private BigDecimal mOriginalElectronicAmount;
    private BigDecimal mOriginalDiscountOnPaymentAmount;
    private BigDecimal mOriginalTicketsAmount;
    private Integer mOriginalTicketsCount;
    private BigDecimal mOriginalDeferredReceiptsAmount;
    /**
     * The unprefixed group matches the Original group one for one (receipts, not-cashed,
     * first/last invoice, invoices, credit notes, canceled receipts, cash, electronic, discount,
     * tickets, deferred receipts).
     */
    private Integer mReceiptsCount;
    private BigDecimal mReceiptsAmount;
    private BigDecimal mNotCashedAmount;
    private String mFirstInvoice;
    private String mLastInvoice;
    private Integer mInvoicesCount;
    private BigDecimal mInvoicesAmount;
    private Integer mCreditNotesCount;
    private BigDecimal mCreditNotesAmount;
    private Integer mReceiptsCanceledCount;
    private BigDecimal mReceiptsCanceledAmount;
    private BigDecimal mCashAmount;
    private BigDecimal mElectronicAmount;
    private BigDecimal mDiscountOnPaymentAmount;
    private BigDecimal mTicketsAmount;
    private Integer mTicketsCount;
    private BigDecimal mDeferredReceiptsAmount;
    /**
     * These Original bills and canceled-invoice values, and mOriginalDeferredInvoiceAmount, have
     * no unprefixed counterpart in this class.
     */
    private Integer mOriginalBillsCount;
    private BigDecimal mOriginalBillsAmount;
    private Integer mOriginalBillsCanceledCount;
    private BigDecimal mOriginalBillsCanceledAmount;
    private Integer mOriginalInvoicesCanceledCount;
    private BigDecimal mOriginalInvoicesCanceledAmount;
    /**
     * Each id here sits next to an object field (mIdSalesAccount with mSalesAccount, mIdUserApp
     * with mUserApp). Nothing in this class keeps an id in step with its object, so either can be
     * set, or left null, without the other.
     */
    private String mIdWorkshift;
    private String mIdSalesAccount;
    private SalesAccount mSalesAccount;
    private String mIdUserApp;
    private User mUserApp;
    /**
     * Unlike mIdUserApp, which is a String, mIdUserFO is an Integer. Both are passed through
     * Parcel and JSON as they are.
     */
    private Integer mIdUserFO;
    private Date mReferenceDate;
    private Date mDate;
    private Long mIdDevice;
    /**
     * A null list and an empty list are different states, and writeToParcel and the Parcel
     * constructor keep them apart with a -1 count.
     */
    private List<ReconciliationTax> mReconciliationTaxes;
    private EReconciliationStatus mEReconciliationStatus;
    private SdiStatus mSdiStatus;
    private List<ReconciliationPayment> mReconciliationPayments;
    private BigDecimal mOriginalDeferredInvoiceAmount;
    /**
     * This is a boxed Boolean, so it has three states: null, true and false. Unboxing a null value
     * in a caller throws NullPointerException.
     */
    private Boolean mIsFromFiscalPrinter;
    private List<WorkShift> mWorkshifts;
    private List<CashFlowMovement> mCashflowMovements;
    private WorkshiftType mWorkshiftType;

    /**
     * The superclass no-arg constructor runs implicitly. Every field declared here stays null
     * until a setter or the JSON path fills it.
     */
    public ReconciliationImpl() { /* do nothing */ }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Each read must match the write
     * at the same position. Inserting, removing or reordering a field on only one side shifts
     * every later value and breaks the casts.
     */
    public ReconciliationImpl(Parcel pParcel) {
        // The superclass reads its sync data first because writeToParcel writes the superclass
        // data before any field of this class.
        super(pParcel);
        // readValue returns whatever object writeValue tagged at this position, and the cast
        // checks it. For example, if the writer emitted mSerialNumber before mNumber, the String
        // would reach the Long cast and throw ClassCastException. A null written by writeValue
        // comes back as null, so nullable fields survive the round trip.
        this.mNumber = (Long) pParcel.readValue(Long.class.getClassLoader());
        this.mSerialNumber = (String) pParcel.readValue(String.class.getClassLoader());
        // The enum values are read with readValue like the boxed numbers. They depend on
        // writeToParcel using writeValue for the same field at the same position.
        this.mReconciliationType = (ReconciliationType) pParcel.readValue(ReconciliationType.class.getClassLoader());
        this.mOriginalReceiptsCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mOriginalReceiptsAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalNotCashedAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalFirstInvoice = (String) pParcel.readValue(String.class.getClassLoader());
        this.mOriginalLastInvoice = (String) pParcel.readValue(String.class.getClassLoader());
        this.mOriginalInvoicesCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mOriginalInvoicesAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalCreditNotesCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mOriginalCreditNotesAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalReceiptsCanceledCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mOriginalReceiptsCanceledAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalCashAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalElectronicAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalDiscountOnPaymentAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalTicketsAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalTicketsCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mOriginalDeferredReceiptsAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mReceiptsCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mReceiptsAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mNotCashedAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mFirstInvoice = (String) pParcel.readValue(String.class.getClassLoader());
        this.mLastInvoice = (String) pParcel.readValue(String.class.getClassLoader());
        this.mInvoicesCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mInvoicesAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mCreditNotesCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mCreditNotesAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mReceiptsCanceledCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mReceiptsCanceledAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mCashAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mElectronicAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mDiscountOnPaymentAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mTicketsAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mTicketsCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mDeferredReceiptsAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalBillsCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mOriginalBillsAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalBillsCanceledCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mOriginalBillsCanceledAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mOriginalInvoicesCanceledCount = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        this.mOriginalInvoicesCanceledAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mIdWorkshift = (String) pParcel.readValue(String.class.getClassLoader());
        this.mIdSalesAccount = (String) pParcel.readValue(String.class.getClassLoader());
        // The interface's class loader is passed so readValue can load the concrete class recorded
        // in the parcel for this nested object.
        this.mSalesAccount = (SalesAccount) pParcel.readValue(SalesAccount.class.getClassLoader());
        this.mIdUserApp = (String) pParcel.readValue(String.class.getClassLoader());
        this.mUserApp = (User) pParcel.readValue(User.class.getClassLoader());
        this.mIdUserFO = (Integer) pParcel.readValue(Integer.class.getClassLoader());
        // Both dates go through readValue and come back as Date objects, or null if null was
        // written.
        this.mReferenceDate = (Date) pParcel.readValue(Date.class.getClassLoader());
        this.mDate = (Date) pParcel.readValue(Date.class.getClassLoader());
        this.mIdDevice = (Long) pParcel.readValue(Long.class.getClassLoader());
        // i and j are reused by all four list blocks. j holds the element count read from the
        // parcel, and i is the loop index.
        int i, j;
        // The count prefix tells two cases apart. -1 means the list was null when written, so the
        // field is left null. Any count of 0 or more creates a new list and reads exactly that
        // many values. For example, a written count of 2 reads two taxes, and 0 yields an empty
        // list.
        j = pParcel.readInt();
        if (j >= 0) {
            // The rebuilt list is a LinkedList whatever list type was written, so the concrete
            // type does not survive the round trip, only order and contents.
            this.mReconciliationTaxes = new LinkedList<>();
            for (i = 0; i < j; i++) {
                // The elements are read in the order writeToParcel's for-each loop emitted them,
                // so list order is kept. A null element written by writeValue is added back as
                // null.
                this.mReconciliationTaxes.add((ReconciliationTax) pParcel.readValue(ReconciliationTax.class.getClassLoader()));
            }
        }
        // These two values sit between the taxes block and the payments block, so both list blocks
        // must stay at the same positions in writeToParcel.
        this.mEReconciliationStatus = (EReconciliationStatus) pParcel.readValue(EReconciliationStatus.class.getClassLoader());
        this.mSdiStatus = (SdiStatus) pParcel.readValue(SdiStatus.class.getClassLoader());
        // This uses the same count-then-elements pattern as the taxes. -1 leaves
        // mReconciliationPayments null, and a count of n reads n ReconciliationPayment values.
        j = pParcel.readInt();
        if (j >= 0) {
            this.mReconciliationPayments = new LinkedList<>();
            for (i = 0; i < j; i++) {
                this.mReconciliationPayments.add((ReconciliationPayment) pParcel.readValue(ReconciliationPayment.class.getClassLoader()));
            }
        }
        // These two scalar values come after the payments block and before the workshift count.
        // Their position is fixed by the write order.
        this.mOriginalDeferredInvoiceAmount = (BigDecimal) pParcel.readValue(BigDecimal.class.getClassLoader());
        this.mIsFromFiscalPrinter = (Boolean) pParcel.readValue(Boolean.class.getClassLoader());
        // The workshift count is read here. -1 keeps mWorkshifts null; otherwise a fresh
        // LinkedList receives that many WorkShift values.
        j = pParcel.readInt();
        if (j >= 0) {
            this.mWorkshifts = new LinkedList<>();
            for (i = 0; i < j; i++) {
                this.mWorkshifts.add((WorkShift) pParcel.readValue(WorkShift.class.getClassLoader()));
            }
        }
        // No value sits between the workshift elements and this count, so the cash-flow count is
        // read directly after the last workshift element.
        j = pParcel.readInt();
        if (j >= 0) {
            this.mCashflowMovements = new LinkedList<>();
            for (i = 0; i < j; i++) {
                // Each movement is cast to the CashFlowMovement interface. The concrete class
                // comes from whatever writeValue recorded for that element.
                this.mCashflowMovements.add((CashFlowMovement) pParcel.readValue(CashFlowMovement.class.getClassLoader()));
            }
        }
        // This is the last value read and must stay the last value written. A trailing field added
        // to only one side would be read from, or left in, the wrong slot.
        this.mWorkshiftType = (WorkshiftType) pParcel.readValue(WorkshiftType.class.getClassLoader());
    }

    /**
     * Takes every field of this class in declaration order, followed by the five sync values for
     * the superclass. Arguments are stored without copying or validation, and null is accepted for
     * any of them.
     */
    public ReconciliationImpl(Long pNumber, String pSerialNumber, ReconciliationType pReconciliationType, Integer pOriginalReceiptsCount, BigDecimal pOriginalReceiptsAmount, BigDecimal pOriginalNotCashedAmount, String pOriginalFirstInvoice, String pOriginalLastInvoice, Integer pOriginalInvoicesCount, BigDecimal pOriginalInvoicesAmount, Integer pOriginalCreditNotesCount, BigDecimal pOriginalCreditNotesAmount, Integer pOriginalReceiptsCanceledCount, BigDecimal pOriginalReceiptsCanceledAmount, BigDecimal pOriginalCashAmount, BigDecimal pOriginalElectronicAmount, BigDecimal pOriginalDiscountOnPaymentAmount, BigDecimal pOriginalTicketsAmount, Integer pOriginalTicketsCount, BigDecimal pOriginalDeferredReceiptsAmount, Integer pReceiptsCount, BigDecimal pReceiptsAmount, BigDecimal pNotCashedAmount, String pFirstInvoice, String pLastInvoice, Integer pInvoicesCount, BigDecimal pInvoicesAmount, Integer pCreditNotesCount, BigDecimal pCreditNotesAmount, Integer pReceiptsCanceledCount, BigDecimal pReceiptsCanceledAmount, BigDecimal pCashAmount, BigDecimal pElectronicAmount, BigDecimal pDiscountOnPaymentAmount, BigDecimal pTicketsAmount, Integer pTicketsCount, BigDecimal pDeferredReceiptsAmount, Integer pOriginalBillsCount, BigDecimal pOriginalBillsAmount, Integer pOriginalBillsCanceledCount, BigDecimal pOriginalBillsCanceledAmount, Integer pOriginalInvoicesCanceledCount, BigDecimal pOriginalInvoicesCanceledAmount, String pIdWorkshift, String pIdSalesAccount, SalesAccount pSalesAccount, String pIdUserApp, User pUserApp, Integer pIdUserFO, Date pReferenceDate, Date pDate, Long pIdDevice, List<ReconciliationTax> pReconciliationTaxes, EReconciliationStatus pEReconciliationStatus, SdiStatus pSdiStatus, List<ReconciliationPayment> pReconciliationPayments, BigDecimal pOriginalDeferredInvoiceAmount, Boolean pIsFromFiscalPrinter, List<WorkShift> pWorkshifts, List<CashFlowMovement> pCashflowMovements, WorkshiftType pWorkshiftType, Long pSyncId, Date pSyncDate, Boolean pSyncFlag, Long pSyncVersion, String pSyncHash) {
        // Java requires the superclass call first. It hands the sync id, date, flag, version and
        // hash to SynchronizedEntityImpl before any field here is set.
        super(pSyncId, pSyncDate, pSyncFlag, pSyncVersion, pSyncHash);
        this.mNumber = pNumber;
        this.mSerialNumber = pSerialNumber;
        this.mReconciliationType = pReconciliationType;
        this.mOriginalReceiptsCount = pOriginalReceiptsCount;
        this.mOriginalReceiptsAmount = pOriginalReceiptsAmount;
        this.mOriginalNotCashedAmount = pOriginalNotCashedAmount;
        this.mOriginalFirstInvoice = pOriginalFirstInvoice;
        this.mOriginalLastInvoice = pOriginalLastInvoice;
        this.mOriginalInvoicesCount = pOriginalInvoicesCount;
        this.mOriginalInvoicesAmount = pOriginalInvoicesAmount;
        this.mOriginalCreditNotesCount = pOriginalCreditNotesCount;
        this.mOriginalCreditNotesAmount = pOriginalCreditNotesAmount;
        this.mOriginalReceiptsCanceledCount = pOriginalReceiptsCanceledCount;
        this.mOriginalReceiptsCanceledAmount = pOriginalReceiptsCanceledAmount;
        this.mOriginalCashAmount = pOriginalCashAmount;
        this.mOriginalElectronicAmount = pOriginalElectronicAmount;
        this.mOriginalDiscountOnPaymentAmount = pOriginalDiscountOnPaymentAmount;
        this.mOriginalTicketsAmount = pOriginalTicketsAmount;
        this.mOriginalTicketsCount = pOriginalTicketsCount;
        this.mOriginalDeferredReceiptsAmount = pOriginalDeferredReceiptsAmount;
        this.mReceiptsCount = pReceiptsCount;
        this.mReceiptsAmount = pReceiptsAmount;
        this.mNotCashedAmount = pNotCashedAmount;
        this.mFirstInvoice = pFirstInvoice;
        this.mLastInvoice = pLastInvoice;
        this.mInvoicesCount = pInvoicesCount;
        this.mInvoicesAmount = pInvoicesAmount;
        this.mCreditNotesCount = pCreditNotesCount;
        this.mCreditNotesAmount = pCreditNotesAmount;
        this.mReceiptsCanceledCount = pReceiptsCanceledCount;
        this.mReceiptsCanceledAmount = pReceiptsCanceledAmount;
        this.mCashAmount = pCashAmount;
        this.mElectronicAmount = pElectronicAmount;
        this.mDiscountOnPaymentAmount = pDiscountOnPaymentAmount;
        this.mTicketsAmount = pTicketsAmount;
        this.mTicketsCount = pTicketsCount;
        this.mDeferredReceiptsAmount = pDeferredReceiptsAmount;
        this.mOriginalBillsCount = pOriginalBillsCount;
        this.mOriginalBillsAmount = pOriginalBillsAmount;
        this.mOriginalBillsCanceledCount = pOriginalBillsCanceledCount;
        this.mOriginalBillsCanceledAmount = pOriginalBillsCanceledAmount;
        this.mOriginalInvoicesCanceledCount = pOriginalInvoicesCanceledCount;
        this.mOriginalInvoicesCanceledAmount = pOriginalInvoicesCanceledAmount;
        this.mIdWorkshift = pIdWorkshift;
        this.mIdSalesAccount = pIdSalesAccount;
        // The sales account object and mIdSalesAccount are stored side by side without any
        // cross-check, so a caller can pass an id that differs from the object's.
        this.mSalesAccount = pSalesAccount;
        this.mIdUserApp = pIdUserApp;
        this.mUserApp = pUserApp;
        this.mIdUserFO = pIdUserFO;
        this.mReferenceDate = pReferenceDate;
        this.mDate = pDate;
        this.mIdDevice = pIdDevice;
        // The list arguments are kept by reference. Later changes the caller makes to those lists
        // show up in this object, and in anything it is later written to.
        this.mReconciliationTaxes = pReconciliationTaxes;
        this.mEReconciliationStatus = pEReconciliationStatus;
        this.mSdiStatus = pSdiStatus;
        this.mReconciliationPayments = pReconciliationPayments;
        this.mOriginalDeferredInvoiceAmount = pOriginalDeferredInvoiceAmount;
        this.mIsFromFiscalPrinter = pIsFromFiscalPrinter;
        this.mWorkshifts = pWorkshifts;
        this.mCashflowMovements = pCashflowMovements;
        this.mWorkshiftType = pWorkshiftType;
    }

    /**
     * Each getter has a setter annotated with the same JSONElement name and attributes. Every
     * BigDecimal amount carries precision = 5, while counts, ids and strings carry only name and
     * type.
     */
    @JSONElement(name = "cashAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getCashAmount() {
        return this.mCashAmount;
    }

    /**
     * Returns the stored list itself, so a caller can change this object's movements through it.
     * The annotation declares ArrayList with CashFlowMovementImpl elements, while the Parcel path
     * produces a LinkedList.
     */
    @JSONElement(name = "cashflowMovements", generic = CashFlowMovementImpl.class, type = ArrayList.class)
    public List<CashFlowMovement> getCashflowMovements() {
        return this.mCashflowMovements;
    }

    @JSONElement(name = "creditNotesAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getCreditNotesAmount() {
        return this.mCreditNotesAmount;
    }

    /**
     * The count is a boxed Integer and may be null, for example on an instance built with the
     * no-arg constructor and never set.
     */
    @JSONElement(name = "creditNotesCount", type = Integer.class)
    public Integer getCreditNotesCount() {
        return this.mCreditNotesCount;
    }

    /**
     * This date uses DateType.TIMESTAMP, while referenceDate uses DateType.DATETIME. Each
     * getter/setter pair has to keep its own DateType for the two dates to stay distinct.
     */
    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getDate() {
        return this.mDate;
    }

    @JSONElement(name = "deferredReceiptsAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getDeferredReceiptsAmount() {
        return this.mDeferredReceiptsAmount;
    }

    @JSONElement(name = "discountOnPaymentAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getDiscountOnPaymentAmount() {
        return this.mDiscountOnPaymentAmount;
    }

    /**
     * The JSON name keeps the lowercase-e prefix of the accessor, eReconciliationStatus. The
     * setter carries the same name.
     */
    @JSONElement(name = "eReconciliationStatus", type = EReconciliationStatus.class)
    public EReconciliationStatus getEReconciliationStatus() {
        return this.mEReconciliationStatus;
    }

    @JSONElement(name = "electronicAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getElectronicAmount() {
        return this.mElectronicAmount;
    }

    /**
     * First and last invoice are plain strings. This class does not check that they form a range
     * or that either is non-null.
     */
    @JSONElement(name = "firstInvoice", type = String.class)
    public String getFirstInvoice() {
        return this.mFirstInvoice;
    }

    @JSONElement(name = "idDevice", type = Long.class)
    public Long getIdDevice() {
        return this.mIdDevice;
    }

    /**
     * The getters for the id and for the related object read separate fields. A null id says
     * nothing about whether the sales account object is set.
     */
    @JSONElement(name = "idSalesAccount", type = String.class)
    public String getIdSalesAccount() {
        return this.mIdSalesAccount;
    }

    @JSONElement(name = "idUserApp", type = String.class)
    public String getIdUserApp() {
        return this.mIdUserApp;
    }

    @JSONElement(name = "idUserFO", type = Integer.class)
    public Integer getIdUserFO() {
        return this.mIdUserFO;
    }

    @JSONElement(name = "idWorkshift", type = String.class)
    public String getIdWorkshift() {
        return this.mIdWorkshift;
    }

    /**
     * Besides the name invoicesAmount, this annotation carries bind = "directInvoicesAmount". The
     * setter repeats the same bind, so changing one without the other makes the pair disagree.
     */
    @JSONElement(name = "invoicesAmount", bind = "directInvoicesAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getInvoicesAmount() {
        return this.mInvoicesAmount;
    }

    @JSONElement(name = "invoicesCount", type = Integer.class)
    public Integer getInvoicesCount() {
        return this.mInvoicesCount;
    }

    /**
     * Returns the boxed value as stored. A caller that unboxes it directly, for example in an if
     * condition, throws NullPointerException when it was never set.
     */
    @JSONElement(name = "isFromFiscalPrinter", type = Boolean.class)
    public Boolean getIsFromFiscalPrinter() {
        return this.mIsFromFiscalPrinter;
    }

    @JSONElement(name = "lastInvoice", type = String.class)
    public String getLastInvoice() {
        return this.mLastInvoice;
    }

    @JSONElement(name = "notCashedAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getNotCashedAmount() {
        return this.mNotCashedAmount;
    }

    /**
     * The number is a Long and is not assigned anywhere in this class other than the constructors,
     * the Parcel read and setNumber.
     */
    @JSONElement(name = "number", type = Long.class)
    public Long getNumber() {
        return this.mNumber;
    }

    @JSONElement(name = "originalBillsAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalBillsAmount() {
        return this.mOriginalBillsAmount;
    }

    @JSONElement(name = "originalBillsCanceledAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalBillsCanceledAmount() {
        return this.mOriginalBillsCanceledAmount;
    }

    @JSONElement(name = "originalBillsCanceledCount", type = Integer.class)
    public Integer getOriginalBillsCanceledCount() {
        return this.mOriginalBillsCanceledCount;
    }

    @JSONElement(name = "originalBillsCount", type = Integer.class)
    public Integer getOriginalBillsCount() {
        return this.mOriginalBillsCount;
    }

    @JSONElement(name = "originalCashAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalCashAmount() {
        return this.mOriginalCashAmount;
    }

    @JSONElement(name = "originalCreditNotesAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalCreditNotesAmount() {
        return this.mOriginalCreditNotesAmount;
    }

    @JSONElement(name = "originalCreditNotesCount", type = Integer.class)
    public Integer getOriginalCreditNotesCount() {
        return this.mOriginalCreditNotesCount;
    }

    /**
     * This amount has no unprefixed counterpart, and its Parcel slot comes right after the
     * payments list rather than next to the other Original amounts.
     */
    @JSONElement(name = "originalDeferredInvoiceAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalDeferredInvoiceAmount() {
        return this.mOriginalDeferredInvoiceAmount;
    }

    @JSONElement(name = "originalDeferredReceiptsAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalDeferredReceiptsAmount() {
        return this.mOriginalDeferredReceiptsAmount;
    }

    @JSONElement(name = "originalDiscountOnPaymentAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalDiscountOnPaymentAmount() {
        return this.mOriginalDiscountOnPaymentAmount;
    }

    @JSONElement(name = "originalElectronicAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalElectronicAmount() {
        return this.mOriginalElectronicAmount;
    }

    @JSONElement(name = "originalFirstInvoice", type = String.class)
    public String getOriginalFirstInvoice() {
        return this.mOriginalFirstInvoice;
    }

    /**
     * The Original invoices amount carries its own bind, originalDirectInvoicesAmount, which
     * parallels the directInvoicesAmount bind on the unprefixed getter.
     */
    @JSONElement(name = "originalInvoicesAmount", bind = "originalDirectInvoicesAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalInvoicesAmount() {
        return this.mOriginalInvoicesAmount;
    }

    @JSONElement(name = "originalInvoicesCanceledAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalInvoicesCanceledAmount() {
        return this.mOriginalInvoicesCanceledAmount;
    }

    @JSONElement(name = "originalInvoicesCanceledCount", type = Integer.class)
    public Integer getOriginalInvoicesCanceledCount() {
        return this.mOriginalInvoicesCanceledCount;
    }

    @JSONElement(name = "originalInvoicesCount", type = Integer.class)
    public Integer getOriginalInvoicesCount() {
        return this.mOriginalInvoicesCount;
    }

    @JSONElement(name = "originalLastInvoice", type = String.class)
    public String getOriginalLastInvoice() {
        return this.mOriginalLastInvoice;
    }

    @JSONElement(name = "originalNotCashedAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalNotCashedAmount() {
        return this.mOriginalNotCashedAmount;
    }

    @JSONElement(name = "originalReceiptsAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalReceiptsAmount() {
        return this.mOriginalReceiptsAmount;
    }

    /**
     * The canceled-receipts values in the Original group bind to originalCanceledAmount and
     * originalCanceledCount, names without the Receipts part that the unprefixed getters likewise
     * drop.
     */
    @JSONElement(name = "originalReceiptsCanceledAmount", bind = "originalCanceledAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalReceiptsCanceledAmount() {
        return this.mOriginalReceiptsCanceledAmount;
    }

    @JSONElement(name = "originalReceiptsCanceledCount", bind = "originalCanceledCount", type = Integer.class)
    public Integer getOriginalReceiptsCanceledCount() {
        return this.mOriginalReceiptsCanceledCount;
    }

    @JSONElement(name = "originalReceiptsCount", type = Integer.class)
    public Integer getOriginalReceiptsCount() {
        return this.mOriginalReceiptsCount;
    }

    @JSONElement(name = "originalTicketsAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getOriginalTicketsAmount() {
        return this.mOriginalTicketsAmount;
    }

    @JSONElement(name = "originalTicketsCount", type = Integer.class)
    public Integer getOriginalTicketsCount() {
        return this.mOriginalTicketsCount;
    }

    @JSONElement(name = "receiptsAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getReceiptsAmount() {
        return this.mReceiptsAmount;
    }

    /**
     * This binds to canceledAmount, and the count below binds to canceledCount. These are the
     * unprefixed counterparts of the Original canceled binds.
     */
    @JSONElement(name = "receiptsCanceledAmount", bind = "canceledAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getReceiptsCanceledAmount() {
        return this.mReceiptsCanceledAmount;
    }

    @JSONElement(name = "receiptsCanceledCount", bind = "canceledCount", type = Integer.class)
    public Integer getReceiptsCanceledCount() {
        return this.mReceiptsCanceledCount;
    }

    @JSONElement(name = "receiptsCount", type = Integer.class)
    public Integer getReceiptsCount() {
        return this.mReceiptsCount;
    }

    /**
     * The annotation declares ArrayList with ReconciliationPaymentImpl elements, and the getter
     * returns the live stored list, which may be null.
     */
    @JSONElement(name = "reconciliationPayments", type = ArrayList.class, generic = ReconciliationPaymentImpl.class)
    public List<ReconciliationPayment> getReconciliationPayments() {
        return this.mReconciliationPayments;
    }

    /**
     * The taxes list carries bind = "taxes" next to the name reconciliationTaxes. Like the other
     * list getters, it hands out the stored list rather than a copy.
     */
    @JSONElement(name = "reconciliationTaxes", bind = "taxes", type = ArrayList.class, generic = ReconciliationTaxImpl.class)
    public List<ReconciliationTax> getReconciliationTaxes() {
        return this.mReconciliationTaxes;
    }

    @JSONElement(name = "reconciliationType", type = ReconciliationType.class)
    public ReconciliationType getReconciliationType() {
        return this.mReconciliationType;
    }

    /**
     * The reference date is annotated as DATETIME, unlike getDate's TIMESTAMP. The two Date fields
     * are otherwise handled identically here.
     */
    @JSONElement(name = "referenceDate", type = Date.class, dateType = DateType.DATETIME)
    public Date getReferenceDate() {
        return this.mReferenceDate;
    }

    /**
     * The getter is typed on the SalesAccount interface, while the annotation names the concrete
     * SalesAccountImpl class from this package.
     */
    @JSONElement(name = "salesAccount", type = SalesAccountImpl.class)
    public SalesAccount getSalesAccount() {
        return this.mSalesAccount;
    }

    @JSONElement(name = "sdiStatus", type = SdiStatus.class)
    public SdiStatus getSdiStatus() {
        return this.mSdiStatus;
    }

    @JSONElement(name = "serialNumber", type = String.class)
    public String getSerialNumber() {
        return this.mSerialNumber;
    }

    @JSONElement(name = "ticketsAmount", precision = 5, type = BigDecimal.class)
    public BigDecimal getTicketsAmount() {
        return this.mTicketsAmount;
    }

    @JSONElement(name = "ticketsCount", type = Integer.class)
    public Integer getTicketsCount() {
        return this.mTicketsCount;
    }

    /**
     * The user follows the same pattern: the interface User is returned, and UserImpl is named in
     * the annotation.
     */
    @JSONElement(name = "userApp", type = UserImpl.class)
    public User getUserApp() {
        return this.mUserApp;
    }

    @JSONElement(name = "workshiftType", type = WorkshiftType.class)
    public WorkshiftType getWorkshiftType() {
        return this.mWorkshiftType;
    }

    /**
     * Workshifts are annotated as an ArrayList of WorkShiftImpl. The Parcel constructor builds a
     * LinkedList of whatever WorkShift values were written.
     */
    @JSONElement(name = "workshifts", type = ArrayList.class, generic = WorkShiftImpl.class)
    public List<WorkShift> getWorkshifts() {
        return this.mWorkshifts;
    }

    /**
     * Setters assign the field and return this, so calls can be chained, for example new
     * ReconciliationImpl().setCashAmount(a).setCreditNotesAmount(b). No setter validates or
     * rejects null.
     */
    @JSONElement(name = "cashAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setCashAmount(BigDecimal pCashAmount) {
        this.mCashAmount = pCashAmount;
        return this;
    }

    /**
     * The given list is kept by reference. Passing null later makes writeToParcel emit -1 for this
     * block instead of a count.
     */
    @JSONElement(name = "cashflowMovements", generic = CashFlowMovementImpl.class, type = ArrayList.class)
    public Reconciliation setCashflowMovements(List<CashFlowMovement> pCashflowMovements) {
        this.mCashflowMovements = pCashflowMovements;
        return this;
    }

    @JSONElement(name = "creditNotesAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setCreditNotesAmount(BigDecimal pCreditNotesAmount) {
        this.mCreditNotesAmount = pCreditNotesAmount;
        return this;
    }

    @JSONElement(name = "creditNotesCount", type = Integer.class)
    public Reconciliation setCreditNotesCount(Integer pCreditNotesCount) {
        this.mCreditNotesCount = pCreditNotesCount;
        return this;
    }

    /**
     * Only the date field changes. The reference date and the sync date held by the superclass are
     * separate and left as they are.
     */
    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public Reconciliation setDate(Date pDate) {
        this.mDate = pDate;
        return this;
    }

    @JSONElement(name = "deferredReceiptsAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setDeferredReceiptsAmount(BigDecimal pDeferredReceiptsAmount) {
        this.mDeferredReceiptsAmount = pDeferredReceiptsAmount;
        return this;
    }

    @JSONElement(name = "discountOnPaymentAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setDiscountOnPaymentAmount(BigDecimal pDiscountOnPaymentAmount) {
        this.mDiscountOnPaymentAmount = pDiscountOnPaymentAmount;
        return this;
    }

    @JSONElement(name = "eReconciliationStatus", type = EReconciliationStatus.class)
    public Reconciliation setEReconciliationStatus(EReconciliationStatus pEReconciliationStatus) {
        this.mEReconciliationStatus = pEReconciliationStatus;
        return this;
    }

    @JSONElement(name = "electronicAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setElectronicAmount(BigDecimal pElectronicAmount) {
        this.mElectronicAmount = pElectronicAmount;
        return this;
    }

    @JSONElement(name = "firstInvoice", type = String.class)
    public Reconciliation setFirstInvoice(String pFirstInvoice) {
        this.mFirstInvoice = pFirstInvoice;
        return this;
    }

    @JSONElement(name = "idDevice", type = Long.class)
    public Reconciliation setIdDevice(Long pIdDevice) {
        this.mIdDevice = pIdDevice;
        return this;
    }

    /**
     * Setting the id does not touch mSalesAccount, so an object set earlier keeps its own identity
     * even when the ids differ.
     */
    @JSONElement(name = "idSalesAccount", type = String.class)
    public Reconciliation setIdSalesAccount(String pIdSalesAccount) {
        this.mIdSalesAccount = pIdSalesAccount;
        return this;
    }

    @JSONElement(name = "idUserApp", type = String.class)
    public Reconciliation setIdUserApp(String pIdUserApp) {
        this.mIdUserApp = pIdUserApp;
        return this;
    }

    @JSONElement(name = "idUserFO", type = Integer.class)
    public Reconciliation setIdUserFO(Integer pIdUserFO) {
        this.mIdUserFO = pIdUserFO;
        return this;
    }

    @JSONElement(name = "idWorkshift", type = String.class)
    public Reconciliation setIdWorkshift(String pIdWorkshift) {
        this.mIdWorkshift = pIdWorkshift;
        return this;
    }

    /**
     * The bind here must stay identical to the one on getInvoicesAmount, so both directions use
     * the same alternate key.
     */
    @JSONElement(name = "invoicesAmount", bind = "directInvoicesAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setInvoicesAmount(BigDecimal pInvoicesAmount) {
        this.mInvoicesAmount = pInvoicesAmount;
        return this;
    }

    @JSONElement(name = "invoicesCount", type = Integer.class)
    public Reconciliation setInvoicesCount(Integer pInvoicesCount) {
        this.mInvoicesCount = pInvoicesCount;
        return this;
    }

    /**
     * Accepts null as well as true and false. All three states pass through writeValue and
     * readValue unchanged.
     */
    @JSONElement(name = "isFromFiscalPrinter", type = Boolean.class)
    public Reconciliation setIsFromFiscalPrinter(Boolean pIsFromFiscalPrinter) {
        this.mIsFromFiscalPrinter = pIsFromFiscalPrinter;
        return this;
    }

    @JSONElement(name = "lastInvoice", type = String.class)
    public Reconciliation setLastInvoice(String pLastInvoice) {
        this.mLastInvoice = pLastInvoice;
        return this;
    }

    @JSONElement(name = "notCashedAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setNotCashedAmount(BigDecimal pNotCashedAmount) {
        this.mNotCashedAmount = pNotCashedAmount;
        return this;
    }

    @JSONElement(name = "number", type = Long.class)
    public Reconciliation setNumber(Long pNumber) {
        this.mNumber = pNumber;
        return this;
    }

    @JSONElement(name = "originalBillsAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalBillsAmount(BigDecimal pOriginalBillsAmount) {
        this.mOriginalBillsAmount = pOriginalBillsAmount;
        return this;
    }

    @JSONElement(name = "originalBillsCanceledAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalBillsCanceledAmount(BigDecimal pOriginalBillsCanceledAmount) {
        this.mOriginalBillsCanceledAmount = pOriginalBillsCanceledAmount;
        return this;
    }

    @JSONElement(name = "originalBillsCanceledCount", type = Integer.class)
    public Reconciliation setOriginalBillsCanceledCount(Integer pOriginalBillsCanceledCount) {
        this.mOriginalBillsCanceledCount = pOriginalBillsCanceledCount;
        return this;
    }

    @JSONElement(name = "originalBillsCount", type = Integer.class)
    public Reconciliation setOriginalBillsCount(Integer pOriginalBillsCount) {
        this.mOriginalBillsCount = pOriginalBillsCount;
        return this;
    }

    @JSONElement(name = "originalCashAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalCashAmount(BigDecimal pOriginalCashAmount) {
        this.mOriginalCashAmount = pOriginalCashAmount;
        return this;
    }

    @JSONElement(name = "originalCreditNotesAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalCreditNotesAmount(BigDecimal pOriginalCreditNotesAmount) {
        this.mOriginalCreditNotesAmount = pOriginalCreditNotesAmount;
        return this;
    }

    @JSONElement(name = "originalCreditNotesCount", type = Integer.class)
    public Reconciliation setOriginalCreditNotesCount(Integer pOriginalCreditNotesCount) {
        this.mOriginalCreditNotesCount = pOriginalCreditNotesCount;
        return this;
    }

    @JSONElement(name = "originalDeferredInvoiceAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalDeferredInvoiceAmount(BigDecimal pOriginalDeferredInvoiceAmount) {
        this.mOriginalDeferredInvoiceAmount = pOriginalDeferredInvoiceAmount;
        return this;
    }

    @JSONElement(name = "originalDeferredReceiptsAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalDeferredReceiptsAmount(BigDecimal pOriginalDeferredReceiptsAmount) {
        this.mOriginalDeferredReceiptsAmount = pOriginalDeferredReceiptsAmount;
        return this;
    }

    @JSONElement(name = "originalDiscountOnPaymentAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalDiscountOnPaymentAmount(BigDecimal pOriginalDiscountOnPaymentAmount) {
        this.mOriginalDiscountOnPaymentAmount = pOriginalDiscountOnPaymentAmount;
        return this;
    }

    @JSONElement(name = "originalElectronicAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalElectronicAmount(BigDecimal pOriginalElectronicAmount) {
        this.mOriginalElectronicAmount = pOriginalElectronicAmount;
        return this;
    }

    @JSONElement(name = "originalFirstInvoice", type = String.class)
    public Reconciliation setOriginalFirstInvoice(String pOriginalFirstInvoice) {
        this.mOriginalFirstInvoice = pOriginalFirstInvoice;
        return this;
    }

    /**
     * This is the setter half of the originalDirectInvoicesAmount bind. The getter carries the
     * same attribute.
     */
    @JSONElement(name = "originalInvoicesAmount", bind = "originalDirectInvoicesAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalInvoicesAmount(BigDecimal pOriginalInvoicesAmount) {
        this.mOriginalInvoicesAmount = pOriginalInvoicesAmount;
        return this;
    }

    @JSONElement(name = "originalInvoicesCanceledAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalInvoicesCanceledAmount(BigDecimal pOriginalInvoicesCanceledAmount) {
        this.mOriginalInvoicesCanceledAmount = pOriginalInvoicesCanceledAmount;
        return this;
    }

    @JSONElement(name = "originalInvoicesCanceledCount", type = Integer.class)
    public Reconciliation setOriginalInvoicesCanceledCount(Integer pOriginalInvoicesCanceledCount) {
        this.mOriginalInvoicesCanceledCount = pOriginalInvoicesCanceledCount;
        return this;
    }

    @JSONElement(name = "originalInvoicesCount", type = Integer.class)
    public Reconciliation setOriginalInvoicesCount(Integer pOriginalInvoicesCount) {
        this.mOriginalInvoicesCount = pOriginalInvoicesCount;
        return this;
    }

    @JSONElement(name = "originalLastInvoice", type = String.class)
    public Reconciliation setOriginalLastInvoice(String pOriginalLastInvoice) {
        this.mOriginalLastInvoice = pOriginalLastInvoice;
        return this;
    }

    @JSONElement(name = "originalNotCashedAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalNotCashedAmount(BigDecimal pOriginalNotCashedAmount) {
        this.mOriginalNotCashedAmount = pOriginalNotCashedAmount;
        return this;
    }

    @JSONElement(name = "originalReceiptsAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalReceiptsAmount(BigDecimal pOriginalReceiptsAmount) {
        this.mOriginalReceiptsAmount = pOriginalReceiptsAmount;
        return this;
    }

    /**
     * The canceled setters keep the same originalCanceledAmount and originalCanceledCount binds as
     * their getters.
     */
    @JSONElement(name = "originalReceiptsCanceledAmount", bind = "originalCanceledAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalReceiptsCanceledAmount(BigDecimal pOriginalReceiptsCanceledAmount) {
        this.mOriginalReceiptsCanceledAmount = pOriginalReceiptsCanceledAmount;
        return this;
    }

    @JSONElement(name = "originalReceiptsCanceledCount", bind = "originalCanceledCount", type = Integer.class)
    public Reconciliation setOriginalReceiptsCanceledCount(Integer pOriginalReceiptsCanceledCount) {
        this.mOriginalReceiptsCanceledCount = pOriginalReceiptsCanceledCount;
        return this;
    }

    @JSONElement(name = "originalReceiptsCount", type = Integer.class)
    public Reconciliation setOriginalReceiptsCount(Integer pOriginalReceiptsCount) {
        this.mOriginalReceiptsCount = pOriginalReceiptsCount;
        return this;
    }

    @JSONElement(name = "originalTicketsAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setOriginalTicketsAmount(BigDecimal pOriginalTicketsAmount) {
        this.mOriginalTicketsAmount = pOriginalTicketsAmount;
        return this;
    }

    @JSONElement(name = "originalTicketsCount", type = Integer.class)
    public Reconciliation setOriginalTicketsCount(Integer pOriginalTicketsCount) {
        this.mOriginalTicketsCount = pOriginalTicketsCount;
        return this;
    }

    @JSONElement(name = "receiptsAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setReceiptsAmount(BigDecimal pReceiptsAmount) {
        this.mReceiptsAmount = pReceiptsAmount;
        return this;
    }

    /**
     * These carry the canceledAmount and canceledCount binds, matching getReceiptsCanceledAmount
     * and getReceiptsCanceledCount.
     */
    @JSONElement(name = "receiptsCanceledAmount", bind = "canceledAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setReceiptsCanceledAmount(BigDecimal pReceiptsCanceledAmount) {
        this.mReceiptsCanceledAmount = pReceiptsCanceledAmount;
        return this;
    }

    @JSONElement(name = "receiptsCanceledCount", bind = "canceledCount", type = Integer.class)
    public Reconciliation setReceiptsCanceledCount(Integer pReceiptsCanceledCount) {
        this.mReceiptsCanceledCount = pReceiptsCanceledCount;
        return this;
    }

    @JSONElement(name = "receiptsCount", type = Integer.class)
    public Reconciliation setReceiptsCount(Integer pReceiptsCount) {
        this.mReceiptsCount = pReceiptsCount;
        return this;
    }

    /**
     * Replaces the payments list by reference. The previous list is not cleared or merged.
     */
    @JSONElement(name = "reconciliationPayments", type = ArrayList.class, generic = ReconciliationPaymentImpl.class)
    public Reconciliation setReconciliationPayments(List<ReconciliationPayment> pReconciliationPayments) {
        this.mReconciliationPayments = pReconciliationPayments;
        return this;
    }

    /**
     * The taxes setter repeats the taxes bind of its getter. A null argument later becomes a -1
     * count in the Parcel.
     */
    @JSONElement(name = "reconciliationTaxes", bind = "taxes", type = ArrayList.class, generic = ReconciliationTaxImpl.class)
    public Reconciliation setReconciliationTaxes(List<ReconciliationTax> pReconciliationTaxes) {
        this.mReconciliationTaxes = pReconciliationTaxes;
        return this;
    }

    @JSONElement(name = "reconciliationType", type = ReconciliationType.class)
    public Reconciliation setReconciliationType(ReconciliationType pReconciliationType) {
        this.mReconciliationType = pReconciliationType;
        return this;
    }

    @JSONElement(name = "referenceDate", type = Date.class, dateType = DateType.DATETIME)
    public Reconciliation setReferenceDate(Date pReferenceDate) {
        this.mReferenceDate = pReferenceDate;
        return this;
    }

    /**
     * Only the object is replaced; mIdSalesAccount keeps whatever value it had before.
     */
    @JSONElement(name = "salesAccount", type = SalesAccountImpl.class)
    public Reconciliation setSalesAccount(SalesAccount pSalesAccount) {
        this.mSalesAccount = pSalesAccount;
        return this;
    }

    @JSONElement(name = "sdiStatus", type = SdiStatus.class)
    public Reconciliation setSdiStatus(SdiStatus pSdiStatus) {
        this.mSdiStatus = pSdiStatus;
        return this;
    }

    @JSONElement(name = "serialNumber", type = String.class)
    public Reconciliation setSerialNumber(String pSerialNumber) {
        this.mSerialNumber = pSerialNumber;
        return this;
    }

    @JSONElement(name = "ticketsAmount", precision = 5, type = BigDecimal.class)
    public Reconciliation setTicketsAmount(BigDecimal pTicketsAmount) {
        this.mTicketsAmount = pTicketsAmount;
        return this;
    }

    @JSONElement(name = "ticketsCount", type = Integer.class)
    public Reconciliation setTicketsCount(Integer pTicketsCount) {
        this.mTicketsCount = pTicketsCount;
        return this;
    }

    /**
     * Like setSalesAccount, this leaves the separate id field, mIdUserApp, unchanged.
     */
    @JSONElement(name = "userApp", type = UserImpl.class)
    public Reconciliation setUserApp(User pUserApp) {
        this.mUserApp = pUserApp;
        return this;
    }

    @JSONElement(name = "workshiftType", type = WorkshiftType.class)
    public Reconciliation setWorkshiftType(WorkshiftType pWorkshiftType) {
        this.mWorkshiftType = pWorkshiftType;
        return this;
    }

    @JSONElement(name = "workshifts", type = ArrayList.class, generic = WorkShiftImpl.class)
    public Reconciliation setWorkshifts(List<WorkShift> pWorkshifts) {
        this.mWorkshifts = pWorkshifts;
        return this;
    }

    /**
     * Returning 0 tells Android that the parcel contains no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the superclass data, then each field of this class, in the same sequence the Parcel
     * constructor reads them. Lists are written as a count followed by their elements, with -1
     * standing for a null list.
     */
    @Override
    public void writeToParcel(Parcel pDest, int pFlags) {
        // The superclass goes first so that super(pParcel) in the Parcel constructor finds its
        // sync values at the start.
        super.writeToParcel(pDest, pFlags);
        // writeValue tags each value with its type so readValue can rebuild it, and it accepts
        // null, which is why the nullable boxed fields need no null checks.
        pDest.writeValue(this.mNumber);
        pDest.writeValue(this.mSerialNumber);
        pDest.writeValue(this.mReconciliationType);
        pDest.writeValue(this.mOriginalReceiptsCount);
        pDest.writeValue(this.mOriginalReceiptsAmount);
        pDest.writeValue(this.mOriginalNotCashedAmount);
        pDest.writeValue(this.mOriginalFirstInvoice);
        pDest.writeValue(this.mOriginalLastInvoice);
        pDest.writeValue(this.mOriginalInvoicesCount);
        pDest.writeValue(this.mOriginalInvoicesAmount);
        pDest.writeValue(this.mOriginalCreditNotesCount);
        pDest.writeValue(this.mOriginalCreditNotesAmount);
        pDest.writeValue(this.mOriginalReceiptsCanceledCount);
        pDest.writeValue(this.mOriginalReceiptsCanceledAmount);
        pDest.writeValue(this.mOriginalCashAmount);
        pDest.writeValue(this.mOriginalElectronicAmount);
        pDest.writeValue(this.mOriginalDiscountOnPaymentAmount);
        pDest.writeValue(this.mOriginalTicketsAmount);
        pDest.writeValue(this.mOriginalTicketsCount);
        pDest.writeValue(this.mOriginalDeferredReceiptsAmount);
        pDest.writeValue(this.mReceiptsCount);
        pDest.writeValue(this.mReceiptsAmount);
        pDest.writeValue(this.mNotCashedAmount);
        pDest.writeValue(this.mFirstInvoice);
        pDest.writeValue(this.mLastInvoice);
        pDest.writeValue(this.mInvoicesCount);
        pDest.writeValue(this.mInvoicesAmount);
        pDest.writeValue(this.mCreditNotesCount);
        pDest.writeValue(this.mCreditNotesAmount);
        pDest.writeValue(this.mReceiptsCanceledCount);
        pDest.writeValue(this.mReceiptsCanceledAmount);
        pDest.writeValue(this.mCashAmount);
        pDest.writeValue(this.mElectronicAmount);
        pDest.writeValue(this.mDiscountOnPaymentAmount);
        pDest.writeValue(this.mTicketsAmount);
        pDest.writeValue(this.mTicketsCount);
        pDest.writeValue(this.mDeferredReceiptsAmount);
        pDest.writeValue(this.mOriginalBillsCount);
        pDest.writeValue(this.mOriginalBillsAmount);
        pDest.writeValue(this.mOriginalBillsCanceledCount);
        pDest.writeValue(this.mOriginalBillsCanceledAmount);
        pDest.writeValue(this.mOriginalInvoicesCanceledCount);
        pDest.writeValue(this.mOriginalInvoicesCanceledAmount);
        pDest.writeValue(this.mIdWorkshift);
        pDest.writeValue(this.mIdSalesAccount);
        pDest.writeValue(this.mSalesAccount);
        pDest.writeValue(this.mIdUserApp);
        pDest.writeValue(this.mUserApp);
        pDest.writeValue(this.mIdUserFO);
        pDest.writeValue(this.mReferenceDate);
        pDest.writeValue(this.mDate);
        pDest.writeValue(this.mIdDevice);
        // A non-null list writes its size, then each element in iteration order. For example, a
        // list of three taxes writes 3 followed by three values, and an empty list writes only 0.
        if (this.mReconciliationTaxes != null) {
            pDest.writeInt(this.mReconciliationTaxes.size());
            for (ReconciliationTax element : this.mReconciliationTaxes) {
                pDest.writeValue(element);
            }
        } else {
            // The -1 marker lets the reader leave mReconciliationTaxes null instead of creating an
            // empty list. Since a size can never be negative, a real list cannot produce -1.
            pDest.writeInt(-1);
        }
        pDest.writeValue(this.mEReconciliationStatus);
        pDest.writeValue(this.mSdiStatus);
        // The payments list follows the two status values and uses the same size-or-minus-one
        // pattern.
        if (this.mReconciliationPayments != null) {
            pDest.writeInt(this.mReconciliationPayments.size());
            for (ReconciliationPayment element : this.mReconciliationPayments) {
                pDest.writeValue(element);
            }
        } else {
            pDest.writeInt(-1);
        }
        pDest.writeValue(this.mOriginalDeferredInvoiceAmount);
        pDest.writeValue(this.mIsFromFiscalPrinter);
        // The workshifts block follows mIsFromFiscalPrinter, and the cash-flow block comes
        // straight after it. This matches the two consecutive readInt blocks in the Parcel
        // constructor.
        if (this.mWorkshifts != null) {
            pDest.writeInt(this.mWorkshifts.size());
            for (WorkShift element : this.mWorkshifts) {
                pDest.writeValue(element);
            }
        } else {
            pDest.writeInt(-1);
        }
        if (this.mCashflowMovements != null) {
            pDest.writeInt(this.mCashflowMovements.size());
            for (CashFlowMovement element : this.mCashflowMovements) {
                pDest.writeValue(element);
            }
        } else {
            pDest.writeInt(-1);
        }
        // This final value closes the layout. Any new field appended here must also be read after
        // mWorkshiftType in the Parcel constructor.
        pDest.writeValue(this.mWorkshiftType);
    }
}
