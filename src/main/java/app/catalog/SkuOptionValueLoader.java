/*
 * Loads SKU option values from a data-access retriever and converts them into service beans,
 * returned in a paged result. loadSkuOptionValues translates the filter, field selection and sort
 * order into their data-access forms, runs one query, then hands the records to
 * mapToSkuOptionValues. That mapping step can fetch the referenced option value bindings through
 * bindingLoader, in batches of batchSize ids, and nest them into each bean. Data-access failures
 * reach the caller as ServiceException.
 */
package app.catalog;

import loaders.CategoryLinkLoader;
import loaders.SkuOptionValueProvider;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.SkuOptionValue;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuOptionValueImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOSkuOptionValue;
import dao.SkuOptionValueRetriever;
import app.dao2.SkuOptionValueReader;
import app.dal.filter.OptionFilter2;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class SkuOptionValueLoader implements SkuOptionValueProvider {

    /**
     * Optional and assigned from outside; while it is null, beans receive binding stubs carrying
     * only an id instead of fully loaded bindings.
     */
    public CategoryLinkLoader bindingLoader;

    /**
     * Number of binding ids sent per lookup call; null sends every distinct id in a single call.
     */
    public final Integer batchSize;

    public final SkuOptionValueRetriever dao;

    public SkuOptionValueLoader(SkuOptionValueReader dao, Integer batchSize) {
        this.dao = dao;
        this.batchSize = batchSize;
    }

    @Override
    public final paging.PagedResult loadSkuOptionValues(
            FieldSelection fieldSelection,
            SortOrder sortOrder,
            SkuOptionValueFilterImpl filter)
            throws ServiceException {
        // Copies the service filter's criteria one field at a time onto the data-access filter.
        OptionFilter2 daoFilter = new OptionFilter2();
        daoFilter.ids = filter.ids;
        daoFilter.names = filter.descriptions;
        daoFilter.codes = filter.codes;

        daoFilter.active = filter.local;
        daoFilter.fromPrice = filter.untilTimestamp;
        daoFilter.toPrice = filter.sinceTimestamp;

        // A null field selection stays null for the query; otherwise only the recognized field
        // names are carried over.
        FieldSelection daoFieldSelection = null;
        if (fieldSelection != null) {
            daoFieldSelection = new FieldSelection();
            if (FieldSelections.isSelected("idOptionValueBinding", fieldSelection)) {
                daoFieldSelection.put("idOptionValueBinding", true);
            }
            if (FieldSelections.isSelected("idSku", fieldSelection)) {
                daoFieldSelection.put("idSku", true);
            }
            // Selecting the nested binding requests only its id column, which mapToSkuOptionValues
            // needs later to look the binding up.
            if (FieldSelections.isSelected("optionValueBinding", fieldSelection)) {
                daoFieldSelection.put("idOptionValueBinding", true);
            }
            if (FieldSelections.isSelected("clock", fieldSelection)) {
                daoFieldSelection.put("clock", true);
            }
            if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
                daoFieldSelection.put("lastUpdate", true);
            }
            if (FieldSelections.isSelected("live", fieldSelection)) {
                daoFieldSelection.put("live", true);
            }
            if (FieldSelections.isSelected("id", fieldSelection)) {
                daoFieldSelection.put("id", true);
            }
        }
        // Only recognized sort keys are copied, each with the direction the caller gave; any other
        // key is dropped without error.
        SortOrder daoSortOrder = null;
        if (sortOrder != null) {
            daoSortOrder = new SortOrder();
            for (String field : sortOrder.keySet()) {
                if (field.equals("idOptionValueBinding")) {
                    daoSortOrder.put(
                            "idOptionValueBinding",
                            sortOrder.get("idOptionValueBinding"));
                }
                if (field.equals("idSku")) {
                    daoSortOrder.put(
                            "idSku",
                            sortOrder.get("idSku"));
                }
                if (field.equals("clock")) {
                    daoSortOrder.put(
                            "clock",
                            sortOrder.get("clock"));
                }
                if (field.equals("lastUpdate")) {
                    daoSortOrder.put(
                            "lastUpdate",
                            sortOrder.get("lastUpdate"));
                }
                if (field.equals("live")) {
                    daoSortOrder.put(
                            "live",
                            sortOrder.get("live"));
                }
                if (field.equals("id")) {
                    daoSortOrder.put(
                            "id",
                            sortOrder.get("id"));
                }
            }
        }

        try {
            final query.QueryResult list =
                    this.dao.query(daoFieldSelection, daoSortOrder, daoFilter);
            // The page carries the query's total count unchanged, next to the mapped records.
            return new paging.PagedResult<SkuOptionValue>(
                    list.totalCount, this.mapToSkuOptionValues(list.records, fieldSelection));
        } catch (DataAccessException e) {
            // Data-access failures are wrapped, so callers only have to handle ServiceException.
            throw new ServiceException(e);
        }
    }

    /**
     * Works in two passes: first it gathers each distinct non-null binding id and fetches those
     * bindings when bindingLoader is set and the binding is selected, then it builds one bean per
     * record in input order, so the result has the same size as entityResult.
     */
    public final ArrayList<SkuOptionValue> mapToSkuOptionValues(
            final Collection<DAOSkuOptionValue> entityResult, FieldSelection fieldSelection)
            throws ServiceException {
        HashMap<String, OptionValueBinding> bindingsMap = null;
        if ((this.bindingLoader != null)
                && (FieldSelections.isSelected("optionValueBinding", fieldSelection))) {
            ArrayList<String> bindingIds = new ArrayList<String>();
            Integer start = 0;
            // Ids keep their first-seen order and appear once each, because List.contains rejects
            // repeats before adding.
            for (final DAOSkuOptionValue entity : entityResult) {
                if (entity.getIdOptionValueBinding() != null
                        && !bindingIds.contains(entity.getIdOptionValueBinding())) {
                    bindingIds.add(entity.getIdOptionValueBinding());
                }
            }
            // With no binding ids, no lookup runs and bindingsMap stays null, so every bean falls
            // back to a stub or to null.
            if (bindingIds.size() > 0) {
                FieldSelection bindingFieldSelection =
                        FieldSelections.subSelection("optionValueBinding", fieldSelection);
                OptionValueBindingFilterImpl bfilter = new OptionValueBindingFilterImpl();
                Integer batchSizeVar = this.batchSize;

                batchSizeVar = (batchSizeVar == null) ? null : batchSizeVar;

                bindingsMap = new HashMap<String, OptionValueBinding>();
                // Load the bindings in batches; without a batch size everything goes in one batch
                do {
                    // A null batch size becomes the id count on the first pass, so the loop runs
                    // exactly once over the whole list.
                    if (batchSizeVar == null) {
                        batchSizeVar = bindingIds.size();
                    }
                    // The end index is clamped to the list size; for example 5 ids with batch size
                    // 2 give the ranges 0-2, 2-4 and 4-5, after which start is 6 and the loop
                    // stops.
                    List<String> subList =
                            bindingIds.subList(
                                    start,
                                    (start + batchSizeVar > bindingIds.size())
                                            ? bindingIds.size()
                                            : start + batchSizeVar);
                    // The same filter object is reused, and its id array is replaced for each
                    // batch.
                    bfilter.id = subList.toArray(new String[subList.size()]);
                    // Results from all batches merge into one map keyed by binding id.
                    bindingsMap.putAll(bindingLoader.findBindingsById(bindingFieldSelection, bfilter));
                    start += batchSizeVar;
                } while (start < bindingIds.size());
            }
        }

        final ArrayList<SkuOptionValue> returnValues =
                new ArrayList<SkuOptionValue>(entityResult.size());
        for (final DAOSkuOptionValue entity : entityResult) {
            SkuOptionValue bean =
                    new SkuOptionValueImpl()
                            .setIdOptionValueBinding(entity.getIdOptionValueBinding())
                            .setIdSku(entity.getIdSku());

            // Set option value binding
            OptionValueBinding nestedValue = null;
            // A looked-up binding wins; when none was fetched or its id was not found, a stub with
            // only the id set stands in, and a record without a binding id gets null.
            if (entity.getIdOptionValueBinding() != null && bindingsMap != null) {
                nestedValue = bindingsMap.get(entity.getIdOptionValueBinding());
            }
            if (nestedValue == null && entity.getIdOptionValueBinding() != null) {
                nestedValue =
                        (OptionValueBinding) new OptionValueBindingImpl().setId(entity.getIdOptionValueBinding());
            }
            bean.setOptionValueBinding(nestedValue);

            // The remaining scalar fields are copied straight from the record onto the bean.
            returnValues.add(
                    (SkuOptionValue) bean.setClock(entity.getClock())
                            .setLastUpdate(entity.getLastUpdate())
                            .setLive(entity.getLive())
                            .setId(entity.getId()));
        }
        return returnValues;
    }
}
