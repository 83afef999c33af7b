/*
 * Searches item list bindings through the binding retriever and, when the caller selects the
 * nested itemList, resolves each binding's item list through listService. search copies the
 * binding filter into a QueryFilter, trims the field selection and runs one query. It then passes
 * the raw rows to attachItemLists, which gathers distinct list ids, loads them in chunks of
 * chunkSize and builds the binding entities. listService is a public field set after construction;
 * while it is null, each binding carries only a bare item list holding its id.
 */
package app.itemlist;

import androidx.navigation.DaoLoader;

import app.cache.sqlite.ItemListBindingRetriever;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import dao.ItemListBindingDao;
import paging.PagedResult;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemList;
import com.torvifen.fenlevia.app.bl.listini.entity.ItemListBinding;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListBindingFilterImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListBindingImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListFilterImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListImpl;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListBinding;

import model.QueryFilter;

import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ItemListBindingLoader {
    public final ItemListBindingDao dao;
    /**
     * Number of ids per lookup request; null means all collected ids go in one request.
     */
    public final Integer chunkSize;
    public DaoLoader listService;

    public ItemListBindingLoader(ItemListBindingRetriever dao, Integer chunkSize) {
        this.dao = dao;
        this.chunkSize = chunkSize;
    }

    /**
     * Returns one binding entity per input row, in input order. Each element must be a
     * DAOItemListBinding.
     */
    public final ArrayList attachItemLists(Collection itemListBinding, FieldSelection fields)
            throws ServiceException {
        HashMap itemListMap = null;
        if (listService != null
                && FieldSelections.isSelected("itemList", fields)) {
            ArrayList listIds = new ArrayList();
            for (DAOItemListBinding b : (Collection<DAOItemListBinding>) itemListBinding) {
                // Non-null list ids are kept once each, in first-seen order.
                if (b.getIdItemList() != null && !listIds.contains(b.getIdItemList())) {
                    listIds.add(b.getIdItemList());
                }
            }
            if (listIds.size() > 0) {
                FieldSelection nested = FieldSelections.subSelection("itemList", fields);
                ItemListFilterImpl filter = new ItemListFilterImpl();
                Integer start = 0;
                Integer length = chunkSize;
                if (length == null) {
                    length = null;
                }
                itemListMap = new HashMap();
                // Load the referenced item lists chunk by chunk; without a chunk size all ids go at once
                do {
                    // With chunkSize null, the length becomes the id count. The subList end is
                    // capped at the id count: with 250 ids, start 200 and length 100, the end is
                    // 250 rather than 300.
                    if (length == null) {
                        length = listIds.size();
                    }
                    List subIds = listIds.subList(
                            start,
                            (start + length > listIds.size())
                                    ? listIds.size()
                                    : start + length
                    );
                    // The same filter is reused, and its id array is replaced on each pass.
                    filter.id = ((String[]) subIds.toArray(new String[subIds.size()]));
                    HashMap chunk = new HashMap();
                    // Each returned item list is keyed by its id in a per-chunk map, which is then
                    // merged in. A later chunk overwrites an earlier entry with the same id.
                    for (ItemList itemList : (Collection<ItemList>) listService.findItemLists(nested, filter).getRecords()) {
                        chunk.put(itemList.getId(), itemList);
                    }
                    itemListMap.putAll(chunk);
                    // The next start comes from nextOffset, and another pass runs only while it is
                    // below the id count.
                    start = android.support.v4.media.a_2.nextOffset(length, start);
                    if (start < listIds.size()) {
                        continue;
                    }
                    break;
                } while (true);
            }
        }

        ArrayList list = new ArrayList(itemListBinding.size());
        for (DAOItemListBinding daoItemListBinding : (Collection<DAOItemListBinding>) itemListBinding) {
            ItemListBinding itemListBinding2 = new ItemListBindingImpl()
                    .setIdItemList(daoItemListBinding.getIdItemList())
                    .setIdItem(daoItemListBinding.getIdItem())
                    .setIdCategory(daoItemListBinding.getIdCategory());
            ItemList fetched = null;
            String listId = daoItemListBinding.getIdItemList();
            if (listId != null) {
                if (itemListMap != null) {
                    fetched = (ItemList) itemListMap.get(listId);
                }
                // A list id with no loaded item list, or any id when no lookup ran, still gets an
                // item list entity carrying just that id. A null id leaves the item list null.
                if (fetched == null) {
                    fetched = (ItemList) new ItemListImpl().setId(listId);
                }
            }
            itemListBinding2.setItemList(fetched);
            itemListBinding2.setClock(daoItemListBinding.getClock());
            itemListBinding2.setLastUpdate(daoItemListBinding.getLastUpdate());
            itemListBinding2.setLive(daoItemListBinding.getLive());
            itemListBinding2.setId(daoItemListBinding.getId());
            list.add(itemListBinding2);
        }
        return list;
    }

    public final PagedResult search(FieldSelection fields, ItemListBindingFilterImpl filter)
            throws ServiceException {
        FieldSelection selection = null;
        // The filter must not be null, since its fields are read without a check. Among the
        // criteria, live maps to includeArchived and lockedPrices maps to includeDeleted.
        QueryFilter query = new QueryFilter();
        query.productCodes = filter.idItemList;
        query.departmentCodes = filter.idItem;
        query.tagCodes = filter.idCategory;
        query.updatedAfter = filter.date;
        query.minId = filter.clock;
        query.maxId = filter.clockFrom;
        query.minCount = filter.clockTo;
        query.maxCount = filter.zeroClock;
        query.includeArchived = filter.live;
        query.includeDeleted = filter.lockedPrices;
        if (fields != null) {
            selection = new FieldSelection();
            if (FieldSelections.isSelected("idItemList", fields)) {
                selection.put("idItemList", true);
            }
            if (FieldSelections.isSelected("idItem", fields)) {
                selection.put("idItem", true);
            }
            if (FieldSelections.isSelected("idCategory", fields)) {
                selection.put("idCategory", true);
            }
            // the nested item list is resolved from its id column
            if (FieldSelections.isSelected("itemList", fields)) {
                selection.put("idItemList", true);
            }
            if (FieldSelections.isSelected("clock", fields)) {
                selection.put("clock", true);
            }
            if (FieldSelections.isSelected("lastUpdate", fields)) {
                selection.put("lastUpdate", true);
            }
            if (FieldSelections.isSelected("live", fields)) {
                selection.put("live", true);
            }
            if (FieldSelections.isSelected("id", fields)) {
                selection.put("id", true);
            }
        }
        try {
            // The cast throws ClassCastException if dao is any other ItemListBindingDao, though
            // the constructor only accepts a retriever. No sort is passed. The caller's full
            // fields, not the trimmed selection, go to attachItemLists so that the itemList entry
            // is still visible.
            QueryResult result = ((ItemListBindingRetriever) dao).query(selection, null, query);
            return new PagedResult(result.totalCount,
                    attachItemLists(result.records, fields));
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }
}
