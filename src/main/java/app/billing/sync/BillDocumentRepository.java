/*
 * Converts between business-layer entities and data-layer records for one of two record kinds,
 * chosen by mode: purchase document items when mode is 0, document orders for any other value. A
 * query method first narrows the caller's field selection and sort order with toFieldProjection
 * and filterFields. It then runs the query through remoteDao and hands the returned records to
 * toEntities. toEntities also loads linked records (incoming and stock movements for items,
 * numberings and tables for orders) in batches through primaryDao and secondaryDao, which callers
 * assign after construction. Each DAO field is cast to a fixed type per branch, so mode and the
 * objects in the three DAO fields have to belong together.
 */
package app.billing.sync;

import androidx.navigation.DaoLoader;

import app.documents3.DocumentNumberingQuery;

import com.torvifen.fenlevia.bl.bill.entity.DocumentOrder;
import com.torvifen.fenlevia.bl.bill.entity.DocumentOrderFilter;
import com.torvifen.fenlevia.bl.bill.entity.IncomingMovement;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocumentItem;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.DeliveryMode;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAODeliveryMode;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.ExternalChannel;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.ExternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderInternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.PrepaymentStatus;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentOrderImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentItemFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentItemImpl;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableImpl;
import com.torvifen.fenlevia.dal.bill.entity.DAODocumentOrder;
import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseDocumentItem;

import filterquery.TableQuery;

import repository.DocumentOrderRepository;
import repository.ItemRepository2;

import app.db.sqlite.DocumentOrderSqliteRepository;
import app.db.sqlite.PurchaseItemDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.db.filter.CodeFilter;
import app.db.filter.DocumentOrderCriteria;

import paging.PagedResult;

import query.QueryResult;

import service.ServiceException;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

/**
 * Every method branches on mode. The value 0 selects the item handling, and every other value,
 * including the 1 set by the repository constructor, falls into the order handling. Nothing here
 * is synchronized, and the public fields can be reassigned between calls.
 */
public final class BillDocumentRepository {

    /**
     * Queried by findOrders and findItems, which cast it to DocumentOrderRepository or
     * PurchaseItemDao when they run. An object of the wrong type therefore fails with
     * ClassCastException at query time, not at construction.
     */
    public final Object remoteDao;
    /**
     * Number of ids per lookup when toEntities loads linked records. When it is null, a single
     * batch holds every distinct id. Both one-argument constructors leave it null.
     */
    public final Integer pageSize;
    /**
     * Source of incoming movements in item mode, where it is cast to DaoLoader, and of document
     * numberings in order mode, where it is cast to DocumentNumberingQuery. No constructor sets
     * it. While it is null, linked records of that kind come back as stubs that carry only their
     * id.
     */
    public Object primaryDao;
    /**
     * Source of stock movements in item mode (as DaoLoader) and of tables in order mode (as
     * TableQuery). When it is null, those relations become id-only stubs, the same as for
     * primaryDao.
     */
    public Object secondaryDao;
    /**
     * Not final, so changing it between calls changes which field lists are used and which record
     * type toEntities casts to.
     */
    public int mode;

    /**
     * Does not set primaryDao or secondaryDao, so linked records are resolved only after the
     * caller assigns them.
     */
    public BillDocumentRepository(Object remoteDao, Integer pageSize, int mode) {
        this.mode = mode;
        this.remoteDao = remoteDao;
        this.pageSize = pageSize;
    }

    /**
     * Item mode (0) with no batch size. The item DAO becomes remoteDao, which findItems queries.
     */
    public BillDocumentRepository(PurchaseItemDao dao) { this(dao, null, 0); }
    /**
     * Order mode (1) with no batch size. The order repository becomes remoteDao, which findOrders
     * casts to DocumentOrderRepository.
     */
    public BillDocumentRepository(DocumentOrderSqliteRepository repository) { this(repository, null, 1); }

    /**
     * Builds a new projection holding only the field names this mode knows, each marked TRUE.
     * Requested names outside the list are dropped, and a null selection gives a null projection
     * rather than an empty one. Relation names are translated to their id columns. For example, in
     * order mode a selection of ristoTable and number yields idTable and number, so every record
     * carries the id that toEntities needs to attach the linked table.
     */
    public final FieldSelection toFieldProjection(FieldSelection selection) {
        FieldSelection projection = null;
        switch (this.mode) {
            // Item columns. The plain column names here match those copied onto
            // PurchaseDocumentItemImpl in toEntities.
            case 0: {
                if (selection != null) {
                    projection = new FieldSelection();
                    if (FieldSelections.contains("id", selection)) {
                        projection.put("id", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idItem", selection)) {
                        projection.put("idItem", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idSku", selection)) {
                        projection.put("idSku", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idCategory", selection)) {
                        projection.put("idCategory", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idDepartment", selection)) {
                        projection.put("idDepartment", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idTax", selection)) {
                        projection.put("idTax", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idPurchaseDocument", selection)) {
                        projection.put("idPurchaseDocument", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("stockMovementEnabled", selection)) {
                        projection.put("stockMovementEnabled", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idStockMovement", selection)) {
                        projection.put("idStockMovement", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idIncomingMovement", selection)) {
                        projection.put("idIncomingMovement", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idConnectedPurchaseDocument", selection)) {
                        projection.put("idConnectedPurchaseDocument", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idConnectedPurchaseDocumentItem", selection)) {
                        projection.put("idConnectedPurchaseDocumentItem", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idConnectedBill", selection)) {
                        projection.put("idConnectedBill", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idConnectedBillItem", selection)) {
                        projection.put("idConnectedBillItem", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("rowNumber", selection)) {
                        projection.put("rowNumber", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("quantity", selection)) {
                        projection.put("quantity", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("confirmedQuantity", selection)) {
                        projection.put("confirmedQuantity", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("cost", selection)) {
                        projection.put("cost", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("percentageVariation", selection)) {
                        projection.put("percentageVariation", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("variation", selection)) {
                        projection.put("variation", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("subtotal", selection)) {
                        projection.put("subtotal", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("refund", selection)) {
                        projection.put("refund", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("note", selection)) {
                        projection.put("note", Boolean.TRUE);
                    }

                    // Selecting the whole movement projects only its id column, and toEntities
                    // later looks the movement up by that id. If the selection holds both
                    // incomingMovement and idIncomingMovement, the same key is simply set twice.
                    if (FieldSelections.contains("incomingMovement", selection)) {
                        projection.put("idIncomingMovement", Boolean.TRUE);
                    }

                    // The stock movement relation is translated to idStockMovement the same way.
                    if (FieldSelections.contains("stockMovement", selection)) {
                        projection.put("idStockMovement", Boolean.TRUE);
                    }
                }
                break;
            }
            // Order columns. Every mode other than 0 lands here.
            default: {
                if (selection != null) {
                    projection = new FieldSelection();
                    if (FieldSelections.contains("id", selection)) {
                        projection.put("id", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idBill", selection)) {
                        projection.put("idBill", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("externalChannel", selection)) {
                        projection.put("externalChannel", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("internalWorkflowStatus", selection)) {
                        projection.put("internalWorkflowStatus", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("externalWorkflowStatus", selection)) {
                        projection.put("externalWorkflowStatus", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("status", selection)) {
                        projection.put("status", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("number", selection)) {
                        projection.put("number", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idDocumentNumbering", selection)) {
                        projection.put("idDocumentNumbering", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("dueDate", selection)) {
                        projection.put("dueDate", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("dueDatetime", selection)) {
                        projection.put("dueDatetime", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("deliveryMode", selection)) {
                        projection.put("deliveryMode", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("destinationStreet", selection)) {
                        projection.put("destinationStreet", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("destinationCountry", selection)) {
                        projection.put("destinationCountry", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("destinationCity", selection)) {
                        projection.put("destinationCity", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("destinationZipcode", selection)) {
                        projection.put("destinationZipcode", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("destinationDistrict", selection)) {
                        projection.put("destinationDistrict", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("transportNote", selection)) {
                        projection.put("transportNote", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("prepay", selection)) {
                        projection.put("prepay", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("prepaymentType", selection)) {
                        projection.put("prepaymentType", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("prepaymentStatus", selection)) {
                        projection.put("prepaymentStatus", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("prepaymentTransactionId", selection)) {
                        projection.put("prepaymentTransactionId", Boolean.TRUE);
                    }

                    // documentNumbering and ristoTable are relation names. They map to
                    // idDocumentNumbering and idTable so the ids needed for the lookups in
                    // toEntities are fetched. ristoTable and idTable end on the same key.
                    if (FieldSelections.contains("documentNumbering", selection)) {
                        projection.put("idDocumentNumbering", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("ristoTable", selection)) {
                        projection.put("idTable", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("rejectionReason", selection)) {
                        projection.put("rejectionReason", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("otherDeliveryDestination", selection)) {
                        projection.put("otherDeliveryDestination", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("idTable", selection)) {
                        projection.put("idTable", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("read", selection)) {
                        projection.put("read", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("deliveryChannel", selection)) {
                        projection.put("deliveryChannel", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("code", selection)) {
                        projection.put("code", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("phoneNumber", selection)) {
                        projection.put("phoneNumber", Boolean.TRUE);
                    }

                    if (FieldSelections.contains("movedToTable", selection)) {
                        projection.put("movedToTable", Boolean.TRUE);
                    }
                }
            }
        }

        // Null only when the incoming selection was null, in either branch.
        return projection;
    }

    /**
     * Copies the sort entries whose keys are column names of this mode, keeping each value
     * unchanged, and drops every other key. For example, in item mode an order of quantity plus
     * stockMovement keeps only the quantity entry. A null sort order returns null, and findItems
     * relies on that to query with no ordering.
     */
    public final SortOrder filterFields(SortOrder sortOrder) {
        SortOrder filtered = null;
        switch (this.mode) {
            case 0: {
                if (sortOrder != null) {
                    filtered = new SortOrder();
                    Iterator keys = sortOrder.keySet().iterator();

                    while (keys.hasNext()) {
                        // Each key is cast to String, so a key of another type throws
                        // ClassCastException.
                        String key = (String) keys.next();
                        if (key.equals("id")) {
                            filtered.put("id", sortOrder.get("id"));
                        }

                        if (key.equals("idItem")) {
                            filtered.put("idItem", sortOrder.get("idItem"));
                        }

                        if (key.equals("idSku")) {
                            filtered.put("idSku", sortOrder.get("idSku"));
                        }

                        if (key.equals("idCategory")) {
                            filtered.put("idCategory", sortOrder.get("idCategory"));
                        }

                        if (key.equals("idDepartment")) {
                            filtered.put("idDepartment", sortOrder.get("idDepartment"));
                        }

                        if (key.equals("idTax")) {
                            filtered.put("idTax", sortOrder.get("idTax"));
                        }

                        if (key.equals("idPurchaseDocument")) {
                            filtered.put("idPurchaseDocument", sortOrder.get("idPurchaseDocument"));
                        }

                        if (key.equals("stockMovementEnabled")) {
                            filtered.put("stockMovementEnabled", sortOrder.get("stockMovementEnabled"));
                        }

                        if (key.equals("idStockMovement")) {
                            filtered.put("idStockMovement", sortOrder.get("idStockMovement"));
                        }

                        if (key.equals("idIncomingMovement")) {
                            filtered.put("idIncomingMovement", sortOrder.get("idIncomingMovement"));
                        }

                        if (key.equals("idConnectedPurchaseDocument")) {
                            filtered.put("idConnectedPurchaseDocument", sortOrder.get("idConnectedPurchaseDocument"));
                        }

                        if (key.equals("idConnectedPurchaseDocumentItem")) {
                            filtered.put("idConnectedPurchaseDocumentItem", sortOrder.get("idConnectedPurchaseDocumentItem"));
                        }

                        if (key.equals("idConnectedBill")) {
                            filtered.put("idConnectedBill", sortOrder.get("idConnectedBill"));
                        }

                        if (key.equals("idConnectedBillItem")) {
                            filtered.put("idConnectedBillItem", sortOrder.get("idConnectedBillItem"));
                        }

                        if (key.equals("rowNumber")) {
                            filtered.put("rowNumber", sortOrder.get("rowNumber"));
                        }

                        if (key.equals("quantity")) {
                            filtered.put("quantity", sortOrder.get("quantity"));
                        }

                        if (key.equals("confirmedQuantity")) {
                            filtered.put("confirmedQuantity", sortOrder.get("confirmedQuantity"));
                        }

                        if (key.equals("cost")) {
                            filtered.put("cost", sortOrder.get("cost"));
                        }

                        if (key.equals("percentageVariation")) {
                            filtered.put("percentageVariation", sortOrder.get("percentageVariation"));
                        }

                        if (key.equals("variation")) {
                            filtered.put("variation", sortOrder.get("variation"));
                        }

                        if (key.equals("subtotal")) {
                            filtered.put("subtotal", sortOrder.get("subtotal"));
                        }

                        if (key.equals("refund")) {
                            filtered.put("refund", sortOrder.get("refund"));
                        }

                        if (key.equals("note")) {
                            filtered.put("note", sortOrder.get("note"));
                        }
                    }
                }
                break;
            }

            // Order columns. Unlike toFieldProjection, this list has no relation names, so a sort
            // on documentNumbering or ristoTable is dropped rather than turned into its id column.
            default: {
                if (sortOrder != null) {
                    filtered = new SortOrder();
                    Iterator keys = sortOrder.keySet().iterator();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        if (key.equals("id")) {
                            filtered.put("id", sortOrder.get("id"));
                        }

                        if (key.equals("idBill")) {
                            filtered.put("idBill", sortOrder.get("idBill"));
                        }

                        if (key.equals("externalChannel")) {
                            filtered.put("externalChannel", sortOrder.get("externalChannel"));
                        }


                        if (key.equals("internalWorkflowStatus")) {
                            filtered.put("internalWorkflowStatus", sortOrder.get("internalWorkflowStatus"));
                        }

                        if (key.equals("externalWorkflowStatus")) {
                            filtered.put("externalWorkflowStatus", sortOrder.get("externalWorkflowStatus"));
                        }

                        if (key.equals("status")) {
                            filtered.put("status", sortOrder.get("status"));
                        }

                        if (key.equals("number")) {
                            filtered.put("number", sortOrder.get("number"));
                        }

                        if (key.equals("idDocumentNumbering")) {
                            filtered.put("idDocumentNumbering", sortOrder.get("idDocumentNumbering"));
                        }

                        if (key.equals("dueDate")) {
                            filtered.put("dueDate", sortOrder.get("dueDate"));
                        }

                        if (key.equals("dueDatetime")) {
                            filtered.put("dueDatetime", sortOrder.get("dueDatetime"));
                        }

                        if (key.equals("deliveryMode")) {
                            filtered.put("deliveryMode", sortOrder.get("deliveryMode"));
                        }

                        if (key.equals("destinationStreet")) {
                            filtered.put("destinationStreet", sortOrder.get("destinationStreet"));
                        }

                        if (key.equals("destinationCountry")) {
                            filtered.put("destinationCountry", sortOrder.get("destinationCountry"));
                        }

                        if (key.equals("destinationCity")) {
                            filtered.put("destinationCity", sortOrder.get("destinationCity"));
                        }

                        if (key.equals("destinationZipcode")) {
                            filtered.put("destinationZipcode", sortOrder.get("destinationZipcode"));
                        }

                        if (key.equals("destinationDistrict")) {
                            filtered.put("destinationDistrict", sortOrder.get("destinationDistrict"));
                        }

                        if (key.equals("transportNote")) {
                            filtered.put("transportNote", sortOrder.get("transportNote"));
                        }

                        if (key.equals("prepay")) {
                            filtered.put("prepay", sortOrder.get("prepay"));
                        }

                        if (key.equals("prepaymentType")) {
                            filtered.put("prepaymentType", sortOrder.get("prepaymentType"));
                        }

                        if (key.equals("prepaymentStatus")) {
                            filtered.put("prepaymentStatus", sortOrder.get("prepaymentStatus"));
                        }

                        if (key.equals("prepaymentTransactionId")) {
                            filtered.put("prepaymentTransactionId", sortOrder.get("prepaymentTransactionId"));
                        }

                        if (key.equals("rejectionReason")) {
                            filtered.put("rejectionReason", sortOrder.get("rejectionReason"));
                        }

                        if (key.equals("otherDeliveryDestination")) {
                            filtered.put("otherDeliveryDestination", sortOrder.get("otherDeliveryDestination"));
                        }

                        if (key.equals("idTable")) {
                            filtered.put("idTable", sortOrder.get("idTable"));
                        }

                        if (key.equals("read")) {
                            filtered.put("read", sortOrder.get("read"));
                        }

                        if (key.equals("deliveryChannel")) {
                            filtered.put("deliveryChannel", sortOrder.get("deliveryChannel"));
                        }

                        if (key.equals("code")) {
                            filtered.put("code", sortOrder.get("code"));
                        }

                        if (key.equals("phoneNumber")) {
                            filtered.put("phoneNumber", sortOrder.get("phoneNumber"));
                        }

                        if (key.equals("movedToTable")) {
                            filtered.put("movedToTable", sortOrder.get("movedToTable"));
                        }
                    }
                }
            }
        }

        return filtered;
    }

    /**
     * Turns data-layer records into entities in record order. The linked records are resolved
     * first, so each entity is built in one pass. For each relation it gathers the distinct
     * non-null ids, loads them in batches with the matching auxiliary DAO, and keeps them in a map
     * by id. That map stays null when the relation was not selected, its DAO is unset, or no
     * record has an id. Records are cast to DAOPurchaseDocumentItem in mode 0 and to
     * DAODocumentOrder otherwise, so records of the other kind throw ClassCastException.
     */
    public final ArrayList toEntities(Collection daoRecords, FieldSelection selection) throws ServiceException {

        // Read once, so every batch loop in this call uses the same value.
        Integer pageSize = this.pageSize;
        switch (this.mode) {
            case 0: {
                HashMap incomingMovements;
                // Movements are loaded only when the caller selected the relation and primaryDao
                // is set. Otherwise every item with an id gets a stub movement below.
                if (this.primaryDao == null || !FieldSelections.contains("incomingMovement", selection)) {
                    incomingMovements = null;
                } else {
                    ArrayList ids = new ArrayList();
                    Iterator iterator = daoRecords.iterator();

                    while (iterator.hasNext()) {
                        DAOPurchaseDocumentItem daoItem = (DAOPurchaseDocumentItem) iterator.next();
                        // The contains check keeps each id once, so a movement shared by several
                        // items is requested only once. For example, items linking to A, B and A
                        // give ids [A, B].
                        if (daoItem.getIdIncomingMovement() != null
                                && !ids.contains(daoItem.getIdIncomingMovement()))
                        {
                            ids.add(daoItem.getIdIncomingMovement());
                        }
                    }

                    // With no linked ids there is no lookup. The null map then only matters for
                    // items whose id is null, and those get no movement.
                    if (ids.size() <= 0) {
                        incomingMovements = null;
                    } else {
                        // The part of the selection nested under incomingMovement decides which
                        // movement fields are fetched.
                        FieldSelection subSelection = FieldSelections.subSelection("incomingMovement", selection);
                        IncomingMovementFilterImpl filter = new IncomingMovementFilterImpl();
                        // A null page size is replaced inside the loop by the full id count, so a
                        // single batch covers all ids.
                        Integer batchSize = pageSize != null ? pageSize : null;
                        HashMap movements = new HashMap();
                        Integer offset = 0;
                        // load the linked records in batches of pageSize ids (all at once without a page size)
                        do {
                            if (batchSize == null) {
                                batchSize = ids.size();
                            }

                            int size = ids.size();
                            List batch;
                            // The last batch is cut at the end of the list. With 5 ids, batchSize
                            // 2 and offset 4, offset plus batchSize is 6, which is more than 5, so
                            // the batch is subList(4, 5): one id.
                            if (offset + batchSize > size) {
                                size = ids.size();
                                batch = ids.subList(offset, size);
                            } else {
                                batch = ids.subList(offset, offset + batchSize);
                            }

                            // One filter object serves every batch. Each pass overwrites its ids
                            // before the query runs.
                            filter.ids = (String[]) batch.toArray(new String[batch.size()]);
                            HashMap movementsById = new HashMap();
                            // Returned movements are keyed by their own getId, and each batch's
                            // map is merged into the overall map.
                            for (IncomingMovement movement : (Collection<IncomingMovement>) ((DaoLoader) this.primaryDao)
                                    .findIncomingMovements(subSelection, filter).getRecords()) {
                                movementsById.put(movement.getId(), movement);
                            }
                            movements.putAll(movementsById);
                            // The loop repeats while the offset returned by nextOffset is below
                            // the id count.
                            offset = android.support.v4.media.a_2.nextOffset(batchSize, offset);
                        } while (offset < ids.size());

                        incomingMovements = movements;
                    }
                }

                HashMap stockMovements;
                // Stock movements use the same gathering and batching, but through secondaryDao.
                // Its mapStockMovementsById already returns a map keyed by id, so the result is
                // merged directly.
                if (this.secondaryDao != null && FieldSelections.contains("stockMovement", selection)) {
                    ArrayList ids = new ArrayList();
                    Iterator iterator = daoRecords.iterator();

                    while (iterator.hasNext()) {
                        DAOPurchaseDocumentItem daoItem = (DAOPurchaseDocumentItem) iterator.next();
                        if (daoItem.getIdStockMovement() != null && !ids.contains(daoItem.getIdStockMovement())) {
                            ids.add(daoItem.getIdStockMovement());
                        }
                    }

                    if (ids.size() <= 0) {
                        stockMovements = null;
                    } else {
                        FieldSelection subSelection = FieldSelections.subSelection("stockMovement", selection);
                        StockMovementFilterImpl filter = new StockMovementFilterImpl();
                        Integer batchSize = pageSize != null ? pageSize : null;
                        HashMap movements = new HashMap();
                        Integer offset = 0;

                        do {
                            if (batchSize == null) {
                                batchSize = ids.size();
                            }

                            int size = ids.size();
                            List batch;
                            if (offset + batchSize > size) {
                                size = ids.size();
                                batch = ids.subList(offset, size);
                            } else {
                                batch = ids.subList(offset, offset + batchSize);
                            }

                            filter.ids = (String[]) batch.toArray(new String[batch.size()]);
                            movements.putAll(((DaoLoader) this.secondaryDao).mapStockMovementsById(subSelection, filter));
                            offset = android.support.v4.media.a_2.nextOffset(batchSize, offset);
                        } while (offset < ids.size());

                        stockMovements = movements;
                    }
                } else {
                    stockMovements = null;
                }

                // Sized to the record count. Exactly one entity is added per record, in the
                // records' order.
                ArrayList entities = new ArrayList(daoRecords.size());
                Iterator records = daoRecords.iterator();

                while (records.hasNext()) {
                    DAOPurchaseDocumentItem daoItem = (DAOPurchaseDocumentItem) records.next();
                    // Plain columns are copied one to one. The two relations are attached after
                    // this chain.
                    PurchaseDocumentItem item = new PurchaseDocumentItemImpl()
                            .setId(daoItem.getId())
                            .setIdItem(daoItem.getIdItem())
                            .setIdSku(daoItem.getIdSku())
                            .setIdCategory(daoItem.getIdCategory())
                            .setIdDepartment(daoItem.getIdDepartment())
                            .setIdTax(daoItem.getIdTax())
                            .setIdPurchaseDocument(daoItem.getIdPurchaseDocument())
                            .setStockMovementEnabled(daoItem.getStockMovementEnabled())
                            .setIdStockMovement(daoItem.getIdStockMovement())
                            .setIdIncomingMovement(daoItem.getIdIncomingMovement())
                            .setIdConnectedPurchaseDocument(daoItem.getIdConnectedPurchaseDocument())
                            .setIdConnectedPurchaseDocumentItem(daoItem.getIdConnectedPurchaseDocumentItem())
                            .setIdConnectedBill(daoItem.getIdConnectedBill())
                            .setIdConnectedBillItem(daoItem.getIdConnectedBillItem())
                            .setRowNumber(daoItem.getRowNumber())
                            .setQuantity(daoItem.getQuantity())
                            .setConfirmedQuantity(daoItem.getConfirmedQuantity())
                            .setCost(daoItem.getCost())
                            .setPercentageVariation(daoItem.getPercentageVariation())
                            .setVariation(daoItem.getVariation())
                            .setSubtotal(daoItem.getSubtotal())
                            .setRefund(daoItem.getRefund())
                            .setNote(daoItem.getNote());
                    String idIncomingMovement = daoItem.getIdIncomingMovement();
                    IncomingMovement incomingMovement;
                    // A null id gives a null movement. A non-null id that is missing from the
                    // loaded map, or that has no map at all, gets a stub IncomingMovementImpl
                    // holding only that id. For example, when incomingMovement was not selected,
                    // an item with idIncomingMovement X still gets a movement whose id is X and
                    // nothing else.
                    if (idIncomingMovement == null) {
                        incomingMovement = null;
                    } else if (incomingMovements == null) {
                        incomingMovement = null;
                    } else {
                        incomingMovement = (IncomingMovement) incomingMovements.get(idIncomingMovement);
                    }

                    if (incomingMovement == null && idIncomingMovement != null) {
                        incomingMovement = (IncomingMovement) new IncomingMovementImpl().setId(idIncomingMovement);
                    }

                    item = item.setIncomingMovement(incomingMovement);
                    String idStockMovement = daoItem.getIdStockMovement();
                    StockMovement stockMovement;
                    // The stock movement follows the same rule: null for a null id, the loaded
                    // movement when found, and otherwise a StockMovementImpl carrying only the id.
                    if (idStockMovement == null) {
                        stockMovement = null;
                    } else if (stockMovements == null) {
                        stockMovement = null;
                    } else {
                        stockMovement = (StockMovement) stockMovements.get(idStockMovement);
                    }

                    if (stockMovement == null && idStockMovement != null) {
                        stockMovement = (StockMovement) new StockMovementImpl().setId(idStockMovement);
                    }

                    entities.add(item.setStockMovement(stockMovement));
                }

                return entities;
            }

            // Order mode uses primaryDao as DocumentNumberingQuery and secondaryDao as TableQuery.
            // It applies the same dedupe, batching and stub rules as item mode.
            default: {
                HashMap documentNumberings;
                if (this.primaryDao == null
                        || !FieldSelections.contains("documentNumbering", selection))
                {
                    documentNumberings = null;
                } else {
                    ArrayList ids = new ArrayList();
                    Iterator iterator = daoRecords.iterator();

                    while (iterator.hasNext()) {
                        DAODocumentOrder daoOrder = (DAODocumentOrder) iterator.next();
                        if (daoOrder.getIdDocumentNumbering() != null
                                && !ids.contains(daoOrder.getIdDocumentNumbering()))
                        {
                            ids.add(daoOrder.getIdDocumentNumbering());
                        }
                    }

                    if (ids.size() <= 0) {
                        documentNumberings = null;
                    } else {
                        FieldSelection subSelection = FieldSelections.subSelection("documentNumbering", selection);
                        DocumentNumberingFilterImpl filter = new DocumentNumberingFilterImpl();
                        // The result map is created before the loop and filled from
                        // findNumberings, which returns entries already keyed by id. It is left
                        // null only when no order has a numbering id.
                        Integer batchSize = pageSize != null ? pageSize : null;
                        documentNumberings = new HashMap();
                        Integer offset = 0;
                        do {
                            if (batchSize == null) {
                                batchSize = ids.size();
                            }

                            int size = ids.size();
                            List batch;
                            if (offset + batchSize > size) {
                                size = ids.size();
                                batch = ids.subList(offset, size);
                            } else {
                                batch = ids.subList(offset, offset + batchSize);
                            }

                            filter.setId((String[]) batch.toArray(new String[batch.size()]));
                            documentNumberings.putAll(((DocumentNumberingQuery) this.primaryDao).findNumberings(subSelection, filter));
                            offset = android.support.v4.media.a_2.nextOffset(batchSize, offset);
                        } while (offset < ids.size());

                    }
                }

                HashMap tables;
                // Tables are loaded only when ristoTable is selected. Selecting just idTable
                // copies the id but attaches a stub table.
                if (this.secondaryDao == null || !FieldSelections.contains("ristoTable", selection)) {
                    tables = null;
                } else {
                    ArrayList ids = new ArrayList();
                    Iterator iterator = daoRecords.iterator();

                    while (iterator.hasNext()) {
                        DAODocumentOrder daoOrder = (DAODocumentOrder) iterator.next();
                        if (daoOrder.getIdTable() != null && !ids.contains(daoOrder.getIdTable())) {
                            ids.add(daoOrder.getIdTable());
                        }
                    }

                    if (ids.size() <= 0) {
                        tables = null;
                    } else {
                        FieldSelection subSelection = FieldSelections.subSelection("ristoTable", selection);
                        TableFilterImpl filter = new TableFilterImpl();
                        Integer batchSize = pageSize != null ? pageSize : null;
                        tables = new HashMap();
                        Integer offset = 0;

                        do {
                            if (batchSize == null) {
                                batchSize = ids.size();
                            }

                            int size = ids.size();
                            List batch;
                            if (offset + batchSize > size) {
                                size = ids.size();
                                batch = ids.subList(offset, size);
                            } else {
                                batch = ids.subList(offset, offset + batchSize);
                            }

                            filter.setId((String[]) batch.toArray(new String[batch.size()]));
                            tables.putAll(((TableQuery) this.secondaryDao).fetchTables(subSelection, filter));
                            offset = android.support.v4.media.a_2.nextOffset(batchSize, offset);
                        } while (offset < ids.size());

                    }
                }

                ArrayList entities = new ArrayList(daoRecords.size());

                Iterator records = daoRecords.iterator();

                while (records.hasNext()) {
                    DAODocumentOrder daoOrder = (DAODocumentOrder) records.next();
                    // Each DAO enum is turned into the business enum constant with the same name
                    // through name() and valueOf. A null value stays null, and a name missing from
                    // the business enum throws IllegalArgumentException.
                    DocumentOrder order = new DocumentOrderImpl()
                            .setId(daoOrder.getId())
                            .setIdBill(daoOrder.getIdBill())
                            .setExternalChannel(daoOrder.getExternalChannel() != null ?
                                    ExternalChannel.valueOf(daoOrder.getExternalChannel().name()) :
                                    null)
                            .setInternalWorkflowStatus(daoOrder.getInternalWorkflowStatus() != null ?
                                    OrderInternalWorkflowStatus.valueOf(daoOrder.getInternalWorkflowStatus().name()) :
                                    null)
                            .setExternalWorkflowStatus(daoOrder.getExternalWorkflowStatus() != null ?
                                    ExternalWorkflowStatus.valueOf(daoOrder.getExternalWorkflowStatus().name()) :
                                    null)
                            .setStatus(daoOrder.getStatus() != null ? OrderStatus.valueOf(daoOrder.getStatus().name()) : null)
                            .setNumber(daoOrder.getNumber())
                            .setIdDocumentNumbering(daoOrder.getIdDocumentNumbering())
                            .setDueDate(daoOrder.getDueDate())
                            .setDueDatetime(daoOrder.getDueDatetime())
                            .setDeliveryMode(daoOrder.getDeliveryMode() != null ? DeliveryMode.valueOf(daoOrder.getDeliveryMode().name()) : null)
                            .setDestinationStreet(daoOrder.getDestinationStreet())
                            .setDestinationCountry(daoOrder.getDestinationCountry())
                            .setDestinationCity(daoOrder.getDestinationCity())
                            .setDestinationZipcode(daoOrder.getDestinationZipcode())
                            .setDestinationDistrict(daoOrder.getDestinationDistrict())
                            .setTransportNote(daoOrder.getTransportNote())
                            .setPrepay(daoOrder.getPrepay())
                            .setPrepaymentType(daoOrder.getPrepaymentType())
                            .setPrepaymentStatus(daoOrder.getPrepaymentStatus() != null ? PrepaymentStatus.valueOf(daoOrder.getPrepaymentStatus().name()) : null)
                            .setPrepaymentTransactionId(daoOrder.getPrepaymentTransactionId());
                    String idDocumentNumbering = daoOrder.getIdDocumentNumbering();
                    DocumentNumbering numbering;
                    if (idDocumentNumbering == null) {
                        numbering = null;
                    } else if (documentNumberings == null) {
                        numbering = null;
                    } else {
                        numbering = (DocumentNumbering) documentNumberings.get(idDocumentNumbering);
                    }

                    // A numbering id that was not loaded yields a DocumentNumberingImpl carrying
                    // only that id, so the link stays visible to callers.
                    if (numbering == null && idDocumentNumbering != null) {
                        numbering = (DocumentNumbering) new DocumentNumberingImpl().setId(idDocumentNumbering);
                    }

                    order = order.setDocumentNumbering(numbering);
                    String idTable = daoOrder.getIdTable();
                    Table table;
                    if (idTable == null) {
                        table = null;
                    } else if (tables == null) {
                        table = null;
                    } else {
                        table = (Table) tables.get(idTable);
                    }

                    // A table id that was not loaded likewise yields a TableImpl holding only that
                    // id.
                    if (table == null && idTable != null) {
                        table = (Table) new TableImpl().setId(idTable);
                    }

                    // The remaining columns are set after setRistoTable in the same chain. idTable
                    // is copied as stored, alongside any attached table entity.
                    entities.add(order.setRistoTable(table)
                            .setRejectionReason(daoOrder.getRejectionReason())
                            .setOtherDeliveryDestination(daoOrder.getOtherDeliveryDestination())
                            .setIdTable(daoOrder.getIdTable())
                            .setRead(daoOrder.getRead())
                            .setDeliveryChannel(daoOrder.getDeliveryChannel())
                            .setCode(daoOrder.getCode())
                            .setPhoneNumber(daoOrder.getPhoneNumber())
                            .setMovedToTable(daoOrder.getMovedToTable()));
                }

                return entities;
            }
        }
    }

    /**
     * Runs a paged order query. The filter becomes DocumentOrderCriteria, the selection and sort
     * order are narrowed by toFieldProjection and filterFields, and the records are converted by
     * toEntities with the caller's original selection, so relations selected by name can be
     * resolved. filter must not be null, because its getters are called without a check. remoteDao
     * has to be a DocumentOrderRepository, and mode has to be non-zero, for the records to be read
     * as orders.
     */
    public final PagedResult findOrders(Integer start, Integer limit, FieldSelection selection, SortOrder sortOrder, DocumentOrderFilter filter) throws ServiceException {
        DocumentOrderCriteria criteria = new DocumentOrderCriteria();
        // The order query (DocumentOrderSqliteRepository) has no criterion for the status or for
        // an included external channel, so those two filter values are not copied.
        criteria.ids = filter.getId();
        // The filter's date bounds become the due-date range of the query.
        criteria.dueDateFrom = filter.getDateFrom();
        criteria.dueDateTo = filter.getDateTo();
        // Single-valued filter fields become one-element arrays because the criteria hold lists.
        // Enums cross layers by constant name, so a name missing from the DAO enum throws
        // IllegalArgumentException.
        criteria.externalWorkflowStatuses = filter.getExternalWorkflowStatus() != null ? new DAOExternalWorkflowStatus[]{DAOExternalWorkflowStatus.valueOf(filter.getExternalWorkflowStatus().name())} : null;
        criteria.prepay = filter.getPrepay();
        criteria.deliveryModes = filter.getDeliveryMode() != null ? new DAODeliveryMode[]{DAODeliveryMode.valueOf(filter.getDeliveryMode().name())} : null;
        // getNumber is null-checked before it is unboxed into the array. A filter number of 42
        // gives numbers = {42}.
        criteria.numbers = filter.getNumber() != null ? new long[]{filter.getNumber()} : null;
        criteria.movedToTable = filter.getMovedToTable();
        FieldSelection projection = this.toFieldProjection(selection);
        // The unnarrowed selection is kept for toEntities, which needs the relation names that the
        // projection replaced with id columns.
        SortOrder filteredSortOrder = this.filterFields(sortOrder);

        try {
            // start and limit go to the query unchanged. totalCount is taken from the query
            // result, not from the number of entities returned.
            QueryResult queryResult = ((DocumentOrderRepository) this.remoteDao).find(start, limit, projection, filteredSortOrder, criteria);

            return new PagedResult(queryResult.totalCount, this.toEntities(queryResult.records, selection));
        } catch (DataAccessException e) {
            // Data-layer failures reach callers as ServiceException. A ServiceException from
            // toEntities propagates unwrapped.
            throw new ServiceException(e);
        }
    }

    /**
     * Fetches purchase document items that match the filter, with no paging and no ordering.
     * remoteDao has to be a PurchaseItemDao, and mode has to be 0, for the records to be read as
     * items.
     */
    public final PagedResult findItems(FieldSelection selection, PurchaseDocumentItemFilterImpl filter) throws ServiceException {
        CodeFilter criteria = new CodeFilter();
        // Only three filter fields are used: id maps to ids, idItem to codes, and idSku to tags.
        // Any other criterion on the filter has no effect on the query.
        criteria.ids = filter.id;
        criteria.codes = filter.idItem;
        criteria.tags = filter.idSku;
        FieldSelection projection = this.toFieldProjection(selection);
        // filterFields(null) returns null in both branches, so the query gets no sort order.
        SortOrder sortOrder = this.filterFields(null);

        try {
            QueryResult queryResult = ((PurchaseItemDao) this.remoteDao).retrieve(projection, sortOrder, criteria);

            // Conversion uses the full selection, so incomingMovement and stockMovement can be
            // resolved when their DAOs are set.
            return new PagedResult(queryResult.totalCount, this.toEntities(queryResult.records, selection));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }
}
