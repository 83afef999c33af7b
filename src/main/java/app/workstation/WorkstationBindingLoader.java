/*
 * Loads workstation bindings through a SQLite retriever and turns each stored row into a
 * WorkstationBinding with its workstation, category and item attached. findBindings fills unset
 * filter fields from the filter given at construction, narrows the field selection and sort order
 * to stored columns, runs the query and hands the rows to resolveBindings. resolveBindings fetches
 * each kind of related object in one batch by the distinct ids in the rows, then builds the
 * bindings in row order. The three public service fields are set from outside after construction,
 * and while one is null its objects are not fetched and bindings carry id-only placeholders.
 */
package app.workstation;

import android.support.v4.media.a_2;

import loaders.CategoryMapSource;
import loaders.ItemSource;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBindingFilter;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationBindingFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationBindingImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationImpl;
import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstationBinding;

import dao.DataAccess;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import query.QueryResult;
import service.ServiceException;
import app.workstation.storage.SqliteBindingRetriever;
import dataaccess.DataAccessException;
import syncfilter.SyncFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class WorkstationBindingLoader {
    /**
     * Optional; when null, or when the selection lacks "category", no categories are looked up and
     * each binding gets a CategoryImpl holding only its id.
     */
    public CategoryMapSource categoryService;
    /**
     * Optional in the same way for "workstation"; when null, bindings get WorkstationImpl
     * placeholders.
     */
    public WorkstationService workstationService;
    /**
     * Optional in the same way for "item"; when null, bindings get ItemImpl placeholders.
     */
    public ItemSource itemService;
    /**
     * Always the SqliteBindingRetriever passed to the constructor, which findBindings casts back
     * to run its query.
     */
    public final DataAccess dao;
    /**
     * Defaults for findBindings: any field the caller's filter leaves null is taken from here;
     * when this is null, no defaults apply.
     */
    public final WorkstationBindingFilter filter;

    public WorkstationBindingLoader(SqliteBindingRetriever dAOAbstractSync, WorkstationBindingFilterImpl workstationBindingFilterImpl) {
        this.dao = dAOAbstractSync;
        this.filter = workstationBindingFilterImpl;
    }

    /**
     * Expects a collection of DAOWorkstationBinding rows and returns one WorkstationBinding per
     * row, in the same order, so duplicate rows stay duplicated. The three lookups below run one
     * after another, and each is skipped on its own conditions.
     */
    public final ArrayList resolveBindings(Collection collection, FieldSelection fieldSelection) throws ServiceException {
        // Shared starting offset for all three paged lookups.
        Integer start = 0;
        HashMap categories;
        if (this.categoryService != null && FieldSelections.contains("category", fieldSelection)) {
            ArrayList categoryIds = new ArrayList();
            for (DAOWorkstationBinding binding : (Collection<DAOWorkstationBinding>) collection) {
                // Collects distinct non-null ids in first-seen order; rows without a category add
                // nothing.
                if (binding.getIdCategory() != null && !categoryIds.contains(binding.getIdCategory())) {
                    categoryIds.add(binding.getIdCategory());
                }
            }
            // With no ids, every row's idCategory is null, so no request is made and categories
            // stays null.
            if (categoryIds.size() > 0) {
                // Narrows the caller's selection to the part under "category" for the nested
                // lookup.
                FieldSelection select = FieldSelections.select("category", fieldSelection);
                // One filter object is reused, and its id array is replaced on each pass.
                CategoryFilterImpl categoryFilterImpl = new CategoryFilterImpl();
                categories = new HashMap();
                Integer offset = start;
                Integer pageSize = null;
                // ids are requested page by page; the page covers the whole id list
                do {
                    // The page size is set to the id count on the first pass, so the first page
                    // spans every id.
                    if (pageSize == null) {
                        pageSize = Integer.valueOf(categoryIds.size());
                    }
                    // The end index is the smaller of offset + pageSize and the list size.
                    // Example: 5 ids at offset 0 with pageSize 5 give subList(0, 5).
                    List subList = categoryIds.subList(offset, pageSize.intValue() + offset > categoryIds.size() ? categoryIds.size() : offset.intValue() + pageSize.intValue());
                    categoryFilterImpl.id = (String[]) subList.toArray(new String[subList.size()]);
                    // Results from each page are merged into one map keyed by id.
                    categories.putAll(this.categoryService.findCategoriesById(select, categoryFilterImpl));
                    offset = a_2.nextOffset(pageSize, offset);
                } while (offset.intValue() < categoryIds.size());
            } else {
                categories = null;
            }
        } else {
            categories = null;
        }
        HashMap workstations;
        // Same pattern as the category lookup, keyed on "workstation".
        if (this.workstationService != null && FieldSelections.contains("workstation", fieldSelection)) {
            ArrayList workstationIds = new ArrayList();
            for (DAOWorkstationBinding binding : (Collection<DAOWorkstationBinding>) collection) {
                if (binding.getIdWorkstation() != null && !workstationIds.contains(binding.getIdWorkstation())) {
                    workstationIds.add(binding.getIdWorkstation());
                }
            }
            if (workstationIds.size() > 0) {
                FieldSelection select = FieldSelections.select("workstation", fieldSelection);
                WorkstationFilterImpl workstationFilterImpl = new WorkstationFilterImpl();
                workstations = new HashMap();
                Integer offset = start;
                Integer pageSize = null;
                do {
                    if (pageSize == null) {
                        pageSize = Integer.valueOf(workstationIds.size());
                    }
                    List subList = workstationIds.subList(offset, pageSize.intValue() + offset > workstationIds.size() ? workstationIds.size() : offset.intValue() + pageSize.intValue());
                    workstationFilterImpl.id = (String[]) subList.toArray(new String[subList.size()]);
                    WorkstationService workstationService = this.workstationService;
                    HashMap found = new HashMap();
                    // findWorkstations returns records rather than a map, so they are keyed by
                    // getId here; no sort order is passed.
                    for (Workstation workstation : workstationService.findWorkstations(select, null, workstationFilterImpl).getRecords()) {
                        found.put(workstation.getId(), workstation);
                    }
                    workstations.putAll(found);
                    offset = a_2.nextOffset(pageSize, offset);
                } while (offset.intValue() < workstationIds.size());
            } else {
                workstations = null;
            }
        } else {
            workstations = null;
        }
        HashMap items;
        // Same pattern again for items; getItemsById already returns a map.
        if (this.itemService != null && FieldSelections.contains("item", fieldSelection)) {
            ArrayList itemIds = new ArrayList();
            for (DAOWorkstationBinding binding : (Collection<DAOWorkstationBinding>) collection) {
                if (binding.getIdItem() != null && !itemIds.contains(binding.getIdItem())) {
                    itemIds.add(binding.getIdItem());
                }
            }
            if (itemIds.size() > 0) {
                FieldSelection select = FieldSelections.select("item", fieldSelection);
                ItemFilterImpl itemFilterImpl = new ItemFilterImpl();
                items = new HashMap();
                Integer offset = start;
                Integer pageSize = null;
                do {
                    if (pageSize == null) {
                        pageSize = Integer.valueOf(itemIds.size());
                    }
                    List subList = itemIds.subList(offset, pageSize.intValue() + offset > itemIds.size() ? itemIds.size() : offset.intValue() + pageSize.intValue());
                    itemFilterImpl.id = (String[]) subList.toArray(new String[subList.size()]);
                    items.putAll(this.itemService.getItemsById(select, itemFilterImpl));
                    offset = a_2.nextOffset(pageSize, offset);
                } while (offset.intValue() < itemIds.size());
            } else {
                items = null;
            }
        } else {
            items = null;
        }
        // Presized to the row count, since each row yields exactly one binding.
        ArrayList bindings = new ArrayList(collection.size());
        for (DAOWorkstationBinding binding : (Collection<DAOWorkstationBinding>) collection) {
            WorkstationBinding withWorkstationId = new WorkstationBindingImpl().setIdWorkstation(binding.getIdWorkstation());
            String idWorkstation = binding.getIdWorkstation();
            // Looks up the fetched workstation only when both an id and a fetched map exist.
            Workstation workstation = idWorkstation == null || workstations == null ? null : (Workstation) workstations.get(idWorkstation);
            // A missing lookup result, whether the service was skipped or the id was not returned,
            // becomes a WorkstationImpl carrying only the id; a row with no id keeps null.
            // Example: idWorkstation "w1" absent from the map yields a placeholder with id "w1".
            if (workstation == null && idWorkstation != null) {
                workstation = (Workstation) new WorkstationImpl().setId(idWorkstation);
            }
            WorkstationBinding withCategoryId = withWorkstationId.setWorkstation(workstation).setIdCategory(binding.getIdCategory());
            String idCategory = binding.getIdCategory();
            // Same fallback for categories; rows that share an id receive the same fetched
            // instance from the map, while placeholders are new per row.
            Category category = idCategory == null || categories == null ? null : (Category) categories.get(idCategory);
            if (category == null && idCategory != null) {
                category = (Category) new CategoryImpl().setId(idCategory);
            }
            WorkstationBinding withItemId = withCategoryId.setCategory(category).setIdItem(binding.getIdItem());
            String idItem = binding.getIdItem();
            // Same fallback for items.
            Item item = idItem == null || items == null ? null : (Item) items.get(idItem);
            if (item == null && idItem != null) {
                item = (Item) new ItemImpl().setId(idItem);
            }
            // The remaining stored fields are copied straight from the row.
            bindings.add((WorkstationBinding) withItemId.setItem(item).setBindingType(binding.getBindingType()).setClock(binding.getClock()).setLastUpdate(binding.getLastUpdate()).setLive(binding.getLive()).setId(binding.getId()));
        }
        return bindings;
    }

    /**
     * The filter argument must be non-null, since it is read even when no defaults apply. The
     * default merge changes it in place, so the caller sees the filled fields afterwards.
     */
    public final PagedResult findBindings(FieldSelection fieldSelection, SortOrder sortOrder, WorkstationBindingFilterImpl workstationBindingFilterImpl) throws ServiceException {
        FieldSelection fieldSelection2;
        SortOrder so;
        // Each field is taken from the construction filter only when the caller left it null, so
        // the caller's values win.
        if (this.filter != null) {
            if (workstationBindingFilterImpl.id == null) {
                workstationBindingFilterImpl.id = this.filter.getId();
            }
            if (workstationBindingFilterImpl.idWorkstation == null) {
                workstationBindingFilterImpl.idWorkstation = this.filter.getIdWorkstation();
            }
            if (workstationBindingFilterImpl.idCategory == null) {
                workstationBindingFilterImpl.idCategory = this.filter.getIdCategory();
            }
            if (workstationBindingFilterImpl.idItem == null) {
                workstationBindingFilterImpl.idItem = this.filter.getIdItem();
            }
            if (workstationBindingFilterImpl.bindingType == null) {
                workstationBindingFilterImpl.bindingType = this.filter.getBindingType();
            }
            if (workstationBindingFilterImpl.onlyDeleted == null) {
                workstationBindingFilterImpl.onlyDeleted = this.filter.isOnlyDeleted();
            }
            if (workstationBindingFilterImpl.includeDeleted == null) {
                workstationBindingFilterImpl.includeDeleted = this.filter.isIncludeDeleted();
            }
            if (workstationBindingFilterImpl.live == null) {
                workstationBindingFilterImpl.live = this.filter.getLive();
            }
            if (workstationBindingFilterImpl.clock == null) {
                workstationBindingFilterImpl.clock = this.filter.getClock();
            }
            if (workstationBindingFilterImpl.clockFrom == null) {
                workstationBindingFilterImpl.clockFrom = this.filter.getClockFrom();
            }
            if (workstationBindingFilterImpl.clockTo == null) {
                workstationBindingFilterImpl.clockTo = this.filter.getClockTo();
            }
            if (workstationBindingFilterImpl.zeroClock == null) {
                workstationBindingFilterImpl.zeroClock = this.filter.getZeroClock();
            }
        }
        // Copies the twelve merged filter values into a SyncFilter, one assignment each; the
        // retriever's query reads this object.
        SyncFilter syncFilter = new SyncFilter();
        syncFilter.ids = workstationBindingFilterImpl.id;
        syncFilter.clientClocks = workstationBindingFilterImpl.idWorkstation;
        syncFilter.serverClocks = workstationBindingFilterImpl.idCategory;
        syncFilter.currentHistoryClocks = workstationBindingFilterImpl.idItem;
        syncFilter.syncedHistoryClocks = workstationBindingFilterImpl.bindingType;
        syncFilter.onlyDeleted = workstationBindingFilterImpl.onlyDeleted;
        syncFilter.includeDeleted = workstationBindingFilterImpl.includeDeleted;
        syncFilter.active = workstationBindingFilterImpl.live;
        syncFilter.fromClock = workstationBindingFilterImpl.clock;
        syncFilter.toClock = workstationBindingFilterImpl.clockFrom;
        syncFilter.fromVersion = workstationBindingFilterImpl.clockTo;
        syncFilter.toVersion = workstationBindingFilterImpl.zeroClock;
        // A null selection is passed on as null; otherwise only the known stored column names
        // survive and unknown names are dropped.
        if (fieldSelection != null) {
            fieldSelection2 = new FieldSelection();
            if (FieldSelections.contains("idWorkstation", fieldSelection)) {
                fieldSelection2.put("idWorkstation", Boolean.TRUE);
            }
            // Asking for the workstation object also selects idWorkstation, since resolveBindings
            // needs the id to fetch it; category and item below work the same way.
            if (FieldSelections.contains("workstation", fieldSelection)) {
                fieldSelection2.put("idWorkstation", Boolean.TRUE);
            }
            if (FieldSelections.contains("idCategory", fieldSelection)) {
                fieldSelection2.put("idCategory", Boolean.TRUE);
            }
            if (FieldSelections.contains("category", fieldSelection)) {
                fieldSelection2.put("idCategory", Boolean.TRUE);
            }
            if (FieldSelections.contains("idItem", fieldSelection)) {
                fieldSelection2.put("idItem", Boolean.TRUE);
            }
            if (FieldSelections.contains("item", fieldSelection)) {
                fieldSelection2.put("idItem", Boolean.TRUE);
            }
            if (FieldSelections.contains("bindingType", fieldSelection)) {
                fieldSelection2.put("bindingType", Boolean.TRUE);
            }
            if (FieldSelections.contains("clock", fieldSelection)) {
                fieldSelection2.put("clock", Boolean.TRUE);
            }
            if (FieldSelections.contains("lastUpdate", fieldSelection)) {
                fieldSelection2.put("lastUpdate", Boolean.TRUE);
            }
            if (FieldSelections.contains("live", fieldSelection)) {
                fieldSelection2.put("live", Boolean.TRUE);
            }
            if (FieldSelections.contains("id", fieldSelection)) {
                fieldSelection2.put("id", Boolean.TRUE);
            }
        } else {
            fieldSelection2 = null;
        }
        // Only keys that name stored columns are copied, with their original values. Relation
        // names such as "workstation" and unknown keys are dropped, so a sort on them has no
        // effect, and a null sort order stays null.
        if (sortOrder != null) {
            SortOrder so2 = new SortOrder();
            Iterator it = sortOrder.keySet().iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                so = so2;
                if (!hasNext) {
                    break;
                }
                String key = (String) it.next();
                if (key.equals("idWorkstation")) {
                    so.put("idWorkstation", sortOrder.get("idWorkstation"));
                }
                if (key.equals("idCategory")) {
                    so.put("idCategory", sortOrder.get("idCategory"));
                }
                if (key.equals("idItem")) {
                    so.put("idItem", sortOrder.get("idItem"));
                }
                if (key.equals("bindingType")) {
                    so.put("bindingType", sortOrder.get("bindingType"));
                }
                if (key.equals("clock")) {
                    so.put("clock", sortOrder.get("clock"));
                }
                if (key.equals("lastUpdate")) {
                    so.put("lastUpdate", sortOrder.get("lastUpdate"));
                }
                if (key.equals("live")) {
                    so.put("live", sortOrder.get("live"));
                }
                if (key.equals("id")) {
                    so.put("id", sortOrder.get("id"));
                }
                so2 = so;
            }
        } else {
            so = null;
        }
        try {
            // Runs the query with the narrowed selection and sort order.
            QueryResult result = ((SqliteBindingRetriever) this.dao).query(fieldSelection2, so, syncFilter);
            // resolveBindings gets the caller's original selection, not the narrowed one, because
            // only the original still holds the relation names that decide which related objects
            // are fetched. totalCount comes from the query, not from the size of the records list.
            return new PagedResult(result.totalCount, resolveBindings(result.records, fieldSelection));
        } catch (DataAccessException e) {
            // Only data-access failures are wrapped here; a ServiceException from the related
            // lookups passes through unchanged.
            throw new ServiceException(e);
        }
    }
}
