/*
 * Adapts SQLite-backed DAOs to business-level queries. A DaoLoader is bound at construction to one
 * DAO object and a mode number, and the mode decides how toEntities turns DAO rows into business
 * entities. Each finder builds that DAO's own filter object from fields of a business filter,
 * casts dao to the DAO class it expects, and runs one query. It passes the resulting PagedResult
 * through page, which keeps the total count and maps the records, and it rethrows
 * DataAccessException as ServiceException. findByIds also attaches item lists to item list
 * bindings through a second loader over the same database.
 */
package androidx.navigation;

import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListBindingImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListFilterImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListSalesPointFilterImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListSalesPointImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.ItemList;
import com.torvifen.fenlevia.app.bl.supplier.entity.SupplierQueryFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierFilterImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierImpl;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListBindingImpl;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListImpl;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListSalesPointImpl;
import com.torvifen.fenlevia.app.dal.settings.entity.impl.DAOAdditionalCurrencyImpl;
import com.torvifen.fenlevia.app.dal.settings.entity.impl.DAOSettingImpl;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOSupplierImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencyFilterImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencyImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.SettingFilterImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.SettingImpl;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.IncomingMovementType;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderInternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.Transporter;
import com.torvifen.fenlevia.bl.bill.entity.impl.DDTFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DDTImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentConnectionFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentConnectionImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentReasonImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDDTFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDDTImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseInvoiceFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseInvoiceImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseOrderFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseOrderImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.QuotationFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.QuotationImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.enumeration.BarcodeFormat;
import com.torvifen.fenlevia.bl.barcodescanner.entity.enumeration.BarcodeType;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeFilterImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeScannerImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.WorkShiftFilter;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.WorkShiftImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowImpl;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumberingPeriodFilter;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingPeriodImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentsCountsFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentsCountsImpl;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.enumeration.MovementType;
import com.torvifen.fenlevia.bl.items.entity.enumeration.UserType;
import com.torvifen.fenlevia.bl.items.entity.impl.RistoOutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.RistoOutgoingMovementImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.SalesPointCircuitBindingFilter;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.CustomerAuthenticatorBindingFilterImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.CustomerAuthenticatorBindingImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.SalesPointCircuitBindingImpl;
import com.torvifen.fenlevia.dal.barcodescanner.entity.DAOBarcode;
import com.torvifen.fenlevia.dal.barcodescanner.entity.DAOBarcodeScanner;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODDTImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentConnectionImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentReasonImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOIncomingMovementImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDDTImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseInvoiceImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseOrderImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOQuotationImpl;
import com.torvifen.fenlevia.dal.cash.flow.entity.impl.DAOWorkShiftImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshow;
import com.torvifen.fenlevia.dal.documents.entity.impl.DAODocumentNumberingPeriodImpl;
import com.torvifen.fenlevia.dal.documents.entity.impl.DAODocumentsCountsImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAORistoOutgoingMovementImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOStockMovementImpl;
import com.torvifen.fenlevia.dal.talrotix.entity.impl.DAOCustomerAuthenticatorBindingImpl;
import com.torvifen.fenlevia.dal.talrotix.entity.impl.DAOSalesPointCircuitBindingImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.barcode.sqlite.BarcodeScannerReader;
import app.barcode.sqlite.BarcodeSqliteReader;
import app.cache.sqlite.ItemListBindingRetriever;
import app.cache.sqlite.ItemListSalesPointSqliteDao;
import app.cache.sqlite.ItemListSqliteRetriever;
import app.cashflow.WorkShiftSqliteDao;
import app.customerdisplay.dao.SlideshowQuery;
import app.dal.filter.MovementFilter;
import app.dal.filter.StockMovementFilter2;
import app.dal.sqlite.CurrencyRetriever;
import app.dal.sqlite.SqliteSettingDao;
import app.dal.sqlite2.SupplierSqliteDao;
import app.dao2.OutgoingMovementReader;
import app.dao2.StockMovementSqlReader;
import app.db.filter.ConnectionFilter;
import app.db.filter.GroupFilter;
import app.db.filter.NameFilter;
import app.db.filter.OwnerFilter;
import app.db.filter.PriceRangeFilter;
import app.db.filter.SingleIdFilter;
import app.db.filter.TagFilter2;
import app.db.sqlite.DdtSqliteRetriever;
import app.db.sqlite.DocumentConnectionSqliteDao;
import app.db.sqlite.DocumentReasonReader;
import app.db.sqlite.IncomingMovementReader;
import app.db.sqlite.PurchaseDdtDao;
import app.db.sqlite.PurchaseInvoiceRetriever;
import app.db.sqlite.SqlitePurchaseOrderDao;
import app.db.sqlite.SqliteQuotationDao;
import app.documents2.DocumentNumberingPeriodReader;
import app.documents2.DocumentsCountsQuery;
import app.filter.LocalizedFilter;
import app.filter.SettingFilter2;
import app.filter2.KeyValuePair;
import app.filter2.SupplierFilter2;
import app.receipt.model.ReceiptPrintedFilter;
import app.salespoint.sqlite.SalesPointCircuitBindingReader;
import app.salespoint.sqlite.SqliteCustomerAuthenticatorBindingReader;
import app.selection.ImageSelection;
import app.talrotix.filter.CustomerAuthenticatorBindingFilterData;
import criteria.BindingFilter;
import dao.mapping.DaoConverter;
import dataaccess.DataAccessException;
import model.ItemListFilter2;
import model.ItemListSalesPointFilter2;
import model.QueryFilter;
import records.BarcodeFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.ListCriteria;
import query.PageBounds;
import query.SortOrder;
import service.ServiceException;

/**
 * Loader that the shrinker merged from one small loader class per DAO. Each constructor ties one
 * DAO to a mode; toDaoSelection, toDaoSortOrder and toEntities turn the business field selection,
 * sort order and DAO rows into those of that mode, and each named finder copies a business filter
 * into its DAO's filter, runs the query and maps the rows. A finder must only be called on a
 * loader built over its own DAO.
 */
public final class DaoLoader {

    /**
     * Picks the DAO row class that toEntities casts each row to, and the branch taken in
     * toDaoSelection and findByIds. Every value from 0 to 23 has a toEntities case; for example 9
     * maps DAOItemListImpl rows and 23 maps DAOItemListBindingImpl rows. The typed constructors
     * pair each DAO class with one fixed value, so the mode and the cast inside a finder only
     * agree when the loader came from the constructor for that finder's DAO.
     */
    public final int mode;
    /** The DAO the finders query; cast to the type that the mode expects. */
    public final Object dao;
    /** Ids per nested lookup; null sends all ids at once. */
    public final Integer batchSize;

    /**
     * Each typed constructor hard-codes the mode for its DAO class, and that number must equal a
     * case label in toEntities. A DAO added without both a constructor and a matching case fails
     * with IllegalStateException as soon as its first row is mapped. Mode 0 loaders serve
     * findItemListSalesPoints and the mode 0 branch of findByIds. Without the batch size argument,
     * batchSize is null.
     */
    public DaoLoader(ItemListSalesPointSqliteDao dao) { this(dao, null, null, 0); }
    /**
     * Same mode 0 loader, but it keeps the given batchSize, which may itself be null.
     */
    public DaoLoader(ItemListSalesPointSqliteDao dao, Integer batchSize) { this(dao, null, batchSize, 0); }
    /**
     * Modes 1 to 8 each serve one finder whose DAO query takes no caller-supplied field selection,
     * except findWorkShifts, findSalesPointCircuitBindings and findDocumentNumberingPeriods, which
     * forward a selection and sort order.
     */
    public DaoLoader(CurrencyRetriever dao) { this(dao, null, null, 1); }
    public DaoLoader(SqliteSettingDao dao) { this(dao, null, null, 2); }
    public DaoLoader(SlideshowQuery dao) { this(dao, null, null, 3); }
    public DaoLoader(DocumentsCountsQuery dao) { this(dao, null, null, 4); }
    public DaoLoader(OutgoingMovementReader dao) { this(dao, null, null, 5); }
    public DaoLoader(WorkShiftSqliteDao dao) { this(dao, null, null, 6); }
    public DaoLoader(SalesPointCircuitBindingReader dao) { this(dao, null, null, 7); }
    public DaoLoader(DocumentNumberingPeriodReader dao) { this(dao, null, null, 8); }
    /**
     * Mode 9 loaders serve findItemLists. findByIds creates one of these internally, passing along
     * its own batchSize.
     */
    public DaoLoader(ItemListSqliteRetriever dao) { this(dao, null, null, 9); }
    /**
     * This batch size variant is the form findByIds uses when it resolves the item lists of
     * bindings.
     */
    public DaoLoader(ItemListSqliteRetriever dao, Integer batchSize) { this(dao, null, batchSize, 9); }
    /**
     * Modes 10, 11, 13, 14, 15 and 21 map document rows whose toEntities cases set no clock,
     * lastUpdate or live on the entity, unlike most other modes.
     */
    public DaoLoader(DdtSqliteRetriever dao) { this(dao, null, null, 14); }
    public DaoLoader(DocumentConnectionSqliteDao dao) { this(dao, null, null, 15); }
    /**
     * Mode 12 maps incoming movement rows. Its case translates the DAO movement type enum into
     * IncomingMovementType by constant name.
     */
    public DaoLoader(IncomingMovementReader dao) { this(dao, null, null, 12); }
    public DaoLoader(PurchaseDdtDao dao) { this(dao, null, null, 13); }
    public DaoLoader(PurchaseInvoiceRetriever dao) { this(dao, null, null, 10); }
    public DaoLoader(SqlitePurchaseOrderDao dao) { this(dao, null, null, 11); }
    public DaoLoader(SqliteQuotationDao dao) { this(dao, null, null, 21); }
    public DaoLoader(StockMovementSqlReader dao) { this(dao, null, null, 17); }
    public DaoLoader(BarcodeSqliteReader dao) { this(dao, null, null, 18); }
    public DaoLoader(SupplierSqliteDao dao) { this(dao, null, null, 19); }
    public DaoLoader(SqliteCustomerAuthenticatorBindingReader dao) { this(dao, null, null, 20); }
    public DaoLoader(DocumentReasonReader dao) { this(dao, null, null, 16); }
    public DaoLoader(BarcodeScannerReader dao) { this(dao, null, null, 22); }
    /**
     * This is the only constructor for mode 23, and it always takes a batchSize argument, which
     * may be null. findByIds treats every mode other than 0 as this one, casting dao to
     * ItemListBindingRetriever. It also hands this batchSize to the item list loader it creates.
     */
    public DaoLoader(ItemListBindingRetriever dao, Integer batchSize) { this(dao, null, batchSize, 23); }

    /** No finder merges a default filter into its own: callers pass null for it. */
    public DaoLoader(Object dao, Object filter, Integer batchSize, int mode) {
        // The filter argument is dropped and the mode is not checked, so any int is accepted. An
        // unknown mode only fails when toEntities is given at least one row; with no rows it
        // returns an empty list.
        this.dao = dao;
        this.batchSize = batchSize;
        this.mode = mode;
    }

    /**
     * The DAO selection for a business selection: the same names, plus the id column of each
     * nested entity that is selected, so that it can be resolved. Null stays null (all fields).
     */
    public final FieldSelection toDaoSelection(FieldSelection fieldSelection) {
        // Null means all fields. Every finder that passes null here queries all columns. Because
        // this returns before the mode check, a null selection in mode 23 gets no idItemList added
        // either.
        if (fieldSelection == null) {
            return null;
        }
        FieldSelection selection = new FieldSelection(fieldSelection);
        // Example in mode 23: a selection of idItem and itemList comes back with idItemList set to
        // TRUE as well, while a selection of idItem alone comes back with only idItem. The extra
        // column exists for findByIds, which reads getIdItemList of each binding to look up the
        // lists. Without it, that column would not be requested from the DAO even though the
        // caller asked for the nested list. Other modes get no additions.
        if (mode == 23 && FieldSelections.isSelected("itemList", fieldSelection)) {
            selection.put("idItemList", Boolean.TRUE);
        }
        return selection;
    }

    /** The DAO sort order: the business one, whose field names the DAO columns share. */
    public final SortOrder toDaoSortOrder(SortOrder sortOrder) {
        // Field names in the sort order reach the DAO unchanged, so they must already be DAO
        // column names. A null sort order stays null, and most finders pass null here.
        return sortOrder;
    }

    /** The business entities of the DAO rows of this mode, in row order. */
    public final ArrayList toEntities(Collection rows) {
        // The list is sized from rows.size(), so null rows throw NullPointerException before any
        // mapping. Empty rows give an empty list without ever consulting mode.
        ArrayList entities = new ArrayList(rows.size());
        for (Object row : rows) {
            // The mode is checked for each row inside the loop. Each case casts the row to its own
            // DAO class, so a row of another class throws ClassCastException partway through, and
            // the caller gets the exception rather than a partial list. Output order equals row
            // order, one entity per row.
            switch (mode) {
                case 0: {
                    DAOItemListSalesPointImpl r = (DAOItemListSalesPointImpl) row;
                    ItemListSalesPointImpl e = new ItemListSalesPointImpl();
                    // Only the stored ids and sync fields are copied. No nested item list object
                    // is built here; only findByIds attaches lists, and only for mode 23 bindings.
                    e.setId(r.id);
                    e.setIdItemList(r.idItemList);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 1: {
                    DAOAdditionalCurrencyImpl r = (DAOAdditionalCurrencyImpl) row;
                    AdditionalCurrencyImpl e = new AdditionalCurrencyImpl();
                    // The rate, code, decimals and local flag are copied as they are. No rounding
                    // or conversion is done here.
                    e.setId(r.id);
                    e.setRate(r.rate);
                    e.setCode(r.code);
                    e.setName(r.name);
                    e.setNumberOfDecimals(r.numberOfDecimals);
                    e.setLocal(r.local);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 2: {
                    DAOSettingImpl r = (DAOSettingImpl) row;
                    SettingImpl e = new SettingImpl();
                    // The key and value are copied verbatim, along with device and local. The
                    // value is not parsed into any other type.
                    e.setId(r.id);
                    e.setKey(r.key);
                    e.setValue(r.value);
                    e.setDevice(r.device);
                    e.setLocal(r.local);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 3: {
                    DAOSlideshow r = (DAOSlideshow) row;
                    SlideshowImpl e = new SlideshowImpl();
                    // Slideshow rows, and the barcode and barcode scanner rows in cases 18 and 22,
                    // are read through getters. The other DAO row classes are read through their
                    // public fields.
                    e.setId(r.getId());
                    e.setDescription(r.getDescription());
                    e.setClock(r.getClock());
                    e.setLastUpdate(r.getLastUpdate());
                    e.setLive(r.getLive());
                    entities.add(e);
                    break;
                }
                case 4: {
                    DAODocumentsCountsImpl r = (DAODocumentsCountsImpl) row;
                    DocumentsCountsImpl e = new DocumentsCountsImpl();
                    // Each per-document-type counter is copied one to one, and saleDocumentsDelta
                    // is copied like the rest. No totals are computed here.
                    e.setId(r.id);
                    e.setYear(r.year);
                    e.setMonth(r.month);
                    e.setSaleDeferredInvoices(r.saleDeferredInvoices);
                    e.setSaleInvoices(r.saleInvoices);
                    e.setSaleReceipts(r.saleReceipts);
                    e.setSaleBills(r.saleBills);
                    e.setSaleReceiptForDeferredInvoices(r.saleReceiptForDeferredInvoices);
                    e.setSaleCreditNotes(r.saleCreditNotes);
                    e.setSaleOrders(r.saleOrders);
                    e.setSaleDdts(r.saleDdts);
                    e.setSaleQuotations(r.saleQuotations);
                    e.setPurchaseInvoices(r.purchaseInvoices);
                    e.setPurchaseOrders(r.purchaseOrders);
                    e.setPurchaseDdts(r.purchaseDdts);
                    e.setSaleDocumentsDelta(r.saleDocumentsDelta);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 5: {
                    DAORistoOutgoingMovementImpl r = (DAORistoOutgoingMovementImpl) row;
                    RistoOutgoingMovementImpl e = new RistoOutgoingMovementImpl();
                    // Links to stock status, order and sku are copied as bare ids. Nothing is
                    // resolved into nested entities.
                    e.setId(r.id);
                    e.setIdStockStatus(r.idStockStatus);
                    e.setIdOrder(r.idOrder);
                    e.setIdSku(r.idSku);
                    e.setQuantity(r.quantity);
                    e.setDate(r.date);
                    e.setDatetime(r.datetime);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 6: {
                    DAOWorkShiftImpl r = (DAOWorkShiftImpl) row;
                    WorkShiftImpl e = new WorkShiftImpl();
                    // Start and end are each copied as a date and a datetime pair. Computed and
                    // entered cash amounts are copied side by side, with no comparison between
                    // them.
                    e.setId(r.id);
                    e.setStartDate(r.startDate);
                    e.setStartDatetime(r.startDatetime);
                    e.setEndDate(r.endDate);
                    e.setEndDatetime(r.endDatetime);
                    e.setComputedStartCashAmount(r.computedStartCashAmount);
                    e.setStartCashAmount(r.startCashAmount);
                    e.setComputedEndCashAmount(r.computedEndCashAmount);
                    e.setEndCashAmount(r.endCashAmount);
                    e.setIdStartUser(r.idStartUser);
                    e.setIdEndUser(r.idEndUser);
                    e.setIdReconciliation(r.idReconciliation);
                    e.setNote(r.note);
                    e.setIdDevice(r.idDevice);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 7: {
                    DAOSalesPointCircuitBindingImpl r = (DAOSalesPointCircuitBindingImpl) row;
                    SalesPointCircuitBindingImpl e = new SalesPointCircuitBindingImpl();
                    // The four link ids are copied unchanged. None of them is resolved here.
                    e.setId(r.id);
                    e.setIdSalesPoint(r.idSalesPoint);
                    e.setIdCircuit(r.idCircuit);
                    e.setIdWallet(r.idWallet);
                    e.setIdAuthenticator(r.idAuthenticator);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 8: {
                    DAODocumentNumberingPeriodImpl r = (DAODocumentNumberingPeriodImpl) row;
                    DocumentNumberingPeriodImpl e = new DocumentNumberingPeriodImpl();
                    // documentType, lastNumber and year are copied as stored. This mapping does
                    // not advance or check the numbering.
                    e.setId(r.id);
                    e.setIdDocumentNumbering(r.idDocumentNumbering);
                    e.setDocumentType(r.documentType);
                    e.setLastNumber(r.lastNumber);
                    e.setYear(r.year);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 9: {
                    DAOItemListImpl r = (DAOItemListImpl) row;
                    ItemListImpl e = new ItemListImpl();
                    // Only the list's own columns are mapped. Bindings and sales point rows that
                    // refer to this list are separate modes.
                    e.setId(r.id);
                    e.setDescription(r.description);
                    e.setExternalId(r.externalId);
                    e.setLockedPrices(r.lockedPrices);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 14: {
                    DAODDTImpl r = (DAODDTImpl) row;
                    DDTImpl e = new DDTImpl();
                    // No clock, lastUpdate or live value is set on the DDT entity, so those stay
                    // at whatever a new DDTImpl holds.
                    e.setId(r.id);
                    e.setIdBill(r.idBill);
                    e.setNeedInvoice(r.needInvoice);
                    e.setNumber(r.number);
                    e.setIdDocumentNumbering(r.idDocumentNumbering);
                    e.setPrices(r.prices);
                    e.setPackages(r.packages);
                    e.setWeight(r.weight);
                    e.setTransportReason(r.transportReason);
                    e.setAppearance(r.appearance);
                    e.setCarrierName(r.carrierName);
                    e.setCarrierFirstname(r.carrierFirstname);
                    e.setCarrierLastname(r.carrierLastname);
                    e.setCarrierVatNumber(r.carrierVatNumber);
                    e.setCarrierCountry(r.carrierCountry);
                    e.setDestinationStreet(r.destinationStreet);
                    e.setDestinationCity(r.destinationCity);
                    e.setDestinationZipcode(r.destinationZipcode);
                    e.setDestinationDistrict(r.destinationDistrict);
                    e.setDestinationCountry(r.destinationCountry);
                    e.setTransportNote(r.transportNote);
                    entities.add(e);
                    break;
                }
                case 15: {
                    DAODocumentConnectionImpl r = (DAODocumentConnectionImpl) row;
                    DocumentConnectionImpl e = new DocumentConnectionImpl();
                    // Both target ids and both source ids are copied, and a row may carry any mix
                    // of bill and purchase document ids.
                    e.setId(r.id);
                    e.setIdBill(r.idBill);
                    e.setIdPurchaseDocument(r.idPurchaseDocument);
                    e.setIdBillSource(r.idBillSource);
                    e.setIdPurchaseDocumentSource(r.idPurchaseDocumentSource);
                    entities.add(e);
                    break;
                }
                case 12: {
                    DAOIncomingMovementImpl r = (DAOIncomingMovementImpl) row;
                    IncomingMovementImpl e = new IncomingMovementImpl();
                    e.setId(r.id);
                    e.setIdStockStatus(r.idStockStatus);
                    e.setIdOrderIncomingMovement(r.idOrderIncomingMovement);
                    e.setQuantity(r.quantity);
                    e.setQuantityDelta(r.quantityDelta);
                    e.setQuantityDeltaSyncPending(r.quantityDeltaSyncPending);
                    // The DAO enum constant's name is looked up in IncomingMovementType with
                    // valueOf. For example, a DAO constant named X becomes IncomingMovementType.X.
                    // valueOf throws IllegalArgumentException when the business enum has no
                    // constant of that name, and a null DAO value stays null.
                    e.setMovementType(r.movementType != null ? IncomingMovementType.valueOf(r.movementType.name()) : null);
                    e.setDate(r.date);
                    e.setDatetime(r.datetime);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 13: {
                    DAOPurchaseDDTImpl r = (DAOPurchaseDDTImpl) row;
                    PurchaseDDTImpl e = new PurchaseDDTImpl();
                    e.setId(r.id);
                    e.setIdPurchaseDocument(r.idPurchaseDocument);
                    e.setNumber(r.number);
                    e.setSupplierNumber(r.supplierNumber);
                    e.setNeedInvoice(r.needInvoice);
                    e.setIdDocumentNumbering(r.idDocumentNumbering);
                    e.setPackages(r.packages);
                    e.setCosts(r.costs);
                    e.setWeight(r.weight);
                    e.setTransportReason(r.transportReason);
                    e.setTransportNote(r.transportNote);
                    // The transporter is translated by constant name the same way in cases 13, 10
                    // and 11. The DAO enums and Transporter must share constant names, or valueOf
                    // throws IllegalArgumentException.
                    e.setTransporter(r.transporter != null ? Transporter.valueOf(r.transporter.name()) : null);
                    e.setAppearance(r.appearance);
                    e.setDestinationStreet(r.destinationStreet);
                    e.setDestinationCountry(r.destinationCountry);
                    e.setDestinationCity(r.destinationCity);
                    e.setDestinationZipcode(r.destinationZipcode);
                    e.setDestinationDistrict(r.destinationDistrict);
                    e.setCarrierName(r.carrierName);
                    e.setCarrierFirstname(r.carrierFirstname);
                    e.setCarrierLastname(r.carrierLastname);
                    e.setCarrierVatNumber(r.carrierVatNumber);
                    e.setCarrierCountry(r.carrierCountry);
                    entities.add(e);
                    break;
                }
                case 10: {
                    DAOPurchaseInvoiceImpl r = (DAOPurchaseInvoiceImpl) row;
                    PurchaseInvoiceImpl e = new PurchaseInvoiceImpl();
                    e.setId(r.id);
                    e.setIdPurchaseDocument(r.idPurchaseDocument);
                    e.setNumber(r.number);
                    e.setSupplierNumber(r.supplierNumber);
                    e.setIdDocumentNumbering(r.idDocumentNumbering);
                    e.setDueDate(r.dueDate);
                    e.setDueDatetime(r.dueDatetime);
                    // The payed and due fields are copied as stored. No due date is derived from
                    // the document here.
                    e.setPayed(r.payed);
                    e.setShipping(r.shipping);
                    e.setPackages(r.packages);
                    e.setWeight(r.weight);
                    e.setTransportReason(r.transportReason);
                    e.setTransportNote(r.transportNote);
                    e.setTransporter(r.transporter != null ? Transporter.valueOf(r.transporter.name()) : null);
                    e.setAppearance(r.appearance);
                    e.setDestinationStreet(r.destinationStreet);
                    e.setDestinationCountry(r.destinationCountry);
                    e.setDestinationCity(r.destinationCity);
                    e.setDestinationZipcode(r.destinationZipcode);
                    e.setDestinationDistrict(r.destinationDistrict);
                    e.setCarrierName(r.carrierName);
                    e.setCarrierFirstname(r.carrierFirstname);
                    e.setCarrierLastname(r.carrierLastname);
                    e.setCarrierVatNumber(r.carrierVatNumber);
                    e.setCarrierCountry(r.carrierCountry);
                    entities.add(e);
                    break;
                }
                case 11: {
                    DAOPurchaseOrderImpl r = (DAOPurchaseOrderImpl) row;
                    PurchaseOrderImpl e = new PurchaseOrderImpl();
                    e.setId(r.id);
                    e.setIdPurchaseDocument(r.idPurchaseDocument);
                    e.setNumber(r.number);
                    e.setSupplierNumber(r.supplierNumber);
                    // Both workflow status and order status go through the by-name lookup. Each
                    // throws IllegalArgumentException for a DAO constant the business enum lacks,
                    // and each maps null to null.
                    e.setInternalWorkflowStatus(r.internalWorkflowStatus != null ? OrderInternalWorkflowStatus.valueOf(r.internalWorkflowStatus.name()) : null);
                    e.setStatus(r.status != null ? OrderStatus.valueOf(r.status.name()) : null);
                    e.setIdDocumentNumbering(r.idDocumentNumbering);
                    e.setPackages(r.packages);
                    e.setWeight(r.weight);
                    e.setTransportReason(r.transportReason);
                    e.setTransportNote(r.transportNote);
                    e.setTransporter(r.transporter != null ? Transporter.valueOf(r.transporter.name()) : null);
                    e.setAppearance(r.appearance);
                    e.setDestinationStreet(r.destinationStreet);
                    e.setDestinationCountry(r.destinationCountry);
                    e.setDestinationCity(r.destinationCity);
                    e.setDestinationZipcode(r.destinationZipcode);
                    e.setDestinationDistrict(r.destinationDistrict);
                    e.setCarrierName(r.carrierName);
                    e.setCarrierFirstname(r.carrierFirstname);
                    e.setCarrierLastname(r.carrierLastname);
                    e.setCarrierVatNumber(r.carrierVatNumber);
                    e.setCarrierCountry(r.carrierCountry);
                    entities.add(e);
                    break;
                }
                case 21: {
                    DAOQuotationImpl r = (DAOQuotationImpl) row;
                    QuotationImpl e = new QuotationImpl();
                    e.setId(r.id);
                    e.setIdBill(r.idBill);
                    e.setTitle(r.title);
                    e.setNumber(r.number);
                    e.setIdDocumentNumbering(r.idDocumentNumbering);
                    // The expiration date and datetime are copied separately, so they are not kept
                    // consistent with each other here.
                    e.setExpirationDate(r.expirationDate);
                    e.setExpirationDatetime(r.expirationDatetime);
                    entities.add(e);
                    break;
                }
                case 17: {
                    DAOStockMovementImpl r = (DAOStockMovementImpl) row;
                    StockMovementImpl e = new StockMovementImpl();
                    e.setId(r.id);
                    e.setIdStockStatus(r.idStockStatus);
                    e.setIdUserApp(r.idUserApp);
                    e.setIdUserFo(r.idUserFo);
                    e.setQuantity(r.quantity);
                    e.setQuantityDelta(r.quantityDelta);
                    e.setQuantityDeltaSyncPending(r.quantityDeltaSyncPending);
                    // MovementType and UserType are each translated by constant name. A missing
                    // name in either business enum throws IllegalArgumentException, and null stays
                    // null.
                    e.setMovementType(r.movementType != null ? MovementType.valueOf(r.movementType.name()) : null);
                    e.setUserType(r.userType != null ? UserType.valueOf(r.userType.name()) : null);
                    e.setDate(r.date);
                    e.setDatetime(r.datetime);
                    e.setNote(r.note);
                    e.setCost(r.cost);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 18: {
                    DAOBarcode r = (DAOBarcode) row;
                    BarcodeImpl e = new BarcodeImpl();
                    e.setId(r.getId());
                    e.setValue(r.getValue());
                    e.setEnableForSale(r.getEnableForSale());
                    // Barcode type and format follow the same by-name enum rule, so the DAO and
                    // business enums must share constant names.
                    e.setBarcodeType(r.getBarcodeType() != null ? BarcodeType.valueOf(r.getBarcodeType().name()) : null);
                    e.setBarcodeFormat(r.getBarcodeFormat() != null ? BarcodeFormat.valueOf(r.getBarcodeFormat().name()) : null);
                    e.setIdSku(r.getIdSku());
                    e.setLocal(r.getLocal());
                    e.setIdSupplier(r.getIdSupplier());
                    e.setClock(r.getClock());
                    e.setLastUpdate(r.getLastUpdate());
                    e.setLive(r.getLive());
                    entities.add(e);
                    break;
                }
                case 19: {
                    DAOSupplierImpl r = (DAOSupplierImpl) row;
                    SupplierImpl e = new SupplierImpl();
                    // The supplier's contact and tax fields are copied as plain values without
                    // validation.
                    e.setId(r.id);
                    e.setName(r.name);
                    e.setVatNumber(r.vatNumber);
                    e.setTaxCode(r.taxCode);
                    e.setStreet(r.street);
                    e.setCity(r.city);
                    e.setZipcode(r.zipcode);
                    e.setDistrict(r.district);
                    e.setCountry(r.country);
                    e.setPhoneNumber(r.phoneNumber);
                    e.setEmail(r.email);
                    e.setNote(r.note);
                    e.setExternalId(r.externalId);
                    e.setLocal(r.local);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 20: {
                    DAOCustomerAuthenticatorBindingImpl r = (DAOCustomerAuthenticatorBindingImpl) row;
                    CustomerAuthenticatorBindingImpl e = new CustomerAuthenticatorBindingImpl();
                    // Only the customer and authenticator ids and the sync fields are copied.
                    e.setId(r.id);
                    e.setIdCustomer(r.idCustomer);
                    e.setIdAuthenticator(r.idAuthenticator);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 16: {
                    DAODocumentReasonImpl r = (DAODocumentReasonImpl) row;
                    DocumentReasonImpl e = new DocumentReasonImpl();
                    // The description and local flag are copied, plus the sync fields.
                    e.setId(r.id);
                    e.setDescription(r.description);
                    e.setLocal(r.local);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                case 22: {
                    DAOBarcodeScanner r = (DAOBarcodeScanner) row;
                    BarcodeScannerImpl e = new BarcodeScannerImpl();
                    e.setId(r.getId());
                    e.setDescription(r.getDescription());
                    // The scanner model becomes its constant name as a String rather than an enum,
                    // so the entity accepts any name. Null stays null.
                    e.setModel(r.getModel() != null ? r.getModel().name() : null);
                    e.setConfig(r.getConfig());
                    e.setActive(r.getActive());
                    e.setClock(r.getClock());
                    e.setLastUpdate(r.getLastUpdate());
                    e.setLive(r.getLive());
                    entities.add(e);
                    break;
                }
                case 23: {
                    DAOItemListBindingImpl r = (DAOItemListBindingImpl) row;
                    ItemListBindingImpl e = new ItemListBindingImpl();
                    e.setId(r.id);
                    // The binding keeps only the ids here. setItemList is called later in
                    // findByIds, and only when itemList is selected.
                    e.setIdItemList(r.idItemList);
                    e.setIdItem(r.idItem);
                    e.setIdCategory(r.idCategory);
                    e.setClock(r.clock);
                    e.setLastUpdate(r.lastUpdate);
                    e.setLive(r.live);
                    entities.add(e);
                    break;
                }
                default:
                    // Reached only through the general constructor with a number that has no case.
                    // It is thrown on the first row, and the entities built so far are discarded
                    // with the exception.
                    throw new IllegalStateException("No rows of mode " + mode);
            }
        }
        return entities;
    }

    /** The result of a DAO query, with its rows turned into business entities. */
    private PagedResult page(PagedResult rows) {
        // The DAO's totalCount is passed through unchanged, and only the records are mapped. The
        // casts require totalCount to be an Integer or null and records to be a Collection; null
        // records fail in toEntities.
        return new PagedResult((Integer) rows.totalCount, toEntities((Collection) rows.records));
    }

    public final PagedResult findItemListSalesPoints(ItemListSalesPointFilterImpl filter) throws ServiceException {
        // The business filter is copied field by field into names the DAO filter uses. For
        // example, clockFrom becomes clockAfter, zeroClock becomes clockSince and clockTo becomes
        // clockUntil. Any DAO filter field not assigned here keeps the value a new
        // ItemListSalesPointFilter2 starts with.
        ItemListSalesPointFilter2 daoFilter = new ItemListSalesPointFilter2();
        daoFilter.ids = filter.id;
        daoFilter.itemListIds = filter.idItemList;
        daoFilter.timestamp = filter.date;
        daoFilter.live = filter.live;
        daoFilter.clockAfter = filter.clockFrom;
        daoFilter.clockSince = filter.zeroClock;
        daoFilter.clockUntil = filter.clockTo;
        daoFilter.clock = filter.clock;
        try {
            // toDaoSelection(null) and toDaoSortOrder(null) both return null, so this query always
            // asks for all fields and passes no sort order.
            return page(((ItemListSalesPointSqliteDao) dao).select(toDaoSelection(null), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            // Only DataAccessException is translated. Unchecked exceptions pass through unchanged,
            // such as ClassCastException when the loader was built over another DAO, or failures
            // from the enum lookups in toEntities. The same holds in every finder below.
            throw new ServiceException(e);
        }
    }

    public final PagedResult findAdditionalCurrencies(AdditionalCurrencyFilterImpl filter) throws ServiceException {
        LocalizedFilter daoFilter = new LocalizedFilter();
        // Only ids and live are copied, into the LocalizedFilter's values and enabled fields, so
        // any other condition on the business filter has no effect on this query.
        daoFilter.values = filter.ids;
        daoFilter.enabled = filter.live;
        try {
            return page(((CurrencyRetriever) dao).queryCurrencies(toDaoSelection(null), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findSettings(SettingFilterImpl filter) {
        SettingFilter2 daoFilter = new SettingFilter2();
        daoFilter.ids = filter.getId();
        daoFilter.keys = filter.getKey();
        daoFilter.values = filter.getValue();
        daoFilter.device = filter.getDevice();
        daoFilter.timestamp = filter.getDate();
        daoFilter.live = filter.getLive();
        daoFilter.local = filter.getLocal();
        // The clock bounds are renamed: clockFrom becomes minClock, zeroClock becomes clockAfter
        // and clockTo becomes maxClock, while clock stays clock.
        daoFilter.minClock = filter.getClockFrom();
        daoFilter.clockAfter = filter.getZeroClock();
        daoFilter.maxClock = filter.getClockTo();
        daoFilter.clock = filter.getClock();
        // The two leading null arguments come before the selection. Unlike the other finders, this
        // call sits outside any try and the method declares no ServiceException, so no
        // DataAccessException is converted here.
        return page(((SqliteSettingDao) dao).retrieve(null, null, toDaoSelection(null), toDaoSortOrder(null), daoFilter));
    }

    public final PagedResult findSlideshows(SlideshowFilterImpl filter) throws ServiceException {
        ReceiptPrintedFilter daoFilter = new ReceiptPrintedFilter();
        daoFilter.ids = filter.ids;
        // Only ids and live reach the DAO, with live carried in the filter's printed field.
        daoFilter.printed = filter.live;
        try {
            return page(((SlideshowQuery) dao).query(toDaoSelection(null), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findDocumentsCounts(DocumentsCountsFilterImpl filter) throws ServiceException {
        PageBounds daoFilter = new PageBounds();
        // The year goes into start and the month into end of the PageBounds handed to
        // DocumentsCountsQuery. For example, filterYear Y and filterMonth M arrive as start Y and
        // end M.
        daoFilter.start = filter.filterYear;
        daoFilter.end = filter.filterMonth;
        try {
            return page(((DocumentsCountsQuery) dao).query(toDaoSelection(null), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * The DAO filters movements by id, stock status, order, clock and date only, so the sku ids of
     * the filter set no condition.
     */
    public final PagedResult findOutgoingMovements(RistoOutgoingMovementFilterImpl filter) throws ServiceException {
        MovementFilter daoFilter = new MovementFilter();
        daoFilter.ids = filter.ids;
        daoFilter.stockStatusIds = filter.idStockStatuses;
        daoFilter.orderIds = filter.idOrders;
        daoFilter.live = filter.live;
        daoFilter.clockAfter = filter.clockFrom;
        // The clock and date fields are renamed for MovementFilter: zeroClock becomes
        // clockAfterAlt, clock becomes clockEquals, and datetimeFrom and datetimeTo become
        // dateFrom and dateTo.
        daoFilter.clockAfterAlt = filter.zeroClock;
        daoFilter.clockUntil = filter.clockTo;
        daoFilter.clockEquals = filter.clock;
        daoFilter.dateFrom = filter.datetimeFrom;
        daoFilter.dateTo = filter.datetimeTo;
        try {
            return page(((OutgoingMovementReader) dao).query(toDaoSelection(null), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * This is a paged finder: page and pageSize go to the DAO untouched, while the selection and
     * sort order pass through toDaoSelection and toDaoSortOrder.
     */
    public final PagedResult findWorkShifts(Integer page, Integer pageSize, FieldSelection fieldSelection, SortOrder sortOrder, WorkShiftFilter filter) throws ServiceException {
        ImageSelection daoFilter = new ImageSelection();
        daoFilter.ids = filter.getIds();
        daoFilter.live = filter.getLive();
        daoFilter.clockFrom = filter.getClockFrom();
        daoFilter.clockAfter = filter.getClockTo();
        // WorkShiftSqliteDao matches itemIds against the idReconciliation column.
        daoFilter.itemIds = filter.getIdReconciliation();
        try {
            // The Integer parameter page shares its name with the private method page. Java
            // resolves page(...) with parentheses to the method and bare page to the parameter, so
            // both are used in this one line.
            return page(((WorkShiftSqliteDao) dao).execute(page, pageSize, toDaoSelection(fieldSelection), toDaoSortOrder(sortOrder), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findSalesPointCircuitBindings(Integer page, Integer pageSize, FieldSelection fieldSelection, SortOrder sortOrder, SalesPointCircuitBindingFilter filter) throws ServiceException {
        BindingFilter daoFilter = new BindingFilter();
        // All ten binding filter fields are copied under their plural or same names. Any one left
        // unset in the business filter is passed as it is.
        daoFilter.ids = filter.getId();
        daoFilter.idSalesPoints = filter.getIdSalesPoint();
        daoFilter.idCircuits = filter.getIdCircuit();
        daoFilter.idWallets = filter.getIdWallet();
        daoFilter.idAuthenticators = filter.getIdAuthenticator();
        daoFilter.live = filter.getLive();
        daoFilter.clock = filter.getClock();
        daoFilter.clockFrom = filter.getClockFrom();
        daoFilter.clockTo = filter.getClockTo();
        daoFilter.zeroClock = filter.getZeroClock();
        try {
            // As in findWorkShifts, paging values go straight through and the caller's selection
            // and sort are translated.
            return page(((SalesPointCircuitBindingReader) dao).retrieve(page, pageSize, toDaoSelection(fieldSelection), toDaoSortOrder(sortOrder), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findDocumentNumberingPeriods(FieldSelection fieldSelection, SortOrder sortOrder, DocumentNumberingPeriodFilter filter) throws ServiceException {
        ListCriteria daoFilter = new ListCriteria();
        // The business fields reach the reader under ListCriteria's general names:
        // idDocumentNumbering in names, clock in offset, documentType in label, year in limit and
        // the null test flag in enabled.
        daoFilter.ids = filter.getId();
        daoFilter.names = filter.getIdDocumentNumbering();
        daoFilter.offset = filter.getClock();
        daoFilter.label = filter.getDocumentType();
        daoFilter.limit = filter.getYear();
        daoFilter.enabled = filter.getIsNullIdDocumentNumbering();
        try {
            // The leading null argument precedes the selection. This finder takes no page or page
            // size from its caller.
            return page(((DocumentNumberingPeriodReader) dao).query(null, toDaoSelection(fieldSelection), toDaoSortOrder(sortOrder), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findItemLists(FieldSelection fieldSelection, ItemListFilterImpl filter) throws ServiceException {
        // Id, external id, live, lockedPrices and date are copied, then the four clock conditions
        // under the DAO's names: clockFrom, clockAfter, clockUntil and clockEquals.
        ItemListFilter2 daoFilter = new ItemListFilter2();
        daoFilter.ids = filter.id;
        daoFilter.externalIds = filter.externalId;
        daoFilter.live = filter.live;
        daoFilter.lockedPrices = filter.lockedPrices;
        daoFilter.timestamp = filter.date;
        daoFilter.clockFrom = filter.clockFrom;
        daoFilter.clockAfter = filter.zeroClock;
        daoFilter.clockUntil = filter.clockTo;
        daoFilter.clockEquals = filter.clock;
        try {
            // The caller's selection is translated but the sort order is always null. findByIds
            // reaches this finder with the itemList sub-selection of its own selection.
            return page(((ItemListSqliteRetriever) dao).query(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findDdts(FieldSelection fieldSelection, DDTFilterImpl filter) throws ServiceException {
        SingleIdFilter daoFilter = new SingleIdFilter();
        // Only the id list reaches the DAO, so any other field of the DDT filter does not narrow
        // the query.
        daoFilter.ids = filter.id;
        try {
            return page(((DdtSqliteRetriever) dao).query(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findDocumentConnections(FieldSelection fieldSelection, DocumentConnectionFilterImpl filter) throws ServiceException {
        ConnectionFilter daoFilter = new ConnectionFilter();
        daoFilter.ids = filter.ids;
        daoFilter.idsBill = filter.idsBill;
        daoFilter.idsPurchaseDocument = filter.idsPurchaseDocument;
        daoFilter.idsBillSource = filter.idsBillSource;
        daoFilter.idsPurchaseDocumentSource = filter.idsPurchaseDocumentSource;
        try {
            // The query goes through queryWithCount, and its total count is kept by page like the
            // others.
            return page(((DocumentConnectionSqliteDao) dao).queryWithCount(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findIncomingMovements(FieldSelection fieldSelection, IncomingMovementFilterImpl filter) throws ServiceException {
        PriceRangeFilter daoFilter = new PriceRangeFilter();
        daoFilter.ids = filter.ids;
        // The clock bounds go into from and to, and quantityDeltaSyncPending goes into amount of
        // the PriceRangeFilter. Other business filter fields are not copied.
        daoFilter.from = filter.clockFrom;
        daoFilter.to = filter.clockTo;
        daoFilter.amount = filter.quantityDeltaSyncPending;
        try {
            return page(((IncomingMovementReader) dao).query(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findPurchaseDdts(FieldSelection fieldSelection, PurchaseDDTFilterImpl filter) throws ServiceException {
        NameFilter daoFilter = new NameFilter();
        daoFilter.ids = filter.ids;
        // The purchase document ids travel in the NameFilter's names field, next to the ids.
        daoFilter.names = filter.purchaseDocumentIds;
        try {
            return page(((PurchaseDdtDao) dao).queryRows(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findPurchaseInvoices(FieldSelection fieldSelection, PurchaseInvoiceFilterImpl filter) throws ServiceException {
        TagFilter2 daoFilter = new TagFilter2();
        // As for purchase DDTs, the purchase document ids go into the DAO filter's names field.
        daoFilter.ids = filter.id;
        daoFilter.names = filter.idPurchaseDocument;
        try {
            return page(((PurchaseInvoiceRetriever) dao).query(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findPurchaseOrders(FieldSelection fieldSelection, PurchaseOrderFilterImpl filter) throws ServiceException {
        GroupFilter daoFilter = new GroupFilter();
        // Same pattern: ids plus purchase document ids carried in names.
        daoFilter.ids = filter.id;
        daoFilter.names = filter.idPurchaseDocument;
        try {
            return page(((SqlitePurchaseOrderDao) dao).query(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findQuotations(FieldSelection fieldSelection, QuotationFilterImpl filter) throws ServiceException {
        OwnerFilter daoFilter = new OwnerFilter();
        // Only ids are copied into the OwnerFilter.
        daoFilter.ids = filter.ids;
        try {
            return page(((SqliteQuotationDao) dao).query(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findStockMovements(FieldSelection fieldSelection, StockMovementFilterImpl filter) throws ServiceException {
        StockMovementFilter2 daoFilter = new StockMovementFilter2();
        // Every copied field keeps its name here, from ids through quantityDeltaSyncPending,
        // including the purchase document ids and both datetime bounds.
        daoFilter.ids = filter.ids;
        daoFilter.idStockStatuses = filter.idStockStatuses;
        daoFilter.idUserApps = filter.idUserApps;
        daoFilter.idPurchaseDocuments = filter.idPurchaseDocuments;
        daoFilter.live = filter.live;
        daoFilter.clock = filter.clock;
        daoFilter.clockFrom = filter.clockFrom;
        daoFilter.clockTo = filter.clockTo;
        daoFilter.zeroClock = filter.zeroClock;
        daoFilter.datetimeFrom = filter.datetimeFrom;
        daoFilter.datetimeTo = filter.datetimeTo;
        daoFilter.quantityDeltaSyncPending = filter.quantityDeltaSyncPending;
        try {
            return page(((StockMovementSqlReader) dao).query(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * One chunk of an id-list query (see ItemListQueries): the item list bindings of the item ids,
     * each with its item list, or the sales point rows of the item list ids. The placeholders
     * string only tells the chunk's size; the ids themselves are bound.
     */
    public final PagedResult findByIds(FieldSelection fieldSelection, String placeholders, List<Object> ids) throws ServiceException {
        // List.toArray with a String array throws ArrayStoreException if any id is not a String,
        // so callers must pass string ids only. For example, ids a and b become a String array of
        // length 2.
        String[] idArray = ids.toArray(new String[ids.size()]);
        try {
            // Mode 0 filters sales point rows by item list ids and returns them through page. Any
            // other mode is handled as mode 23, and the cast below fails for a DAO of another
            // class.
            if (mode == 0) {
                ItemListSalesPointFilter2 daoFilter = new ItemListSalesPointFilter2();
                daoFilter.itemListIds = idArray;
                return page(((ItemListSalesPointSqliteDao) dao).select(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter));
            }
            QueryFilter daoFilter = new QueryFilter();
            // The ids are the only field set on the QueryFilter, carried in departmentCodes.
            daoFilter.departmentCodes = idArray;
            PagedResult rows = ((ItemListBindingRetriever) dao).query(toDaoSelection(fieldSelection), toDaoSortOrder(null), daoFilter);
            // Rows are mapped here rather than through page, because each binding may get its item
            // list attached before the result is built.
            ArrayList bindings = toEntities((Collection) rows.records);
            if (FieldSelections.isSelected("itemList", fieldSelection)) {
                // Distinct list ids are gathered in first-seen order, and null ids are skipped.
                // For example, bindings with list ids A, B, A and null give [A, B]. contains scans
                // the list, so the cost grows with the square of the distinct ids.
                ArrayList<String> listIds = new ArrayList<>();
                for (Object binding : bindings) {
                    String listId = ((ItemListBindingImpl) binding).getIdItemList();
                    if (listId != null && !listIds.contains(listId)) {
                        listIds.add(listId);
                    }
                }
                HashMap<String, ItemList> lists = new HashMap<>();
                // No lookup runs when no binding has a list id; each binding then gets null from
                // the empty map.
                if (!listIds.isEmpty()) {
                    ItemListFilterImpl listFilter = new ItemListFilterImpl();
                    listFilter.id = listIds.toArray(new String[listIds.size()]);
                    // The nested mode 9 loader queries a new ItemListSqliteRetriever over the
                    // binding DAO's database field and inherits this loader's batchSize. It
                    // receives only the itemList sub-selection, so only list fields requested
                    // under itemList are loaded.
                    DaoLoader listLoader = new DaoLoader(new ItemListSqliteRetriever(((ItemListBindingRetriever) dao).database), batchSize);
                    for (Object itemList : (Collection) listLoader.findItemLists(FieldSelections.subSelection("itemList", fieldSelection), listFilter).getRecords()) {
                        // Lists are keyed by their own id, so one list shared by many bindings is
                        // fetched once and attached to each.
                        lists.put(((ItemList) itemList).getId(), (ItemList) itemList);
                    }
                }
                for (Object binding : bindings) {
                    ItemListBindingImpl itemListBinding = (ItemListBindingImpl) binding;
                    // lists.get returns null for a binding whose list id is null or matched no
                    // row, so such bindings end with a null item list instead of failing.
                    itemListBinding.setItemList(lists.get(itemListBinding.getIdItemList()));
                }
            }
            // The total count comes from the binding query alone, and the list lookup does not
            // change it.
            return new PagedResult((Integer) rows.totalCount, bindings);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findBarcodes(FieldSelection fieldSelection, SortOrder sortOrder, BarcodeFilterImpl filter) throws ServiceException {
        BarcodeFilter daoFilter = new BarcodeFilter();
        // Only ids, the sku ids (as skus) and clock reach BarcodeFilter. Other barcode filter
        // fields set no condition.
        daoFilter.ids = filter.ids;
        daoFilter.skus = filter.idSku;
        daoFilter.clock = filter.clock;
        try {
            return page(((BarcodeSqliteReader) dao).query(toDaoSelection(fieldSelection), toDaoSortOrder(sortOrder), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findSuppliers(SortOrder sortOrder, SupplierFilterImpl filter) throws ServiceException {
        SupplierFilter2 daoFilter = new SupplierFilter2();
        // Ids, external ids and VAT numbers are copied as lists before the optional free-text
        // criteria are built.
        daoFilter.ids = filter.id;
        daoFilter.externalIds = filter.externalId;
        daoFilter.vatNumbers = filter.vatNumber;
        SupplierQueryFilter query = filter.query;
        // With no query object, criteria keeps its initial value. Otherwise the query's name
        // becomes the key and its VAT number the value. For example, name N and VAT V give key N
        // and value V.
        if (query != null) {
            KeyValuePair criteria = new KeyValuePair();
            criteria.key = query.getName();
            criteria.value = query.getVatNumber();
            daoFilter.criteria = criteria;
        }
        daoFilter.clockFrom = filter.clockFrom;
        daoFilter.clockAfter = filter.zeroClock;
        daoFilter.clockTo = filter.clockTo;
        daoFilter.clockEquals = filter.clock;
        daoFilter.live = filter.live;
        daoFilter.local = filter.local;
        try {
            // The selection is always null, so all supplier columns are read, while the caller's
            // sort order is forwarded.
            return page(((SupplierSqliteDao) dao).query(toDaoSelection(null), toDaoSortOrder(sortOrder), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final PagedResult findCustomerAuthenticatorBindings(SortOrder sortOrder, CustomerAuthenticatorBindingFilterImpl filter) throws ServiceException {
        // The business filter is turned into the DAO's filter data by DaoConverter rather than
        // copied field by field here.
        CustomerAuthenticatorBindingFilterData daoFilter = DaoConverter.toCustomerAuthenticatorBindingFilterData(filter);
        try {
            return page(((SqliteCustomerAuthenticatorBindingReader) dao).retrieve(toDaoSelection(null), toDaoSortOrder(sortOrder), daoFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /** The stock movements of the filter, by id. */
    public final HashMap mapStockMovementsById(FieldSelection fieldSelection, StockMovementFilterImpl filter) throws ServiceException {
        // This is a raw HashMap keyed by getId. A later movement with an already seen id replaces
        // the earlier one, and row order is not kept.
        HashMap movements = new HashMap();
        // The full findStockMovements query runs, so its ServiceException and mapping exceptions
        // reach the caller unchanged.
        for (Object movement : (Collection) findStockMovements(fieldSelection, filter).getRecords()) {
            movements.put(((StockMovement) movement).getId(), movement);
        }
        return movements;
    }

}
