/*
 * Turns a collection of DAOItem records into Item entities and attaches related data fetched in
 * batches from lookup collaborators. For each related kind, toItems runs the lookup only when its
 * collaborator is non-null and the field selection names that field. It then gathers distinct ids
 * from the records, queries them in chunks of defaultId ids, and indexes the results in maps keyed
 * by category, department or item id. A second pass builds one ItemImpl per record, copies its
 * scalar columns and attaches the matching map entries. The constructors set only the data source,
 * default filter and defaultId, so collaborators left null simply leave their fields unfilled.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import app.dao2.SqliteItemRepository;
import app.db.query.ItemQuery;
import app.locale.filter.LocalizedStringFilterMapper;
import app.locale.query.LocalizedStringSource;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.ItemFilter;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImage;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemImageFilterImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOItem;
import kotlin.collections.CollectionsKt;
import query.FieldSelection;
import query.FieldSelections;
import service.ServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Item mapper that also acts as a LocalizedStringSource, so it can pass itself to
 * LocalizedStringGrouper for the three localized text fields.
 */
public final class ItemListBuilder extends ItemRepository2 implements LocalizedStringSource {
    /**
     * Source of localized strings; while null, the three localized lists are never loaded and
     * every item gets null for them.
     */
    public LocalizedStringFilterMapper descriptionLocalizer;

    /**
     * Builds one Item per record, keeping input order. Each optional relation is fetched once for
     * the whole collection rather than once per item, and only if it is selected. With defaultId
     * null, each relation is fetched in a single query covering all distinct ids.
     */
    @Override
    public final ArrayList toItems(Collection daoRecords, FieldSelection selection) throws ServiceException {
        // Rejects a null record collection up front, before any lookup runs; the selection itself
        // may be null and is only handed to FieldSelections.
        Intrinsics.checkNotNullParameter(daoRecords, "daoRecords");
        // Localized Description
        Map localizedDescriptionMap;

        // Like the two blocks after it, this one falls back to an empty HashMap rather than null,
        // so the final pass can call get without a null check.
        if (descriptionLocalizer != null && FieldSelections.isSelected("localizedDescriptions", selection)) {
            FieldSelection descSelection = FieldSelections.getSubSelection("localizedDescriptions", selection);
            // defaultId serves as the batch size for every lookup in this method, including the
            // grouping calls here.
            Integer pageSize = defaultId;

            // The pair object wraps the raw records so the grouper can read item ids together with
            // their description keys; the result maps item id to a list of localized strings.
            ItemDescriptionPairs itemDescriptionPairs = new ItemDescriptionPairs(daoRecords);
            localizedDescriptionMap = LocalizedStringGrouper.groupByIds(this, descSelection, pageSize, itemDescriptionPairs);
        } else {
            localizedDescriptionMap = new HashMap<>();
        }
        // Localized Description Label
        Map localizedDescriptionLabelsMap;
        // Same pattern as above, but for the description label; its map is also empty rather than
        // null when skipped.
        if (descriptionLocalizer != null && FieldSelections.isSelected("localizedDescriptionLabels", selection)) {
            FieldSelection descSelection = FieldSelections.getSubSelection("localizedDescriptionLabels", selection);
            Integer pageSize = defaultId;

            ItemDescriptionLabelPairs pairs = new ItemDescriptionLabelPairs(daoRecords);
            localizedDescriptionLabelsMap = LocalizedStringGrouper.groupByIds(this, descSelection, pageSize, pairs);
        } else {
            localizedDescriptionLabelsMap = new HashMap<>();
        }
        // Localized Description Extended
        Map localizedDescriptionExtendedsMap;
        // Same pattern again, for the extended description.
        if (descriptionLocalizer != null && FieldSelections.isSelected("localizedDescriptionExtendeds", selection)) {
            FieldSelection descSelection = FieldSelections.getSubSelection("localizedDescriptionExtendeds", selection);
            Integer pageSize = defaultId;

            ItemExtendedDescriptionPairs pairs = new ItemExtendedDescriptionPairs(daoRecords);
            localizedDescriptionExtendedsMap = LocalizedStringGrouper.groupByIds(this, descSelection, pageSize, pairs);
        } else {
            localizedDescriptionExtendedsMap = new HashMap<>();
        }
        // Categories
        Map<String, Category> categoryMap = null;
        // The category lookup goes through departmentLookup.findCategoriesById; categoryMap stays
        // null if the lookup is unset, the field is unselected or no record has a category id.
        if (departmentLookup != null && FieldSelections.isSelected("category", selection)) {
            ArrayList categoryIds = new ArrayList();
            // Collects distinct non-null category ids in first-seen order; contains is a linear
            // scan, so deduplication costs grow with the square of the id count.
            for (DAOItem daoItem : (Collection<DAOItem>) daoRecords) {
                String itemIdCat = daoItem.getIdCategory();
                if (itemIdCat != null && !categoryIds.contains(itemIdCat)) {
                    categoryIds.add(itemIdCat);
                }
            }
            // Skipping the query when there are no ids avoids sending an empty id filter;
            // categoryMap then stays null and items get id-only categories.
            if (categoryIds.size() > 0) {

                FieldSelection columns = FieldSelections.getSubSelection("category", selection);
                CategoryFilterImpl filter = new CategoryFilterImpl();
                // Copies defaultId as is; a null page size makes the loop below fetch all ids in
                // one batch.
                Integer pageSize = defaultId != null ? defaultId : null;
                categoryMap = new HashMap<String, Category>();
                Integer from = 0;
                do {
                    // The batch end is from + pageSize clamped to the list size. For example, 2000
                    // ids with page size 900 gives the slices 0–900, 900–1800 and 1800–2000.
                    Integer to = (pageSize != null) ? pageSize : categoryIds.size();
                    to = from + to > categoryIds.size() ? categoryIds.size() : from + to;
                    // subList is a view over categoryIds and is turned into an array at once, so
                    // the filter holds its own copy for the query.
                    List<String> partialIds = categoryIds.subList(from, to);
                    filter.id = partialIds.toArray(new String[partialIds.size()]);
                    // Each batch result is merged by putAll; an id returned by two batches keeps
                    // the later value.
                    Map<String, Category> partialMap = departmentLookup.findCategoriesById(columns, filter);
                    categoryMap.putAll(partialMap);
                    // With a page size, the cursor advances by exactly that amount; otherwise it
                    // advances by the slice length. In both cases the loop ends once from reaches
                    // or passes the id count, for example 2700 ≥ 2000 after the third batch.
                    from += (pageSize != null) ? pageSize : partialIds.size();
                } while (from < categoryIds.size());
            }
        }
        // Department
        Map<String, Department> departmentMap = null;
        // Departments mirror categories but are fetched through
        // categoryLookup.findDepartmentsById; departmentMap stays null when skipped or when no
        // record has a department id.
        if (categoryLookup != null && FieldSelections.isSelected("department", selection)) {
            ArrayList departmentIds = new ArrayList();
            for (DAOItem daoItem : (Collection<DAOItem>) daoRecords) {
                String itemIdDep = daoItem.getIdDepartment();
                if (itemIdDep != null && !departmentIds.contains(itemIdDep)) {
                    departmentIds.add(itemIdDep);
                }
            }
            if (departmentIds.size() > 0) {

                FieldSelection columns = FieldSelections.getSubSelection("department", selection);
                DepartmentFilterImpl filter = new DepartmentFilterImpl();
                Integer pageSize = (defaultId != null) ? defaultId : null;
                departmentMap = new HashMap<String, Department>();
                Integer from = 0;
                do {
                    Integer to = (pageSize != null) ? pageSize : departmentIds.size();
                    to = from + to > departmentIds.size() ? departmentIds.size() : from + to;
                    List<String> partialIds = departmentIds.subList(from, to);
                    filter.id = partialIds.toArray(new String[partialIds.size()]);
                    // The filter object is reused across batches; only its id array is replaced on
                    // each pass.
                    Map<String, Department> partialMap = categoryLookup.findDepartmentsById(columns, filter);
                    departmentMap.putAll(partialMap);
                    from += (pageSize != null) ? pageSize : partialIds.size();
                } while (from < departmentIds.size());

            }
        }
        // Prices
        Map<String, List<Price>> priceMap = null;
        // Prices are keyed by item id. Unlike categories, the item ids are gathered without a null
        // check, and priceMap is created empty even when there are no ids.
        if (tagLookup != null && FieldSelections.isSelected("price", selection)) {
            ArrayList itemIds = new ArrayList();
            for (DAOItem daoItem : (Collection<DAOItem>) daoRecords) {
                String idItem = daoItem.getId();
                if (!itemIds.contains(idItem)) {
                    itemIds.add(idItem);
                }
            }

            FieldSelection columns = FieldSelections.getSubSelection("price", selection);
            PriceFilterImpl filter = new PriceFilterImpl();
            Integer pageSize = (defaultId != null) ? defaultId : null;
            // Because the map exists whenever prices are selected, items without prices get null
            // from get, not an empty list.
            priceMap = new HashMap<String, List<Price>>();
            Integer from = 0;
            // The size guard is needed because the do-while body would otherwise run once and take
            // subList(0, 0) with an empty filter.
            if (itemIds.size() > 0) {
                do {
                    Integer to = (pageSize != null) ? pageSize : itemIds.size();
                    to = from + to > itemIds.size() ? itemIds.size() : from + to;
                    List<String> partialIds = itemIds.subList(from, to);
                    filter.idItem = partialIds.toArray(new String[partialIds.size()]);
                    // Only getRecords of the paged result is used; the null argument is passed
                    // through unchanged to fetchPrices.
                    Collection<Price> partialPrices = tagLookup.fetchPrices(columns, null, filter).getRecords();

                    for (Price price : partialPrices) {
                        // Groups prices under their own getIdItem, so the list order follows the
                        // order in which the batches return them; a LinkedList is created the
                        // first time an item id is seen.
                        List priceList = priceMap.get(price.getIdItem());
                        if (priceList == null) {
                            priceList = new LinkedList();
                            priceMap.put(price.getIdItem(), priceList);
                        }
                        priceList.add(price);
                    }

                    from += (pageSize != null) ? pageSize : partialIds.size();
                } while (from < itemIds.size());
            }
        }
        // SKUs
        Map<String, List<Sku>> skuMap = null;
        // SKUs use the same batching and grouping as prices, with variantLookup.query and the
        // filter field idItems.
        if (variantLookup != null && FieldSelections.isSelected("sku", selection)) {
            ArrayList itemIds = new ArrayList();
            for (DAOItem daoItem : (Collection<DAOItem>) daoRecords) {
                String idItem = daoItem.getId();
                if (!itemIds.contains(idItem)) {
                    itemIds.add(idItem);
                }
            }

            FieldSelection columns = FieldSelections.getSubSelection("sku", selection);
            SkuFilterImpl filter = new SkuFilterImpl();
            Integer pageSize = (defaultId != null) ? defaultId : null;
            skuMap = new HashMap<>();
            Integer from = 0;
            if (itemIds.size() > 0) {
                do {
                    Integer to = (pageSize != null) ? pageSize : itemIds.size();
                    to = from + to > itemIds.size() ? itemIds.size() : from + to;
                    List<String> partialIds = itemIds.subList(from, to);
                    filter.idItems = partialIds.toArray(new String[partialIds.size()]);
                    // Each SKU is filed under its own getIdItem, which need not match the batch it
                    // came from; only records whose id appears among the items are ever read back
                    // below.
                    Collection<Sku> partialSkus = variantLookup.query(columns, null, filter).getRecords();

                    for (Sku sku : partialSkus) {
                        List skuList = skuMap.get(sku.getIdItem());
                        if (skuList == null) {
                            skuList = new LinkedList();
                            skuMap.put(sku.getIdItem(), skuList);
                        }
                        skuList.add(sku);
                    }

                    from += (pageSize != null) ? pageSize : partialIds.size();
                } while (from < itemIds.size());
            }
        }
        // Item Images
        Map<String, List<ItemImage>> imageMap = null;
        // Item images follow the same scheme through localeLookup.fetchItemImages. Note that this
        // filter is set by setIdItem rather than by a public field.
        if (localeLookup != null && FieldSelections.isSelected("itemImages", selection)) {
            ArrayList itemIds = new ArrayList();
            for (DAOItem daoItem : (Collection<DAOItem>) daoRecords) {
                String idItem = daoItem.getId();
                if (!itemIds.contains(idItem)) {
                    itemIds.add(idItem);
                }
            }

            FieldSelection columns = FieldSelections.getSubSelection("itemImages", selection);
            ItemImageFilterImpl filter = new ItemImageFilterImpl();
            Integer pageSize = (defaultId != null) ? defaultId : null;
            imageMap = new HashMap<String, List<ItemImage>>();
            Integer from = 0;
            if (itemIds.size() > 0) {
                do {
                    Integer to = (pageSize != null) ? pageSize : itemIds.size();
                    to = from + to > itemIds.size() ? itemIds.size() : from + to;
                    List<String> partialIds = itemIds.subList(from, to);
                    // The array is rebuilt from the current slice on every pass, so the filter
                    // always holds exactly one batch of ids.
                    filter.setIdItem(partialIds.toArray(new String[partialIds.size()]));
                    Collection<ItemImage> partialImgs = localeLookup.fetchItemImages(columns, null, filter).getRecords();

                    for (ItemImage img : partialImgs) {
                        List imgList = imageMap.get(img.getIdItem());
                        if (imgList == null) {
                            imgList = new LinkedList();
                            imageMap.put(img.getIdItem(), imgList);
                        }
                        imgList.add(img);
                    }

                    from += (pageSize != null) ? pageSize : partialIds.size();
                } while (from < itemIds.size());
            }
        }
        // Option Bindings
        Map<String, List<OptionBinding>> bindingMap = null;
        // Option bindings are loaded through menuLookup.query and grouped by item id in
        // bindingMap.
        if (menuLookup != null && FieldSelections.isSelected("optionBindings", selection)) {
            ArrayList itemIds = new ArrayList();
            for (DAOItem daoItem : (Collection<DAOItem>) daoRecords) {
                String idItem = daoItem.getId();
                if (!itemIds.contains(idItem)) {
                    itemIds.add(idItem);
                }
            }

            FieldSelection columns = FieldSelections.getSubSelection("optionBindings", selection);
            OptionBindingFilterImpl filter = new OptionBindingFilterImpl();
            Integer pageSize = (defaultId != null) ? defaultId : null;
            bindingMap = new HashMap<String, List<OptionBinding>>();
            Integer from = 0;
            if (itemIds.size() > 0) {
                do {
                    Integer to = (pageSize != null) ? pageSize : itemIds.size();
                    to = from + to > itemIds.size() ? itemIds.size() : from + to;
                    List<String> partialIds = itemIds.subList(from, to);
                    filter.idItem = partialIds.toArray(new String[partialIds.size()]);
                    Collection<OptionBinding> partialBinds = menuLookup.query(columns, null, filter).getRecords();

                    for (OptionBinding bind : partialBinds) {
                        List bindList = bindingMap.get(bind.getIdItem());
                        if (bindList == null) {
                            bindList = new LinkedList();
                            bindingMap.put(bind.getIdItem(), bindList);
                        }
                        bindList.add(bind);
                    }

                    from += (pageSize != null) ? pageSize : partialIds.size();
                } while (from < itemIds.size());
            }
        }
        // Option Value Bindings
        Map<String, List<OptionValueBinding>> valueBindingMap = null;
        // Option value bindings are loaded through sortLookup.query and grouped by item id in
        // valueBindingMap.
        if (sortLookup != null && FieldSelections.isSelected("optionValueBindings", selection)) {
            ArrayList itemIds = new ArrayList();
            for (DAOItem daoItem : (Collection<DAOItem>) daoRecords) {
                String idItem = daoItem.getId();
                if (!itemIds.contains(idItem)) {
                    itemIds.add(idItem);
                }
            }

            FieldSelection columns = FieldSelections.getSubSelection("optionValueBindings", selection);
            OptionValueBindingFilterImpl filter = new OptionValueBindingFilterImpl();
            Integer pageSize = (defaultId != null) ? defaultId : null;
            valueBindingMap = new HashMap<String, List<OptionValueBinding>>();
            Integer from = 0;
            if (itemIds.size() > 0) {
                do {
                    Integer to = (pageSize != null) ? pageSize : itemIds.size();
                    to = from + to > itemIds.size() ? itemIds.size() : from + to;
                    List<String> partialIds = itemIds.subList(from, to);
                    filter.idItem = partialIds.toArray(new String[partialIds.size()]);
                    Collection<OptionValueBinding> partialValBinds = sortLookup.query(columns, null, filter).getRecords();

                    for (OptionValueBinding bind : partialValBinds) {
                        List bindList = valueBindingMap.get(bind.getIdItem());
                        if (bindList == null) {
                            bindList = new LinkedList();
                            valueBindingMap.put(bind.getIdItem(), bindList);
                        }
                        bindList.add(bind);
                    }

                    from += (pageSize != null) ? pageSize : partialIds.size();
                } while (from < itemIds.size());
            }
        }
        // ITEMS -------------------------------------------------------------------------------------------------------------
        List<Item> tmplitems = new ArrayList(daoRecords.size());
        // Builds the items in record order, so the returned list lines up one-to-one with the
        // input, duplicates included.
        for (DAOItem tmplrecord : (Collection<DAOItem>) daoRecords) {
            Item item = new ItemImpl()
                    .setDescription(tmplrecord.getDescription())
                    .setDescriptionLabel(tmplrecord.getDescriptionLabel())
                    .setIdDepartment(tmplrecord.getIdDepartment())
                    .setIdCategory(tmplrecord.getIdCategory())
                    .setStarred(tmplrecord.getStarred())
                    .setImage(tmplrecord.getImage())
                    .setSoldByWeight(tmplrecord.getSoldByWeight())
                    .setMultivariant(tmplrecord.getMultivariant())
                    .setDefaultTare(tmplrecord.getDefaultTare())
                    .setLocal(tmplrecord.getLocal());

            // Department
            Department department = null;
            // A department is taken from departmentMap when one was loaded and holds this id.
            String itemIdDep = tmplrecord.getIdDepartment();
            if (itemIdDep != null && departmentMap != null) {
                department = departmentMap.get(itemIdDep);
            }
            // When the department was not loaded or not found, a DepartmentImpl carrying only the
            // id stands in. A record with a null department id gets a null department.
            if (department == null && itemIdDep != null) {
                department = (Department) new DepartmentImpl().setId(itemIdDep);
            }
            item.setDepartment(department);

            // Category
            Category category = null;
            // Category resolution follows the same rule as department: a loaded entry if present,
            // else an id-only CategoryImpl, else null.
            String itemIdCat = tmplrecord.getIdCategory();
            if (itemIdCat != null && categoryMap != null) {
                category = categoryMap.get(itemIdCat);
            }
            if (category == null && itemIdCat != null) {
                category = (Category) new CategoryImpl().setId(itemIdCat);
            }
            item.setCategory(category);

            // Prices
            List<Price> prices = null;
            String itemId = tmplrecord.getId();
            // Prices stay null when prices were not selected, the lookup is unset, or this item id
            // has no entries.
            if (itemId != null && priceMap != null) {
                prices = priceMap.get(itemId);
            }
            // The list from the map is set directly, so items sharing an id share the same list
            // instance.
            item.setPrice(prices);

            // SKUs
            List<Sku> skus = null;
            String itemIdSku = tmplrecord.getId();
            if (itemIdSku != null && skuMap != null) {
                skus = skuMap.get(itemIdSku);
            }
            item.setSku(skus);

            // Images
            List<ItemImage> images = null;
            String itemIdImg = tmplrecord.getId();
            if (itemIdImg != null && imageMap != null) {
                images = imageMap.get(itemIdImg);
            }
            item.setItemImages(images);

            // Bindings
            List<OptionBinding> menus = null;
            String itemIdBind = tmplrecord.getId();
            if (itemIdBind != null && bindingMap != null) {
                menus = bindingMap.get(itemIdBind);
            }
            item.setOptionBindings(menus);

            // Value Bindings
            List<OptionValueBinding> sortings = null;
            String itemIdValueBind = tmplrecord.getId();
            if (itemIdValueBind != null && valueBindingMap != null) {
                sortings = valueBindingMap.get(itemIdValueBind);
            }
            item.setOptionValueBindings(sortings);
            // The remaining columns, including the id, are copied verbatim; the localized string
            // fields here come from the record itself, not from the grouped maps.
            item.setExternalId(tmplrecord.getExternalId())
                    .setPosition(tmplrecord.getPosition())
                    .setSalable(tmplrecord.getSalable())
                    .setMenu(tmplrecord.getMenu())
                    .setColor(tmplrecord.getColor())
                    .setRistoEnabled(tmplrecord.getRistoEnabled())
                    .setInItemList(tmplrecord.getInItemList())
                    .setDescriptionExtended(tmplrecord.getDescriptionExtended())
                    .setEnableForSale(tmplrecord.getEnableForSale())
                    .setEnableForECommerce(tmplrecord.getEnableForECommerce())
                    .setEnableForMobileCommerce(tmplrecord.getEnableForMobileCommerce())
                    .setEnableForSelfOrderMenu(tmplrecord.getEnableForSelfOrderMenu())
                    .setEnableForKiosk(tmplrecord.getEnableForKiosk())
                    .setComposition(tmplrecord.getComposition())
                    .setSoldOnlyInComposition(tmplrecord.getSoldOnlyInComposition())
                    .setLocalizedDescription(tmplrecord.getLocalizedDescription())
                    .setLocalizedDescriptionLabel(tmplrecord.getLocalizedDescriptionLabel())
                    .setLocalizedDescriptionExtended(tmplrecord.getLocalizedDescriptionExtended())
                    .setClock(tmplrecord.getClock())
                    .setLastUpdate(tmplrecord.getLastUpdate())
                    .setLive(tmplrecord.getLive())
                    .setId(tmplrecord.getId());

            tmplitems.add(item);
        }

        // The second pass attaches the three localized lists. collectionSizeOrDefault returns the
        // list size here, since tmplitems is a collection.
        Iterable source = tmplitems;
        ArrayList itemsFinal = new ArrayList(CollectionsKt.collectionSizeOrDefault(tmplitems, 10));
        for (Object item : source) {
            Item inneritem = (Item) item;
            // The localized maps are never null, so get yields the grouped list or null for an
            // item id that had no entries.
            inneritem.setLocalizedDescriptions((List) localizedDescriptionMap.get(inneritem.getId()));
            inneritem.setLocalizedDescriptionLabels((List) localizedDescriptionLabelsMap.get(inneritem.getId()));
            inneritem.setLocalizedDescriptionExtendeds((List) localizedDescriptionExtendedsMap.get(inneritem.getId()));

            itemsFinal.add(inneritem);
        }
        // Returns a fresh ArrayList copy of itemsFinal holding the same Item objects.
        return new ArrayList<>(itemsFinal);
    }

    /**
     * Supplies descriptionLocalizer to callers that use this builder as a LocalizedStringSource,
     * such as the grouping calls in toItems.
     */
    @Override
    public final LocalizedStringFilterMapper getRepository() {
        return descriptionLocalizer;
    }


    /**
     * Uses no default filter and a null defaultId, so every lookup in toItems fetches its ids in
     * one unpaged batch.
     */
    public ItemListBuilder(SqliteItemRepository repository) {
        this(repository, null, null);
    }

    /**
     * Sets defaultId to 900, which makes toItems query related data in batches of at most 900 ids.
     */
    public ItemListBuilder(ItemQuery query) {
        this(query, null, Integer.valueOf(900));
    }

    /**
     * Only stores the three values; the lookup collaborators and descriptionLocalizer are not set
     * here.
     */
    public ItemListBuilder(SqliteItemRepository dataSource, ItemFilter defaultFilter, Integer defaultId) {
        this.dataSource = dataSource;
        this.defaultFilter = defaultFilter;
        this.defaultId = defaultId;
    }

}
