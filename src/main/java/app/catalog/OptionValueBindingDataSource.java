/*
 * Serves paged option-value-binding queries with two optional lookups. query fills nulls in the
 * caller's filter from a default filter, maps the filter, field selection and sort order onto the
 * repository's forms, fetches one page and converts it with toBindings. Before building the
 * OptionValueBinding objects, toBindings can load the referenced option values through
 * optionValueSource and each binding's prices through priceSource, both in chunks of at most
 * chunkSize ids. findBindingsById runs query without sorting and indexes the resulting page by
 * binding id. Both reader fields are public and start null, so they have to be set before a query
 * for those lookups to happen.
 */
package app.catalog;

import com.torvifen.fenlevia.bl.items.entity.IdCategoryIdItemOrFilter;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBindingFilter;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOOptionValueBinding;
import app.dao2.OptionValueBindingReader;
import dataaccess.DataAccessException;
import app.dal.filter.ItemCategoryFilter;
import app.dal.filter.TaxFilter2;
import app.dal.filter.ItemNameFilter;
import loaders.CategoryLinkLoader;
import loaders.OptionValueReader;
import loaders.PriceReader;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import repository.OptionValueBindingRepository;
import service.ServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class OptionValueBindingDataSource implements CategoryLinkLoader {
    public final OptionValueBindingRepository repository;
    public final OptionValueBindingFilter filter;
    /**
     * Upper bound on ids per lookup call for option values and for prices; null makes a chunk as
     * large as the whole id list.
     */
    public final Integer chunkSize;
    /**
     * While null, every binding with an idOptionValue gets an id-only OptionValue.
     */
    public OptionValueReader optionValueSource;
    /**
     * While null, prices are never fetched and every binding's prices stay null.
     */
    public PriceReader priceSource;

    public OptionValueBindingDataSource(OptionValueBindingReader dao, OptionValueBindingFilterImpl filter, Integer chunkSize) {
        this.repository = dao;
        this.filter = filter;
        this.chunkSize = chunkSize;
    }

    /**
     * Returns one page whose totalCount comes straight from the repository and whose records are
     * the converted bindings; a DataAccessException is rethrown wrapped in a ServiceException. The
     * defaulting step writes into the caller's filter f, so the caller sees the filled-in values
     * afterwards.
     */
    @Override
    public final PagedResult query(FieldSelection projection, SortOrder sortBy, OptionValueBindingFilterImpl f) throws ServiceException {
        // Values missing from the given filter are taken from the default filter
        if (this.filter != null) {
            // Only null counts as missing, so a value the caller set, even an empty array, is
            // kept.
            if (f.id == null) {
                f.id = this.filter.getId();
            }

            if (f.idFilter == null) {
                f.idFilter = this.filter.getIdFilter();
            }

            if (f.idItem == null) {
                f.idItem = this.filter.getIdItem();
            }

            if (f.idCategory == null) {
                f.idCategory = this.filter.getIdCategory();
            }

            if (f.idOptionValue == null) {
                f.idOptionValue = this.filter.getIdOptionValue();
            }

            if (f.clock == null) {
                f.clock = this.filter.getClock();
            }

            if (f.clockFrom == null) {
                f.clockFrom = this.filter.getClockFrom();
            }

            if (f.clockTo == null) {
                f.clockTo = this.filter.getClockTo();
            }

            if (f.zeroClock == null) {
                f.zeroClock = this.filter.getZeroClock();
            }

            if (f.local == null) {
                f.local = this.filter.getLocal();
            }

            if (f.live == null) {
                f.live = this.filter.getLive();
            }

            if (f.available == null) {
                f.available = this.filter.getAvailable();
            }

            if (f.enableForKiosk == null) {
                f.enableForKiosk = this.filter.getEnableForKiosk();
            }
        }

        // Each value is copied unchanged, and the pairing below decides which TaxFilter2 field
        // carries which binding filter value: for example idItem goes in names, clock in fromRate
        // and clockFrom in toRate.
        TaxFilter2 daoFilter = new TaxFilter2();
        daoFilter.ids = f.id;
        IdCategoryIdItemOrFilter idFilter = f.idFilter;
        ItemNameFilter subFilter = null;
        // The OR-filter on item and category ids becomes a nested ItemNameFilter only when
        // present; otherwise subFilter stays null.
        if (idFilter != null) {
            subFilter = new ItemNameFilter();
            subFilter.ids = idFilter.getIdItem();
            subFilter.names = idFilter.getIdCategory();
        }
        daoFilter.subFilter = subFilter;
        daoFilter.names = f.idItem;
        daoFilter.codes = f.idCategory;
        daoFilter.rates = f.idOptionValue;
        daoFilter.active = f.local;
        daoFilter.fromRate = f.clock;
        daoFilter.toRate = f.clockFrom;
        daoFilter.fromAmount = f.clockTo;
        daoFilter.toAmount = f.zeroClock;
        daoFilter.enabled = f.live;
        daoFilter.archived = f.available;
        daoFilter.deleted = f.enableForKiosk;

        // A null projection stays null. prices is never copied into the repository projection,
        // because toBindings loads prices separately by binding id.
        FieldSelection daoProjection = null;

        if (projection != null) {
            daoProjection = new FieldSelection();
            if (FieldSelections.isSelected("idOptionValue", projection)) {
                daoProjection.put("idOptionValue", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idItem", projection)) {
                daoProjection.put("idItem", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idCategory", projection)) {
                daoProjection.put("idCategory", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("local", projection)) {
                daoProjection.put("local", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("isDefault", projection)) {
                daoProjection.put("isDefault", Boolean.TRUE);
            }

            // Requesting the nested option value needs its id, because toBindings resolves each
            // OptionValue from the record's idOptionValue.
            if (FieldSelections.isSelected("optionValue", projection)) {
                daoProjection.put("idOptionValue", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("clock", projection)) {
                daoProjection.put("clock", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("lastUpdate", projection)) {
                daoProjection.put("lastUpdate", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("live", projection)) {
                daoProjection.put("live", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("id", projection)) {
                daoProjection.put("id", Boolean.TRUE);
            }
        }

        // Sort keys are whitelisted: any key not matched below is dropped, and each kept key keeps
        // its direction value from sortBy; a null sortBy stays null.
        SortOrder dAOSortBy = null;
        if (sortBy != null) {
            dAOSortBy = new SortOrder();
            Iterator keys = sortBy.keySet().iterator();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key.equals("idOptionValue")) {
                    dAOSortBy.put("idOptionValue", sortBy.get("idOptionValue"));
                }

                if (key.equals("idItem")) {
                    dAOSortBy.put("idItem", sortBy.get("idItem"));
                }

                if (key.equals("idCategory")) {
                    dAOSortBy.put("idCategory", sortBy.get("idCategory"));
                }

                if (key.equals("local")) {
                    dAOSortBy.put("local", sortBy.get("local"));
                }

                if (key.equals("isDefault")) {
                    dAOSortBy.put("isDefault", sortBy.get("isDefault"));
                }

                if (key.equals("clock")) {
                    dAOSortBy.put("clock", sortBy.get("clock"));
                }

                if (key.equals("lastUpdate")) {
                    dAOSortBy.put("lastUpdate", sortBy.get("lastUpdate"));
                }

                if (key.equals("live")) {
                    dAOSortBy.put("live", sortBy.get("live"));
                }

                if (key.equals("id")) {
                    dAOSortBy.put("id", sortBy.get("id"));
                }
            }
        }

        try {
            PagedResult page = this.repository.query(daoProjection, dAOSortBy, daoFilter);
            // toBindings receives the caller's projection, because it tests for optionValue and
            // prices, and daoProjection contains neither key.
            return new PagedResult<>(page.totalCount, this.toBindings(page.records, projection));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Covers only the one page that query returns, unsorted. Bindings sharing an id collapse to
     * the last one met, and a null id becomes a null key, which HashMap allows.
     */
    @Override
    public final HashMap findBindingsById(FieldSelection projection, OptionValueBindingFilterImpl filter) throws ServiceException {
        PagedResult page = this.query(projection, null, filter);
        HashMap bindings = new HashMap<>();
        Iterator iterator = page.getRecords().iterator();

        while (iterator.hasNext()) {
            OptionValueBinding binding = (OptionValueBinding) iterator.next();
            bindings.put(binding.getId(), binding);
        }


        return bindings;
    }

    /**
     * Builds one OptionValueBinding per record in iteration order. Option values and prices are
     * loaded first, each only when its reader is set and its field is selected. With an empty
     * collection it returns an empty list and makes no option-value lookup.
     */
    public final ArrayList toBindings(Collection daoRecords, FieldSelection projection) throws ServiceException {
        HashMap loadedOptionValues = null;
        if (this.optionValueSource != null && FieldSelections.isSelected("optionValue", projection)) {
            ArrayList idOptionValueList = new ArrayList();
            Iterator iterator = daoRecords.iterator();

            while (iterator.hasNext()) {
                DAOOptionValueBinding record = (DAOOptionValueBinding) iterator.next();
                // Nulls are skipped and repeats kept once, in first-seen order: ids v1, v2, v1,
                // null give [v1, v2].
                if (record.getIdOptionValue() != null && !idOptionValueList.contains(record.getIdOptionValue())) {
                    idOptionValueList.add(record.getIdOptionValue());
                }
            }

            if (idOptionValueList.size() > 0) {
                // The fields requested under optionValue become the projection used to load the
                // option values themselves.
                FieldSelection projection2 = FieldSelections.subSelection("optionValue", projection);
                OptionValueFilterImpl filter = new OptionValueFilterImpl();
                // A null chunkSize falls back to the id count, so the first chunk already covers
                // every id.
                Integer chunkSize = this.chunkSize;
                if (chunkSize == null) {
                    chunkSize = idOptionValueList.size();
                }

                Integer offset = 0;
                loadedOptionValues = new HashMap<>();

                // Load the referenced option values in chunks of ids
                do {
                    // toItem is clamped to the list size, so the last chunk may be shorter; with
                    // chunkSize 2 and ids [a, b, c], a chunk starting at offset 2 is subList(2,
                    // 3), holding only c.
                    Integer toItem = offset + chunkSize;
                    if (toItem > idOptionValueList.size()) {
                        toItem = idOptionValueList.size();
                    }

                    List<String> subList = idOptionValueList.subList(offset, toItem);
                    String[] chunkIds = subList.toArray(new String[subList.size()]);
                    filter.ids = chunkIds;
                    Map<String, OptionValue> chunkResult = optionValueSource.mapById(projection2, filter);
                    // Results from all chunks are merged into one map keyed by option value id;
                    // ids missing from the results fall back to stubs below.
                    loadedOptionValues.putAll(chunkResult);
                    offset = android.support.v4.media.a_2.nextOffset(chunkSize, offset);
                } while (offset < idOptionValueList.size());

            }
        }

        HashMap loadedPrices = null;
        if (this.priceSource != null && FieldSelections.isSelected("prices", projection)) {
            ArrayList idBindingList = new ArrayList();
            Iterator iterator = daoRecords.iterator();

            while (iterator.hasNext()) {
                DAOOptionValueBinding record = (DAOOptionValueBinding) iterator.next();
                // Unlike option value ids, binding ids are not checked for null, so a null id is
                // collected once like any other.
                if (!idBindingList.contains(record.getId())) {
                    idBindingList.add(record.getId());
                }
            }

            FieldSelection projection2 = FieldSelections.subSelection("prices", projection);
            PriceFilterImpl filter = new PriceFilterImpl();
            Integer chunkSize = this.chunkSize;
            if (chunkSize == null) {
                chunkSize = idBindingList.size();
            }

            Integer offset = 0;
            // This map becomes loadedPrices even when nothing is found, and a binding with no
            // entry then gets null prices.
            HashMap<String, List<Price>> mappedPrices = new HashMap<>();

            // Load the prices of the bindings in chunks of binding ids, grouped by binding id
            while (idBindingList.size() > 0) {
                Integer toItem = offset + chunkSize;
                if (toItem > idBindingList.size()) {
                    toItem = idBindingList.size();
                }

                List<String> subList = idBindingList.subList(offset, toItem);
                String[] chunkIds = subList.toArray(new String[subList.size()]);
                filter.idOptionValueBinding = chunkIds;
                // No sort order is passed, and only the records of the returned page are read, so
                // each binding's prices keep the order in which fetchPrices returns them.
                PagedResult page = priceSource.fetchPrices(projection2, null, filter);
                Iterator iterator2 = page.getRecords().iterator();

                while (iterator2.hasNext()) {
                    Price price = (Price) iterator2.next();
                    // Prices are grouped by their own idOptionValueBinding: a binding whose prices
                    // p1 and p2 arrive in that order gets the LinkedList [p1, p2].
                    List<Price> bindingPrices = mappedPrices.get(price.getIdOptionValueBinding());
                    if (bindingPrices == null) {
                        bindingPrices = new LinkedList<>();
                        mappedPrices.put(price.getIdOptionValueBinding(), bindingPrices);
                    }

                    bindingPrices.add(price);
                }

                offset = android.support.v4.media.a_2.nextOffset(chunkSize, offset);
                if (offset >= idBindingList.size()) {
                    break;
                }
            }

            loadedPrices = mappedPrices;
        }

        ArrayList items = new ArrayList(daoRecords.size());
        Iterator iterator = daoRecords.iterator();

        while (iterator.hasNext()) {
            DAOOptionValueBinding record = (DAOOptionValueBinding) iterator.next();
            OptionValueBinding item = new OptionValueBindingImpl();
            item = item.setIdOptionValue(record.getIdOptionValue());
            item = item.setIdItem(record.getIdItem());
            item = item.setIdCategory(record.getIdCategory());
            item = item.setLocal(record.getLocal());
            item = item.setIsDefault(record.getIsDefault());
            OptionValue optionValue = null;
            if (record.getIdOptionValue() != null && loadedOptionValues != null) {
                optionValue = (OptionValue) loadedOptionValues.get(record.getIdOptionValue());
            }

            // Option values that were not loaded are referenced by id only
            if (optionValue == null && record.getIdOptionValue() != null) {
                optionValue = (OptionValue) new OptionValueImpl().setId(record.getIdOptionValue());
            }

            // A record with a null idOptionValue ends up with a null optionValue.
            item = item.setOptionValue(optionValue);
            List<Price> prices = null;
            // A binding with no prices found, or any binding when prices were not loaded, gets a
            // null list rather than an empty one.
            if (record.getId() != null && loadedPrices != null) {
                prices = (List<Price>) loadedPrices.get(record.getId());
            }

            item = item.setPrices(prices);
            item = (OptionValueBinding) item.setClock(record.getClock());
            item = (OptionValueBinding) item.setLastUpdate(record.getLastUpdate());
            item = (OptionValueBinding) item.setLive(record.getLive());
            item = (OptionValueBinding) item.setId(record.getId());
            items.add(item);
        }

        return items;
    }

}
