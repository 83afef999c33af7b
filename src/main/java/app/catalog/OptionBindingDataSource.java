/*
 * Serves paged option-binding queries. query fills the gaps in the caller's filter from a default
 * filter, then translates the filter, field selection and sort order into the repository's own
 * forms. It fetches one page and hands that page's records to toBindings. toBindings turns each
 * DAO record into an OptionBinding. When an OptionReader is set and the option field is requested,
 * it first loads the referenced options by id, so each binding carries a loaded Option instead of
 * an id-only stub. The repository and default filter are fixed at construction, while optionSource
 * is a public field that has to be assigned before query for options to be loaded.
 */
package app.catalog;

import com.torvifen.fenlevia.bl.items.entity.IdCategoryIdItemOrFilter;
import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionBindingFilter;
import com.torvifen.fenlevia.bl.items.entity.enumeration.BindingType;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOOptionBinding;
import app.dao2.OptionBindingRetriever;
import dataaccess.DataAccessException;
import app.dal.filter.ItemCategoryFilter;
import app.dal.filter.ItemNameFilter;
import loaders.CategoryItemLoader;
import loaders.OptionReader;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import repository.OptionBindingRepository;
import service.ServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class OptionBindingDataSource implements CategoryItemLoader {
    public final OptionBindingRepository repository;
    /**
     * Default filter whose values fill only the fields left null in each query's filter; when it
     * is null, query uses the caller's filter exactly as given.
     */
    public final OptionBindingFilter filter;
    /**
     * Left null by the constructor; while it stays null, toBindings never loads options and every
     * binding with an idOption gets an id-only Option.
     */
    public OptionReader optionSource;

    public OptionBindingDataSource(OptionBindingRetriever dao, OptionBindingFilterImpl filter) {
        this.repository = dao;
        this.filter = filter;

    }

    /**
     * Returns one page whose totalCount comes straight from the repository and whose records are
     * the converted bindings; a DataAccessException from the repository is rethrown wrapped in a
     * ServiceException. The defaulting step changes the caller's filter f in place, so the caller
     * sees the filled-in values after the call.
     */
    @Override
    public final PagedResult query(FieldSelection projection, SortOrder sortBy, OptionBindingFilterImpl f) throws ServiceException {
        // Values missing from the given filter are taken from the default filter
        if (this.filter != null) {
            // Only null counts as missing, so a value the caller set, even an empty array, is
            // kept; for example f.live null with a default live of true leaves f.live true.
            if (f.idItem == null) {
                f.idItem = this.filter.getIdItem();
            }

            if (f.idCategory == null) {
                f.idCategory = this.filter.getIdCategory();
            }

            if (f.idOption == null) {
                f.idOption = this.filter.getIdOption();
            }

            if (f.local == null) {
                f.local = this.filter.getLocal();
            }

            if (f.clock == null) {
                f.clock = this.filter.getClock();
            }

            if (f.bindingType == null) {
                f.bindingType = this.filter.getBindingType();
            }

            if (f.id == null) {
                f.id = this.filter.getId();
            }

            if (f.idFilter == null) {
                f.idFilter = this.filter.getIdFilter();
            }

            if (f.live == null) {
                f.live = this.filter.getLive();
            }

            if (f.menu == null) {
                f.menu = this.filter.getMenu();
            }

            if (f.available == null) {
                f.available = this.filter.getAvailable();
            }

            if (f.enableForKiosk == null) {
                f.enableForKiosk = this.filter.getEnableForKiosk();
            }
        }

        // Each business-filter value is copied unchanged into an ItemCategoryFilter field under
        // that class's own names, such as idItem into departmentIds and idOption into names; the
        // repository receives only this object.
        ItemCategoryFilter daoFilter = new ItemCategoryFilter();
        daoFilter.ids = f.id;
        daoFilter.departmentIds = f.idItem;
        daoFilter.taxIds = f.idCategory;
        daoFilter.names = f.idOption;
        IdCategoryIdItemOrFilter idFilter = f.idFilter;
        ItemNameFilter subFilter = null;
        // The OR-filter on item and category ids is carried over only when present; otherwise
        // subFilter stays null.
        if (idFilter != null) {
            subFilter = new ItemNameFilter();
            subFilter.ids = idFilter.getIdItem();
            subFilter.names = idFilter.getIdCategory();
        }
        daoFilter.subFilter = subFilter;
        daoFilter.active = f.live;
        daoFilter.visible = f.menu;
        daoFilter.enabled = f.local;
        daoFilter.sortOrder = f.clock;
        daoFilter.code = f.bindingType;
        daoFilter.archived = f.available;
        daoFilter.deleted = f.enableForKiosk;
        // A null projection is passed on as null; otherwise only the field names tested below are
        // copied, so any other name in the request never reaches the repository.
        FieldSelection daoProjection = null;
        if (projection != null) {
            daoProjection = new FieldSelection();
            if (FieldSelections.isSelected("idItem", projection)) {
                daoProjection.put("idItem", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idCategory", projection)) {
                daoProjection.put("idCategory", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("idOption", projection)) {
                daoProjection.put("idOption", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("local", projection)) {
                daoProjection.put("local", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("bindingType", projection)) {
                daoProjection.put("bindingType", Boolean.TRUE);
            }

            if (FieldSelections.isSelected("position", projection)) {
                daoProjection.put("position", Boolean.TRUE);
            }

            // Requesting the nested option needs its id from the repository, because toBindings
            // resolves each Option from the record's idOption.
            if (FieldSelections.isSelected("option", projection)) {
                daoProjection.put("idOption", Boolean.TRUE);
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

        // Sort keys are whitelisted: any key not matched below, option included, is dropped, and
        // each kept key keeps its direction value from sortBy; a null sortBy stays null.
        SortOrder dAOSortBy = null;
        if (sortBy != null) {
            dAOSortBy = new SortOrder();
            Iterator keys = sortBy.keySet().iterator();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key.equals("idItem")) {
                    dAOSortBy.put("idItem", sortBy.get("idItem"));
                }

                if (key.equals("idCategory")) {
                    dAOSortBy.put("idCategory", sortBy.get("idCategory"));
                }

                if (key.equals("idOption")) {
                    dAOSortBy.put("idOption", sortBy.get("idOption"));
                }

                if (key.equals("local")) {
                    dAOSortBy.put("local", sortBy.get("local"));
                }

                if (key.equals("bindingType")) {
                    dAOSortBy.put("bindingType", sortBy.get("bindingType"));
                }

                if (key.equals("position")) {
                    dAOSortBy.put("position", sortBy.get("position"));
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
            PagedResult page = this.repository.retrieve(daoProjection, dAOSortBy, daoFilter);
            // toBindings gets the caller's projection rather than daoProjection, because
            // daoProjection never holds an option key and so could not signal that options are
            // wanted.
            return new PagedResult<>(page.totalCount, this.toBindings(page.records, projection));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Converts the records in iteration order into a list of the same size; with an empty
     * collection it returns an empty list and makes no option lookups.
     */
    public final ArrayList toBindings(Collection daoRecords, FieldSelection projection) throws ServiceException {
        HashMap loadedOptions = null;
        // Options are looked up only when a reader is set and option is selected; otherwise
        // loadedOptions stays null, which later turns every referenced option into an id-only
        // stub.
        if (this.optionSource != null && FieldSelections.isSelected("option", projection)) {
            ArrayList idOptionList = new ArrayList();
            Iterator iterator = daoRecords.iterator();

            while (iterator.hasNext()) {
                DAOOptionBinding record = (DAOOptionBinding) iterator.next();
                // Nulls are skipped and repeats kept once, in first-seen order: records with
                // idOption a, b, a, null give the list [a, b].
                if (record.getIdOption() != null && !idOptionList.contains(record.getIdOption())) {
                    idOptionList.add(record.getIdOption());
                }
            }

            if (idOptionList.size() > 0) {
                // The fields requested under option become the projection used to load the options
                // themselves.
                FieldSelection projection2 = FieldSelections.subSelection("option", projection);
                OptionFilterImpl filter = new OptionFilterImpl();
                Integer chunkSize = null;
                // chunkSize is always the number of distinct ids here, so the first chunk,
                // subList(0, size), already covers all of them; for [a, b] the first mapById call
                // receives both a and b.
                if (chunkSize == null) {
                    chunkSize = idOptionList.size();
                }

                Integer offset = 0;
                loadedOptions = new HashMap<>();

                // Load the referenced options in chunks of ids
                do {
                    Integer toItem = offset + chunkSize;
                    if (toItem > idOptionList.size()) {
                        toItem = idOptionList.size();
                    }

                    List<String> subList = idOptionList.subList(offset, toItem);
                    String[] chunkIds = subList.toArray(new String[subList.size()]);
                    // The same OptionFilterImpl is reused for every chunk, with only its ids
                    // replaced.
                    filter.ids = chunkIds;
                    Map<String, Option> chunkResult = optionSource.mapById(projection2, filter);
                    // Results from all chunks are merged into one map keyed by option id; an id
                    // absent from the returned map leaves no entry and falls back to a stub below.
                    loadedOptions.putAll(chunkResult);
                    offset = android.support.v4.media.a_2.nextOffset(chunkSize, offset);
                } while (offset < idOptionList.size());

            }
        }

        ArrayList items = new ArrayList(daoRecords.size());
        Iterator iterator2 = daoRecords.iterator();

        while (iterator2.hasNext()) {
            DAOOptionBinding record2 = (DAOOptionBinding) iterator2.next();
            OptionBinding item = new OptionBindingImpl();
            item = item.setIdItem(record2.getIdItem());
            item = item.setIdCategory(record2.getIdCategory());
            item = item.setIdOption(record2.getIdOption());
            item = item.setLocal(record2.getLocal());
            // The DAO enum is converted by constant name, so BindingType.valueOf throws
            // IllegalArgumentException for a DAO constant with no same-named BindingType; null
            // stays null.
            item = item.setBindingType(record2.getBindingType() != null ? BindingType.valueOf(record2.getBindingType().name()) : null);
            item = item.setPosition(record2.getPosition());
            Option option = null;
            if (record2.getIdOption() != null && loadedOptions != null) {
                option = (Option) loadedOptions.get(record2.getIdOption());
            }

            // Options that were not loaded are referenced by id only
            if (option == null && record2.getIdOption() != null) {
                option = (Option) new OptionImpl().setId(record2.getIdOption());
            }

            // A record with a null idOption ends up with a null option, since neither lookup nor
            // stub applies to it.
            item = item.setOption(option);
            item = (OptionBinding) item.setClock(record2.getClock());
            item = (OptionBinding) item.setLastUpdate(record2.getLastUpdate());
            item = (OptionBinding) item.setLive(record2.getLive());
            item = (OptionBinding) item.setId(record2.getId());
            items.add(item);
        }

        return items;
    }

}
