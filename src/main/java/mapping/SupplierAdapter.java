/*
 * Converts data-access records into supplier-related business entities in one of two modes held in
 * mode: 0 for item-supplier links and any other value for SKU supplier codes. The typed
 * constructors set the mode from the delegate's type, 0 for an ItemSupplierRetriever and 1 for a
 * SkuSupplierCodeReader, and toEntities and pickFields branch on it. searchBySupplier runs the
 * whole path: it copies a SkuSupplierCodeFilter into a SkuSupplierCodeFilter2, narrows the sort
 * order with pickFields, queries the delegate, converts the records with toEntities and wraps them
 * with the total count in a PagedResult.
 */
package mapping;

import com.torvifen.fenlevia.app.bl.supplier.entity.ItemSupplier;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCode;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCodeFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.ItemSupplierImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SkuSupplierCodeImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierImpl;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOItemSupplier;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOSkuSupplierCode;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;

import app.filter2.SkuSupplierCodeFilter2;
import app.dal.sqlite2.ItemSupplierRetriever;
import app.dal.sqlite2.SkuSupplierCodeReader;

import query.QueryResult;

import paging.PagedResult;

import service.ServiceException;

import dataaccess.DataAccessException;

import query.SortOrder;

import java.util.ArrayList;
import java.util.Collection;

public final class SupplierAdapter {
    // 0: item suppliers, otherwise: sku supplier codes
    public int mode;
    /**
     * Record source stored as Object; code that uses it must cast it to the reader type that
     * matches mode.
     */
    public final Object delegate;

    /**
     * Does not check that the delegate matches the mode; the typed constructors below keep the two
     * consistent.
     */
    public SupplierAdapter(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * Builds a Supplier reference holding only the id, or null for a null id; both mode branches
     * give the same result.
     */
    public final Supplier toSupplier(String idSupplier) {
        switch (mode) {
            case 0: {
                if (idSupplier == null) return null;
                return (Supplier) new SupplierImpl().setId(idSupplier);
            }
            default: {
                if (idSupplier == null) return null;
                return (Supplier) new SupplierImpl().setId(idSupplier);
            }
        }
    }

    /**
     * Converts each record in iteration order into a list presized to the input. In mode 0 each
     * element must be a DAOItemSupplier, and otherwise a DAOSkuSupplierCode, or the loop throws
     * ClassCastException. Item and Sku references hold only the id and are null when that id is
     * null.
     */
    public final ArrayList toEntities(Collection daoEntities) {
        switch (mode) {
            case 0: {
                ArrayList<ItemSupplier> entities = new ArrayList<>(daoEntities.size());
                for (DAOItemSupplier dao : (Collection<DAOItemSupplier>) daoEntities) {
                    ItemSupplier e = (ItemSupplier) new ItemSupplierImpl()
                            .setIdItem(dao.getIdItem())
                            .setIdSupplier(dao.getIdSupplier())
                            .setSupplier(toSupplier(dao.getIdSupplier()))
                            .setItem(dao.getIdItem() != null ? (Item) new ItemImpl().setId(dao.getIdItem()) : null)
                            .setLocal(dao.getLocal())
                            .setClock(dao.getClock())
                            .setLastUpdate(dao.getLastUpdate())
                            .setLive(dao.getLive())
                            .setId(dao.getId());
                    entities.add(e);
                }
                return entities;
            }
            default: {
                ArrayList<SkuSupplierCode> entities = new ArrayList<>(daoEntities.size());
                for (DAOSkuSupplierCode dao : (Collection<DAOSkuSupplierCode>) daoEntities) {
                    SkuSupplierCode e = (SkuSupplierCode) new SkuSupplierCodeImpl()
                            .setIdSku(dao.getIdSku())
                            .setIdSupplier(dao.getIdSupplier())
                            .setCode(dao.getCode())
                            .setSupplier(toSupplier(dao.getIdSupplier()))
                            .setSku(dao.getIdSku() != null ? (Sku) new SkuImpl().setId(dao.getIdSku()) : null)
                            .setLocal(dao.getLocal())
                            .setClock(dao.getClock())
                            .setLastUpdate(dao.getLastUpdate())
                            .setLive(dao.getLive())
                            .setId(dao.getId());
                    entities.add(e);
                }
                return entities;
            }
        }
    }

    /**
     * Copies into a new SortOrder only the keys that name a field of the current mode's entity,
     * with their values, and drops the rest; a null input gives null. Example: with keys code and
     * price, mode 1 keeps only code, while mode 0 gives an empty SortOrder because code is not an
     * item-supplier field.
     */
    public final SortOrder pickFields(SortOrder sortOrder) {
        switch (mode) {
            case 0: {
                SortOrder result = null;
                if (sortOrder != null) {
                    result = new SortOrder();
                    for (String f : sortOrder.keySet()) {
                        if (f.equals("idItem")) result.put("idItem", sortOrder.get("idItem"));
                        if (f.equals("idSupplier")) result.put("idSupplier", sortOrder.get("idSupplier"));
                        if (f.equals("local")) result.put("local", sortOrder.get("local"));
                        if (f.equals("clock")) result.put("clock", sortOrder.get("clock"));
                        if (f.equals("lastUpdate")) result.put("lastUpdate", sortOrder.get("lastUpdate"));
                        if (f.equals("live")) result.put("live", sortOrder.get("live"));
                        if (f.equals("id")) result.put("id", sortOrder.get("id"));
                    }
                }
                return result;
            }
            default: {
                SortOrder result = null;
                if (sortOrder != null) {
                    result = new SortOrder();
                    for (String f : sortOrder.keySet()) {
                        if (f.equals("idSku")) result.put("idSku", sortOrder.get("idSku"));
                        if (f.equals("idSupplier")) result.put("idSupplier", sortOrder.get("idSupplier"));
                        if (f.equals("code")) result.put("code", sortOrder.get("code"));
                        if (f.equals("local")) result.put("local", sortOrder.get("local"));
                        if (f.equals("clock")) result.put("clock", sortOrder.get("clock"));
                        if (f.equals("lastUpdate")) result.put("lastUpdate", sortOrder.get("lastUpdate"));
                        if (f.equals("live")) result.put("live", sortOrder.get("live"));
                        if (f.equals("id")) result.put("id", sortOrder.get("id"));
                    }
                }
                return result;
            }
        }
    }

    public final PagedResult searchBySupplier(SortOrder sortOrder, SkuSupplierCodeFilter filter) throws ServiceException {
        // Stays null when no filter is given, so the query then runs with a null filter.
        SkuSupplierCodeFilter2 f = null;
        if (filter != null) {
            f = new SkuSupplierCodeFilter2();
            // Copies the criteria field by field; the zero-clock value goes into clockGreaterThan.
            f.ids = filter.getId();
            f.skuIds = filter.getIdSku();
            f.supplierIds = filter.getIdSupplier();
            f.codes = filter.getCode();
            f.clock = filter.getClock();
            f.fromClock = filter.getClockFrom();
            f.toClock = filter.getClockTo();
            f.clockGreaterThan = filter.getZeroClock();
            f.live = filter.getLive();
            f.local = filter.getLocal();
        }
        // The whitelist depends on mode, so only a nonzero mode keeps the SKU supplier code sort
        // fields.
        SortOrder so = pickFields(sortOrder);
        try {
            // Casts delegate to SkuSupplierCodeReader, so an adapter built with an
            // ItemSupplierRetriever fails here with ClassCastException.
            QueryResult r = ((SkuSupplierCodeReader) delegate).query(null, so, f);
            // toEntities yields SkuSupplierCode entities here only when mode is nonzero.
            ArrayList ret = toEntities(r.records);
            // r.totalCount must hold an Integer or the cast fails with ClassCastException; it is used
            // as the total count for the page.
            return new PagedResult<>(r.totalCount, ret);
        } catch (DataAccessException ex) {
            // Wraps data access failures so callers only have to handle ServiceException.
            throw new ServiceException(ex);
        }
    }

    /**
     * Item-supplier mode, 0.
     */
    public SupplierAdapter(ItemSupplierRetriever daoEntityRetriever) {
        this(daoEntityRetriever, 0);
    }

    /**
     * SKU supplier code mode, 1; its delegate is the reader type that searchBySupplier casts to.
     */
    public SupplierAdapter(SkuSupplierCodeReader daoEntityRetriever) {
        this(daoEntityRetriever, 1);
    }
}
