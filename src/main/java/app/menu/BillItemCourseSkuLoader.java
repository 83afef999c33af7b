/*
 * Converts bill-item course SKU rows from the SQLite DAO into business objects, and can also fill
 * in their related SKUs, courses, stock movements, outgoing movements and option values.
 * queryBillItemCourseSkus copies the business filter into a DAO filter and widens the requested
 * fields so every needed id column is read. It then runs the query and hands the rows to
 * toBillItemCourseSkus. That method collects the distinct foreign ids and loads each relation in
 * batches of batchSize through its own optional repository, keying the results in local pools that
 * the final mapping reads. The relation repositories are plain public fields, so each must be
 * assigned before a query for its relation to be populated.
 */
package app.menu;

import androidx.navigation.DaoLoader;

import app.billitem.store.SqliteBillItemCourseSkuDao;

import app.bill.movement.OutgoingMovementQuery;

import app.loader.RecordLoader;

import loaders.SkuReader;

import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementImpl;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseImpl;
import com.torvifen.fenlevia.dal.menu.entity.DAOBillItemCourseSku;

import filter.BillItemCourseSkuFilter;

import paging.PagedResult;

import service.ServiceException;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.FieldSelections;

import repository.BillItemCourseSkuRepository;

import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * An instance shares only its fields between calls; every pool built in toBillItemCourseSkus is
 * local to a single call.
 */
public final class BillItemCourseSkuLoader
{
    /**
     * Final and assigned only from the constructor's SqliteBillItemCourseSkuDao argument.
     */
    public final BillItemCourseSkuRepository dataAccess;
    /**
     * Largest number of ids sent in one relation lookup; null means all distinct ids of a relation
     * go in a single lookup.
     */
    public final Integer batchSize;
    /**
     * The constructor leaves every relation source null. When a source is null,
     * toBillItemCourseSkus skips that relation, and each object gets only an id stub for it, or
     * null for option values.
     */
    public CourseQuery courseRepository;
    public SkuReader skuRepository;
    public DaoLoader stockMovementRepository;
    public OutgoingMovementQuery outgoingMovementRepository;
    public RecordLoader optionValueRepository;

    public BillItemCourseSkuLoader(SqliteBillItemCourseSkuDao dataAccess, 
        Integer batchSize)
    {
        this.dataAccess = dataAccess;
        this.batchSize = batchSize;
    }

    /**
     * Builds one BillItemCourseSkuImpl per DAO row, in the rows' iteration order, after loading
     * the relations named in fields. Each relation is fetched once per batch of distinct ids
     * rather than once per row. For example, ten rows that share three SKUs, with batchSize 2,
     * cost two SKU lookups.
     */
    public final ArrayList toBillItemCourseSkus(Collection<DAOBillItemCourseSku> daoRecords, FieldSelection fields) throws ServiceException
    {
        Map<String, Sku> skuPool = null;
        // SKUs load only when a SKU source is set and FieldSelections.contains reports 'sku';
        // otherwise skuPool stays null and every row gets an id-only SKU stub.
        if (skuRepository != null && FieldSelections.contains("sku", fields))
        {
            ArrayList<String> skuIds = new ArrayList<>();
            // Distinct non-null SKU ids in first-seen order; List.contains keeps duplicates out,
            // at a cost linear in the list for each row.
            for (DAOBillItemCourseSku r : daoRecords)
            {
                if (r.getIdSku() != null && !skuIds.contains(r.getIdSku()))
                    skuIds.add(r.getIdSku());
            }

            if (skuIds.size() > 0)
            {
                // The selection nested under 'sku' is what the SKU source is asked to fill.
                FieldSelection subFields = FieldSelections.nested("sku", fields);
                SkuFilterImpl skuFilter = new SkuFilterImpl();
                Integer index = 0;
                // Example: with batchSize 2 and ids [a, b, c], the passes cover [a, b] and then
                // [c]; index goes 0, 2, 4 and the loop stops. With batchSize null, size becomes 3
                // on the first pass and one pass covers everything.
                Integer size = batchSize != null ? batchSize : null;
                skuPool = new HashMap<>();
                do
                {                
                    if (size == null)
                        size = skuIds.size();
                    // The end bound is clamped to the list size, so the last batch may be shorter
                    // than size.
                    List<String> subSkuIds = skuIds.subList(index, index + size > skuIds.size() ? skuIds.size() : index + size);
                    skuFilter.ids = subSkuIds.toArray(new String[subSkuIds.size()]);
                    // One filter object is reused: its ids are replaced on each pass and each
                    // pass's map is merged into the pool.
                    skuPool.putAll(skuRepository.mapById(subFields, skuFilter));
                    
                    index += size;
                }
                while (index < skuIds.size());
            }
        }

        Map<String, Course> coursePool = null;
        // Courses use the same gated, deduplicated and batched pattern as SKUs, loaded through
        // loadCoursesById and keyed by course id.
        if (courseRepository != null && FieldSelections.contains("course", fields))
        {
            ArrayList<String> courseIds = new ArrayList<>();
            for (DAOBillItemCourseSku r : daoRecords)
            {
                if (r.getIdCourse() != null && !courseIds.contains(r.getIdCourse()))
                    courseIds.add(r.getIdCourse());
            }

            if (courseIds.size() > 0)
            {
                FieldSelection subFields = FieldSelections.nested("course", fields);
                CourseFilterImpl courseFilter = new CourseFilterImpl();
                Integer index = 0;
                Integer size = batchSize != null ? batchSize : null;
                coursePool = new HashMap<>();
                do
                {                
                    if (size == null)
                        size = courseIds.size();
                    List<String> subCourseIds = courseIds.subList(index, index + size > courseIds.size() ? courseIds.size() : index + size);
                    courseFilter.id = subCourseIds.toArray(new String[subCourseIds.size()]);
                    coursePool.putAll(courseRepository.loadCoursesById(subFields, courseFilter));
                    
                    index += size;
                }
                while (index < courseIds.size());
            }
        }

        Map<String, StockMovement> stockMovementPool = null;
        // Same batching for stock movements, read through mapStockMovementsById.
        if (stockMovementRepository != null && FieldSelections.contains("stockMovement", fields))
        {
            ArrayList<String> stockMovementIds = new ArrayList<>();
            for (DAOBillItemCourseSku r : daoRecords)
            {
                if (r.getIdStockMovement() != null && !stockMovementIds.contains(r.getIdStockMovement()))
                    stockMovementIds.add(r.getIdStockMovement());
            }

            if (stockMovementIds.size() > 0)
            {
                FieldSelection subFields = FieldSelections.nested("stockMovement", fields);
                StockMovementFilterImpl stockMovementFilter = new StockMovementFilterImpl();
                Integer index = 0;
                Integer size = batchSize != null ? batchSize : null;
                stockMovementPool = new HashMap<>();
                do
                {                
                    if (size == null)
                        size = stockMovementIds.size();
                    List<String> subStockMovementIds = stockMovementIds.subList(index, index + size > stockMovementIds.size() ? stockMovementIds.size() : index + size);
                    stockMovementFilter.ids = subStockMovementIds.toArray(new String[subStockMovementIds.size()]);
                    stockMovementPool.putAll(stockMovementRepository.mapStockMovementsById(subFields, stockMovementFilter));
                    
                    index += size;
                }
                while (index < stockMovementIds.size());
            }
        }

        Map<String, OutgoingMovement> outgoingMovementPool = null;
        // Same batching for outgoing movements, read through findOutgoing.
        if (outgoingMovementRepository != null && FieldSelections.contains("outgoingMovement", fields))
        {
        	ArrayList<String> outgoingMovementIds = new ArrayList<>();
            for (DAOBillItemCourseSku r : daoRecords)
            {
                if (r.getIdOutgoingMovement() != null && !outgoingMovementIds.contains(r.getIdOutgoingMovement()))
                	outgoingMovementIds.add(r.getIdOutgoingMovement());
            }

            if (outgoingMovementIds.size() > 0)
            {
                FieldSelection subFields = FieldSelections.nested("outgoingMovement", fields);
                OutgoingMovementFilterImpl outgoingMovementFilter = new OutgoingMovementFilterImpl();
                Integer index = 0;
                Integer size = batchSize != null ? batchSize : null;
                outgoingMovementPool = new HashMap<>();
                do
                {                
                    if (size == null)
                        size = outgoingMovementIds.size();
                    List<String> subOutgoingMovementIds = outgoingMovementIds.subList(index, index + size > outgoingMovementIds.size() ? outgoingMovementIds.size() : index + size);
                    outgoingMovementFilter.ids = subOutgoingMovementIds.toArray(new String[subOutgoingMovementIds.size()]);
                    outgoingMovementPool.putAll(outgoingMovementRepository.findOutgoing(subFields, outgoingMovementFilter));
                    
                    index += size;
                }
                while (index < outgoingMovementIds.size());
            }
        }

        Map<String, List<BillItemCourseSkuOptionValue>> billItemCourseSkuOptionValuePool = null;
        // Option values point back at their bill-item course SKU, so the lookup keys are the rows'
        // own ids, and one id can map to several values.
        if (optionValueRepository != null && FieldSelections.contains("billItemCourseSkuOptionValue", fields))
        {
        	ArrayList<String> optionValueIds = new ArrayList<>();
            for (DAOBillItemCourseSku r : daoRecords)
            {
                // Row ids are deduplicated the same way as the foreign ids above.
                if (!optionValueIds.contains(r.getId()))
                	optionValueIds.add(r.getId());
            }

            FieldSelection subFields = FieldSelections.nested("billItemCourseSkuOptionValue", fields);
            BillItemCourseSkuOptionValueFilterImpl billItemCourseSkuOptionValueFilter = new BillItemCourseSkuOptionValueFilterImpl();
            Integer index = 0;
            Integer size = batchSize != null ? batchSize : null;
            // The pool is created before the size check, so with this relation selected but no
            // rows the pool is an empty map rather than null.
            billItemCourseSkuOptionValuePool = new HashMap<>();
            if (optionValueIds.size() > 0)
            {
	            do
	            {                
	                if (size == null)
	                    size = optionValueIds.size();
	                List<String> subOptionValueIds = optionValueIds.subList(index, index + size > optionValueIds.size() ? optionValueIds.size() : index + size);
	                // Filtering on idBillItemCourseSku returns the option values of every row in
	                // the current batch.
	                billItemCourseSkuOptionValueFilter.idBillItemCourseSku = subOptionValueIds.toArray(new String[subOptionValueIds.size()]);
	                PagedResult<BillItemCourseSkuOptionValue> qres = optionValueRepository.findBillItemCourseSkuOptionValues(subFields, billItemCourseSkuOptionValueFilter);
	                for (BillItemCourseSkuOptionValue bicsov : qres.getRecords())
	                {
            			// Values are grouped by owning row id into one LinkedList per row, in the
            			// order the source returned them.
            			List<BillItemCourseSkuOptionValue> billItemCourseSkuOptionValues = billItemCourseSkuOptionValuePool.get(bicsov.getIdBillItemCourseSku());
            			if (billItemCourseSkuOptionValues == null)
            			{
            				billItemCourseSkuOptionValues = new LinkedList<>();
            				billItemCourseSkuOptionValuePool.put(bicsov.getIdBillItemCourseSku(), billItemCourseSkuOptionValues);
            			}
            			billItemCourseSkuOptionValues.add(bicsov);
	                }                       	                	                
	                index += size;
	            }
	            while (index < optionValueIds.size());
            }
        }

        // Presized to the row count; exactly one object is added per row.
        ArrayList<BillItemCourseSku> billItemCourseSkus = new ArrayList<>(daoRecords.size());
        for (DAOBillItemCourseSku record : daoRecords)
        {
            // Scalar columns are copied as they are. Item, category, department and tax are always
            // id-only stubs. SKU, course, stock movement and outgoing movement take the loaded
            // object when the pool holds one for the id; otherwise they get a stub carrying just
            // the id, or null when the id is null. Option values are the row's list from the pool,
            // or null when the row had none or they were not loaded.
            billItemCourseSkus.add(
                new BillItemCourseSkuImpl()
                    .setId(record.getId())
                    .setIdBillItem(record.getIdBillItem())
                    .setIdCourse(record.getIdCourse())
                    .setIdSku(record.getIdSku())
                    .setIdItem(record.getIdItem())
                    .setIdCategory(record.getIdCategory())
                    .setIdDepartment(record.getIdDepartment())
                    .setIdTax(record.getIdTax())
                    .setIdStockMovement(record.getIdStockMovement())
                    .setIdOutgoingMovement(record.getIdOutgoingMovement())
                    .setQuantity(record.getQuantity())
                    .setPrice(record.getPrice())
                    .setMultiplier(record.getMultiplier())
                    .setBillItemCourseSkuOptionValue(record.getId() != null && billItemCourseSkuOptionValuePool != null ? billItemCourseSkuOptionValuePool.get(record.getId()) : null)
                    .setItem(record.getIdItem() != null ? (Item)new ItemImpl().setId(record.getIdItem()) : null)
                    .setSku((record.getIdSku() != null && skuPool != null ? skuPool.get(record.getIdSku()) : null) != null ? (record.getIdSku() != null && skuPool != null ? skuPool.get(record.getIdSku()) : null) : (record.getIdSku() != null ? (Sku)new SkuImpl().setId(record.getIdSku()) : null))
                    .setCategory(record.getIdCategory() != null ? (Category)new CategoryImpl().setId(record.getIdCategory()) : null)
                    .setDepartment(record.getIdDepartment() != null ? (Department)new DepartmentImpl().setId(record.getIdDepartment()) : null)
                    .setCourse((record.getIdCourse() != null && coursePool != null ? coursePool.get(record.getIdCourse()) : null) != null ? (record.getIdCourse() != null && coursePool != null ? coursePool.get(record.getIdCourse()) : null) : (record.getIdCourse() != null ? (Course)new CourseImpl().setId(record.getIdCourse()) : null))
                    .setStockMovement((record.getIdStockMovement() != null && stockMovementPool != null ? stockMovementPool.get(record.getIdStockMovement()) : null) != null ? (record.getIdStockMovement() != null && stockMovementPool != null ? stockMovementPool.get(record.getIdStockMovement()) : null) : (record.getIdStockMovement() != null ? (StockMovement)new StockMovementImpl().setId(record.getIdStockMovement()) : null))
                    .setTax(record.getIdTax() != null ? (Tax)new TaxImpl().setId(record.getIdTax()) : null)
                    .setComponentPrice(record.getComponentPrice())
                    .setOutgoingMovement((record.getIdOutgoingMovement() != null && outgoingMovementPool != null ? outgoingMovementPool.get(record.getIdOutgoingMovement()) : null) != null ? (record.getIdOutgoingMovement() != null && outgoingMovementPool != null ? outgoingMovementPool.get(record.getIdOutgoingMovement()) : null) : (record.getIdOutgoingMovement() != null ? (OutgoingMovement)new OutgoingMovementImpl().setId(record.getIdOutgoingMovement()) : null))
                    );
        }
        
        return billItemCourseSkus;
    }

    /**
     * Runs one DAO query for the filter and converts its rows, returning the query's total count
     * together with the converted objects. A DataAccessException is rethrown wrapped in a
     * ServiceException.
     */
    public final PagedResult<BillItemCourseSku> queryBillItemCourseSkus(FieldSelection fields, BillItemCourseSkuFilterImpl filter) throws ServiceException
    {
        // The DAO filter gets only the id filters copied below.
        BillItemCourseSkuFilter daoBillItemCourseSkuFilter = new BillItemCourseSkuFilter();    
        daoBillItemCourseSkuFilter.ids = filter.ids;
        daoBillItemCourseSkuFilter.idBillItems = filter.idBillItems;
        daoBillItemCourseSkuFilter.idCourses = filter.idCourses;
        daoBillItemCourseSkuFilter.idSkus = filter.idSkus;
        daoBillItemCourseSkuFilter.idItems = filter.idItems;
        daoBillItemCourseSkuFilter.idCategories = filter.idCategories;
        daoBillItemCourseSkuFilter.idDepartments = filter.idDepartments;
        daoBillItemCourseSkuFilter.idTaxes = filter.idTaxes;
        daoBillItemCourseSkuFilter.idStockMovements = filter.idStockMovements;

        // If fields is null, null is passed on as the DAO selection. Otherwise the DAO selection
        // holds only the columns derived from fields.
        FieldSelection daoBillItemCourseSkuFields = null;
        if (fields != null)
        {
        	daoBillItemCourseSkuFields = new FieldSelection();
            if (FieldSelections.contains("id", fields))
            	daoBillItemCourseSkuFields.put("id", true);
            if (FieldSelections.contains("idBillItem", fields))
            	daoBillItemCourseSkuFields.put("idBillItem", true);
            if (FieldSelections.contains("idCourse", fields))
            	daoBillItemCourseSkuFields.put("idCourse", true);
            if (FieldSelections.contains("idSku", fields))
            	daoBillItemCourseSkuFields.put("idSku", true);
            if (FieldSelections.contains("idItem", fields))
            	daoBillItemCourseSkuFields.put("idItem", true);
            if (FieldSelections.contains("idCategory", fields))
            	daoBillItemCourseSkuFields.put("idCategory", true);
            if (FieldSelections.contains("idDepartment", fields))
            	daoBillItemCourseSkuFields.put("idDepartment", true);
            if (FieldSelections.contains("idTax", fields))
            	daoBillItemCourseSkuFields.put("idTax", true);
            if (FieldSelections.contains("idStockMovement", fields))
            	daoBillItemCourseSkuFields.put("idStockMovement", true);
            if (FieldSelections.contains("idOutgoingMovement", fields))
            	daoBillItemCourseSkuFields.put("idOutgoingMovement", true);
            if (FieldSelections.contains("quantity", fields))
            	daoBillItemCourseSkuFields.put("quantity", true);
            if (FieldSelections.contains("price", fields))
            	daoBillItemCourseSkuFields.put("price", true);
            if (FieldSelections.contains("multiplier", fields))
            	daoBillItemCourseSkuFields.put("multiplier", true);         
            // Each relation maps to the id column it is loaded by, so asking for 'item' alone
            // still reads idItem and the loader has an id to build the stub from.
            if (FieldSelections.contains("item", fields))
            	daoBillItemCourseSkuFields.put("idItem", true);
            if (FieldSelections.contains("sku", fields))
            	daoBillItemCourseSkuFields.put("idSku", true);
            if (FieldSelections.contains("category", fields))
            	daoBillItemCourseSkuFields.put("idCategory", true);
            if (FieldSelections.contains("department", fields))
            	daoBillItemCourseSkuFields.put("idDepartment", true);
            if (FieldSelections.contains("course", fields))
            	daoBillItemCourseSkuFields.put("idCourse", true);
            if (FieldSelections.contains("stockMovement", fields))
            	daoBillItemCourseSkuFields.put("idStockMovement", true);
            if (FieldSelections.contains("tax", fields))
            	daoBillItemCourseSkuFields.put("idTax", true);
            if (FieldSelections.contains("componentPrice", fields))
            	daoBillItemCourseSkuFields.put("componentPrice", true);
            if (FieldSelections.contains("outgoingMovement", fields))
            	daoBillItemCourseSkuFields.put("idOutgoingMovement", true);
            // Option values are looked up by the row's own id, so this relation needs the id
            // column.
            if (FieldSelections.contains("billItemCourseSkuOptionValue", fields))
            	daoBillItemCourseSkuFields.put("id", true);
        }
        
        try
        {
            // The cast holds because the constructor only assigns dataAccess from a
            // SqliteBillItemCourseSkuDao.
            QueryResult<DAOBillItemCourseSku> qres = ((SqliteBillItemCourseSkuDao)dataAccess).query(daoBillItemCourseSkuFields, null, daoBillItemCourseSkuFilter);

            // The caller's fields, not the DAO selection, go to toBillItemCourseSkus, so nested
            // selections such as those under 'sku' reach the relation sources.
            return new PagedResult<>(qres.totalCount, this.toBillItemCourseSkus(qres.records, fields));
        }
        catch (DataAccessException daEx)
        {
            throw new ServiceException(daEx);
        }
    }    
}
