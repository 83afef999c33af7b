/*
 * Loads Tax objects from a retriever. query fills the caller's TaxFilterImpl from the
 * constructor's default filter and copies it field for field into a TaxCriteria. It translates the
 * field selection and sort order, then converts the retrieved DAOTax records with the static
 * toTaxes. mapById indexes the same query's results by id. The conversion is fixed in this class
 * rather than left to a subclass.
 */
package app.catalog;

import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.TaxFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOTax;

import app.dao2.TaxSqliteRetriever;
import dataaccess.DataAccessException;
import app.dal.filter.TaxCriteria;
import service.ServiceException;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import loaders.ProductLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class TaxLoader implements ProductLoader {

    /**
     * Both collaborators are final and set once in the constructor. filter may be null, which
     * turns off default filling.
     */
    public final TaxSqliteRetriever dao;
    public final TaxFilter filter;

    /**
     * Stores the retriever and default filter as given, with no null check.
     */
    public TaxLoader(TaxSqliteRetriever taxSqliteRetriever, TaxFilterImpl taxFilter) {
        this.dao = taxSqliteRetriever;
        this.filter = taxFilter;
    }


    /* wrapper della lista di DAOTax in una lista di Tax */
    public static ArrayList toTaxes(Collection daoTaxes){
        // Presized to the input size. Each DAOTax yields one TaxImpl with every property copied,
        // whatever fields were selected, so unselected properties hold whatever the DAO record
        // carries. A null collection or null element fails.
        final ArrayList taxes = new ArrayList(daoTaxes.size());
        Iterator iter = daoTaxes.iterator();
        while (iter.hasNext()) {
            // Each element must be a DAOTax; any other type fails the cast.
            final DAOTax daoTax = (DAOTax)iter.next();
            final Tax tax = (Tax) new TaxImpl()
                    .setDescription(daoTax.getDescription())
                    .setRate(daoTax.getRate())
                    .setLocal(daoTax.getLocal())
                    .setExternalId(daoTax.getExternalId())
                    .setNature(daoTax.getNature())
                    .setNoFiscalPrint(daoTax.getNoFiscalPrint())
                    .setNoFiscalPrintOnMixedReceipt(daoTax.getNoFiscalPrintOnMixedReceipt())
                    .setAtecoCode(daoTax.getAtecoCode())
                    .setVentilazione(daoTax.getVentilazione())
                    .setClock(daoTax.getClock())
                    .setLastUpdate(daoTax.getLastUpdate())
                    .setLive(daoTax.getLive())
                    .setId(daoTax.getId());

            taxes.add(tax);
        }
        return taxes;
    }

    
    /**
     * Queries without ordering and keys each tax by getId. Duplicate ids keep the last tax, and
     * the count from the paged result is ignored.
     */
    @Override public final HashMap mapById(FieldSelection fields, TaxFilterImpl filter)
            throws ServiceException {
        final HashMap map = new HashMap();

        Collection taxes = query(fields, null, filter).getRecords();
        Iterator iter = taxes.iterator();
        while (iter.hasNext()) {
            final Tax val = (Tax)iter.next();
            map.put(val.getId(), val);
        }

        return map;
    }


    /**
     * A null filter fails at the first field read below, and a null dao fails when retrieve is
     * called.
     */
    public final PagedResult query(FieldSelection fields, SortOrder order, TaxFilterImpl filter)
            throws ServiceException {
        TaxCriteria criteria;
        TaxFilter defaultFilter;

        /* completa i campi non impostati con il filtro di default */
        defaultFilter = this.filter;
        // Nine fields are filled in place on the caller's filter when null. For example, clockFrom
        // null with a default clockFrom of 100 leaves filter.clockFrom at 100 and sends 100 as
        // criteria.clockFrom.
        if (defaultFilter != null) {
            if (filter.ids == null) {
                filter.ids = defaultFilter.getId();
            }
            if (filter.description == null) {
                filter.description = defaultFilter.getDescription();
            }
            if (filter.live == null) {
                filter.live = defaultFilter.getLive();
            }
            if (filter.clock == null) {
                filter.clock = defaultFilter.getClock();
            }
            if (filter.clockFrom == null) {
                filter.clockFrom = defaultFilter.getClockFrom();
            }
            if (filter.clockTo == null) {
                filter.clockTo = defaultFilter.getClockTo();
            }
            if (filter.zeroClock == null) {
                filter.zeroClock = defaultFilter.getZeroClock();
            }
            if (filter.externalIds == null) {
                filter.externalIds = defaultFilter.getExternalId();
            }
            if (filter.local == null) {
                filter.local = defaultFilter.getLocal();
            }
        }
        // TaxCriteria uses the same names as the filter, so each value passes unchanged, null
        // included.
        criteria = new TaxCriteria();
        criteria.ids = filter.ids;
        criteria.description = filter.description;
        criteria.live = filter.live;
        criteria.clock = filter.clock;
        criteria.clockFrom = filter.clockFrom;
        criteria.clockTo = filter.clockTo;
        criteria.zeroClock = filter.zeroClock;
        criteria.externalIds = filter.externalIds;
        criteria.local = filter.local;
        FieldSelection daoFields = null;
        
        // Null fields stays null for the retriever. Otherwise only the thirteen names below
        // survive, so rate and foo become just rate.
        if (fields != null) {
            // FieldSelections.contains decides membership, so its matching rules apply to each
            // name.
            daoFields = new FieldSelection();
            if (FieldSelections.contains("description", fields)) {
                daoFields.put("description", true);
            }
            if (FieldSelections.contains("rate", fields)) {
                daoFields.put("rate", true);
            }
            if (FieldSelections.contains("local", fields)) {
                daoFields.put("local", true);
            }
            if (FieldSelections.contains("externalId", fields)) {
                daoFields.put("externalId", true);
            }
            if (FieldSelections.contains("nature", fields)) {
                daoFields.put("nature", true);
            }
            if (FieldSelections.contains("noFiscalPrint", fields)) {
                daoFields.put("noFiscalPrint", true);
            }
            if (FieldSelections.contains("noFiscalPrintOnMixedReceipt", fields)) {
                daoFields.put("noFiscalPrintOnMixedReceipt", true);
            }
            if (FieldSelections.contains("atecoCode", fields)) {
                daoFields.put("atecoCode", true);
            }
            if (FieldSelections.contains("ventilazione", fields)) {
                daoFields.put("ventilazione", true);
            }
            if (FieldSelections.contains("clock", fields)) {
                daoFields.put("clock", true);
            }
            if (FieldSelections.contains("lastUpdate", fields)) {
                daoFields.put("lastUpdate", true);
            }
            if (FieldSelections.contains("live", fields)) {
                daoFields.put("live", true);
            }
            if (FieldSelections.contains("id", fields)) {
                daoFields.put("id", true);
            }
        }
        SortOrder daoOrder = null;
        // Each known key is copied with its direction and unknown keys are dropped. A non-null
        // order made only of unknown keys becomes an empty SortOrder rather than null.
        if (order != null) {
            daoOrder = new SortOrder();
            Iterator it = order.keySet().iterator();
            while (it.hasNext()) {
                // Keys are cast to String, so a non-String key in the order fails with
                // ClassCastException.
                String key = (String)it.next();
                if (key.equals("description")) {
                    daoOrder.put("description", order.get("description"));
                }
                if (key.equals("rate")) {
                    daoOrder.put("rate", order.get("rate"));
                }
                if (key.equals("local")) {
                    daoOrder.put("local", order.get("local"));
                }
                if (key.equals("externalId")) {
                    daoOrder.put("externalId", order.get("externalId"));
                }
                if (key.equals("nature")) {
                    daoOrder.put("nature", order.get("nature"));
                }
                if (key.equals("noFiscalPrint")) {
                    daoOrder.put("noFiscalPrint", order.get("noFiscalPrint"));
                }
                if (key.equals("noFiscalPrintOnMixedReceipt")) {
                    daoOrder.put("noFiscalPrintOnMixedReceipt", order.get("noFiscalPrintOnMixedReceipt"));
                }
                if (key.equals("atecoCode")) {
                    daoOrder.put("atecoCode", order.get("atecoCode"));
                }
                if (key.equals("ventilazione")) {
                    daoOrder.put("ventilazione", order.get("ventilazione"));
                }
                if (key.equals("clock")) {
                    daoOrder.put("clock", order.get("clock"));
                }
                if (key.equals("lastUpdate")) {
                    daoOrder.put("lastUpdate", order.get("lastUpdate"));
                }
                if (key.equals("live")) {
                    daoOrder.put("live", order.get("live"));
                }
                if (key.equals("id")) {
                    daoOrder.put("id", order.get("id"));
                }
            }
        }

        try {
            // Conversion goes through toTaxes, which ignores fields; the totalCount from the
            // retriever is kept and the records are rebuilt in full.
            final PagedResult result = this.dao.retrieve(daoFields, daoOrder, criteria);
            return new PagedResult<>(result.totalCount, toTaxes(result.records));
        } catch (DataAccessException e) {
            // Retriever failures reach callers wrapped in ServiceException.
            throw new ServiceException(e);
        }
    }


}
