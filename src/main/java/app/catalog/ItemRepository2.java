/*
 * Translates a business-level item query into the data layer's filter, field selection and sort
 * order, runs it through dataSource, and turns the returned records into items through the
 * subclass's toItems. fetchItems first fills each null criterion of the caller's filter from
 * defaultFilter. It then copies the criteria, the requested field names and the accepted sort keys
 * into new data-layer objects, leaving each one null when its input is null. getItemsById runs the
 * same query without a limit or ordering and indexes the result by item id. dataSource must be set
 * before any query; defaultFilter is optional state read on every call.
 */
package app.catalog;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.ItemFilter;
import com.torvifen.fenlevia.bl.items.entity.ItemIdOrCategoryOrLocalFilter;
import com.torvifen.fenlevia.bl.items.entity.ItemQueryFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;

import app.dal.filter.ItemCodeFilter;
import app.dal.filter.ItemDetailFilter;
import app.dal.filter.ItemGroupFilter;
import dataaccess.DataAccessException;
import datasource.ItemDataSource;
import service.ServiceException;
import item.image.provider.ItemImageProvider;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;
import loaders.CategoryItemLoader;
import loaders.CategoryLinkLoader;
import loaders.CategoryLookup;
import loaders.CategoryMapSource;
import loaders.ItemSource;
import loaders.PriceReader;
import loaders.SkuReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/** Loads items from the data layer; missing filter values are taken from the default filter. */
public abstract class ItemRepository2 implements ItemSource {

    /**
     * Data layer queried by fetchItems; it is dereferenced without a check, so it must be assigned
     * before the first query or every call fails with a NullPointerException.
     */
    public ItemDataSource             dataSource;
    public CategoryMapSource           departmentLookup;
    public CategoryLookup          categoryLookup;
    public PriceReader          tagLookup;
    public SkuReader            variantLookup;
    public ItemImageProvider            localeLookup;
    public CategoryItemLoader               menuLookup;
    public CategoryLinkLoader               sortLookup;
    /**
     * Optional template of criteria: when non-null, every criterion the caller leaves null is
     * taken from it on each fetchItems call; when null, the caller's filter is used exactly as
     * given.
     */
    public ItemFilter                       defaultFilter;
    public Integer                          defaultId;

    /**
     * Fetches all matching items with a null limit and null order, then keys them by getId(). If
     * two records share an id, the later one in the result replaces the earlier, so the map can
     * hold fewer entries than the page had records. An empty result gives an empty map.
     */
    @Override
    public final HashMap getItemsById(final FieldSelection fields, final ItemFilterImpl filter) throws ServiceException {
        final HashMap byId = new HashMap();
        final PagedResult items = this.fetchItems(null, fields, null, filter);
        for (final Iterator iterator = items.getRecords().iterator(); iterator.hasNext();) {
            // Each converted record is cast to Item, so toItems must return Item instances or this
            // loop throws ClassCastException.
            final Item item = (Item) iterator.next();
            byId.put(item.getId(), item);
        }
        return byId;
    }

    /**
     * Builds the data-layer query in four steps (defaults, criteria, field selection, sort keys),
     * runs it, and wraps the converted records with the data source's total count. A null limit,
     * fields or order is passed on as null. The translated selection goes to the data source,
     * while toItems receives the caller's original fields argument.
     */
    public final PagedResult fetchItems(
            final Integer limit,
            final FieldSelection fields,
            final SortOrder order,
            final ItemFilter filter) throws ServiceException {
        // Defaults are written into the caller's own filter object, so the filled values stay on
        // it after the call returns. The filter is read here without a null check, so it must be
        // non-null whenever defaultFilter is set. Example: a filter with idCategory 5 and no live
        // value, checked against a default with idCategory 7 and live true, keeps 5 and gains live
        // true.
        if (this.defaultFilter != null) {
            if (filter.getId() == null) {
                filter.setId(this.defaultFilter.getId());
            }
            if (filter.getIdCategory() == null) {
                filter.setIdCategory(this.defaultFilter.getIdCategory());
            }
            if (filter.getIdDepartment() == null) {
                filter.setIdDepartment(this.defaultFilter.getIdDepartment());
            }
            if (filter.getExternalId() == null) {
                filter.setExternalId(this.defaultFilter.getExternalId());
            }
            if (filter.getLocal() == null) {
                filter.setLocal(this.defaultFilter.getLocal());
            }
            if (filter.getStarred() == null) {
                filter.setStarred(this.defaultFilter.getStarred());
            }
            if (filter.getMenu() == null) {
                filter.setMenu(this.defaultFilter.getMenu());
            }
            if (filter.getMultivariant() == null) {
                filter.setMultivariant(this.defaultFilter.getMultivariant());
            }
            if (filter.getLive() == null) {
                filter.setLive(this.defaultFilter.getLive());
            }
            if (filter.getSoldByWeight() == null) {
                filter.setSoldByWeight(this.defaultFilter.getSoldByWeight());
            }
            if (filter.getAvailable() == null) {
                filter.setAvailable(this.defaultFilter.getAvailable());
            }
            if (filter.getClock() == null) {
                filter.setClock(this.defaultFilter.getClock());
            }
            if (filter.getClockFrom() == null) {
                filter.setClockFrom(this.defaultFilter.getClockFrom());
            }
            if (filter.getClockTo() == null) {
                filter.setClockTo(this.defaultFilter.getClockTo());
            }
            if (filter.getZeroClock() == null) {
                filter.setZeroClock(this.defaultFilter.getZeroClock());
            }
            if (filter.getDescription() == null) {
                filter.setDescription(this.defaultFilter.getDescription());
            }
            if (filter.getQuery() == null) {
                filter.setQuery(this.defaultFilter.getQuery());
            }
            if (filter.getTag() == null) {
                filter.setTag(this.defaultFilter.getTag());
            }
            if (filter.getSalable() == null) {
                filter.setSalable(this.defaultFilter.getSalable());
            }
            if (filter.getRistoEnabled() == null) {
                filter.setRistoEnabled(this.defaultFilter.getRistoEnabled());
            }
            if (filter.getInItemList() == null) {
                filter.setInItemList(this.defaultFilter.getInItemList());
            }
            if (filter.getEnableForReceipt() == null) {
                filter.setEnableForReceipt(this.defaultFilter.getEnableForReceipt());
            }
            if (filter.getIdOptionGroup() == null) {
                filter.setIdOptionGroup(this.defaultFilter.getIdOptionGroup());
            }
            if (filter.getEnableForSale() == null) {
                filter.setEnableForSale(this.defaultFilter.getEnableForSale());
            }
            if (filter.getEnableForWeb() == null) {
                filter.setEnableForWeb(this.defaultFilter.getEnableForWeb());
            }
            // The nested id/category/local filter is taken from the default as a whole object, not
            // merged part by part, so a nested filter supplied by the caller keeps its own null
            // parts.
            if (filter.getIdOrCategoryOrLocalFilter() == null) {
                filter.setIdOrCategoryOrLocalFilter(this.defaultFilter.getIdOrCategoryOrLocalFilter());
            }
            if (filter.getEnableForSelfOrderMenu() == null) {
                filter.setEnableForSelfOrderMenu(this.defaultFilter.getEnableForSelfOrderMenu());
            }
            if (filter.getEnableForKiosk() == null) {
                filter.setEnableForKiosk(this.defaultFilter.getEnableForKiosk());
            }
            if (filter.getComposition() == null) {
                filter.setComposition(this.defaultFilter.getComposition());
            }
            if (filter.getSoldOnlyInComposition() == null) {
                filter.setSoldOnlyInComposition(this.defaultFilter.getSoldOnlyInComposition());
            }
            if (filter.getEnableForRemote() == null) {
                filter.setEnableForRemote(this.defaultFilter.getEnableForRemote());
            }
            if (filter.getEnableForTakeaway() == null) {
                filter.setEnableForTakeaway(this.defaultFilter.getEnableForTakeaway());
            }
            if (filter.getEnableForDelivery() == null) {
                filter.setEnableForDelivery(this.defaultFilter.getEnableForDelivery());
            }
        }
        // With no filter the data source receives a null filter. Otherwise each business criterion
        // is copied into the data-layer field it is assigned to below, so adding or renaming a
        // criterion on either side means changing this mapping too.
        final ItemDetailFilter daoFilter = (filter != null) ? new ItemDetailFilter() : null;
        if (filter != null) {
            daoFilter.ids = filter.getId();
            daoFilter.names = filter.getIdCategory();
            daoFilter.codes = filter.getIdDepartment();
            daoFilter.tags = filter.getExternalId();
            daoFilter.taxable = filter.getLocal();
            daoFilter.discountable = filter.getStarred();
            daoFilter.sellable = filter.getMenu();
            daoFilter.stockable = filter.getLive();
            daoFilter.description = filter.getDescription();
            daoFilter.fromPrice = filter.getClock();
            daoFilter.toPrice = filter.getClockFrom();
            daoFilter.fromQuantity = filter.getClockTo();
            daoFilter.toQuantity = filter.getZeroClock();
            final ItemQueryFilter query;
            // The text query becomes a nested code filter only when one is present; its six parts
            // are copied one to one, and a null query leaves subFilter null.
            final ItemCodeFilter queryFilter = ((query = filter.getQuery()) != null) ? new ItemCodeFilter() : null;
            if (query != null) {
                queryFilter.code = query.getDescription();
                queryFilter.barcode = query.getDescriptionLabel();
                queryFilter.shortCode = query.getDescriptionShort();
                queryFilter.name = query.getDescriptionReceipt();
                queryFilter.alias = query.getBarcode();
                queryFilter.reference = query.getTag();
            }
            daoFilter.subFilter = queryFilter;
            // These assignments are independent of one another, so their order here carries no
            // meaning; only the pairing of each source getter with its target field matters.
            daoFilter.active = filter.getSalable();
            daoFilter.visible = filter.getRistoEnabled();
            daoFilter.enabled = filter.getInItemList();
            daoFilter.deleted = filter.getEnableForReceipt();
            daoFilter.categoryIds = filter.getIdOptionGroup();
            daoFilter.archived = filter.getEnableForSale();
            daoFilter.locked = filter.getMultivariant();
            daoFilter.hidden = filter.getEnableForWeb();
            final ItemIdOrCategoryOrLocalFilter idFilter;
            final ItemGroupFilter groupFilter;
            // In the same way, the nested id/category/local criteria become a group filter only
            // when present, and only their id, category and local values are carried over.
            daoFilter.detailFilter = ((groupFilter = ((idFilter = filter.getIdOrCategoryOrLocalFilter()) != null) ? new ItemGroupFilter() : null)
            );
            if (idFilter != null) {
                groupFilter.ids = idFilter.getId();
                groupFilter.names = idFilter.getIdCategory();
                groupFilter.active = idFilter.getLocal();
            }
            // The remaining channel and composition criteria are copied last; a null value on the
            // business filter, after defaulting, stays null on the data-layer filter.
            daoFilter.printable = filter.getEnableForSelfOrderMenu();
            daoFilter.weighted = filter.getEnableForKiosk();
            daoFilter.serialized = filter.getComposition();
            daoFilter.flagA = filter.getSoldOnlyInComposition();
            daoFilter.flagB = filter.getEnableForRemote();
            daoFilter.flagC = filter.getEnableForTakeaway();
            daoFilter.flagD = filter.getEnableForDelivery();
        }
        // A field name is copied into a fresh selection only when FieldSelections reports it
        // selected, so names outside this list are dropped rather than passed to the data layer. A
        // null fields argument yields a null selection.
        final FieldSelection selection = (fields != null) ? new FieldSelection() : null;
        if (fields != null) {
            if (FieldSelections.isSelected("description", fields)) {
                selection.put("description", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("descriptionLabel", fields)) {
                selection.put("descriptionLabel", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("idDepartment", fields)) {
                selection.put("idDepartment", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("idCategory", fields)) {
                selection.put("idCategory", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("starred", fields)) {
                selection.put("starred", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("image", fields)) {
                selection.put("image", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("soldByWeight", fields)) {
                selection.put("soldByWeight", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("multivariant", fields)) {
                selection.put("multivariant", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("defaultTare", fields)) {
                selection.put("defaultTare", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("local", fields)) {
                selection.put("local", Boolean.TRUE);
            }
            // The relation names department and category are accepted as aliases and select the
            // idDepartment and idCategory columns. Asking for both department and idDepartment
            // therefore sets the same single entry.
            if (FieldSelections.isSelected("department", fields)) {
                selection.put("idDepartment", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("category", fields)) {
                selection.put("idCategory", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("externalId", fields)) {
                selection.put("externalId", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("position", fields)) {
                selection.put("position", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("salable", fields)) {
                selection.put("salable", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("menu", fields)) {
                selection.put("menu", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("color", fields)) {
                selection.put("color", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("ristoEnabled", fields)) {
                selection.put("ristoEnabled", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("inItemList", fields)) {
                selection.put("inItemList", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("descriptionExtended", fields)) {
                selection.put("descriptionExtended", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("enableForSale", fields)) {
                selection.put("enableForSale", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("enableForECommerce", fields)) {
                selection.put("enableForECommerce", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("enableForMobileCommerce", fields)) {
                selection.put("enableForMobileCommerce", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("enableForSelfOrderMenu", fields)) {
                selection.put("enableForSelfOrderMenu", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("enableForKiosk", fields)) {
                selection.put("enableForKiosk", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("composition", fields)) {
                selection.put("composition", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("soldOnlyInComposition", fields)) {
                selection.put("soldOnlyInComposition", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("localizedDescription", fields)) {
                selection.put("localizedDescription", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("localizedDescriptionLabel", fields)) {
                selection.put("localizedDescriptionLabel", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("localizedDescriptionExtended", fields)) {
                selection.put("localizedDescriptionExtended", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("clock", fields)) {
                selection.put("clock", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("lastUpdate", fields)) {
                selection.put("lastUpdate", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("live", fields)) {
                selection.put("live", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("id", fields)) {
                selection.put("id", Boolean.TRUE);
            }
        }
        // A sort key is copied with the direction value the caller gave only if its name is in
        // this list; any other key is ignored without error. Each key matches at most one branch.
        // Note that department and category, accepted as field names above, are not accepted here.
        final SortOrder sortOrder = (order != null) ? new SortOrder() : null;
        if (order != null) {
            for (final Iterator iterator = order.keySet().iterator(); iterator.hasNext();) {
                final String key = (String) iterator.next();
                if (key.equals("description")) {
                    sortOrder.put("description", order.get("description"));
                }
                if (key.equals("descriptionLabel")) {
                    sortOrder.put("descriptionLabel", order.get("descriptionLabel"));
                }
                if (key.equals("idDepartment")) {
                    sortOrder.put("idDepartment", order.get("idDepartment"));
                }
                if (key.equals("idCategory")) {
                    sortOrder.put("idCategory", order.get("idCategory"));
                }
                if (key.equals("starred")) {
                    sortOrder.put("starred", order.get("starred"));
                }
                if (key.equals("image")) {
                    sortOrder.put("image", order.get("image"));
                }
                if (key.equals("soldByWeight")) {
                    sortOrder.put("soldByWeight", order.get("soldByWeight"));
                }
                if (key.equals("multivariant")) {
                    sortOrder.put("multivariant", order.get("multivariant"));
                }
                if (key.equals("defaultTare")) {
                    sortOrder.put("defaultTare", order.get("defaultTare"));
                }
                if (key.equals("local")) {
                    sortOrder.put("local", order.get("local"));
                }
                if (key.equals("externalId")) {
                    sortOrder.put("externalId", order.get("externalId"));
                }
                if (key.equals("position")) {
                    sortOrder.put("position", order.get("position"));
                }
                if (key.equals("salable")) {
                    sortOrder.put("salable", order.get("salable"));
                }
                if (key.equals("menu")) {
                    sortOrder.put("menu", order.get("menu"));
                }
                if (key.equals("color")) {
                    sortOrder.put("color", order.get("color"));
                }
                if (key.equals("ristoEnabled")) {
                    sortOrder.put("ristoEnabled", order.get("ristoEnabled"));
                }
                if (key.equals("inItemList")) {
                    sortOrder.put("inItemList", order.get("inItemList"));
                }
                if (key.equals("descriptionExtended")) {
                    sortOrder.put("descriptionExtended", order.get("descriptionExtended"));
                }
                if (key.equals("enableForSale")) {
                    sortOrder.put("enableForSale", order.get("enableForSale"));
                }
                if (key.equals("enableForECommerce")) {
                    sortOrder.put("enableForECommerce", order.get("enableForECommerce"));
                }
                if (key.equals("enableForMobileCommerce")) {
                    sortOrder.put("enableForMobileCommerce", order.get("enableForMobileCommerce"));
                }
                if (key.equals("enableForSelfOrderMenu")) {
                    sortOrder.put("enableForSelfOrderMenu", order.get("enableForSelfOrderMenu"));
                }
                if (key.equals("enableForKiosk")) {
                    sortOrder.put("enableForKiosk", order.get("enableForKiosk"));
                }
                if (key.equals("composition")) {
                    sortOrder.put("composition", order.get("composition"));
                }
                if (key.equals("soldOnlyInComposition")) {
                    sortOrder.put("soldOnlyInComposition", order.get("soldOnlyInComposition"));
                }
                if (key.equals("localizedDescription")) {
                    sortOrder.put("localizedDescription", order.get("localizedDescription"));
                }
                if (key.equals("localizedDescriptionLabel")) {
                    sortOrder.put("localizedDescriptionLabel", order.get("localizedDescriptionLabel"));
                }
                if (key.equals("localizedDescriptionExtended")) {
                    sortOrder.put("localizedDescriptionExtended", order.get("localizedDescriptionExtended"));
                }
                if (key.equals("clock")) {
                    sortOrder.put("clock", order.get("clock"));
                }
                if (key.equals("lastUpdate")) {
                    sortOrder.put("lastUpdate", order.get("lastUpdate"));
                }
                if (key.equals("live")) {
                    sortOrder.put("live", order.get("live"));
                }
                if (key.equals("id")) {
                    sortOrder.put("id", order.get("id"));
                }
            }
        }
        // A DataAccessException from the query is wrapped in ServiceException, so callers see only
        // the service-level exception type. A ServiceException thrown by toItems passes through
        // unchanged, because only DataAccessException is caught.
        try {
            final PagedResult records = this.dataSource.retrieve(limit, selection, sortOrder, daoFilter);
            // totalCount is passed through as the data source reported it rather than counted from
            // the converted list, so it need not equal the number of items returned.
            return new PagedResult<>(
                    records.totalCount,
                    this.toItems(records.records, fields));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /** Converts data-layer records into business items for the requested fields. */
    public abstract ArrayList toItems(Collection records, FieldSelection fields) throws ServiceException;
}
