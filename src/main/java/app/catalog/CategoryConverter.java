/*
 * Converts a batch of DAOCategory records into Category business objects, adding related data as
 * the FieldSelection asks. buildCategories first builds three lookups keyed by category id:
 * localized descriptions through the LocalizedStringSource grouper, option bindings through
 * childLoader, and option value bindings through linkLoader. Each lookup is built only when its
 * source is present and its field is selected. It then copies each record's columns into a
 * CategoryImpl, attaches the grouped bindings, and sets the localized descriptions in a second
 * pass.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import app.dao2.CategoryQuery;
import service.ServiceException;
import loaders.CategoryItemLoader;
import app.locale.filter.LocalizedStringFilterMapper;
import app.locale.query.LocalizedStringSource;
import query.FieldSelection;
import query.FieldSelections;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingFilterImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class CategoryConverter extends CategoryLoader implements LocalizedStringSource {
    /**
     * Optional localized string source; when null, the localized lookup is an empty map and each
     * category ends up with null localized descriptions.
     */
    public LocalizedStringFilterMapper localizer;

    /**
     * Convenience constructor with no default filter; the delegated constructor also leaves
     * pageSize null.
     */
    public CategoryConverter(CategoryQuery categoryDAO) {
        this(categoryDAO, null);
    }

    @Override
    public final ArrayList buildCategories(Collection daoRecords, FieldSelection fields) throws ServiceException {
        HashMap optionBindings;
        HashMap optionValueBindings;
        // Fails fast with an exception on a null collection, before any loader is queried.
        Intrinsics.checkNotNullParameter(daoRecords, "daoRecords");
        LocalizedStringFilterMapper repository = this.localizer;
        Integer batchSize = pageSize != null ? this.pageSize : null;
        // Lookup of localized descriptions by category id; an empty map when there is no localizer
        // or the field is not requested, so the later map.get calls yield null instead of failing.
        Map map = repository != null && FieldSelections.has("localizedDescriptions", fields) ?
                LocalizedStringSource.LocalizedStringGrouper.groupByIds(
                        this,
                        FieldSelections.get("localizedDescriptions", fields),
                        batchSize,
                        new CategoryListSupplier(daoRecords))
                : new HashMap();
        CategoryItemLoader optionBindingLoader = this.childLoader;
        // Reads as: loader present and optionBindings selected; otherwise optionBindings stays
        // null and every category gets a null binding list.
        if (!(optionBindingLoader == null || !FieldSelections.has("optionBindings", fields))) {
            // Collects distinct category ids in first-seen order, so each id is sent to the loader
            // once even when records repeat.
            List ids = new ArrayList();
            for (Object item : daoRecords) {
                DAOCategory it = (DAOCategory) item;
                if (!ids.contains(it.getId())) {
                    ids.add(it.getId());
                }
            }
            FieldSelection optionBindingFields = FieldSelections.get("optionBindings", fields);
            OptionBindingFilterImpl optionBindingFilter = new OptionBindingFilterImpl();
            Integer optionBindingBatchSize = pageSize != null ? this.pageSize : null;
            HashMap result = new HashMap();
            // Guards the do-while, which would otherwise run its body at least once; with no ids
            // the map simply stays empty.
            if (ids.size() > 0) {
                int i = 0;
                // load the bindings in batches of pageSize ids, or all at once when no page size is set
                do {
                    // The fallback is inside the loop but takes effect only on the first pass,
                    // after which the batch size is non-null.
                    if (optionBindingBatchSize == null) {
                        optionBindingBatchSize = ids.size();
                    }
                    // The end index is clamped to ids.size(): with 5 ids and a batch of 2 the
                    // slices are [0,2), [2,4) and [4,5).
                    List subList = ids.subList(i, optionBindingBatchSize.intValue() + i > ids.size() ? ids.size() : i + optionBindingBatchSize.intValue());
                    // One filter object is reused; each batch overwrites idCategory, so every
                    // query sees only the current slice.
                    optionBindingFilter.idCategory = (String[]) subList.toArray(new String[subList.size()]);
                    for (OptionBinding val : (Collection<OptionBinding>) optionBindingLoader.query(optionBindingFields, null, optionBindingFilter).getRecords()) {
                        // Groups returned bindings by their own category id, keeping loader order
                        // in each LinkedList; categories with no bindings get no entry and later
                        // receive null.
                        List productsList = (List) result.get(val.getIdCategory());
                        if (productsList == null) {
                            productsList = new LinkedList();
                            result.put(val.getIdCategory(), productsList);
                        }
                        productsList.add(val);
                    }
                    i += optionBindingBatchSize.intValue();
                } while (i < ids.size());
            }
            optionBindings = result;
        } else {
            optionBindings = null;
        }
        // Same batched grouping as above, for option value bindings via linkLoader and the
        // optionValueBindings selection.
        if (linkLoader == null || !FieldSelections.has("optionValueBindings", fields)) {
            optionValueBindings = null;
        } else {
            List ids2 = new ArrayList();
            for (Object item2 : daoRecords) {
                DAOCategory record = (DAOCategory) item2;
                if (!ids2.contains(record.getId())) {
                    ids2.add(record.getId());
                }
            }
            FieldSelection optionBindingFields2 = FieldSelections.get("optionValueBindings", fields);
            OptionValueBindingFilterImpl optionBindingFilter2 = new OptionValueBindingFilterImpl();
            Integer optionValueBindingBatchSize = pageSize != null ? this.pageSize : null;
            HashMap result2 = new HashMap();
            if (ids2.size() > 0) {
                int i2 = 0;
                do {
                    if (optionValueBindingBatchSize == null) {
                        optionValueBindingBatchSize = ids2.size();
                    }
                    List subList2 = ids2.subList(i2, optionValueBindingBatchSize.intValue() + i2 > ids2.size() ? ids2.size() : i2 + optionValueBindingBatchSize.intValue());
                    optionBindingFilter2.idCategory = (String[]) subList2.toArray(new String[subList2.size()]);
                    for (OptionValueBinding val2 : (Collection<OptionValueBinding>) linkLoader.query(optionBindingFields2, null, optionBindingFilter2).getRecords()) {
                        List productsList2 = (List) result2.get(val2.getIdCategory());
                        if (productsList2 == null) {
                            productsList2 = new LinkedList();
                            result2.put(val2.getIdCategory(), productsList2);
                        }
                        productsList2.add(val2);
                    }
                    i2 += optionValueBindingBatchSize.intValue();
                } while (i2 < ids2.size());
            }
            optionValueBindings = result2;
        }
        Iterable<DAOCategory> records = daoRecords;
        Collection categories = new ArrayList(daoRecords.size());
        for (DAOCategory record : records) {
            String id = record.getId();
            // The ternaries give null both when no binding lookup was built and when the record id
            // is null, so get is never called with a null id.
            categories.add(new CategoryImpl()
                    .setDescription(record.getDescription())
                    .setLocal(record.getLocal())
                    .setExternalId(record.getExternalId())
                    .setPosition(record.getPosition())
                    .setRistoEnabled(record.getRistoEnabled())
                    .setInItemList(record.getInItemList())
                    .setEnableForSale(record.getEnableForSale())
                    .setOptionBindings((id == null || optionBindings == null) ? null : (List) optionBindings.get(record.getId()))
                    .setOptionValueBindings((id == null || optionValueBindings == null) ? null : (List) optionValueBindings.get(record.getId()))
                    .setEnableForECommerce(record.getEnableForECommerce())
                    .setEnableForMobileCommerce(record.getEnableForMobileCommerce())
                    .setEnableForSelfOrderMenu(record.getEnableForSelfOrderMenu())
                    .setEnableForKiosk(record.getEnableForKiosk())
                    .setImageUrl(record.getImageUrl())
                    .setMobileCommercePosition(record.getMobileCommercePosition())
                    .setLocalizedDescription(record.getLocalizedDescription())
                    .setClock(record.getClock())
                    .setLastUpdate(record.getLastUpdate())
                    .setLive(record.getLive())
                    .setId(record.getId()));
        }
        Iterable<Category> categoryList = categories;
        // collectionSizeOrDefault yields the collection size, or 10 for a plain iterable, as the
        // initial capacity.
        Collection localizedCategories = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(categoryList, 10));
        for (Category category : categoryList) {
            // Ids missing from the lookup leave localizedDescriptions null; this covers every id
            // when localization was skipped.
            category.setLocalizedDescriptions((List) map.get(category.getId()));
            localizedCategories.add(category);
        }
        return new ArrayList<>((List) localizedCategories);
    }

    @Override
    public final LocalizedStringFilterMapper getRepository() {
        return this.localizer;
    }

    /**
     * Starts with a null pageSize, so each batched lookup queries all distinct ids at once unless
     * pageSize is assigned later.
     */
    public CategoryConverter(CategoryQuery categoryDAO, CategoryFilterImpl defaultFilter) {
        this.dao = categoryDAO;
        this.defaultFilter = defaultFilter;
        this.pageSize = null;
    }
}
