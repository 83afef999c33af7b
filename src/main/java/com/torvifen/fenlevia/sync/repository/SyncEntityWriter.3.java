package com.torvifen.fenlevia.sync.repository;

import android.database.sqlite.SQLiteDatabase;

import app.db.sqlite.DocumentConnectionSqliteDao;
import billdao.IncomingMovementSqliteReader;
import app.db.sqlite.PurchaseDdtDao;
import app.db.sqlite.PurchaseDocumentDao;
import app.db.sqlite.PurchaseDocumentDao2;
import app.db.sqlite.PurchaseDocumentItemStore;
import app.db.sqlite.PurchaseInvoiceRetriever;
import app.db.sqlite.PurchaseItemDao;
import app.db.sqlite.PurchaseOrderWriter;
import app.db.sqlite.SqliteInvoiceStorage;
import app.db.sqlite.SqlitePurchaseDdtDao;
import app.db.sqlite.SqlitePurchaseOrderDao;
import app.db.filter.GroupFilter;
import app.db.filter.NameFilter;
import billfilter.PurchaseDocumentFilterDTO;
import billfilter.PurchaseDocumentItemFilterDTO;
import billfilter.PurchaseInvoiceFilterDTO;
import app.billing.sync.BillDocumentRepository;
import billservice.PurchaseDocumentSearchService;
import app.callbacks.PaymentListener;
import app.catalog.StockStatusRepository;
import dataaccess.DataAccessException;
import app.dao2.StockMovementSqlReader;
import app.dao2.StockMovementStore;
import app.dao2.StockStatusRetriever;
import itemsmapper.ItemsDataAdapter;
import app.mapper.DataAdapter;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import app.role.sqlite.RoleSqliteReader;
import roles.RoleQuerySvc;
import service.ServiceException;
import util.IdGenerator;

import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.bill.entity.IncomingMovement;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDDT;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocument;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocumentItem;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseInvoice;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseOrder;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDDTFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentItemFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseInvoiceFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseOrderFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseDocument;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDDTImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDocumentItemImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseInvoiceImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseOrderImpl;
import com.torvifen.fenlevia.manager.DocumentNumberManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SyncEntityWriter {

    public final StorageManager storageManager;
    public final PaymentListener crashReporter;
    public final DocumentNumberManager documentNumberManager;

    public final HashMap entityMap;
    public final SortOrder filterParams;

    /**
     * Writes each purchase document received in a sync response to the local database, replacing
     * any stored copy with the same id. A stored copy has the stock effects of its items undone
     * and its movements and document row deleted before the received version and its children are
     * written. Any DataAccessException from the stores is rethrown as ServiceException.
     */
    public final void savePurchaseDocuments(SQLiteDatabase a_db, SyncNotErrorResponse response) throws ServiceException
    {
        final List<PurchaseDocument> purchaseDocumentsList = getNewsList(response, SyncEntityList.purchaseDocumentsList);
        for (final PurchaseDocument purchaseDocument : purchaseDocumentsList) {
            logSerialized(purchaseDocument);
            // These services are built anew for every document and bound to the same database
            // handle, so all reads and writes for one document go through a_db.
            final androidx.navigation.h_2 billQueryService = new androidx.navigation.h_2(new DocumentConnectionSqliteDao(a_db));
            final androidx.navigation.h_2 stockMovementRetriever = new androidx.navigation.h_2(new StockMovementSqlReader(a_db));

            final androidx.navigation.h_2 incomingMovementRetriever = new androidx.navigation.h_2(new IncomingMovementSqliteReader(a_db));

            final BillDocumentRepository billDocumentRepository = new BillDocumentRepository(new PurchaseItemDao(a_db));
            billDocumentRepository.incomingMovementService = incomingMovementRetriever;
            billDocumentRepository.stockMovementService = stockMovementRetriever;

            // CHECK if purchase document exists
            PurchaseDocumentSearchService purchaseDocumentSearchService = new PurchaseDocumentSearchService(new PurchaseDocumentDao2(a_db));
            purchaseDocumentSearchService.documentConnectionService = billQueryService;
            PurchaseDocumentFilterImpl purchaseDocumentFilter = new PurchaseDocumentFilterImpl();
            purchaseDocumentFilter.ids = new String[]{purchaseDocument.getId()};
            // Looks up a stored document with the same id to decide between a plain write and a
            // replace that first reverses the old stock effects.
            PagedResult searchedPurchaseDocuments = purchaseDocumentSearchService.searchPurchaseDocuments(null, purchaseDocumentFilter);
            // A stored copy counts only when the result has a non-null, non-empty record
            // collection; otherwise the document is handled as new.
            PurchaseDocument existingPurchaseDocument = (searchedPurchaseDocuments.getRecords() != null && searchedPurchaseDocuments.getRecords().iterator().hasNext()) ? (PurchaseDocument) android.support.v4.media.c_2.f(searchedPurchaseDocuments) : null;

            // Decides the clock written with the document: if it stays false the clock is reset to
            // 0 further down, otherwise the stored copy's clock is kept.
            boolean connectionChaged = false;

            if (existingPurchaseDocument != null) {
                // A received document with no connections never marks a change, even when a stored
                // copy exists.
                if ((purchaseDocument.getDocumentConnections() == null) || purchaseDocument.getDocumentConnections().isEmpty()) {
                    connectionChaged = false;
                } else {
                    for (DocumentConnection documentConnection0 : purchaseDocument.getDocumentConnections()) {
                        if (purchaseDocument.getDocumentConnections() != null) {
                            Boolean found = false;

                            for (DocumentConnection documentConnection1 : purchaseDocument.getDocumentConnections()) {
                                if (equalsIgnoreCaseNullSafe(documentConnection1.getIdBill(), documentConnection0.getIdBill()) && equalsIgnoreCaseNullSafe(documentConnection1.getIdPurchaseDocument(), documentConnection0.getIdPurchaseDocument())) {
                                    found = true;
                                }
                            }

                            if (found == false) {
                                connectionChaged = true;
                                purchaseDocument.getDocumentConnections().add(documentConnection0);
                                // Taking the stored copy's clock keeps the existing version marker
                                // when a connection is added.
                                purchaseDocument.setClock(existingPurchaseDocument.getClock());
                            }

                        } else {


                            connectionChaged = true;
                            purchaseDocument.setDocumentConnections(new ArrayList<>());
                            purchaseDocument.getDocumentConnections().add(documentConnection0);
                            purchaseDocument.setClock(existingPurchaseDocument.getClock());
                        }
                    }
                }
            } else {
                connectionChaged = false;
            }

            // Document id
            final String documentIdId = purchaseDocument.getId();

            // New item ids, linked to the document
            final List<PurchaseDocumentItem> listPurchaseDocumentItem = purchaseDocument.getPurchaseDocumentItems();
            if (listPurchaseDocumentItem != null) {
                for (final PurchaseDocumentItem purchaseDocumentItem : listPurchaseDocumentItem) {
                    // Each save gives the items fresh random ids, so item rows from an earlier
                    // save are not matched by id here; the old rows are reached through the stored
                    // copy instead.
                    purchaseDocumentItem.setId(IdGenerator.randomUuid());
                    purchaseDocumentItem.setIdPurchaseDocument(documentIdId);
                }
            }

            // Payments are linked to the document id before they are saved in the payments step.
            DocumentLinker.linkPayments(null, documentIdId, purchaseDocument.getPayments());

            //invoiceId
            final PurchaseInvoice purchaseInvoice = purchaseDocument.getInvoice();
            if (purchaseInvoice != null) {
                // The invoice, DDT and order also get new ids on every save, the same as the
                // items.
                purchaseInvoice.setId(IdGenerator.randomUuid());
                purchaseInvoice.setIdPurchaseDocument(documentIdId);
            }

            //ddtId
            final PurchaseDDT purchaseDDT = purchaseDocument.getDdt();
            if (purchaseDDT != null) {
                purchaseDDT.setId(IdGenerator.randomUuid());
                purchaseDDT.setIdPurchaseDocument(documentIdId);
            }

            //orderId
            final PurchaseOrder purchaseOrder = purchaseDocument.getOrder();
            if (purchaseOrder != null) {
                purchaseOrder.setId(IdGenerator.randomUuid());
                purchaseOrder.setIdPurchaseDocument(documentIdId);
            }

            // Connections are linked only after all child ids exist, and before the document's own
            // foreign keys are set.
            DocumentLinker.linkConnections(null, documentIdId, purchaseDocument.getDocumentConnections());

            // These foreign keys must be copied after the child ids are generated above; doing it
            // earlier would store the ids the children arrived with.
            if (purchaseDocument.getInvoice() != null) {
                purchaseDocument.setIdPurchaseInvoice(purchaseDocument.getInvoice().getId());
            }
            if (purchaseDocument.getDdt() != null) {
                purchaseDocument.setIdPurchaseDDT(purchaseDocument.getDdt().getId());
            }
            if (purchaseDocument.getOrder() != null) {
                purchaseDocument.setIdPurchaseOrder(purchaseDocument.getOrder().getId());
            }

            // A clock of 0 is written unless a connection change chose to keep the stored copy's
            // clock.
            if (connectionChaged == false) {
                purchaseDocument.setClock(0l);
            }

            // Undo the stock deltas of the existing document's items
            if (existingPurchaseDocument != null) {

                // Undoing runs before the movements are deleted because it needs their quantities,
                // which are read from the stored copy's items.
                if (existingPurchaseDocument.getPurchaseDocumentItems() != null) {

                    FieldSelection fieldSelectionVOStockStatus = new FieldSelection();
                    // Only the level delta column is written back, so other stock status fields
                    // stay as stored.
                    fieldSelectionVOStockStatus.put("stockLevelDelta", Boolean.TRUE);

                    FieldSelection fieldSelectionVOIncomingMovement = new FieldSelection();
                    fieldSelectionVOIncomingMovement.put("incomingQuantityDelta", Boolean.TRUE);

                    StockStatusRetriever stockStatusRetriever = new StockStatusRetriever(a_db);
                    StockStatusRepository stockStatusRepository = new StockStatusRepository(stockStatusRetriever);
                    for (PurchaseDocumentItem purchaseDocumentItem : existingPurchaseDocument.getPurchaseDocumentItems()) {
                        if (purchaseDocumentItem.getStockMovement() != null) {
                            StockMovement stockMovement = purchaseDocumentItem.getStockMovement();
                            StockStatusFilterImpl stockStatusFilter = new StockStatusFilterImpl();
                            stockStatusFilter.ids = new String[]{stockMovement.getIdStockStatus()};
                            PagedResult stockStatuses = stockStatusRepository.fetchStockStatuses(null, null, stockStatusFilter);

                            // A stock status is changed only when the query returns records;
                            // otherwise the movement's effect is left as is.
                            if (stockStatuses.getRecords() != null) {
                                StockStatus stockStatus = (StockStatus) android.support.v4.media.c_2.f(stockStatuses);
                                // The stored delta goes down by the part of the movement that is
                                // not pending sync. Example: quantityDelta 5,
                                // quantityDeltaSyncPending 2 and stockLevelDelta 10 give a new
                                // stockLevelDelta of 10 - (5 - 2) = 7.
                                stockStatus.setStockLevelDelta(stockStatus.getStockLevelDelta().subtract(stockMovement.getQuantityDelta().subtract(stockMovement.getQuantityDeltaSyncPending())));
                                StorageManager.getInstance().updateStockStatus(stockStatus, fieldSelectionVOStockStatus, a_db);
                            }
                        }
                        if (purchaseDocumentItem.getIncomingMovement() != null) {
                            IncomingMovement incomingMovement = purchaseDocumentItem.getIncomingMovement();
                            StockStatusFilterImpl stockStatusFilter = new StockStatusFilterImpl();
                            stockStatusFilter.ids = new String[]{incomingMovement.getIdStockStatus()};
                            PagedResult stockStatuses = stockStatusRepository.fetchStockStatuses(null, null, stockStatusFilter);

                            if (stockStatuses.getRecords() != null) {
                                StockStatus stockStatus = (StockStatus) android.support.v4.media.c_2.f(stockStatuses);
                                // Same rule for incoming quantities. Example: quantityDelta 4,
                                // pending 1 and incomingQuantityDelta 6 give 6 - (4 - 1) = 3.
                                stockStatus.setIncomingQuantityDelta(stockStatus.getIncomingQuantityDelta().subtract(incomingMovement.getQuantityDelta().subtract(incomingMovement.getQuantityDeltaSyncPending())));
                                StorageManager.getInstance().updateStockStatus(stockStatus, fieldSelectionVOIncomingMovement, a_db);
                            }
                        }
                    }

                }
                // Delete the existing document's stock and incoming movements
                if (existingPurchaseDocument.getPurchaseDocumentItems() != null) {
                    List<String> stockMovementIds = new ArrayList<>();
                    for (PurchaseDocumentItem purchaseDocumentItem : existingPurchaseDocument.getPurchaseDocumentItems()) {
                        if (purchaseDocumentItem.getStockMovement() != null) {
                            stockMovementIds.add(purchaseDocumentItem.getStockMovement().getId());
                        }
                    }
                    // The delete runs only for a non-empty id list, so a stored document whose
                    // items have no movements issues no delete.
                    if (stockMovementIds.isEmpty() == false) {
                        StorageManager storageManager = StorageManager.getInstance();
                        StockMovementFilterImpl stockMovementFilter = new StockMovementFilterImpl();
                        stockMovementFilter.ids = stockMovementIds.toArray(new String[]{});
                        // The delete is made while holding the shared StorageManager instance's
                        // monitor, so it cannot run at the same time as other code that locks that
                        // instance.
                        synchronized (storageManager) {
                            StockMovementStore stockMovementStore = new StockMovementStore(a_db);
                            try {
                                stockMovementStore.delete(ItemsDataAdapter.toStockMovementFilterDto(stockMovementFilter));
                            } catch (DataAccessException exception) {
                                throw new ServiceException(exception);
                            }
                        }
                    }
                    List<String> incomingMovementIds = new ArrayList<>();
                    for (PurchaseDocumentItem purchaseDocumentItem : existingPurchaseDocument.getPurchaseDocumentItems()) {
                        if (purchaseDocumentItem.getIncomingMovement() != null) {
                            incomingMovementIds.add(purchaseDocumentItem.getIncomingMovement().getId());
                        }
                    }
                    // As with stock movements, incoming movements are removed only when there is
                    // at least one id.
                    if (incomingMovementIds.isEmpty() == false) {
                        StorageManager storageManager = StorageManager.getInstance();
                        IncomingMovementFilterImpl incomingMovementFilter = new IncomingMovementFilterImpl();
                        incomingMovementFilter.ids = incomingMovementIds.toArray(new String[]{});
                        storageManager.removeIncomingMovements(incomingMovementFilter, a_db);
                    }
                }
                // Delete the existing document
                PurchaseDocumentDao documentStore = new PurchaseDocumentDao(a_db);
                // The number passed with the store selects how DataAdapter wraps it; each store
                // type below uses its own number.
                DataAdapter wrapper = new DataAdapter(documentStore, 19);
                PurchaseDocumentFilterImpl filter = new PurchaseDocumentFilterImpl();
                filter.ids = new String[]{existingPurchaseDocument.getId()};
                try {
                    PurchaseDocumentFilterDTO filterDTO = DataAdapter.toPurchaseDocumentFilterDto(filter);
                    ((PurchaseDocumentDao) wrapper.dao).delete(filterDTO);
                } catch (DataAccessException exception) {
                    throw new ServiceException(exception);
                }
            }
            // Add Document
            {
                PurchaseDocumentDao documentDao = new PurchaseDocumentDao(a_db);
                DataAdapter daoWrapper = new DataAdapter(documentDao, 19);
                PurchaseDocumentSearchService searchService = new PurchaseDocumentSearchService(new PurchaseDocumentDao2(a_db));

                PurchaseDocumentFilterImpl filter = new PurchaseDocumentFilterImpl();
                filter.ids = new String[]{purchaseDocument.getId()};
                // After the stored copy has been deleted this lookup normally finds nothing, so
                // the document is inserted. An update happens only when exactly one row still
                // matches.
                PagedResult pagedResult = searchService.searchPurchaseDocuments(null, filter);
                // Exactly one match means update; zero or several matches lead to an insert.
                if (pagedResult.getTotalCount().intValue() == 1) {
                    try {
                        DAOPurchaseDocument purchaseDocument0 = DataAdapter.toDaoPurchaseDocument(purchaseDocument);
                        PurchaseDocumentFilterDTO filterDTO = DataAdapter.toPurchaseDocumentFilterDto(filter);
                        // A null selection is passed to the wrapper to get the field selection
                        // used for the update.
                        FieldSelection fieldSelection = daoWrapper.toFieldSelection(null);
                        ((PurchaseDocumentDao) daoWrapper.dao).update(filterDTO, purchaseDocument0, fieldSelection);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                } else {
                    try {
                        DAOPurchaseDocument daoPurchaseDocument = DataAdapter.toDaoPurchaseDocument((PurchaseDocument)  purchaseDocument);
                        ((PurchaseDocumentDao) daoWrapper.dao).insert(daoPurchaseDocument);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                }
            }

            // Add DocumentItem
            if (purchaseDocument.getPurchaseDocumentItems() != null) {
                for(PurchaseDocumentItem purchaseDocumentItem : purchaseDocument.getPurchaseDocumentItems()) {
                    PurchaseDocumentItemStore purchaseDocumentItemStore = new PurchaseDocumentItemStore();
                    purchaseDocumentItemStore.database = a_db;
                    purchaseDocumentItemStore.tableName = "purchase_document_item";

                    DataAdapter wrapper = new DataAdapter(purchaseDocumentItemStore, 18);

                    PurchaseItemDao purchaseItemDao = new PurchaseItemDao(a_db);
                    final BillDocumentRepository billDocumentRepository0 = new BillDocumentRepository(purchaseItemDao);

                    PurchaseDocumentItemFilterImpl filter = new PurchaseDocumentItemFilterImpl();
                    filter.id = new String[]{purchaseDocumentItem.getId()};
                    // Item rows use the same rule: update when exactly one row has the id,
                    // otherwise insert.
                    PagedResult pagedResult = billDocumentRepository0.findItems(null, filter);
                    if (pagedResult.getTotalCount().intValue() == 1) {
                        try {
                            DAOPurchaseDocumentItemImpl daoPurchaseDocumentItem = DataAdapter.toDaoPurchaseDocumentItem(purchaseDocumentItem);
                            PurchaseDocumentItemFilterDTO filterDTO = new PurchaseDocumentItemFilterDTO();
                            filterDTO.id = filter.id;
                            // Only the id filter is set on this filter, so copying the other two
                            // fields carries over whatever they hold.
                            filterDTO.idPurchaseDocument = filter.idPurchaseDocument;
                            filterDTO.idItem = filter.idItem;
                            FieldSelection fieldSelection = wrapper.toFieldSelection(null);
                            ((PurchaseDocumentItemStore) wrapper.dao).update(filterDTO, daoPurchaseDocumentItem, fieldSelection);
                        } catch (DataAccessException exception) {
                            throw new ServiceException(exception);
                        }
                    } else {
                        try {
                            DAOPurchaseDocumentItemImpl daoPurchaseDocumentItem = DataAdapter.toDaoPurchaseDocumentItem(purchaseDocumentItem);
                            ((PurchaseDocumentItemStore) wrapper.dao).insert(daoPurchaseDocumentItem);
                        } catch (DataAccessException exception) {
                            throw new ServiceException(exception);
                        }
                    }

                    // Linked Stock Movements
                    if (purchaseDocumentItem.getStockMovement() != null) {
                        // Movements are saved with a clock of 0 and zero deltas. The undo step
                        // above subtracts quantityDelta minus quantityDeltaSyncPending, so zeros
                        // mean a later replace of this document subtracts nothing for these
                        // movements.
                        purchaseDocumentItem.getStockMovement().setClock(0l);
                        purchaseDocumentItem.getStockMovement().setQuantityDelta(BigDecimal.ZERO);
                        purchaseDocumentItem.getStockMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
                        this.storageManager.insertStockMovement(a_db, purchaseDocumentItem.getStockMovement());
                    }

                    // Linked Incoming Movements
                    if (purchaseDocumentItem.getIncomingMovement() != null) {
                        // Incoming movements are reset the same way so that a later undo of their
                        // incoming quantity also has no effect.
                        purchaseDocumentItem.getIncomingMovement().setClock(0l);
                        purchaseDocumentItem.getIncomingMovement().setQuantityDelta(BigDecimal.ZERO);
                        purchaseDocumentItem.getIncomingMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
                        this.storageManager.saveIncomingMovement(purchaseDocumentItem.getIncomingMovement(), a_db);
                    }
                }
            }

            // Add Payments
            if (purchaseDocument.getPayments() != null) {
                for(Payment payment : purchaseDocument.getPayments()) {
                    // Payments were linked to the document id earlier, so they are saved as they
                    // are.
                    storageManager.savePayment(payment, a_db);
                }
            }

            // Add Invoice
            if (purchaseDocument.getInvoice() != null) {
                PurchaseInvoice purchaseInvoice1 = purchaseDocument.getInvoice();
                SqliteInvoiceStorage invoiceStore = new SqliteInvoiceStorage();
                invoiceStore.database = a_db;

                invoiceStore.tableName = "purchase_invoice";

                DataAdapter invoiceStoreWrapper = new DataAdapter(invoiceStore, 20);

                final PurchaseInvoiceRetriever purchaseInvoiceRetriever = new PurchaseInvoiceRetriever(a_db);
                final androidx.navigation.h_2 purchaseInvoiceSearchService = new androidx.navigation.h_2(purchaseInvoiceRetriever);

                PurchaseInvoiceFilterImpl filter = new PurchaseInvoiceFilterImpl();
                filter.id = new String[]{purchaseInvoice1.getId()};
                // The invoice follows the same rule: update when exactly one invoice has the id,
                // otherwise insert.
                PagedResult pagedResult = purchaseInvoiceSearchService.X(null, filter);
                if (pagedResult.getTotalCount().intValue() == 1) {
                    try {
                        DAOPurchaseInvoiceImpl daoPurchaseInvoice = DataAdapter.toDaoPurchaseInvoice(purchaseInvoice1);
                        PurchaseInvoiceFilterDTO invoiceFilterData = new PurchaseInvoiceFilterDTO();
                        invoiceFilterData.id = filter.id;
                        invoiceFilterData.idPurchaseDocument = filter.idPurchaseDocument;
                        // The update filter holds the invoice id and whatever idPurchaseDocument
                        // the search filter carries; only the id was set here.
                        FieldSelection fieldSelection = invoiceStoreWrapper.toFieldSelection(null);
                        ((SqliteInvoiceStorage) invoiceStoreWrapper.dao).update(invoiceFilterData, daoPurchaseInvoice, fieldSelection);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                } else {
                    try {
                        DAOPurchaseInvoiceImpl daoPurchaseInvoice = DataAdapter.toDaoPurchaseInvoice(purchaseInvoice1);
                        ((SqliteInvoiceStorage) invoiceStoreWrapper.dao).insert(daoPurchaseInvoice);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                }
            }

            // Add DDT
            if (purchaseDocument.getDdt() != null) {
                PurchaseDDT purchaseDDT1 = purchaseDocument.getDdt();
                SqlitePurchaseDdtDao purchaseDdtStore = new SqlitePurchaseDdtDao();
                purchaseDdtStore.database = a_db;
                purchaseDdtStore.tableName = "purchase_ddt";


                DataAdapter purchaseDdtStoreWrapper = new DataAdapter(purchaseDdtStore, 17);

                final PurchaseDdtDao purchaseDDTSearchService = new PurchaseDdtDao(a_db);
                final androidx.navigation.h_2 purchaseDDTSearchService0 = new androidx.navigation.h_2(purchaseDDTSearchService);

                PurchaseDDTFilterImpl filter = new PurchaseDDTFilterImpl();
                filter.ids = new String[]{purchaseDDT1.getId()};
                // The DDT is looked up by its new id. The update filter copies the ids into ids
                // and the document ids into names.
                PagedResult pagedResult = purchaseDDTSearchService0.W(null, filter);
                if (pagedResult.getTotalCount().intValue() == 1) {
                    try {
                        DAOPurchaseDDTImpl daoPurchaseDDT = DataAdapter.toDaoPurchaseDDT(purchaseDDT1);
                        NameFilter filterDTO = new NameFilter();
                        filterDTO.ids = filter.ids;
                        filterDTO.names = filter.purchaseDocumentIds;
                        FieldSelection fieldSelection = purchaseDdtStoreWrapper.toFieldSelection(null);
                        ((SqlitePurchaseDdtDao) purchaseDdtStoreWrapper.dao).update(filterDTO, daoPurchaseDDT, fieldSelection);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                } else {
                    try {
                        DAOPurchaseDDTImpl daoPurchaseDDT = DataAdapter.toDaoPurchaseDDT(purchaseDDT1);
                        ((SqlitePurchaseDdtDao) purchaseDdtStoreWrapper.dao).insert(daoPurchaseDDT);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                }
            }

            // Add Order
            if (purchaseDocument.getOrder() != null) {
                PurchaseOrder purchaseOrder1 = purchaseDocument.getOrder();
                PurchaseOrderWriter store = new PurchaseOrderWriter();
                store.database = a_db;

                store.tableName = "purchase_order";

                DataAdapter storeWrapper = new DataAdapter(store, 21);
                final SqlitePurchaseOrderDao pushPurchaseOrderDao = new SqlitePurchaseOrderDao(a_db);
                final androidx.navigation.h_2 purchaseOrderSearchService = new androidx.navigation.h_2(pushPurchaseOrderDao);

                PurchaseOrderFilterImpl filter = new PurchaseOrderFilterImpl();
                filter.id = new String[]{purchaseOrder1.getId()};
                // The order follows the same rule, with the id and document id copied into the
                // GroupFilter used for the update.
                PagedResult pagedResult = purchaseOrderSearchService.Y(null, filter);
                if (pagedResult.getTotalCount().intValue() == 1) {
                    try {
                        DAOPurchaseOrderImpl daoPurchaseOrder = DataAdapter.toDaoPurchaseOrder(purchaseOrder1);
                        GroupFilter filterDTO = new GroupFilter();
                        filterDTO.ids = filter.id;
                        filterDTO.names = filter.idPurchaseDocument;
                        FieldSelection fieldSelection = storeWrapper.toFieldSelection(null);
                        ((PurchaseOrderWriter) storeWrapper.dao).update(filterDTO, daoPurchaseOrder, fieldSelection);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                } else {
                    try {
                        DAOPurchaseOrderImpl daoPurchaseOrder = DataAdapter.toDaoPurchaseOrder(purchaseOrder1);
                        ((PurchaseOrderWriter) storeWrapper.dao).insert(daoPurchaseOrder);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                }
            }

            // Add DocumentConnection
            if (purchaseDocument.getDocumentConnections() != null) {
                for(DocumentConnection documentConnection : purchaseDocument.getDocumentConnections()) {
                    // Connections are saved last, after they were linked to the document id and
                    // any missing ones were added above.
                    storageManager.saveDocumentConnection(documentConnection, a_db);
                }
            }
        }
    }

    //  Ruoli
    public final void syncRoles(
            SQLiteDatabase database,
            Long clock,
            HashMap entityMap
    ) throws ServiceException {
        // Reads the roles selected by the given clock and puts them into entityMap under the roles
        // entry. The map passed in as a parameter is used, not the field with the same name.
        RoleFilterImpl roleFilterImpl = new RoleFilterImpl();
        roleFilterImpl.setClock(clock);
        RoleQuerySvc roleQuerySvc = new RoleQuerySvc(new RoleSqliteReader(database));
        // The sort order comes from the field filterParams, so every call uses the ordering the
        // writer was built with.
        PagedResult roles = roleQuerySvc.fetchRoles(null, filterParams, roleFilterImpl);
        putRecords(entityMap, SyncEntityList.rolesList, roles);
    }
}
