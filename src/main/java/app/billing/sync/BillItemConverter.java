/*
 * Loads bill item rows through the bill item DAO and turns them into service-layer BillItem
 * objects, optionally filling in related records. search translates a service filter and field
 * selection into their DAO equivalents, runs one query, and hands the raw rows to toBillItems
 * while keeping the total count. toBillItems first gathers, for each relation the selection asks
 * for and whose loader field is set, the ids the rows reference and loads those records in
 * batches. It then builds one BillItemImpl per row in input order, attaching loaded records,
 * id-only stubs or grouped child lists. Loader fields are plain public fields, so they must be
 * assigned before conversion if related data is wanted.
 */
package app.billing.sync;

import androidx.navigation.DaoLoader;

import paging.PagedResult;
import repository.BillItemRepository;
import app.db.sqlite.SqliteBillItemDao;
import app.db.filter.BillItemFilter2;
import dataaccess.DataAccessException;
import loaders.CategoryLookup;
import loaders.ProductLoader;
import loaders.SkuReader;
import app.menu.BillItemCourseSkuLoader;
import app.loader.RecordLoader;
import app.bill.movement.OutgoingMovementQuery;
import service.ServiceException;
import query.FieldSelection;
import query.FieldSelections;

import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.BillItemFilter;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromoFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillItemPromoFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.enumeration.SalesType;
import com.torvifen.fenlevia.bl.items.entity.impl.BillItemOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuFilterImpl;
import com.torvifen.fenlevia.dal.bill.entity.DAOBillItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps no per-call state: every lookup map built during a conversion is a local variable, so the
 * only state shared between calls is the configuration held in the fields.
 */
public final class BillItemConverter {

    /**
     * Declared as the repository type but only ever assigned the SqliteBillItemDao given to the
     * constructor, which search relies on when it casts back to call queryBillItems.
     */
    public final BillItemRepository dataSource;
    /**
     * Largest number of ids sent in one related-record query; null means a single query with every
     * collected id. All eight relation loaders share this value.
     */
    public final Integer batchSize;

    /**
     * Optional loaders, each public and reassignable. Leaving one null skips its relation in
     * toBillItems even when the selection names it: single-valued relations then fall back to
     * id-only stubs, and list relations to a null list.
     */
    public SkuReader skuDao;
    public CategoryLookup departmentDao;
    public ProductLoader taxDao;
    public DaoLoader stockMovementDao;
    public OutgoingMovementQuery outgoingMovementDao;
    /**
     * This and the next two loaders serve one-to-many relations, queried by the bill items' own
     * ids rather than by an id stored on the row.
     */
    public RecordLoader optionValueDao;
    public BillItemCourseSkuLoader courseSkuDao;
    public BillPromoAdapter promoDao;

    /**
     * Takes the concrete DAO type rather than the repository interface, so the cast in search
     * always matches; batchSize may be null.
     */
    public BillItemConverter(SqliteBillItemDao dataSource, Integer batchSize) {
        this.dataSource = dataSource;
        this.batchSize = batchSize;
    }

    /**
     * Runs one DAO query and converts every returned row. A null filter or selection reaches the
     * DAO as null, so the DAO's own handling of null then decides which rows and columns come
     * back. The returned PagedResult keeps the DAO's totalCount, and its records become BillItem
     * objects in the order the DAO returned them.
     */
    public final PagedResult search(final FieldSelection selection, final BillItemFilter filter) throws ServiceException {
        // Stays null when no service filter is given; otherwise seven id criteria are copied one
        // to one into a fresh DAO filter.
        BillItemFilter2 filter2 = null;
        if (filter != null) {
            filter2 = new BillItemFilter2();
            filter2.id = filter.getId();
            filter2.idBill = filter.getIdBill();
            filter2.idSku = filter.getIdSku();
            filter2.idTax = filter.getIdTax();
            filter2.idDepartment = filter.getIdDepartment();
            filter2.idStockMovement = filter.getIdStockMovement();
            filter2.sharedBillReasonId = filter.getSharedBillReasonId();
        }
        // Builds the DAO column selection from the requested service fields. Plain fields map to
        // the column of the same name; relation fields map to the id column they are resolved
        // from, so toBillItems has an id to look up or stub. Asking for both idSku and sku just
        // puts the same key twice.
        FieldSelection dao_fields = null;
        if (selection != null) {
            dao_fields = new FieldSelection();
            if (FieldSelections.contains("id", selection))
                dao_fields.put("id", true);
            if (FieldSelections.contains("idBill", selection))
                dao_fields.put("idBill", true);
            if (FieldSelections.contains("idDepartment", selection))
                dao_fields.put("idDepartment", true);
            if (FieldSelections.contains("idTax", selection))
                dao_fields.put("idTax", true);
            if (FieldSelections.contains("idSku", selection))
                dao_fields.put("idSku", true);
            if (FieldSelections.contains("idSalesMode", selection))
                dao_fields.put("idSalesMode", true);
            if (FieldSelections.contains("idStockMovement", selection))
                dao_fields.put("idStockMovement", true);
            if (FieldSelections.contains("idCategory", selection))
                dao_fields.put("idCategory", true);
            if (FieldSelections.contains("idItem", selection))
                dao_fields.put("idItem", true);
            if (FieldSelections.contains("packages", selection))
                dao_fields.put("packages", true);
            if (FieldSelections.contains("rowNumber", selection))
                dao_fields.put("rowNumber", true);
            if (FieldSelections.contains("quantity", selection))
                dao_fields.put("quantity", true);
            if (FieldSelections.contains("price", selection))
                dao_fields.put("price", true);
            if (FieldSelections.contains("percentageVariation", selection))
                dao_fields.put("percentageVariation", true);
            if (FieldSelections.contains("variation", selection))
                dao_fields.put("variation", true);
            if (FieldSelections.contains("subtotal", selection))
                dao_fields.put("subtotal", true);
            // Asking for the sku object needs only idSku from the row; the full Sku is fetched
            // later by skuDao inside toBillItems.
            if (FieldSelections.contains("sku", selection))
                dao_fields.put("idSku", true);
            // Department and tax work the same way, each needing only its id column here.
            if (FieldSelections.contains("department", selection))
                dao_fields.put("idDepartment", true);
            if (FieldSelections.contains("tax", selection))
                dao_fields.put("idTax", true);
            if (FieldSelections.contains("menu", selection))
                dao_fields.put("menu", true);
            if (FieldSelections.contains("idFidelityIdentifier", selection))
                dao_fields.put("idFidelityIdentifier", true);
            if (FieldSelections.contains("idFidelityAccount", selection))
                dao_fields.put("idFidelityAccount", true);
            if (FieldSelections.contains("fidelitySystem", selection))
                dao_fields.put("fidelitySystem", true);
            if (FieldSelections.contains("idFidelityTransaction", selection))
                dao_fields.put("idFidelityTransaction", true);
            if (FieldSelections.contains("refund", selection))
                dao_fields.put("refund", true);
            if (FieldSelections.contains("note", selection))
                dao_fields.put("note", true);
            if (FieldSelections.contains("risto", selection))
                dao_fields.put("risto", true);
            if (FieldSelections.contains("idSharedBillReason", selection))
                dao_fields.put("idSharedBillReason", true);
            if (FieldSelections.contains("coverCharge", selection))
                dao_fields.put("coverCharge", true);
            if (FieldSelections.contains("idConnectedBillItem", selection))
                dao_fields.put("idConnectedBillItem", true);
            if (FieldSelections.contains("stockMovementEnabled", selection))
                dao_fields.put("stockMovementEnabled", true);
            if (FieldSelections.contains("idPresetVariation", selection))
                dao_fields.put("idPresetVariation", true);
            // The preset variation is never loaded, only stubbed from this id, so
            // idPresetVariation is all the object form needs.
            if (FieldSelections.contains("presetVariation", selection))
                dao_fields.put("idPresetVariation", true);
            if (FieldSelections.contains("variationType", selection))
                dao_fields.put("variationType", true);
            if (FieldSelections.contains("idOutgoingMovement", selection))
                dao_fields.put("idOutgoingMovement", true);
            if (FieldSelections.contains("idConnectedBill", selection))
                dao_fields.put("idConnectedBill", true);
            if (FieldSelections.contains("idConnectedPurchaseDocument", selection))
                dao_fields.put("idConnectedPurchaseDocument", true);
            if (FieldSelections.contains("idConnectedPurchaseDocumentItem", selection))
                dao_fields.put("idConnectedPurchaseDocumentItem", true);
            // stockMovement and outgoingMovement likewise only pull their id columns; the records
            // themselves come from their loaders.
            if (FieldSelections.contains("stockMovement", selection))
                dao_fields.put("idStockMovement", true);
            if (FieldSelections.contains("outgoingMovement", selection))
                dao_fields.put("idOutgoingMovement", true);
            if (FieldSelections.contains("noFiscalPrint", selection))
                dao_fields.put("noFiscalPrint", true);
            if (FieldSelections.contains("shippingCost", selection))
                dao_fields.put("shippingCost", true);
            if (FieldSelections.contains("idUserRisto", selection))
                dao_fields.put("idUserRisto", true);
            if (FieldSelections.contains("salesType", selection))
                dao_fields.put("salesType", true);
            if (FieldSelections.contains("composition", selection))
                dao_fields.put("composition", true);
            // The three list relations are matched by bill item id, so requesting any of them
            // forces the id column even when id itself was not asked for. Without it each item
            // would have no id and every one of its lists would come out null.
            if (FieldSelections.contains("billItemOptionValue", selection) || FieldSelections.contains("billItemCourseSku", selection) || FieldSelections.contains("billItemPromo", selection))
                dao_fields.put("id", true);
        }
        try {
            // The records are cast to DAOBillItem with no per-element check, and the selection
            // passed on is the original service selection, which toBillItems uses to decide which
            // relations to load.
            PagedResult result = ((SqliteBillItemDao) dataSource).queryBillItems(dao_fields, null, filter2);
            return new PagedResult(result.totalCount, toBillItems((Collection<DAOBillItem>)result.records, selection));
        } catch (DataAccessException e) {
            // A DataAccessException raised anywhere in the try block reaches the caller wrapped in
            // a ServiceException.
            throw new ServiceException(e);
        }
    }

    // Related records are loaded in batches of batchSize ids (all ids at once when batchSize is null).
    public final ArrayList<BillItem> toBillItems(Collection<DAOBillItem> billItems, FieldSelection selection) throws ServiceException {
        // First phase, repeated per single-valued relation: the map stays null unless the loader
        // is set and the selection names the relation. A null map later makes every item fall back
        // to an id-only instance.
        HashMap<String, Sku> skuItems = null;
        if ((this.skuDao != null) && FieldSelections.contains("sku", selection)) {
            // Distinct non-null sku ids in first-seen order. The contains check scans the list, so
            // n rows cost up to about n squared comparisons. Example: rows with idSku A, B, A,
            // null give [A, B].
            java.util.ArrayList<String> skuIds = new java.util.ArrayList();
            Iterator billItemIterator;
            for (billItemIterator = billItems.iterator(); billItemIterator.hasNext(); ) {
                DAOBillItem billItem = null;
                billItem = (DAOBillItem)billItemIterator.next();
                if ((billItem.getIdSku() != null) && (!skuIds.contains(billItem.getIdSku())))
                    skuIds.add(billItem.getIdSku());
            }
            // With no ids the map stays null and no query is made; this guard also keeps the
            // do-while from running once on an empty list.
            if (skuIds.size() > 0) {
                // Narrows the selection to the fields requested under sku, so the loader is asked
                // only for those.
                FieldSelection subSelection = FieldSelections.select("sku", selection);
                SkuFilterImpl daoFilter = new SkuFilterImpl();
                Integer limit0 = null;
                // A null batchSize is replaced inside the loop by the list size, so the single
                // pass then covers every id.
                limit0 = (this.batchSize != null) ? this.batchSize : null;
                Integer offset0 = Integer.valueOf(0);
                skuItems = new HashMap();
                do {
                    if (limit0 == null)
                        limit0 = Integer.valueOf(skuIds.size());
                    // The sublist end is clamped to the list size. Example with 5 ids and
                    // batchSize 2: passes cover [0,2), [2,4) and [4,5), the offset goes 0, 2, 4,
                    // 6, and the loop stops once it reaches 5 or more.
                    List<String> sublist = skuIds.subList(offset0.intValue(), (offset0.intValue() + limit0.intValue() > skuIds.size()) ? skuIds.size() : (offset0.intValue() + limit0.intValue()));
                    // The same filter object is reused; each pass replaces its id array with the
                    // current batch.
                    daoFilter.ids = sublist.toArray(new String[sublist.size()]);
                    // Batch results are merged by id. An id the loader does not return is simply
                    // absent from the map, and the matching item later gets an id-only SkuImpl
                    // instead.
                    skuItems.putAll(this.skuDao.mapById(subSelection, daoFilter));
                    offset0 = Integer.valueOf(limit0.intValue() + offset0.intValue());
                } while (offset0.intValue() < skuIds.size());
            }
        }
        // Department repeats the sku pattern with its own id getter, filter and loader, including
        // the empty-list guard and the batching arithmetic.
        HashMap<String, Department> departmentItems = null;
        if ((this.departmentDao != null) && FieldSelections.contains("department", selection)) {
            java.util.ArrayList<String> departmentIds = new java.util.ArrayList();
            Iterator billItemIterator;
            for (billItemIterator = billItems.iterator(); billItemIterator.hasNext(); ) {
                DAOBillItem billItem = null;
                billItem = (DAOBillItem)billItemIterator.next();
                if ((billItem.getIdDepartment() != null) && (!departmentIds.contains(billItem.getIdDepartment())))
                    departmentIds.add(billItem.getIdDepartment());
            }
            if (departmentIds.size() > 0) {
                FieldSelection subSelection = FieldSelections.select("department", selection);
                DepartmentFilterImpl daoFilter = new DepartmentFilterImpl();
                Integer limit0 = null;
                limit0 = (this.batchSize != null) ? this.batchSize : null;
                Integer offset0 = Integer.valueOf(0);
                departmentItems = new HashMap();
                do {
                    if (limit0 == null)
                        limit0 = Integer.valueOf(departmentIds.size());
                    List<String> sublist = departmentIds.subList(offset0.intValue(), (offset0.intValue() + limit0.intValue() > departmentIds.size()) ? departmentIds.size() : (offset0.intValue() + limit0.intValue()));
                    // The department filter takes its batch through a field named id, where the
                    // other filters use ids.
                    daoFilter.id = sublist.toArray(new String[sublist.size()]);
                    // Department records come back keyed by id from findDepartmentsById and are
                    // merged like the sku results.
                    departmentItems.putAll(this.departmentDao.findDepartmentsById(subSelection, daoFilter));
                    offset0 = Integer.valueOf(limit0.intValue() + offset0.intValue());
                } while (offset0.intValue() < departmentIds.size());
            }
        }
        // Tax follows the same collect, batch and merge steps, loading through taxDao.mapById.
        HashMap<String, Tax> taxItems = null;
        if ((this.taxDao != null) && FieldSelections.contains("tax", selection)) {
            java.util.ArrayList<String> taxIds = new java.util.ArrayList();
            Iterator billItemIterator;
            for (billItemIterator = billItems.iterator(); billItemIterator.hasNext(); ) {
                DAOBillItem billItem = null;
                billItem = (DAOBillItem)billItemIterator.next();
                if ((billItem.getIdTax() != null) && (!taxIds.contains(billItem.getIdTax())))
                    taxIds.add(billItem.getIdTax());
            }
            if (taxIds.size() > 0) {
                FieldSelection subSelection = FieldSelections.select("tax", selection);
                TaxFilterImpl daoFilter = new TaxFilterImpl();
                Integer limit0 = null;
                limit0 = (this.batchSize != null) ? this.batchSize : null;
                Integer offset0 = Integer.valueOf(0);
                taxItems = new HashMap();
                do {
                    if (limit0 == null)
                        limit0 = Integer.valueOf(taxIds.size());
                    List<String> sublist = taxIds.subList(offset0.intValue(), (offset0.intValue() + limit0.intValue() > taxIds.size()) ? taxIds.size() : (offset0.intValue() + limit0.intValue()));
                    daoFilter.ids = sublist.toArray(new String[sublist.size()]);
                    taxItems.putAll(this.taxDao.mapById(subSelection, daoFilter));
                    offset0 = Integer.valueOf(limit0.intValue() + offset0.intValue());
                } while (offset0.intValue() < taxIds.size());
            }
        }
        // Stock movements follow the same pattern; mapStockMovementsById returns them keyed by id
        // for merging.
        HashMap<String, StockMovement> stockMovementItems = null;
        if ((this.stockMovementDao != null) && FieldSelections.contains("stockMovement", selection)) {
            java.util.ArrayList<String> stockMovementIds = new java.util.ArrayList();
            Iterator billItemIterator;
            for (billItemIterator = billItems.iterator(); billItemIterator.hasNext(); ) {
                DAOBillItem billItem = null;
                billItem = (DAOBillItem)billItemIterator.next();
                if ((billItem.getIdStockMovement() != null) && (!stockMovementIds.contains(billItem.getIdStockMovement())))
                    stockMovementIds.add(billItem.getIdStockMovement());
            }
            if (stockMovementIds.size() > 0) {
                FieldSelection subSelection = FieldSelections.select("stockMovement", selection);
                StockMovementFilterImpl daoFilter = new StockMovementFilterImpl();
                Integer limit0 = null;
                limit0 = (this.batchSize != null) ? this.batchSize : null;
                Integer offset0 = Integer.valueOf(0);
                stockMovementItems = new HashMap();
                do {
                    if (limit0 == null)
                        limit0 = Integer.valueOf(stockMovementIds.size());
                    List<String> sublist = stockMovementIds.subList(offset0.intValue(), (offset0.intValue() + limit0.intValue() > stockMovementIds.size()) ? stockMovementIds.size() : (offset0.intValue() + limit0.intValue()));
                    daoFilter.ids = sublist.toArray(new String[sublist.size()]);
                    stockMovementItems.putAll(this.stockMovementDao.mapStockMovementsById(subSelection, daoFilter));
                    offset0 = Integer.valueOf(limit0.intValue() + offset0.intValue());
                } while (offset0.intValue() < stockMovementIds.size());
            }
        }
        // Outgoing movements follow the same pattern, with findOutgoing supplying the id-keyed
        // results.
        HashMap<String, OutgoingMovement> outgoingMovementItems = null;
        if ((this.outgoingMovementDao != null) && FieldSelections.contains("outgoingMovement", selection)) {
            java.util.ArrayList<String> outgoingMovementIds = new java.util.ArrayList();
            Iterator billItemIterator;
            for (billItemIterator = billItems.iterator(); billItemIterator.hasNext(); ) {
                DAOBillItem billItem = null;
                billItem = (DAOBillItem)billItemIterator.next();
                if ((billItem.getIdOutgoingMovement() != null) && (!outgoingMovementIds.contains(billItem.getIdOutgoingMovement())))
                    outgoingMovementIds.add(billItem.getIdOutgoingMovement());
            }
            if (outgoingMovementIds.size() > 0) {
                FieldSelection subSelection = FieldSelections.select("outgoingMovement", selection);
                OutgoingMovementFilterImpl daoFilter = new OutgoingMovementFilterImpl();
                Integer limit0 = null;
                limit0 = (this.batchSize != null) ? this.batchSize : null;
                Integer offset0 = Integer.valueOf(0);
                outgoingMovementItems = new HashMap();
                do {
                    if (limit0 == null)
                        limit0 = Integer.valueOf(outgoingMovementIds.size());
                    List<String> sublist = outgoingMovementIds.subList(offset0.intValue(), (offset0.intValue() + limit0.intValue() > outgoingMovementIds.size()) ? outgoingMovementIds.size() : (offset0.intValue() + limit0.intValue()));
                    daoFilter.ids = sublist.toArray(new String[sublist.size()]);
                    outgoingMovementItems.putAll(this.outgoingMovementDao.findOutgoing(subSelection, daoFilter));
                    offset0 = Integer.valueOf(limit0.intValue() + offset0.intValue());
                } while (offset0.intValue() < outgoingMovementIds.size());
            }
        }
        // List relations differ: the map is keyed by bill item id, and each entry collects the
        // records that point back to that item, in the order the loader returned them.
        HashMap<String, List<BillItemOptionValue>> billItemOptionValueResults = null;
        if ((this.optionValueDao != null) && FieldSelections.contains("billItemOptionValue", selection)) {
            java.util.ArrayList<String> recordsIds = new java.util.ArrayList();
            Iterator billItemIterator;
            for (billItemIterator = billItems.iterator(); billItemIterator.hasNext(); ) {
                DAOBillItem billItem = null;
                billItem = (DAOBillItem)billItemIterator.next();
                // Collects each distinct bill item id, since option values reference their item
                // rather than the item referencing them.
                if (!recordsIds.contains(billItem.getId()))
                    recordsIds.add(billItem.getId());
            }
        // This block always runs when its loader and selection entry are present, even with no
        // ids, so the map is created empty rather than left null.
        FieldSelection subSelection = FieldSelections.select("billItemOptionValue", selection);
        BillItemOptionValueFilterImpl filter = new BillItemOptionValueFilterImpl();
        Integer limit = null;
        limit = (this.batchSize != null) ? this.batchSize : null;
        Integer offset = Integer.valueOf(0);
        billItemOptionValueResults = new HashMap();
        // The guard skips the query for an empty id list; every item then finds nothing in the
        // empty map and gets a null list, the same as when the relation is not loaded.
        if (recordsIds.size() > 0) {
            do {
                if (limit == null)
                    limit = Integer.valueOf(recordsIds.size());
                List<String> sublist = recordsIds.subList(offset.intValue(), (offset.intValue() + limit.intValue() > recordsIds.size()) ? recordsIds.size() : (offset.intValue() + limit.intValue()));
                filter.idBillItem = sublist.toArray(new String[sublist.size()]);
                // Here the loader returns a paged result, and its records are walked one by one
                // and grouped by their own idBillItem rather than merged by key.
                Collection<BillItemOptionValue> records = (Collection<BillItemOptionValue>)this.optionValueDao.findBillItemOptionValues(subSelection, filter).getRecords();
                Iterator recordIterator;
                for (recordIterator = records.iterator(); recordIterator.hasNext(); ) {
                    BillItemOptionValue selected = null;
                    selected = (BillItemOptionValue)recordIterator.next();
                    // Creates the item's list on first sight, and later records for the same item
                    // are appended. Example: three option values for item X leave X mapped to a
                    // three-element list in loader order.
                    List<BillItemOptionValue> list = (List)billItemOptionValueResults.get(selected.getIdBillItem());
                    if (list == null) {
                        list = new LinkedList<BillItemOptionValue>();
                        billItemOptionValueResults.put(selected.getIdBillItem(), list);
                    }
                    list.add(selected);
                }
                // The offset advances by the batch size, exactly as in the single-valued loops.
                offset = Integer.valueOf(limit.intValue() + offset.intValue());
            } while (offset.intValue() < recordsIds.size());
        }
    }
    HashMap<String, List<BillItemCourseSku>> billItemCourseSkuResults = null;
    // Course skus follow the option-value pattern: the batch of bill item ids is written to the
    // filter's ids field, and the results are grouped by idBillItem.
    if ((this.courseSkuDao != null) && FieldSelections.contains("billItemCourseSku", selection)) {
        java.util.ArrayList<String> recordsIds = new java.util.ArrayList();
        Iterator billItemIterator;
        for (billItemIterator = billItems.iterator(); billItemIterator.hasNext(); ) {
            DAOBillItem billItem = null;
            billItem = (DAOBillItem)billItemIterator.next();
            if (!recordsIds.contains(billItem.getId()))
                recordsIds.add(billItem.getId());
        }
    FieldSelection subSelection = FieldSelections.select("billItemCourseSku", selection);
    BillItemCourseSkuFilterImpl filter = new BillItemCourseSkuFilterImpl();
    Integer limit = null;
    limit = (this.batchSize != null) ? this.batchSize : null;
    Integer offset = Integer.valueOf(0);
    billItemCourseSkuResults = new HashMap();
    if (recordsIds.size() > 0) {
        do {
            if (limit == null)
                limit = Integer.valueOf(recordsIds.size());
            List<String> sublist = recordsIds.subList(offset.intValue(), (offset.intValue() + limit.intValue() > recordsIds.size()) ? recordsIds.size() : (offset.intValue() + limit.intValue()));
            filter.ids = sublist.toArray(new String[sublist.size()]);
            Collection<BillItemCourseSku> records = this.courseSkuDao.queryBillItemCourseSkus(subSelection, filter).getRecords();
            Iterator recordIterator;
            for (recordIterator = records.iterator(); recordIterator.hasNext(); ) {
                BillItemCourseSku selected = null;
                selected = (BillItemCourseSku)recordIterator.next();
                List<BillItemCourseSku> list = (List)billItemCourseSkuResults.get(selected.getIdBillItem());
                if (list == null) {
                    list = new LinkedList<BillItemCourseSku>();
                    billItemCourseSkuResults.put(selected.getIdBillItem(), list);
                }
                list.add(selected);
            }
            offset = Integer.valueOf(limit.intValue() + offset.intValue());
        } while (offset.intValue() < recordsIds.size());
    }
}
// Promos follow the same pattern once more, loaded through promoDao.findItemPromos.
HashMap<String, List<BillItemPromo>> billItemPromoResults = null;
if ((this.promoDao != null) && FieldSelections.contains("billItemPromo", selection)) {
    java.util.ArrayList<String> recordsIds = new java.util.ArrayList();
    Iterator billItemIterator;
    for (billItemIterator = billItems.iterator(); billItemIterator.hasNext(); ) {
        DAOBillItem billItem = null;
        billItem = (DAOBillItem)billItemIterator.next();
        if (!recordsIds.contains(billItem.getId()))
            recordsIds.add(billItem.getId());
    }
FieldSelection subSelection = FieldSelections.select("billItemPromo", selection);
BillItemPromoFilter filter = new BillItemPromoFilterImpl();
Integer limit = null;
limit = (this.batchSize != null) ? this.batchSize : null;
Integer offset = Integer.valueOf(0);
billItemPromoResults = new HashMap();
if (recordsIds.size() > 0) {
    do {
        if (limit == null)
            limit = Integer.valueOf(recordsIds.size());
        List<String> sublist = recordsIds.subList(offset.intValue(), (offset.intValue() + limit.intValue() > recordsIds.size()) ? recordsIds.size() : (offset.intValue() + limit.intValue()));
        // The promo filter is used through its interface, so the batch is set with setIdBillItem
        // instead of a field.
        filter.setIdBillItem(sublist.toArray(new String[sublist.size()]));
        Collection<BillItemPromo> records = this.promoDao.findItemPromos(subSelection, filter).getRecords();
        Iterator recordIterator;
        for (recordIterator = records.iterator(); recordIterator.hasNext(); ) {
            BillItemPromo selected = null;
            selected = (BillItemPromo)recordIterator.next();
            List<BillItemPromo> list = (List)billItemPromoResults.get(selected.getIdBillItem());
            if (list == null) {
                list = new LinkedList<BillItemPromo>();
                billItemPromoResults.put(selected.getIdBillItem(), list);
            }
            list.add(selected);
        }
        offset = Integer.valueOf(limit.intValue() + offset.intValue());
    } while (offset.intValue() < recordsIds.size());
}
        }
        // Second phase: one BillItemImpl per row, in the collection's iteration order, so the
        // output lines up with the input; the capacity is the input size.
        java.util.ArrayList<BillItem> results = new java.util.ArrayList(billItems.size());
        for (DAOBillItem item : billItems) {
            BillItemImpl daoItem = new BillItemImpl();
            // Scalar columns are copied straight across, whatever the selection asked for.
            daoItem.setId((item.getId())).setIdBill((item.getIdBill())).setIdDepartment((item.getIdDepartment())).setIdTax((item.getIdTax())).setIdSku((item.getIdSku())).setIdSalesMode((item.getIdSalesMode())).setIdStockMovement((item.getIdStockMovement())).setIdCategory((item.getIdCategory())).setIdItem((item.getIdItem())).setPackages((item.getPackages())).setRowNumber((item.getRowNumber())).setQuantity((item.getQuantity())).setPrice((item.getPrice())).setPercentageVariation((item.getPercentageVariation())).setVariation((item.getVariation())).setSubtotal((item.getSubtotal()));
            Sku dao_sku = null;
            String id_sku = item.getIdSku();
            // Resolution rule shared by sku, department, tax, stock movement and outgoing
            // movement: use the loaded entity when the map holds it, otherwise an instance
            // carrying only the id, and null when the row has no id. Example: idSku X missing from
            // the loader's result gives a SkuImpl with id X and nothing else.
            if ((id_sku != null) && (skuItems != null))
                dao_sku = skuItems.get(id_sku);
            if ((dao_sku == null) && (id_sku != null))
                dao_sku = (Sku)(new SkuImpl()).setId(id_sku);
            daoItem.setSku(dao_sku);
            Department dao_department = null;
            String id_department = item.getIdDepartment();
            if ((id_department != null) && (departmentItems != null))
                dao_department = departmentItems.get(id_department);
            if ((dao_department == null) && (id_department != null))
                dao_department = (Department)(new DepartmentImpl()).setId(id_department);
            daoItem.setDepartment(dao_department);
            Tax dao_tax = null;
            String id_tax = item.getIdTax();
            if ((id_tax != null) && (taxItems != null))
                dao_tax = taxItems.get(id_tax);
            if ((dao_tax == null) && (id_tax != null))
                dao_tax = (Tax)(new TaxImpl()).setId(id_tax);
            daoItem.setTax(dao_tax);
            String id_option_value = item.getId();
            // Null when the item has no id, the relation was not loaded, or no option value
            // references the item, so the list alone does not tell these cases apart; a non-null
            // list is never empty.
            List<BillItemOptionValue> values = (id_option_value != null && billItemOptionValueResults != null) ? (List)billItemOptionValueResults.get(id_option_value) : null;
            daoItem.setBillItemOptionValue(values);
            String id_course_sku = item.getId();
            // Course skus are attached by the same rule as option values.
            List<BillItemCourseSku> course_skus = (id_course_sku != null && billItemCourseSkuResults != null) ? (List)billItemCourseSkuResults.get(id_course_sku) : null;
            daoItem.setBillItemCourseSku(course_skus);
            // Enum values are translated by constant name, so the DAO and service enums must share
            // names; valueOf throws IllegalArgumentException for a name the service enum lacks,
            // while a null value stays null.
            daoItem.setMenu((item.getMenu())).setIdFidelityIdentifier(item.getIdFidelityIdentifier()).setIdFidelityAccount(item.getIdFidelityAccount())
            .setFidelitySystem(item.getFidelitySystem() != null ? FidelitySystem.valueOf(item.getFidelitySystem().name()) : null);

            String id_promo = item.getId();
            // Promos are attached by the same id lookup as the other list relations.
            List<BillItemPromo> promos = (id_promo != null && billItemPromoResults != null) ? (List)billItemPromoResults.get(id_promo) : null;
            daoItem.setBillItemPromo(promos)
            .setIdFidelityTransaction(item.getIdFidelityTransaction()).setRefund((item.getRefund())).setNote((item.getNote())).setRisto((item.getRisto())).setIdSharedBillReason((item.getIdSharedBillReason())).setCoverCharge((item.getCoverCharge())).setIdConnectedBillItem((item.getIdConnectedBillItem())).setStockMovementEnabled((item.getStockMovementEnabled())).setIdPresetVariation((item.getIdPresetVariation()));
            String id_preset_variation = item.getIdPresetVariation();
            PresetVariation dao_presetVariation = null;
            // The preset variation is never looked up: a non-null id always becomes an id-only
            // PresetVariationImpl, even when presetVariation was requested.
            dao_presetVariation = (id_preset_variation != null) ? (PresetVariation)(new PresetVariationImpl()).setId(id_preset_variation) : null;
            // VariationType is converted by name, with the same rule and failure case as the
            // fidelity system.
            daoItem.setPresetVariation(dao_presetVariation)
            .setVariationType(item.getVariationType() != null ? VariationType.valueOf(item.getVariationType().name()) : null).setIdOutgoingMovement((item.getIdOutgoingMovement())).setIdConnectedBill((item.getIdConnectedBill())).setIdConnectedPurchaseDocument((item.getIdConnectedPurchaseDocument())).setIdConnectedPurchaseDocumentItem((item.getIdConnectedPurchaseDocumentItem()));
            // Stock movement resolves by the shared rule: loaded record, else id-only stub, else
            // null.
            StockMovement dao_stockMovement = null;
            String id_stockMovement = item.getIdStockMovement();
            if ((id_stockMovement != null) && (stockMovementItems != null))
                dao_stockMovement = stockMovementItems.get(id_stockMovement);
            if ((dao_stockMovement == null) && (id_stockMovement != null))
                dao_stockMovement = (StockMovement)(new StockMovementImpl()).setId(id_stockMovement);
            daoItem.setStockMovement(dao_stockMovement);
            // Outgoing movement resolves by the same rule, from its own map.
            OutgoingMovement dao_outgoingMovement = null;
            String id_outgoingMovement = item.getIdOutgoingMovement();
            if ((id_outgoingMovement != null) && (outgoingMovementItems != null))
                dao_outgoingMovement = outgoingMovementItems.get(id_outgoingMovement);
            if ((dao_outgoingMovement == null) && (id_outgoingMovement != null))
                dao_outgoingMovement = (OutgoingMovement)(new OutgoingMovementImpl()).setId(id_outgoingMovement);
            // SalesType is converted by name like the other enums, after the last scalar columns
            // are copied.
            daoItem.setOutgoingMovement(dao_outgoingMovement)
            .setNoFiscalPrint(item.getNoFiscalPrint()).setShippingCost(item.getShippingCost()).setIdUserRisto(item.getIdUserRisto())
            .setSalesType(item.getSalesType() != null ? SalesType.valueOf(item.getSalesType().name()) : null).setComposition((item.getComposition()));
            // Each item is appended in input order, so the index of a result matches the position
            // of its row.
            results.add(daoItem);
        }
        // Returns a new list the caller owns, always as long as the input collection.
        return results;
    }
}
