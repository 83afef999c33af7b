/*
 * Loads pages of categories by turning a category filter, field selection and sort order into the
 * DAO's item-search terms, running one query, and passing the raw records to a builder that each
 * subclass supplies. fetchPage is the single path: it fills null criteria from defaultFilter,
 * copies each criterion onto an ItemSearchFilter field, keeps only known field and sort names,
 * calls dao.query, and rethrows DataAccessException as ServiceException. findCategoriesById reuses
 * fetchPage with no sort and indexes the result by id. dao must be assigned before the first call,
 * while defaultFilter may stay null.
 */
package app.catalog;

import app.dal.filter.ItemIdFilter;
import app.dal.filter.ItemSearchFilter;
import loaders.CategoryItemLoader;
import loaders.CategoryLinkLoader;
import loaders.CategoryMapSource;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.CategoryFilter;
import com.torvifen.fenlevia.bl.items.entity.CategoryIdOrLocalFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;
import dao.CategoryDao;
import paging.PagedResult;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Subclasses supply buildCategories; the public fields are set from outside and read on every
 * fetchPage call.
 */
public abstract class CategoryLoader implements CategoryMapSource {
    public CategoryDao dao;
    public CategoryItemLoader childLoader;
    public CategoryLinkLoader linkLoader;
    /**
     * Its values are used only for criteria the caller left null, so it acts as a set of fallbacks
     * rather than an override.
     */
    public CategoryFilter defaultFilter;
    public Integer pageSize;

    @Override
    public final HashMap findCategoriesById(FieldSelection fields, CategoryFilterImpl filter) throws ServiceException {
        HashMap byId = new HashMap<>();
        Collection<Category> objects = this.fetchPage(fields, null, filter).getRecords();
        for (Category o : objects) {
            byId.put(o.getId(), o);
        }
        return byId;
    }

    /**
     * Returns the DAO's totalCount paired with the categories from buildCategories, which receives
     * the caller's original fields rather than the translated selection.
     */
    public final PagedResult<Category> fetchPage(FieldSelection fields, SortOrder sort, CategoryFilter filter) throws ServiceException {
        // Criteria left unset fall back to the default filter
        if (this.defaultFilter != null) {
            // Only null criteria are replaced, so an explicit caller value wins: a filter with
            // live=true keeps it even when the default says false. The defaults are written into
            // the caller's own filter object through its setters, so the caller sees them after
            // the call.
            if (filter.getId() == null) filter.setId(defaultFilter.getId());
            if (filter.getDescription() == null) filter.setDescription(defaultFilter.getDescription());
            if (filter.getLive() == null) filter.setLive(defaultFilter.getLive());
            if (filter.getRistoEnabled() == null) filter.setRistoEnabled(defaultFilter.getRistoEnabled());
            if (filter.getClock() == null) filter.setClock(defaultFilter.getClock());
            if (filter.getClockFrom() == null) filter.setClockFrom(defaultFilter.getClockFrom());
            if (filter.getClockTo() == null) filter.setClockTo(defaultFilter.getClockTo());
            if (filter.getZeroClock() == null) filter.setZeroClock(defaultFilter.getZeroClock());
            if (filter.getExternalId() == null) filter.setExternalId(defaultFilter.getExternalId());
            if (filter.getLocal() == null) filter.setLocal(defaultFilter.getLocal());
            if (filter.getInItemList() == null) filter.setInItemList(defaultFilter.getInItemList());
            if (filter.getEnableForSale() == null) filter.setEnableForSale(defaultFilter.getEnableForSale());
            if (filter.getEnableForDelivery() == null) filter.setEnableForDelivery(defaultFilter.getEnableForDelivery());
            if (filter.getCategoryIdOrLocalFilter() == null) filter.setCategoryIdOrLocalFilter(defaultFilter.getCategoryIdOrLocalFilter());
            if (filter.getEnableForSelfOrderMenu() == null) filter.setEnableForSelfOrderMenu(defaultFilter.getEnableForSelfOrderMenu());
            if (filter.getEnableForKiosk() == null) filter.setEnableForKiosk(defaultFilter.getEnableForKiosk());
        }
        // Without a filter, filter_ stays null and the DAO query gets no criteria object.
        ItemSearchFilter filter_ = null;
        if (filter != null) {
            filter_ = new ItemSearchFilter();
            // Criteria are copied one to one onto differently named search fields, for example
            // getClock() into fromPrice, getClockTo() into fromQuantity and getEnableForDelivery()
            // into deleted, so any change on either side must keep these pairings.
            filter_.ids = filter.getId();
            filter_.code = filter.getDescription();
            filter_.active = filter.getLive();
            filter_.visible = filter.getLocal();
            filter_.enabled = filter.getRistoEnabled();
            filter_.fromPrice = filter.getClock();
            filter_.toPrice = filter.getClockFrom();
            filter_.fromQuantity = filter.getClockTo();
            filter_.toQuantity = filter.getZeroClock();
            filter_.tags = filter.getExternalId();
            filter_.taxable = filter.getInItemList();
            filter_.discountable = filter.getEnableForSale();
            filter_.deleted = filter.getEnableForDelivery();
            ItemIdFilter subFilter_ = null;
            // The nested id-or-local criterion becomes an ItemIdFilter only when present;
            // otherwise subFilter is set to null.
            CategoryIdOrLocalFilter subFilter = filter.getCategoryIdOrLocalFilter();
            if (subFilter != null) {
                subFilter_ = new ItemIdFilter();
                subFilter_.ids = subFilter.getId();
                subFilter_.enabled = subFilter.getLocal();
            }
            filter_.subFilter = subFilter_;
            filter_.sellable = filter.getEnableForSelfOrderMenu();
            filter_.stockable = filter.getEnableForKiosk();
        }

        // Field names pass through a fixed list: a name not on it is dropped without error, and a
        // null selection stays null instead of becoming an empty one.
        FieldSelection fields_ = null;
        if (fields != null) {
            fields_ = new FieldSelection();
            if (FieldSelections.isSelected("description", fields)) fields_.put("description", true);
            if (FieldSelections.isSelected("local", fields)) fields_.put("local", true);
            if (FieldSelections.isSelected("externalId", fields)) fields_.put("externalId", true);
            if (FieldSelections.isSelected("position", fields)) fields_.put("position", true);
            if (FieldSelections.isSelected("ristoEnabled", fields)) fields_.put("ristoEnabled", true);
            if (FieldSelections.isSelected("inItemList", fields)) fields_.put("inItemList", true);
            if (FieldSelections.isSelected("enableForSale", fields)) fields_.put("enableForSale", true);
            if (FieldSelections.isSelected("enableForECommerce", fields)) fields_.put("enableForECommerce", true);
            if (FieldSelections.isSelected("enableForMobileCommerce", fields)) fields_.put("enableForMobileCommerce", true);
            if (FieldSelections.isSelected("enableForSelfOrderMenu", fields)) fields_.put("enableForSelfOrderMenu", true);
            if (FieldSelections.isSelected("enableForKiosk", fields)) fields_.put("enableForKiosk", true);
            if (FieldSelections.isSelected("imageUrl", fields)) fields_.put("imageUrl", true);
            if (FieldSelections.isSelected("mobileCommercePosition", fields)) fields_.put("mobileCommercePosition", true);
            if (FieldSelections.isSelected("localizedDescription", fields)) fields_.put("localizedDescription", true);
            if (FieldSelections.isSelected("clock", fields)) fields_.put("clock", true);
            if (FieldSelections.isSelected("lastUpdate", fields)) fields_.put("lastUpdate", true);
            if (FieldSelections.isSelected("live", fields)) fields_.put("live", true);
            if (FieldSelections.isSelected("id", fields)) fields_.put("id", true);
        }

        // Sort keys are copied in the order the caller's keySet yields them, each with its own
        // direction value; unknown keys are dropped, so keys position and foo leave only position.
        SortOrder sort_ = null;
        if (sort != null) {
            sort_ = new SortOrder();
            for (String key : sort.keySet()) {
                if (key.equals("description")) sort_.put("description", sort.get("description"));
                if (key.equals("local")) sort_.put("local", sort.get("local"));
                if (key.equals("externalId")) sort_.put("externalId", sort.get("externalId"));
                if (key.equals("position")) sort_.put("position", sort.get("position"));
                if (key.equals("ristoEnabled")) sort_.put("ristoEnabled", sort.get("ristoEnabled"));
                if (key.equals("inItemList")) sort_.put("inItemList", sort.get("inItemList"));
                if (key.equals("enableForSale")) sort_.put("enableForSale", sort.get("enableForSale"));
                if (key.equals("enableForECommerce")) sort_.put("enableForECommerce", sort.get("enableForECommerce"));
                if (key.equals("enableForMobileCommerce")) sort_.put("enableForMobileCommerce", sort.get("enableForMobileCommerce"));
                if (key.equals("enableForSelfOrderMenu")) sort_.put("enableForSelfOrderMenu", sort.get("enableForSelfOrderMenu"));
                if (key.equals("enableForKiosk")) sort_.put("enableForKiosk", sort.get("enableForKiosk"));
                if (key.equals("imageUrl")) sort_.put("imageUrl", sort.get("imageUrl"));
                if (key.equals("mobileCommercePosition")) sort_.put("mobileCommercePosition", sort.get("mobileCommercePosition"));
                if (key.equals("localizedDescription")) sort_.put("localizedDescription", sort.get("localizedDescription"));
                if (key.equals("clock")) sort_.put("clock", sort.get("clock"));
                if (key.equals("lastUpdate")) sort_.put("lastUpdate", sort.get("lastUpdate"));
                if (key.equals("live")) sort_.put("live", sort.get("live"));
                if (key.equals("id")) sort_.put("id", sort.get("id"));
            }
        }

        try {
            // Only DataAccessException is wrapped; a ServiceException thrown by buildCategories
            // propagates unchanged.
            QueryResult pagedResult_ = dao.query(fields_, sort_, filter_);
            return new PagedResult<>(pagedResult_.totalCount, this.buildCategories(pagedResult_.records, fields));
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }

    /**
     * Turns raw DAO records into Category objects; fields is the caller's selection, so an
     * implementation can check nested selections that were never sent to the DAO.
     */
    public abstract ArrayList<Category> buildCategories(Collection records, FieldSelection fields) throws ServiceException;

}
