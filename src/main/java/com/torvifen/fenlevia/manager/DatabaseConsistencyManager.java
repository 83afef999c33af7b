/*
 * Recomputes derived flags on items and categories in the local SQLite catalog in three passes.
 * Each pass first writes a reset patch through a null filter, then writes the opposite value to
 * the rows its filters select. The selections start from getItemListIds, which keeps item lists
 * named by sales-point rows that are themselves live. getItemIds and getCategoryIds then read item
 * and category ids from the bindings of those lists. Id arrays bound for IN filters are cut into
 * slices of 900.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.dal.items.entity.DAOCategory;
import com.torvifen.fenlevia.dal.items.entity.DAODepartment;
import com.torvifen.fenlevia.dal.items.entity.DAOItem;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemList;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListBinding;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListSalesPoint;
import com.torvifen.fenlevia.dal.items.entity.DAOTax;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOCategoryImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOItemImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;

import javax.inject.Inject;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import dataaccess.DataAccessException;
import app.dal.filter.DepartmentFilter2;
import app.dal.filter.ItemDetailFilter;
import app.dal.filter.ItemGroupFilter;
import app.dal.filter.ItemIdFilter;
import app.dal.filter.ItemSearchFilter;
import app.dal.filter.TaxCriteria;
import app.cache.sqlite.ItemListBindingRetriever;
import app.cache.sqlite.ItemListSalesPointSqliteDao;
import app.cache.sqlite.ItemListSqliteRetriever;
import model.ItemListFilter2;
import model.ItemListSalesPointFilter2;
import model.QueryFilter;
import app.dao2.CategoryQuery;
import app.dao2.CategorySqliteManager;
import app.dao2.DepartmentSqliteDao;
import app.dao2.ItemSqliteManager;
import app.dao2.SqliteItemRepository;
import app.dao2.TaxSqliteRetriever;
import query.FieldSelection;

public class DatabaseConsistencyManager {

    @Inject
    public DatabaseConsistencyManager() {
    }

    /**
     * The three passes run in order on the given handle. A DataAccessException from any query or
     * update propagates at once, so the later passes do not run.
     */
    public static void fixConsistency(SQLiteDatabase db) throws DataAccessException {
        {
            ItemSqliteManager itemManager = new ItemSqliteManager(db);
            FieldSelection fs = new FieldSelection();
            fs.put("visibleInItemList", true);

            DAOItemImpl malformed = new DAOItemImpl();
            malformed.enableForDelivery = false;

            // Reset step: enableForDelivery false is written with no filter before items are set
            // back to true further down.
            itemManager.update(null, malformed, fs);

            // These binding-derived ids feed the filters of the set step below.
            String[] idItemsToActivate = getItemIds(db);
            String[] idCategories = getCategoryIds(db);

            ItemIdFilter itemFilter = new ItemIdFilter();
            itemFilter.ids = idCategories;
            itemFilter.enabled = true;

            ItemSearchFilter searchFilter = new ItemSearchFilter();
            searchFilter.subFilter = itemFilter;
            searchFilter.deleted = true;
            searchFilter.active = true;

            CategoryQuery sqliteQuery = new CategoryQuery(db);

            FieldSelection f = new FieldSelection();
            f.put("id", true);

            // f selects only the id column; the lazy FluentIterable transform is materialised into
            // a String array by toArray.
            FluentIterable stream2 = FluentIterable.from(sqliteQuery.query(f, null, searchFilter).records);
            FluentIterable stringStream = stream2.transform(s -> ((DAOCategory) s).getId());
            String[] idActiveCategories = (String[]) stringStream.toArray(String.class);

            DAOItemImpl firstPatch = new DAOItemImpl();
            firstPatch.enableForDelivery = true;

            ItemGroupFilter groupFilter = new ItemGroupFilter();
            groupFilter.ids = idItemsToActivate;
            // The active category ids go into names and stay the same for every slice; only ids
            // changes per loop.
            groupFilter.names = idActiveCategories;
            groupFilter.active = true;

            ItemDetailFilter detailFilter = new ItemDetailFilter();
            detailFilter.detailFilter = groupFilter;

            //Let's continuous step of 900 items, in order to workaround sqlite limit of 999 items in IN predicate
            List<String> idValues = new LinkedList<>(Arrays.asList(idItemsToActivate));

            // With 2000 ids the loop updates slices 0-900, 900-1800 and 1800-2000, which is three
            // updates. With zero ids, sliceEnd is 0, so one update runs with an empty id array and
            // the loop ends.
            int sliceStart = 0;
            boolean end = false;
            while (!end) {
                int sliceEnd = Math.min(sliceStart + 900, idItemsToActivate.length);
                String[] nextSlice = idValues.subList(sliceStart, sliceEnd).toArray(new String[0]);
                // groupFilter is reused, so each pass overwrites ids and re-attaches the filter
                // before the update.
                groupFilter.ids = nextSlice;
                detailFilter.detailFilter = groupFilter;

                itemManager.update(detailFilter, firstPatch, fs);

                sliceStart = sliceEnd;
                if (sliceStart >= idItemsToActivate.length) {
                    end = true;
                }
            }
        }
        // l'item appartiene ad un insieme di categorie e di department. Se una di categorie/department
        // risulta disattivo è necessario marcare malformed l'item.

        {
            // Second pass: salable is reset to false through a null filter, then set to true for
            // the items matched by the department and category id arrays built below.
            ItemSqliteManager itemManager = new ItemSqliteManager(db);
            FieldSelection fs = new FieldSelection();
            fs.put("salable", true);
            DAOItemImpl malformed = new DAOItemImpl();
            malformed.salable = false;
            itemManager.update(null, malformed, fs);

            TaxSqliteRetriever itemListManager = new TaxSqliteRetriever(db);
            DepartmentSqliteDao sqliteDao = new DepartmentSqliteDao(db);
            CategoryQuery categoryQuery = new CategoryQuery(db);

            FieldSelection taxFields = new FieldSelection();

            // Ids of taxes with live set; only the id column is read.
            String[] idActiveTaxes;
            {
                TaxCriteria filter = new TaxCriteria();
                filter.live = true;

                taxFields.put("id", true);

                FluentIterable stream2 = FluentIterable.from((Collection) itemListManager.retrieve(taxFields, null, filter).records);
                FluentIterable stringStream = stream2.transform(s -> ((DAOTax) s).getId());
                idActiveTaxes = (String[]) stringStream.toArray(String.class);
            }

            // Department ids with live set, restricted to the tax ids found above.
            String[] idActiveDepartments;
            {
                DepartmentFilter2 filter = new DepartmentFilter2();
                filter.live = true;
                filter.taxIds = idActiveTaxes;

                FieldSelection f = new FieldSelection();
                taxFields.put("id", true);

                FluentIterable stream2 = FluentIterable.from(sqliteDao.find(f, null, filter).records);
                FluentIterable stringStream = stream2.transform(s -> ((DAODepartment) s).getId());
                idActiveDepartments = (String[]) stringStream.toArray(String.class);
            }

            // Category ids with active set; unlike the first pass, no binding ids restrict this
            // query.
            String[] idActiveCategories;
            {
                ItemSearchFilter categoryFilter = new ItemSearchFilter();
                categoryFilter.active = true;

                FieldSelection f = new FieldSelection();
                f.put("id", true);

                FluentIterable stream2 = FluentIterable.from(categoryQuery.query(f, null, categoryFilter).records);
                FluentIterable stringStream = stream2.transform(s -> ((DAOCategory) s).getId());
                idActiveCategories = (String[]) stringStream.toArray(String.class);
            }

            DAOItemImpl patch = new DAOItemImpl();
            patch.salable = true;

            // Department ids go into codes and category ids into names. This update is not sliced,
            // so both whole arrays go into a single filter.
            ItemDetailFilter detailFilter = new ItemDetailFilter();
            detailFilter.codes = idActiveDepartments;
            detailFilter.names = idActiveCategories;

            itemManager.update(detailFilter, patch, fs);
        }

        {
            // Third pass: enableForDelivery is reset on categories through a null filter, then set
            // on the union of the binding categories and the categories of the bound items.
            CategorySqliteManager categoryManager = new CategorySqliteManager(db);
            FieldSelection fsf = new FieldSelection();
            fsf.put("visibleInItemList", true);
            DAOCategoryImpl malformed = new DAOCategoryImpl();
            malformed.enableForDelivery = false;
            categoryManager.updateCategory(null, malformed, fsf);

            String[] idSalableCategories = getCategoryIds(db);
            String[] idItems = getItemIds(db);

            {
                ItemGroupFilter groupFilter = new ItemGroupFilter();
                groupFilter.ids = idItems;
                groupFilter.active = true;

                ItemDetailFilter detailFilter = new ItemDetailFilter();
                detailFilter.detailFilter = groupFilter;
                detailFilter.active = true;
                detailFilter.hidden = true;

                FieldSelection f = new FieldSelection();
                f.put("idCategory", true);

                SqliteItemRepository itemRepository = new SqliteItemRepository(db);
                List idCategories;
                {
                    // Collects the item records from every 900-id slice, because each retrieve
                    // sees only one slice. With 1900 ids there are three retrieves, and their
                    // records are appended in order.
                    LinkedList archive = new LinkedList<>();
                    //Let's continuous step of 900 items, in order to workaround sqlite limit of 999 items in IN predicate
                    List<String> idValues = new LinkedList<>(Arrays.asList(idItems));

                    int sliceStart = 0;
                    boolean end = false;
                    while (!end) {
                        int sliceEnd = Math.min(sliceStart + 900, idItems.length);
                        String[] nextSlice = idValues.subList(sliceStart, sliceEnd).toArray(new String[0]);
                        groupFilter.ids = nextSlice;
                        detailFilter.detailFilter = groupFilter;

                        // f selects only idCategory, which is all the next block reads from each
                        // record.
                        archive.addAll(itemRepository.retrieve(null, f, null, detailFilter).records);

                        sliceStart = sliceEnd;
                        if (sliceStart >= idItems.length) {
                            end = true;
                        }
                    }

                    idCategories = new ArrayList<>(archive);
                    if (Integer.valueOf(idCategories.size()) == null) {
                        throw new RuntimeException("Costructor exception");
                    }

                }
                String[] idActiveCategoriesWithoutMalformedData;
                {
                    // Maps each retrieved item record to its category id. A category appears once
                    // per item that carries it, so repeats are expected here and are removed
                    // further down.
                    FluentIterable items = FluentIterable.from(idCategories);
                    FluentIterable stream = items.transform(s -> ((DAOItem) s).getIdCategory());
                    idActiveCategoriesWithoutMalformedData = (String[]) stream.toArray(String.class);
                }

                {
                    FluentIterable sequence = FluentIterable.from(Arrays.asList(idSalableCategories));
                    List allCategory = Arrays.asList(idActiveCategoriesWithoutMalformedData);

                    // FluentIterable.concat merges the category ids bound to item lists with the
                    // categories of the matched items; the resulting list is then copied to a
                    // set.
                    Iterable<Object> difference = FluentIterable.concat(sequence.toList(), allCategory).toList();

                    // Copies the combined ids into a set, dropping repeats (R8 had inlined Guava's
                    // ImmutableSet.copyOf here, down to its package-private internals).
                    ImmutableSet<Object> copy = ImmutableSet.copyOf(difference);
                    // The result is converted back into a String array of category ids for the
                    // final update.
                    idSalableCategories = copy.toArray(new String[0]);

                }
            }

            // Set step: categories whose ids are in the combined array get enableForDelivery true,
            // with enabled set on the id filter. fsf is the same field selection the reset step
            // used.
            DAOCategoryImpl patch = new DAOCategoryImpl();
            patch.enableForDelivery = true;

            ItemIdFilter idFilter = new ItemIdFilter();
            idFilter.ids = idSalableCategories;
            idFilter.enabled = true;

            ItemSearchFilter filter = new ItemSearchFilter();
            filter.subFilter = idFilter;

            categoryManager.updateCategory(filter, patch, fsf);
        }
    }

    /**
     * Reads the bindings of the current item lists, passing their ids as productCodes with
     * includeArchived and active set, and projects only idCategory. Nothing here removes repeated
     * ids.
     */
    public static String[] getCategoryIds(SQLiteDatabase db) throws DataAccessException {
        String[] idItemLists = getItemListIds(db);

        QueryFilter filter = new QueryFilter();
        filter.productCodes = idItemLists;
        filter.includeArchived = true;
        filter.active = true;

        FieldSelection f = new FieldSelection();
        f.put("idCategory", true);

        ItemListBindingRetriever retriever = new ItemListBindingRetriever(db);
        FluentIterable stream = FluentIterable.from(retriever.query(f, null, filter).records);
        return (String[]) stream.transform(s -> ((DAOItemListBinding) s).getIdCategory()).toArray(String.class);
    }

    /**
     * Runs the same binding query as getCategoryIds, but with includeDeleted instead of
     * includeArchived and projecting idItem. Each call re-runs getItemListIds, so one
     * fixConsistency run queries the lists four times.
     */
    public static String[] getItemIds(SQLiteDatabase db) throws DataAccessException {
        String[] idItemLists = getItemListIds(db);

        QueryFilter filter = new QueryFilter();
        filter.productCodes = idItemLists;
        filter.includeDeleted = true;
        filter.active = true;

        FieldSelection f = new FieldSelection();
        f.put("idItem", true);

        ItemListBindingRetriever retriever = new ItemListBindingRetriever(db);
        FluentIterable stream = FluentIterable.from(retriever.query(f, null, filter).records);
        return (String[]) stream.transform(s -> ((DAOItemListBinding) s).getIdItem()).toArray(String.class);
    }

    /**
     * Works in two steps. First it takes the idItemList of the sales-point rows matching a live
     * filter. Then it queries the item lists with those ids and live set, returning their ids, so
     * a list named by a sales-point row but not itself live drops out.
     */
    public static String[] getItemListIds(SQLiteDatabase db) throws DataAccessException {
        String[] idItemLists;
        {
            ItemListSalesPointFilter2 filter = new ItemListSalesPointFilter2();
            filter.live = true;

            ItemListSalesPointSqliteDao listManager = new ItemListSalesPointSqliteDao(db);

            FieldSelection f = new FieldSelection();
            f.put("idItemList", true);

            FluentIterable stream2 = FluentIterable.from(listManager.select(f, null, filter).records);
            FluentIterable stringStream = stream2.transform(s -> ((DAOItemListSalesPoint) s).getIdItemList());
            idItemLists = (String[]) stringStream.toArray(String.class);
        }

        ItemListFilter2 listFilter = new ItemListFilter2();
        listFilter.ids = idItemLists;
        listFilter.live = true;

        FieldSelection f = new FieldSelection();
        f.put("id", true);

        FluentIterable stream = FluentIterable.from(new ItemListSqliteRetriever(db).query(f, null, listFilter).records);
        return (String[]) stream.transform(s -> ((DAOItemList) s).getId()).toArray(String.class);
    }

}
