package com.torvifen.fenlevia.sync.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import app.callbacks.PaymentListener;
import countquery.QueryResult;
import dao.mapping.DaoConverter;
import dataerrors.DataAccessException;
import functions.ResultMapper;
import app.db.payment.SqliteTicketWriter;
import app.db.payment.TicketOptionStore;
import paymentfilter.TicketFilter2;
import app.cache.sqlite.ItemListBindingManager;
import app.cache.sqlite.ItemListBindingRetriever;
import app.cache.sqlite.ItemListSalesPointSqliteDao;
import app.cache.sqlite.ItemListSalesPointSqliteManager;
import model.ItemListSalesPointFilter2;
import model.QueryFilter;
import reactive.QueryChain;
import results.PagedResult;
import serviceerrors.ServiceException;
import sorting.SortOrder;
import app.dal.sqlite2.ItemSupplierRetriever;
import app.dal.sqlite2.SqliteItemSupplierWriter;
import app.filter2.ItemSupplierFilter2;
import app.sync2.SyncException;
import app.workstation.storage.SqliteBindingRetriever;
import app.workstation.storage.SqliteBindingUpdater;
import syncfilter.SyncFilter;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemList;
import com.torvifen.fenlevia.app.bl.listini.entity.ItemListBinding;
import com.torvifen.fenlevia.app.bl.listini.entity.ItemListSalesPoint;
import com.torvifen.fenlevia.app.bl.supplier.entity.ItemSupplier;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListBinding;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListSalesPoint;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListBindingImpl;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListSalesPointImpl;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOItemSupplier;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOItemSupplierImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.payment.entity.Ticket;
import com.torvifen.fenlevia.bl.payment.entity.TicketOption;
import com.torvifen.fenlevia.bl.payment.entity.impl.TicketFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.TicketOptionFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.storage.ConstraintChecker;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.payment.entity.DAOTicket;
import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstationBinding;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.FilterQueryCallable;
import com.torvifen.fenlevia.manager.TicketManager;
import com.torvifen.fenlevia.manager.TicketOptionManager;
import com.torvifen.fenlevia.manager.TotalCountMapper;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;

/**
 * Writes server sync payloads into the local SQLite tables, one entity list per method. Each
 * method walks the new entities, compares them with rows already stored, and then updates,
 * inserts, rejects or rebinds them.
 */
@SuppressWarnings("rawtypes")
public final class SyncEntityWriter {
    public long syncClock;
    public User currentUser;
    public final StorageManager storageManager;
    public final DocumentNumberManager documentNumberManager;
    public final PaymentListener crashReporter;
    public final boolean enabled;
    public final HashMap cache;
    public final SortOrder filterParams;

    /**
     * For every item list binding it first looks up the row with the same ID, then any row with
     * the same item or category in the same item list. A different row holding that pair aborts
     * the whole call with the serialized entity. Otherwise the entity is written only when
     * needsUpdateFromDao allows it.
     */
    public final void saveItemListBindings(SQLiteDatabase db, SyncNotErrorResponse syncContent, Long syncClock, LinkedList<String> itemIds, LinkedList<String> categoryIds) throws ServiceException, DataAccessException, SyncException {
        List<ItemListBinding> itemListBindings = getNewsList(syncContent, SyncEntityList.itemListBindingsList);
        for (ItemListBinding itemListBinding : itemListBindings) {
            logSerialized(itemListBinding);

            //Oggetto nella tabella da aggiornare
            ItemListBindingRetriever bindingDao = new ItemListBindingRetriever(db);
            // Only the ID is set, so the lookup matches at most the one row the incoming binding
            // would overwrite.
            QueryFilter bindingFilter = new QueryFilter();
            bindingFilter.ids = new String[]{itemListBinding.getId()};
            PagedResult query0 = bindingDao.query(null, null, bindingFilter);

            DAOItemListBinding oldBinding = null;

            // The count is unboxed from an Integer. When it is zero, oldBinding stays null, which
            // marks the entity as new for needsUpdateFromDao.
            if (((Integer) query0.count).intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio updatare
                oldBinding = (DAOItemListBinding) ((Collection) query0.items).iterator().next();
                logSerialized(oldBinding);
            }

            // Check esistenza di un binding uguale
            ItemListBindingRetriever bindingDao3 = new ItemListBindingRetriever(db);
            QueryFilter bindingFilter2 = new QueryFilter();
            // An item ID takes precedence. The category ID is used only when no item is set, so a
            // binding is matched either by item or by category, never by both.
            if (itemListBinding.getIdItem() != null) {
                bindingFilter2.itemIds = new String[]{itemListBinding.getIdItem()};
            } else {
                bindingFilter2.categoryIds = new String[]{itemListBinding.getIdCategory()};
            }
            bindingFilter2.itemListIds = new String[]{itemListBinding.getIdItemList()};
            PagedResult bindingQuery = bindingDao3.query(null, null, bindingFilter2);

            DAOItemListBinding query2 = null;
            // Only the first match is kept. With several matches, which one is compared depends on
            // the query's order.
            if (((Integer) bindingQuery.count).intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio inserire
                query2 = (DAOItemListBinding) ((Collection) bindingQuery.items).iterator().next();
                logSerialized(query2);
            }

            // Controllo se sono lo stesso binding
            if (query2 != null && oldBinding != null && query2.getId().equals(oldBinding.getId()))
                query2 = null;  // nel caso in cui sia lo stesso usato come ID da sostituire

            // Vado ad aggiornare
            if (query2 != null) {
                // The thrown value stops the loop. Bindings earlier in the list stay written, and
                // later ones, including their ID collection below, are not processed.
                throw toSerializedResult(itemListBinding);
            } else {
                logSerialized(itemListBinding);
                // The incoming syncClock is passed here, so the comparison with the stored row
                // decides whether this binding is written at all.
                if (needsUpdateFromDao(oldBinding, itemListBinding, syncClock)) {
                    logSerialized(itemListBinding);
                    StorageManager manager = storageManager;
                    // The lock spans the clock allocation, the constraint check and the write.
                    // Another writer on the same StorageManager therefore cannot take the next
                    // clock or touch the row in between.
                    synchronized (manager) {
                        ItemListBindingManager bindingWriter = new ItemListBindingManager();
                        bindingWriter.database = db;
                        bindingWriter.tableName = "item_list_binding";
                        ItemListBindingRetriever existingDao = new ItemListBindingRetriever(db);
                        // The clock comes from StorageManager for this table and is stored on the
                        // row. The server's own clock value is not copied.
                        long clock = manager.nextClock(Boolean.TRUE, itemListBinding, db, "item_list_binding");
                        DAOItemListBindingImpl impl = new DAOItemListBindingImpl();
                        impl.id = itemListBinding.getId();
                        impl.idItemList = itemListBinding.getIdItemList();
                        impl.idItem = itemListBinding.getIdItem();
                        impl.idCategory = itemListBinding.getIdCategory();
                        impl.setLive(itemListBinding.getLive());
                        impl.setLastUpdate(itemListBinding.getLastUpdate());
                        impl.setClock(clock);
                        // A failed constraint check throws before anything is written, so the
                        // binding is neither updated nor inserted.
                        if (!ConstraintChecker.checkItemListBinding(impl, db).getResult()) {
                            throw new ServiceException("CONSTRAINT NOT SATISFIED");
                        }
                        QueryFilter existingFilter = new QueryFilter();
                        existingFilter.ids = new String[]{itemListBinding.getId()};
                        // The row is queried again inside the lock. The earlier oldBinding lookup
                        // happened before the lock and may be stale.
                        PagedResult existing = existingDao.query(null, null, existingFilter);
                        // Exactly one match updates the row and zero inserts it. Any other count
                        // writes nothing.
                        if (((Integer) existing.count).intValue() == 1) {
                            bindingWriter.update(existingFilter, impl);
                        } else if (((Integer) existing.count).intValue() == 0) {
                            // Nessuna riga con questo ID: inserimento
                            System.currentTimeMillis();
                            try {
                                ContentValues values = ItemListBindingManager.toContentValues(impl);
                                try {
                                    // Conflict algorithm 3 is SQLiteDatabase.CONFLICT_FAIL. Any
                                    // SQLite failure is wrapped in a DataAccessException.
                                    db.insertWithOnConflict("item_list_binding", null, values, 3);
                                } catch (Throwable e) {
                                    throw new DataAccessException(e);
                                }
                            } finally {
                                // Level 4 is Log.INFO. The timing call inside only runs when that
                                // tag is loggable at INFO.
                                if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                                    System.currentTimeMillis();
                                }
                            }
                        }
                    }
                }
            }
            // The ID is collected even when nothing was written, so callers get every item or
            // category touched by the payload. A binding with neither ID adds nothing.
            if (itemListBinding.getIdItem() != null) {
                itemIds.add(itemListBinding.getIdItem());
            } else if (itemListBinding.getIdCategory() != null) {
                categoryIds.add(itemListBinding.getIdCategory());
            }
        }
    }

    /**
     * Upserts tickets by ID. A row that exists is updated through SqliteTicketWriter, and a
     * missing one is inserted through TicketManager.
     */
    public final void saveTickets(SQLiteDatabase db, SyncNotErrorResponse contentFromServer) throws ServiceException {
        List<Ticket> ticketContentFromServer = getNewsList(contentFromServer, SyncEntityList.ticketsList);
        // Vado a ciclare per i Ticket presi dal server
        for (Ticket theFuckingTicket : ticketContentFromServer) {
            logSerialized(theFuckingTicket);
            TicketManager ticketManager = TicketManager.INSTANCE;
            // When no local flag is sent, a ticket that carries a sales point ID counts as local.
            // This is set before the ticket is written.
            if (theFuckingTicket.getLocal() == null) {
                theFuckingTicket.setLocal(theFuckingTicket.getIdSalesPoint() != null);
            }
            TicketFilterImpl ticketFilter = new TicketFilterImpl();
            ticketFilter.ids = new String[]{theFuckingTicket.getId()};
            // The count query filters only on the ticket ID. The blocking call waits for the query
            // to finish on this thread.
            Number totalCount = ((QueryResult) QueryChain.fromCallable(new FilterQueryCallable(db, null, null, null,
                    ticketFilter, 5)).map(new ResultMapper(29)).blockingGet()).getTotalCount();
            // Any count of one or more takes the update path. The update filter uses the same IDs,
            // so every matching row is updated.
            if (totalCount.intValue() >= 1) {
                // Updates lock on the TicketManager singleton. Inserts go through
                // ticketManager.insert without this lock.
                synchronized (ticketManager) {
                    SqliteTicketWriter ticketWriter = new SqliteTicketWriter(db);
                    DaoConverter converter = new DaoConverter(ticketWriter, 18);
                    try {
                        DAOTicket daoTicket = DaoConverter.toDaoTicket(theFuckingTicket);
                        TicketFilter2 daoFilter = new TicketFilter2();
                        // The secondary IDs are copied as they are from ticketFilter, where they
                        // were never assigned.
                        daoFilter.ids = ticketFilter.ids;
                        daoFilter.secondaryIds = ticketFilter.secondaryIds;
                        ticketWriter.update(daoFilter, daoTicket, converter.buildUpdateOptions(null));
                    } catch (DataAccessException daEx) {
                        // Data errors are rethrown as ServiceException, which stops the remaining
                        // tickets.
                        throw new ServiceException(daEx);
                    }
                }
            } else {
                ticketManager.insert(theFuckingTicket, db);
            }
        }

    }

    /**
     * Follows the same steps as saveItemListBindings for item list sales point rows, writing to
     * the item_list_salespoint table.
     */
    public final void saveItemListSalesPoints(SQLiteDatabase db, SyncNotErrorResponse syncContent, Long syncClock, LinkedList<String> itemListIds) throws ServiceException, DataAccessException, SyncException {
        List<ItemListSalesPoint> salesPoints = getNewsList(syncContent, SyncEntityList.itemListSalesPointsList);
        for (ItemListSalesPoint salesPoint : salesPoints) {
            logSerialized(salesPoint);

            //Oggetto nella tabella da aggiornare
            ItemListSalesPointSqliteDao bindingDao = new ItemListSalesPointSqliteDao(db);
            ItemListSalesPointFilter2 salesPointFilter = new ItemListSalesPointFilter2();

            salesPointFilter.ids = new String[]{salesPoint.getId()};
            PagedResult salesPointPagedResult = bindingDao.select(null, null, salesPointFilter);

            DAOItemListSalesPoint oldSalesPoint = null;

            if (((Integer) salesPointPagedResult.count).intValue() != 0) {
                // Catturo il salesPoint che possiede l'ID che posso andare ad updatare
                oldSalesPoint = (DAOItemListSalesPoint) ((Collection) salesPointPagedResult.items).iterator().next();
                logSerialized(oldSalesPoint);
            }

            // Check esistenza di un binding uguale
            ItemListSalesPointSqliteDao bindingDao3 = new ItemListSalesPointSqliteDao(db);
            ItemListSalesPointFilter2 salesPointFilter2 = new ItemListSalesPointFilter2();

            // The duplicate check filters only on the item list. Any other sales point row for
            // that item list, with a different ID, aborts the call.
            salesPointFilter2.itemListIds = new String[]{salesPoint.getIdItemList()};
            PagedResult daoItemListSalesPointPagedResult = bindingDao3.select(null, null, salesPointFilter2);
            DAOItemListSalesPoint query2 = null;
            if (((Integer) daoItemListSalesPointPagedResult.count).intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio inserire
                query2 = (DAOItemListSalesPoint) ((Collection) daoItemListSalesPointPagedResult.items).iterator().next();
                logSerialized(query2);
            }

            // Controllo se sono lo stesso salesPoint
            if (query2 != null && oldSalesPoint != null && query2.getId().equals(oldSalesPoint.getId()))
                query2 = null;  // nel caso in cui sia lo stesso usato come ID da sostituire

            // Vado ad aggiornare
            if (query2 != null) {
                // Throwing here leaves earlier sales points written and skips the later ones.
                throw toSerializedResult(salesPoint);
            } else {
                logSerialized(salesPoint);
                if (needsUpdateFromDao(oldSalesPoint, salesPoint, syncClock)) {
                    logSerialized(salesPoint);
                    StorageManager manager = storageManager;
                    synchronized (manager) {
                        ItemListSalesPointSqliteManager salesPointWriter = new ItemListSalesPointSqliteManager();
                        salesPointWriter.database = db;
                        salesPointWriter.tableName = "item_list_salespoint";
                        ItemListSalesPointSqliteDao existingDao = new ItemListSalesPointSqliteDao(db);
                        // The local clock is allocated inside the lock before the constraint
                        // check, as in the binding path.
                        long clock = manager.nextClock(Boolean.TRUE, salesPoint, db, "item_list_salespoint");
                        DAOItemListSalesPointImpl impl = new DAOItemListSalesPointImpl();
                        impl.id = salesPoint.getId();
                        impl.idItemList = salesPoint.getIdItemList();
                        impl.setLive(salesPoint.getLive());
                        impl.setLastUpdate(salesPoint.getLastUpdate());
                        impl.setClock(clock);
                        if (!ConstraintChecker.checkItemListSalesPoint(impl, db).getResult()) {
                            throw new ServiceException("CONSTRAINT NOT SATISFIED");
                        }
                        ItemListSalesPointFilter2 existingFilter = new ItemListSalesPointFilter2();
                        existingFilter.ids = new String[]{salesPoint.getId()};
                        PagedResult existing = existingDao.select(null, null, existingFilter);
                        if (((Integer) existing.count).intValue() == 1) {
                            salesPointWriter.update(existingFilter, impl);
                        } else if (((Integer) existing.count).intValue() == 0) {
                            // Nessuna riga con questo ID: inserimento
                            System.currentTimeMillis();
                            try {
                                ContentValues values = ItemListSalesPointSqliteManager.toContentValues(impl);
                                try {
                                    db.insertWithOnConflict("item_list_salespoint", null, values, 3);
                                } catch (Throwable e) {
                                    throw new DataAccessException(e);
                                }
                            } finally {
                                if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                                    System.currentTimeMillis();
                                }
                            }
                        }
                    }
                }
            }
            // The item list ID is collected for every sales point processed, written or not, so
            // duplicates are possible.
            itemListIds.add(salesPoint.getIdItemList());

        }
    }

    /**
     * Upserts ticket options by ID, with the same local flag default and the same update or insert
     * split as saveTickets.
     */
    public final void saveTicketOptions(SQLiteDatabase db, SyncNotErrorResponse contentFromServer) throws ServiceException {

        List<TicketOption> ticketOptionContentFromServer = getNewsList(contentFromServer, SyncEntityList.ticketOptionsList);
        // Vado a ciclare per le TicketOption prese dal server
        for (TicketOption theFuckingOption : ticketOptionContentFromServer) {
            logSerialized(theFuckingOption);
            TicketOptionManager ticketOptionManager = TicketOptionManager.INSTANCE;
            if (theFuckingOption.getLocal() == null) {
                theFuckingOption.setLocal(theFuckingOption.getIdSalesPoint() != null);
            }
            TicketOptionFilterImpl optionFilter = new TicketOptionFilterImpl();
            optionFilter.ids = new String[]{theFuckingOption.getId()};
            // TotalCountMapper(0) turns the query result into the count used just below.
            Number totalCount = ((QueryResult) QueryChain.fromCallable(new FilterQueryCallable(db, null, null, null,
                    optionFilter, 6)).map(new TotalCountMapper(0)).blockingGet()).getTotalCount();
            if (totalCount.intValue() >= 1) {
                synchronized (ticketOptionManager) {
                    TicketOptionStore optionStore = new TicketOptionStore(db);
                    // The update is keyed by optionFilter, so it targets the rows with this
                    // option's ID.
                    new DaoConverter(optionStore, 19).updateFromFilter(optionFilter, theFuckingOption, null);
                }
            } else {
                ticketOptionManager.insert(theFuckingOption, db);
            }
        }
    }

    /**
     * Saves item lists through StorageManager. A stored list that conflicts by external ID is
     * first marked not live, then the incoming list is saved when needsUpdate allows it.
     */
    public final void saveItemLists(SQLiteDatabase db, SyncNotErrorResponse syncContent, Long syncClock, LinkedList<String> itemListIds) throws ServiceException {
        try {
            List<ItemList> itemLists = getNewsList(syncContent, SyncEntityList.itemListsList);
            for (ItemList itemList : itemLists) {
                logSerialized(itemList);

                ItemList theOldOne = findItemListById(db, itemList.getId());
                ItemList theOtherOne = findItemListByExternalId(db, itemList);

                // When checkConflict is true, theOtherOne is dereferenced, so checkConflict must
                // only return true for a non-null match.
                if (checkConflict(theOldOne, theOtherOne, itemList)) {
                    theOtherOne.setLive(false);
                    // The singleton StorageManager writes the deactivated list. The incoming list
                    // below is saved through the storageManager field.
                    StorageManager.getInstance().saveItemList(theOtherOne, db);
                }

                if (needsUpdate(theOldOne, itemList, syncClock)) {
                    logSerialized(itemList);
                    storageManager.saveItemList(itemList, db);
                }

                // Only IDs of lists that already existed locally are collected. Newly inserted
                // lists are not added.
                if (theOldOne != null)
                    itemListIds.add(theOldOne.getId());
            }
        } catch (DataAccessException daEx) {
            // DataAccessException is wrapped so this method only declares ServiceException.
            throw new ServiceException(daEx);
        }
    }

    /**
     * Unlike the other binding methods, a duplicate workstation binding is not rejected. The
     * existing row is re-keyed to the incoming ID, and then the incoming binding is saved as
     * usual.
     */
    public final void saveWorkstationBindings(SQLiteDatabase db, SyncNotErrorResponse syncContent, Long syncClock) throws ServiceException, DataAccessException {
        List<WorkstationBinding> workstationBindings = getNewsList(syncContent, SyncEntityList.workstationBindingsList);
        for (WorkstationBinding workstationBinding : workstationBindings) {
            logSerialized(workstationBinding);
            String idToUpdate = workstationBinding.getId();

            //Oggetto nella tabella da aggiornare
            SqliteBindingRetriever bindingDao = new SqliteBindingRetriever(db);
            SyncFilter syncFilter = new SyncFilter();
            syncFilter.ids = new String[]{workstationBinding.getId()};
            PagedResult workstationBindingDAOConsumer = bindingDao.query(null, null, syncFilter);

            DAOWorkstationBinding oldBinding = null;
            if (((Integer) workstationBindingDAOConsumer.count).intValue() != 0) {
                // Catturo il binding che possiede l'ID che vado ad updatare
                oldBinding = (DAOWorkstationBinding) ((Collection) workstationBindingDAOConsumer.items).iterator().next();
                logSerialized(oldBinding);
            }

            // Check esistenza di un binding uguale
            SqliteBindingRetriever bindingDao3 = new SqliteBindingRetriever(db);
            SyncFilter syncFilter2 = new SyncFilter();
            syncFilter2.workstationIds = new String[]{workstationBinding.getIdWorkstation()};
            // A category takes precedence over an item. With neither set, only the workstation
            // filters the duplicate lookup.
            if (workstationBinding.getIdCategory() != null) {
                syncFilter2.categoryIds = new String[]{workstationBinding.getIdCategory()};
                syncFilter2.filterByCategory = Boolean.TRUE;
            } else if (workstationBinding.getIdItem() != null) {
                syncFilter2.itemIds = new String[]{workstationBinding.getIdItem()};
                syncFilter2.filterByItem = Boolean.TRUE;
            }
            PagedResult workstationBindingDAOConsumer2 = bindingDao3.query(null, null, syncFilter2);

            DAOWorkstationBinding query2 = null;
            if (((Integer) workstationBindingDAOConsumer2.count).intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio inserire
                query2 = (DAOWorkstationBinding) ((Collection) workstationBindingDAOConsumer2.items).iterator().next();
                logSerialized(query2);
            }

            // Controllo se sono lo stesso binding
            if (query2 != null && oldBinding != null && query2.getId().equals(oldBinding.getId()))
                query2 = null;  // nel caso in cui sia lo stesso usato come ID da sostituire

            // Vado ad aggiornare
            if (query2 != null) {
                logSerialized(workstationBinding);
                SqliteBindingUpdater bindingDao2 = new SqliteBindingUpdater(db);
                SyncFilter bindingFilter = new SyncFilter();
                // The filter is set to the duplicate's current ID before setId changes it. The
                // update therefore rewrites that row's primary key to idToUpdate.
                bindingFilter.ids = new String[]{query2.getId()};
                query2.setId(idToUpdate);
                bindingDao2.update(bindingFilter, query2);

                // needsUpdateFromDao still compares against oldBinding, which is the row that held
                // idToUpdate before the re-key, or null.
                if (needsUpdateFromDao(oldBinding, workstationBinding, syncClock)) {
                    logSerialized(workstationBinding);
                    // The boolean is passed as true on both paths.
                    storageManager.saveWorkstationBinding(true, workstationBinding, db);
                }
            } else {
                logSerialized(workstationBinding);
                if (needsUpdateFromDao(oldBinding, workstationBinding, syncClock)) {
                    logSerialized(workstationBinding);
                    storageManager.saveWorkstationBinding(true, workstationBinding, db);
                }
            }
        }
    }

    // Serializza l'entità solo quando il tracciamento è attivo
    public final void logSerialized(Object o) {
        // Serialization runs only when tracing is enabled. Its result is discarded, and serializer
        // errors are swallowed so tracing never interrupts a sync.
        if (enabled) {
            try {
                // rende legale la clausola catch per il compilatore
                if (false) {
                    throw (JSONSerializerException) null;
                }
                Objects.toString(JSONSerializer.getInstance().getJSON(o));
            } catch (JSONSerializerException e) {
            }
        }
    }

    /**
     * Upserts item suppliers by ID. A live duplicate for the same item and supplier aborts only
     * when the incoming row is live and tied to a sales point.
     */
    public final void saveItemSuppliers(SQLiteDatabase db, SyncNotErrorResponse contentFromServer, Long syncClock) throws DataAccessException, SyncException {
        List<ItemSupplier> itemSuppliersContentFromServer = getNewsList(contentFromServer, SyncEntityList.itemSuppliersList);

        for (ItemSupplier itemSupplier : itemSuppliersContentFromServer) {
            logSerialized(itemSupplier);

            //Oggetto nella tabella da aggiornare
            ItemSupplierRetriever bindingDao = new ItemSupplierRetriever(db);
            ItemSupplierFilter2 supplierFilter = new ItemSupplierFilter2();
            supplierFilter.ids = new String[]{itemSupplier.getId()};

            PagedResult datas = bindingDao.query(null, null, supplierFilter);
            DAOItemSupplier oldSupplier = null;
            if (((Integer) datas.count).intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio updatare
                oldSupplier = (DAOItemSupplier) ((Collection) datas.items).iterator().next();
                logSerialized(oldSupplier);
            }

            // Check esistenza di un supplier con lo stesso item e lo stesso supplier
            ItemSupplierRetriever bindingDao3 = new ItemSupplierRetriever(db);
            ItemSupplierFilter2 supplierFilter2 = new ItemSupplierFilter2();
            // Only live rows count as duplicates, so rows already marked not live never block an
            // incoming supplier.
            supplierFilter2.live = Boolean.TRUE;
            supplierFilter2.itemIds = new String[]{itemSupplier.getIdItem()};
            supplierFilter2.supplierIds = new String[]{itemSupplier.getIdSupplier()};
            PagedResult result = bindingDao3.query(null, null, supplierFilter2);

            DAOItemSupplier query2 = null;

            if (((Integer) result.count).intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio inserire
                query2 = (DAOItemSupplier) ((Collection) result.items).iterator().next();
                logSerialized(query2);
            }

            if (query2 != null && oldSupplier != null && query2.getId().equals(oldSupplier.getId()))
                query2 = null;  // nel caso in cui sia lo stesso usato come ID da sostituire

            // Vado ad aggiornare
            if (query2 != null && itemSupplier.getLive() && itemSupplier.getIdSalesPoint() != null) {
                throw toSerializedResult(itemSupplier);
            } else {
                logSerialized(itemSupplier);
                if (needsUpdateFromDao(oldSupplier, itemSupplier, syncClock)) {
                    logSerialized(itemSupplier);
                    StorageManager manager = storageManager;
                    synchronized (manager) {
                        ItemSupplierRetriever existingDao = new ItemSupplierRetriever(db);
                        SqliteItemSupplierWriter supplierWriter = new SqliteItemSupplierWriter();
                        supplierWriter.database = db;
                        supplierWriter.tableName = "item_supplier";
                        long clock = manager.nextClock(Boolean.TRUE, itemSupplier, db, "item_supplier");
                        DAOItemSupplier daoSupplier = (DAOItemSupplier) new DAOItemSupplierImpl().setId(itemSupplier.getId())
                                .setIdItem(itemSupplier.getIdItem()).setIdSupplier(itemSupplier.getIdSupplier())
                                .setLocal(itemSupplier.getLocal() == null ? itemSupplier.getIdSalesPoint() != null
                                : itemSupplier.getLocal().booleanValue()).setLive(itemSupplier.getLive())
                                .setLastUpdate(itemSupplier.getLastUpdate()).setClock(clock);
                        if (!ConstraintChecker.checkItemSupplier(daoSupplier, db).getResult()) {
                            // A failed constraint check skips just this supplier and moves on,
                            // unlike the bindings, which throw. The clock allocated above is still
                            // consumed.
                            continue;
                        }
                        ItemSupplierFilter2 existingFilter = new ItemSupplierFilter2();
                        existingFilter.ids = new String[]{itemSupplier.getId()};
                        PagedResult existing = existingDao.query(null, null, existingFilter);
                        if (((Integer) existing.count).intValue() == 1) {
                            supplierWriter.update(existingFilter, daoSupplier);
                        } else if (((Integer) existing.count).intValue() == 0) {
                            // Nessuna riga con questo ID: inserimento
                            System.currentTimeMillis();
                            try {
                                ContentValues values = SqliteItemSupplierWriter.toContentValues(daoSupplier);
                                try {
                                    db.insertWithOnConflict("item_supplier", null, values, 3);
                                } catch (Throwable e) {
                                    throw new DataAccessException(e);
                                }
                            } finally {
                                if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                                    System.currentTimeMillis();
                                }
                            }
                        }
                        // The response object is built and then dropped, so the method returns
                        // nothing about the result of each write.
                        new StorageResponseImpl().setResult(Boolean.TRUE);
                    }
                }
            }
        }
    }
}
