/*
 * Serves price queries by merging the loader's default filter into the request, translating
 * criteria, field selection and sort order into the repository's terms, and running one query on
 * priceSource. loadSalesModes then turns the records into PriceImpl entities. When salesModeLoader
 * is set and salesMode is selected, it loads the distinct referenced sales modes in batches of
 * batchSize through the SalesModeService. Each price is linked to its sales mode or to an id-only
 * placeholder, and the total count comes straight from the query result.
 */
package app.catalog;

import app.dao2.SqlitePriceDao;
import app.dal.filter.CourseFilter2;
import loaders.PriceReader;
import loaders.SalesModeService;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.PriceFilter;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOPrice;
import repository.PriceRepository;
import paging.PagedResult;
import query.QueryResult;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class PriceLoader implements PriceReader {
    /**
     * This field is public and is not set by the constructor; it must be assigned before
     * fetchPrices for salesMode selections to load full sales modes, otherwise each price gets
     * only an id placeholder.
     */
    @Nullable
    public SalesModeService salesModeLoader;
    @NotNull
    public final PriceRepository priceSource;
    /**
     * Holds default criteria, each of which fills a criterion the request leaves null; a null
     * filter adds nothing.
     */
    @Nullable
    public final PriceFilter filter;
    
    /**
     * Sets the maximum number of sales mode ids per request in loadSalesModes; null sends all ids
     * in one request.
     */
    @Nullable
    public final Integer batchSize;
    /**
     * localFilter is changed in place, so after the call its null criteria hold the defaults and
     * the caller's filter object carries the merged values.
     */
    @Override
    @NotNull
    public final PagedResult fetchPrices(@Nullable FieldSelection fieldSelection, @Nullable SortOrder sortOrder, @NotNull PriceFilterImpl localFilter) throws ServiceException {
        // Fill in every criterion left unset from the loader's own filter
        if (this.filter != null) { 
            if(localFilter.id == null) localFilter.id = this.filter.getId();
            if(localFilter.idItem == null) localFilter.idItem = this.filter.getIdItem();
            if(localFilter.idSalesMode == null) localFilter.idSalesMode = this.filter.getIdSalesMode();            
            if(localFilter.idSku == null) localFilter.idSku = this.filter.getIdSku();            
            if(localFilter.idOptionValueBinding == null) localFilter.idOptionValueBinding = this.filter.getIdOptionValueBinding();            
            if(localFilter.pending == null) localFilter.pending = this.filter.getPending();            
            if(localFilter.idCourseChoice == null) localFilter.idCourseChoice = this.filter.getIdCourseChoice();            
            if(localFilter.live == null) localFilter.live = this.filter.getLive();            
            if(localFilter.clock == null) localFilter.clock = this.filter.getClock();            
            if(localFilter.clockFrom == null) localFilter.clockFrom = this.filter.getClockFrom();            
            if(localFilter.clockTo == null) localFilter.clockTo = this.filter.getClockTo();            
            if(localFilter.zeroClock == null) localFilter.zeroClock = this.filter.getZeroClock();            
            if(localFilter.local == null) localFilter.local = this.filter.getLocal();            
            if(localFilter.active == null) localFilter.active = this.filter.getActive();            
            if(localFilter.promotional == null) localFilter.promotional = this.filter.getPromotional();            
            if(localFilter.archived == null) localFilter.archived = this.filter.getArchived();            
        }
        // The merged criteria are copied one to one into CourseFilter2 fields under other names,
        // for example idItem into names and clock into fromPrice. This pairing decides what
        // priceSource filters on, so any new criterion needs its own assignment here.
        CourseFilter2 thisFilter = new CourseFilter2();
        thisFilter.ids = localFilter.id;
        thisFilter.names = localFilter.idItem;
        thisFilter.codes = localFilter.idSalesMode;
        thisFilter.tags = localFilter.idSku;
        thisFilter.departmentIds = localFilter.idOptionValueBinding;
        thisFilter.categoryIds = localFilter.idCourseChoice;
        thisFilter.active = localFilter.pending;
        thisFilter.visible = localFilter.live;
        thisFilter.fromPrice = localFilter.clock;
        thisFilter.toPrice = localFilter.clockFrom;
        thisFilter.fromQuantity = localFilter.clockTo;
        thisFilter.toQuantity = localFilter.zeroClock;
        thisFilter.enabled = localFilter.local;
        thisFilter.archived = localFilter.active;
        thisFilter.deleted = localFilter.promotional;
        thisFilter.locked = localFilter.archived;
        SortOrder daoSortOrder = null;
        FieldSelection daoFieldSelection = null;
        // A null selection is passed on as null; otherwise only the listed price fields are copied
        // and any other key is dropped.
        if (fieldSelection != null) {
            FieldSelection selection = new FieldSelection();
            if(FieldSelections.isSelected("idItem", fieldSelection)) selection.put("idItem", true);             
            if(FieldSelections.isSelected("idSalesMode", fieldSelection)) selection.put("idSalesMode", true);             
            if(FieldSelections.isSelected("idSku", fieldSelection)) selection.put("idSku", true);             
            if(FieldSelections.isSelected("idOptionValueBinding", fieldSelection)) selection.put("idOptionValueBinding", true);             
            // Selecting salesMode also requests idSalesMode, the key loadSalesModes needs to find
            // and link each sales mode.
            if(FieldSelections.isSelected("salesMode", fieldSelection)) selection.put("idSalesMode", true);             
            if(FieldSelections.isSelected("idCourseChoice", fieldSelection)) selection.put("idCourseChoice", true);             
            if(FieldSelections.isSelected("price", fieldSelection)) selection.put("price", true);             
            if(FieldSelections.isSelected("percentagePrice", fieldSelection)) selection.put("percentagePrice", true);             
            if(FieldSelections.isSelected("local", fieldSelection)) selection.put("local", true);             
            if(FieldSelections.isSelected("clock", fieldSelection)) selection.put("clock", true);             
            if(FieldSelections.isSelected("lastUpdate", fieldSelection)) selection.put("lastUpdate", true);             
            if(FieldSelections.isSelected("live", fieldSelection)) selection.put("live", true);             
            if(FieldSelections.isSelected("id", fieldSelection)) selection.put("id", true);             
            daoFieldSelection = selection;
        }
        // Only keys that name price columns are copied with their direction; unknown keys,
        // including salesMode, are dropped, and a null sortOrder stays null.
        if (sortOrder != null) {
            SortOrder order = new SortOrder();
            for (String it : sortOrder.keySet()) {
                if (it.equals("idItem")) {
                    order.put("idItem", sortOrder.get("idItem"));
                }
                if (it.equals("idSalesMode")) {
                    order.put("idSalesMode", sortOrder.get("idSalesMode"));
                }
                if (it.equals("idSku")) {
                    order.put("idSku", sortOrder.get("idSku"));
                }
                if (it.equals("idOptionValueBinding")) {
                    order.put("idOptionValueBinding", sortOrder.get("idOptionValueBinding"));
                }
                if (it.equals("idCourseChoice")) {
                    order.put("idCourseChoice", sortOrder.get("idCourseChoice"));
                }
                if (it.equals("price")) {
                    order.put("price", sortOrder.get("price"));
                }
                if (it.equals("percentagePrice")) {
                    order.put("percentagePrice", sortOrder.get("percentagePrice"));
                }
                if (it.equals("local")) {
                    order.put("local", sortOrder.get("local"));
                }
                if (it.equals("clock")) {
                    order.put("clock", sortOrder.get("clock"));
                }
                if (it.equals("lastUpdate")) {
                    order.put("lastUpdate", sortOrder.get("lastUpdate"));
                }
                if (it.equals("live")) {
                    order.put("live", sortOrder.get("live"));
                }
                if (it.equals("id")) {
                    order.put("id", sortOrder.get("id"));
                }
            }
            daoSortOrder = order;
        }
        
        try {
            QueryResult result = priceSource.query(daoFieldSelection, daoSortOrder, thisFilter);
            // The original fieldSelection, not the DAO one, is passed on so that loadSalesModes
            // can see the salesMode key and its sub-selection.
            return new PagedResult(result.totalCount, this.loadSalesModes(result.records, fieldSelection));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }
    /**
     * Converts price records to entities in record order; every record must be a DAOPrice, since
     * each one is cast without a check.
     */
    public final ArrayList loadSalesModes(Collection daoRecords, FieldSelection fieldSelection) throws ServiceException {
        HashMap<String, SalesMode> salesModesById = null;
        if (this.salesModeLoader != null && FieldSelections.isSelected("salesMode", fieldSelection)) {
            HashMap fetched = new HashMap();
            ArrayList salesModeIds = new ArrayList<>();
            for (Object obj : daoRecords) {
                // Collects distinct non-null sales mode ids in first-seen order, so each id is
                // requested once.
                if (((DAOPrice)obj).getIdSalesMode() != null && !salesModeIds.contains(((DAOPrice)obj).getIdSalesMode())) {
                    salesModeIds.add(((DAOPrice)obj).getIdSalesMode());
                }
            }
            // With no ids nothing is requested and salesModesById stays null.
            if (salesModeIds.size() > 0) {
                FieldSelection sl2 = FieldSelections.subSelection("salesMode", fieldSelection);
                SalesModeFilterImpl slf2 = new SalesModeFilterImpl();
                Integer offset = 0;
                Integer limit = this.batchSize;
                // Load the referenced sales modes in batches of at most limit ids
                do {
                    // A null batchSize makes the whole id list one batch.
                    limit = limit == null ? salesModeIds.size() : limit;
                    // The end index is clamped to the list size: with 7 ids, limit 3 and offset 6,
                    // offset + limit is 9, so the slice holds only the seventh id.
                    List slice = salesModeIds.subList(offset, (offset + limit <= salesModeIds.size()) ? (offset + limit) : salesModeIds.size());
                    slf2.ids = (String[]) slice.toArray(new String[slice.size()]);
                    // Each batch's result map from the SalesModeService is merged into one map
                    // keyed by sales mode id.
                    fetched.putAll(salesModeLoader.mapSalesModesById(sl2, slf2));
                    // advance the offset by the batch size
                    offset = android.support.v4.media.a_2.nextOffset(limit, offset);
                } while (offset < salesModeIds.size());
                salesModesById = fetched;
            }
        }
        ArrayList<Price> itemized = new ArrayList<Price>(daoRecords.size());
        for (Object opt : daoRecords) {
            Price pi = new PriceImpl().setIdItem(((DAOPrice)opt).getIdItem())
                    .setIdSalesMode(((DAOPrice)opt).getIdSalesMode())
                    .setIdSku(((DAOPrice)opt).getIdSku())
                    .setIdOptionValueBinding(((DAOPrice)opt).getIdOptionValueBinding());
            SalesMode salesMode;
            String idSalesMode = ((DAOPrice)opt).getIdSalesMode();
            if (idSalesMode != null && salesModesById != null) {
                salesMode = salesModesById.get(idSalesMode);
            } else {
                salesMode = null;
            }
            // A sales mode id with no loaded entry, because loading was off or the loader returned
            // nothing for it, gets a SalesModeImpl holding only that id; a null id keeps salesMode
            // null.
            if (salesMode == null && idSalesMode != null) {
                salesMode = (SalesMode) new SalesModeImpl().setId(idSalesMode);
            }
            itemized.add((Price) pi.setSalesMode(salesMode)
                    .setIdCourseChoice(((DAOPrice)opt).getIdCourseChoice())
                    .setPrice(((DAOPrice)opt).getPrice())
                    .setPercentagePrice(((DAOPrice)opt).getPercentagePrice())
                    .setLocal(((DAOPrice)opt).getLocal())
                    .setClock(((DAOPrice)opt).getClock())
                    .setLastUpdate(((DAOPrice)opt).getLastUpdate())
                    .setLive(((DAOPrice)opt).getLive())
                    .setId(((DAOPrice)opt).getId())
            );
        }
        // The working list itself is returned, not a copy.
        return itemized;
    }
    /**
     * The SqlitePriceDao is kept as the PriceRepository used by fetchPrices; filter and batchSize
     * may be null.
     */
    public PriceLoader(@NotNull SqlitePriceDao priceSource, @Nullable PriceFilterImpl filter,
            @Nullable Integer batchSize) {
        this.priceSource = priceSource;
        this.filter = filter;
        this.batchSize = batchSize;
    }
}
