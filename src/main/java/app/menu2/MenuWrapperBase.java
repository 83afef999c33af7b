/*
 * Wraps support-library menu items and submenus as platform MenuItem and SubMenu objects, keeping
 * one wrapper per source object, and turns data-access rows into preset-variation or
 * shared-bill-reason entities. The kind field, fixed by the constructor, picks the branch in
 * convertToEntities and copyAllowedFields: 2 selects preset variations, and any other value
 * selects shared bill reasons. The three Object fields change role with the constructor. context
 * can be an Android Context for wrapping or a PresetVariationReader for fetchPresetVariations, and
 * menuItemCache can be a wrapper map, a default filter or a float array. fetchPresetVariations
 * chains default filling, the reader query and convertToEntities into one paged result.
 */
package app.menu2;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.SubMenuWrappers;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.PresetVariationFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationImpl;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReason;
import com.torvifen.fenlevia.bl.risto.entity.impl.SharedBillReasonImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOPresetVariation;
import com.torvifen.fenlevia.dal.risto.entity.DAOSharedBillReason;

import dataaccess.DataAccessException;
import app.dal.filter.QuantityFilter;
import app.dao2.PresetVariationReader;
import query.QueryResult;
import query.FieldSelection;
import query.SortOrder;
import paging.PagedResult;
import service.ServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Subclasses override the empty lifecycle hooks; the concrete methods only use the fields below.
 */
public abstract class MenuWrapperBase
{
    // Selects which entity type the conversion and copy methods handle
    public final int kind;
    /**
     * Holds a SimpleArrayMap once wrapMenuItem runs, a float array after the int constructor, or
     * the default filter read by fetchPresetVariations, which casts it and needs it null or a
     * PresetVariationFilter.
     */
    public Object menuItemCache;
    /**
     * Holds a SimpleArrayMap once wrapSubMenu runs, or an int array of length n after the int
     * constructor.
     */
    public Object subMenuCache;
    /**
     * Cast to Context by the wrap methods and to PresetVariationReader by fetchPresetVariations,
     * so it must hold the type that the method in use expects.
     */
    public Object context;

    /**
     * Both caches start null and are built lazily on the first wrap call.
     */
    public MenuWrapperBase(final Object context, final int kind) {
        this.kind = kind;
        this.context = context;
        this.menuItemCache = null;
        this.subMenuCache = null;
    }

    /**
     * Returns a cached wrapper, so repeated calls with the same SupportMenuItem yield the same
     * MenuItemWrapperICS instance.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            final SupportMenuItem supportMenuItem = (SupportMenuItem)menuItem;
            if (this.menuItemCache == null) {
                this.menuItemCache = new SimpleArrayMap<>();
            }
            // The map is keyed by the source item itself, and a miss returns null, which triggers
            // creation below.
            MenuItem wrapper = (MenuItem)((SimpleArrayMap)this.menuItemCache).get(supportMenuItem);
            if (wrapper == null) {
                wrapper = new MenuItemWrapperICS((Context)this.context, supportMenuItem);
                ((SimpleArrayMap)this.menuItemCache).put(supportMenuItem, wrapper);
            }
            return wrapper;
        }
        // Items that are not SupportMenuItem are passed through unchanged and never cached.
        return menuItem;
    }

    /**
     * Mirrors wrapMenuItem, using the separate subMenuCache so menu-item and submenu wrappers
     * never share a map.
     */
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            final SupportSubMenu supportSubMenu = (SupportSubMenu)subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new SimpleArrayMap<>();
            }
            SubMenu wrapper = (SubMenu)((SimpleArrayMap)this.subMenuCache).get(supportSubMenu);
            if (wrapper == null) {
                // The new wrapper is stored before returning, so the next call with this submenu
                // is a cache hit.
                wrapper = SubMenuWrappers.wrap((Context)this.context, supportSubMenu);
                ((SimpleArrayMap)this.subMenuCache).put(supportSubMenu, wrapper);
            }
            return wrapper;
        }
        return subMenu;
    }
    
    // R8 merged material's IndicatorAnimatorDelegate (float/int array constructor) into this
    // class; its abstract methods have no caller here and the loaders extending it don't need them.
    public void bindIndicator(final Animatable2Compat.AnimationCallback callback) { }
    
    /**
     * Builds a presized list with one entity per row, in the collection's iteration order; an
     * empty collection gives an empty list, and a row of the wrong DAO type fails its cast.
     */
    public ArrayList convertToEntities(final Collection collection, final FieldSelection selection) {
        switch (this.kind) {
            // Preset variations carry description, receipt text, percentage and variation fields
            // on top of the shared fields.
            case 2: {
                final ArrayList<PresetVariation> list = new ArrayList<PresetVariation>(collection.size());
                final Iterator<DAOPresetVariation> iterator = collection.iterator();
                while (iterator.hasNext()) {
                    final DAOPresetVariation daoPresetVariation = iterator.next();
                    final PresetVariation variation = (PresetVariation)new PresetVariationImpl().setDescription(daoPresetVariation.getDescription()).setDescriptionReceipt(daoPresetVariation.getDescriptionReceipt()).setPercentageVariation(daoPresetVariation.getPercentageVariation()).setVariation(daoPresetVariation.getVariation()).setLocalizedDescription(daoPresetVariation.getLocalizedDescription()).setClock(daoPresetVariation.getClock()).setLastUpdate(daoPresetVariation.getLastUpdate()).setLive(daoPresetVariation.getLive()).setId(daoPresetVariation.getId());
                    list.add(variation);
                }
                return list;
            }
            // Kinds 0 and 1 both land here and map rows as shared bill reasons, copying only
            // description, localized description, clock, lastUpdate, live and id.
            default: {
                final ArrayList<SharedBillReason> list2 = new ArrayList<SharedBillReason>(collection.size());
                final Iterator<DAOSharedBillReason> iterator2 = collection.iterator();
                while (iterator2.hasNext()) {
                    final DAOSharedBillReason daoSharedBillReason = iterator2.next();
                    final SharedBillReason reason = (SharedBillReason)new SharedBillReasonImpl().setDescription(daoSharedBillReason.getDescription()).setLocalizedDescription(daoSharedBillReason.getLocalizedDescription()).setClock(daoSharedBillReason.getClock()).setLastUpdate(daoSharedBillReason.getLastUpdate()).setLive(daoSharedBillReason.getLive()).setId(daoSharedBillReason.getId());
                    list2.add(reason);
                }
                return list2;
            }
        }
    }
    
    public void dispose() { }
    
    // Copies only the keys that apply to the current entity kind
    public final SortOrder copyAllowedFields(final SortOrder sortOrder) {
        // A null sortOrder yields null rather than an empty SortOrder.
        switch (this.kind) {
            case 2: {
                SortOrder copy = null;
                if (sortOrder != null) {
                    copy = new SortOrder();
                    // Keys outside the allowed set are dropped. For example, with kind 2, keys
                    // {description, price} copy only description, while other kinds would also
                    // drop percentageVariation.
                    for (final String s : sortOrder.keySet()) {
                        if (s.equals("description")) {
                            copy.put("description", sortOrder.get("description"));
                        }
                        if (s.equals("descriptionReceipt")) {
                            copy.put("descriptionReceipt", sortOrder.get("descriptionReceipt"));
                        }
                        if (s.equals("percentageVariation")) {
                            copy.put("percentageVariation", sortOrder.get("percentageVariation"));
                        }
                        if (s.equals("variation")) {
                            copy.put("variation", sortOrder.get("variation"));
                        }
                        if (s.equals("localizedDescription")) {
                            copy.put("localizedDescription", sortOrder.get("localizedDescription"));
                        }
                        if (s.equals("clock")) {
                            copy.put("clock", sortOrder.get("clock"));
                        }
                        if (s.equals("lastUpdate")) {
                            copy.put("lastUpdate", sortOrder.get("lastUpdate"));
                        }
                        if (s.equals("live")) {
                            copy.put("live", sortOrder.get("live"));
                        }
                        if (s.equals("id")) {
                            copy.put("id", sortOrder.get("id"));
                        }
                    }
                }
                // The copy keeps the caller's values, so sort directions survive the filtering.
                return copy;
            }
            default: {
                SortOrder copy2 = null;
                if (sortOrder != null) {
                    copy2 = new SortOrder();
                    for (final String s2 : sortOrder.keySet()) {
                        if (s2.equals("description")) {
                            copy2.put("description", sortOrder.get("description"));
                        }
                        if (s2.equals("localizedDescription")) {
                            copy2.put("localizedDescription", sortOrder.get("localizedDescription"));
                        }
                        if (s2.equals("clock")) {
                            copy2.put("clock", sortOrder.get("clock"));
                        }
                        if (s2.equals("lastUpdate")) {
                            copy2.put("lastUpdate", sortOrder.get("lastUpdate"));
                        }
                        if (s2.equals("live")) {
                            copy2.put("live", sortOrder.get("live"));
                        }
                        if (s2.equals("id")) {
                            copy2.put("id", sortOrder.get("id"));
                        }
                    }
                }
                return copy2;
            }
        }
    }
    
    // Fills unset values from the default filter in menuItemCache, then queries the reader held in context
    public final PagedResult fetchPresetVariations(final PresetVariationFilterImpl filter) throws ServiceException {
        // When no default filter is stored, the caller's filter is used exactly as given.
        final PresetVariationFilter presetVariationFilter = (PresetVariationFilter)this.menuItemCache;
        if (presetVariationFilter != null) {
            // Only null fields take defaults, so values the caller set always win; the filter
            // object is changed in place.
            if (filter.getId() == null) {
                filter.setId(presetVariationFilter.getId());
            }
            if (filter.getLive() == null) {
                filter.setLive(presetVariationFilter.getLive());
            }
            if (filter.getClock() == null) {
                filter.setClock(presetVariationFilter.getClock());
            }
            if (filter.getClockFrom() == null) {
                filter.setClockFrom(presetVariationFilter.getClockFrom());
            }
            if (filter.getClockTo() == null) {
                filter.setClockTo(presetVariationFilter.getClockTo());
            }
            if (filter.getZeroClock() == null) {
                filter.setZeroClock(presetVariationFilter.getZeroClock());
            }
        }
        // Each filter value goes into one QuantityFilter field in the order id, live, clock,
        // clockFrom, clockTo, zeroClock.
        final QuantityFilter quantityFilter = new QuantityFilter();
        quantityFilter.ids = filter.getId();
        quantityFilter.active = filter.getLive();
        quantityFilter.fromQuantity = filter.getClock();
        quantityFilter.toQuantity = filter.getClockFrom();
        quantityFilter.fromPrice = filter.getClockTo();
        quantityFilter.toPrice = filter.getZeroClock();
        // Because copyAllowedFields returns null for null input, no sort order reaches the reader.
        final SortOrder copyAllowedFields = this.copyAllowedFields(null);
        try {
            // The query result's total count and its converted records are paired in the
            // PagedResult, and the list's element type follows the kind branch.
            final QueryResult result = ((PresetVariationReader)this.context).selectVariations(null, copyAllowedFields, quantityFilter);
            return new PagedResult<>(result.totalCount, this.convertToEntities(result.records, null));
        }
        catch (DataAccessException reason) {
            // Data-access failures are rethrown as ServiceException, with the original as cause.
            throw new ServiceException(reason);
        }
    }
    
    public void initialize() { }
    
    public void onClose() { }
    
    public void refresh() { }
    
    public void reload() { }
    
    /**
     * Sets kind 0 for the wrapping role; both caches stay at their default null.
     */
    public MenuWrapperBase(final Context context) {
        super();
        this.kind = 0;
        this.context = context;
    }
    
    /**
     * Sets kind 1 and leaves context null, so the wrap methods and fetchPresetVariations cannot be
     * used with this instance.
     */
    public MenuWrapperBase(final int n) {
        super();
        this.kind = 1;
        // Two floats per entry: n = 3 gives six floats and three ints, and a negative n throws
        // NegativeArraySizeException.
        this.menuItemCache = new float[n * 2];
        this.subMenuCache = new int[n];
    }
}
