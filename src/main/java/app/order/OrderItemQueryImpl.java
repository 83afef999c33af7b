package app.order;

import app.sqlite.SqliteOrderItemDao;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemFilter;
import he.OrderItemFilter2;
import query.QueryResult;
import paging.PagedResult;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An order-item query over SQLite. It adds filter defaults, field translation and linking of menu
 * rows to their parent item.
 */
public final class OrderItemQueryImpl extends OrderItemEnricher {

    public OrderItemQueryImpl(SqliteOrderItemDao fieldProvider) {
        this.recordMapper = fieldProvider;
        this.orderItemFilter = null;
        this.batchSize = null;
    }

    @Override
    public final QueryResult queryOrderItems(FieldSelection fields, OrderItemFilter otherFilter) {
        // ServiceException is checked but the overridden signature declares none, so it is rethrown unchecked
        try {
            // This is an alias, not a copy, so filling in defaults modifies the caller's filter.
            // otherFilter must be non-null.
            OrderItemFilter filter = otherFilter;

            if (orderItemFilter != null) {
                if (filter.getId() == null) {
                    filter.setId(orderItemFilter.getId());
                }
                if (filter.getIdOrder() == null) {
                    filter.setIdOrder(orderItemFilter.getIdOrder());
                }
                if (filter.getIdSku() == null) {
                    filter.setIdSku(orderItemFilter.getIdSku());
                }
                if (filter.getIdMenuOrderItem() == null) {
                    filter.setIdMenuOrderItem(orderItemFilter.getIdMenuOrderItem());
                }
                if (filter.getClock() == null) {
                    filter.setClock(orderItemFilter.getClock());
                }
                if (filter.getClockFrom() == null) {
                    filter.setClockFrom(orderItemFilter.getClockFrom());
                }
                if (filter.getClockTo() == null) {
                    filter.setClockTo(orderItemFilter.getClockTo());
                }
                if (filter.getZeroClock() == null) {
                    filter.setZeroClock(orderItemFilter.getZeroClock());
                }
                if (filter.getLive() == null) {
                    filter.setLive(orderItemFilter.getLive());
                }

            }
            OrderItemFilter2 where = new OrderItemFilter2();
            where.ids = filter.getId();
            where.idOrders = filter.getIdOrder();
            where.idSkus = filter.getIdSku();
            where.idMenuOrderItems = filter.getIdMenuOrderItem();
            where.clockGreaterThan = filter.getClock();
            where.clockAfter = filter.getClockFrom();
            where.clockUpTo = filter.getClockTo();
            where.clockEquals = filter.getZeroClock();
            where.live = filter.getLive();

            FieldSelection selection_ = null;
            if (fields != null) {
                selection_ = new FieldSelection();
                // convert the idOrder property to idOrder
                if (FieldSelections.contains("idOrder", fields)) {
                    selection_.put("idOrder", Boolean.TRUE);
                }
                // convert the updated property to updated
                if (FieldSelections.contains("updated", fields)) {
                    selection_.put("updated", Boolean.TRUE);
                }
                // convert the quantity property to quantity
                if (FieldSelections.contains("quantity", fields)) {
                    selection_.put("quantity", Boolean.TRUE);
                }
                // convert the course property to course
                if (FieldSelections.contains("course", fields)) {
                    selection_.put("course", Boolean.TRUE);
                }
                // convert the price property to price
                if (FieldSelections.contains("price", fields)) {
                    selection_.put("price", Boolean.TRUE);
                }
                // convert the rowNumber property to rowNumber
                if (FieldSelections.contains("rowNumber", fields)) {
                    selection_.put("rowNumber", Boolean.TRUE);
                }
                // convert the idSku property to idSku
                if (FieldSelections.contains("idSku", fields)) {
                    selection_.put("idSku", Boolean.TRUE);
                }
                // convert the sku property to idSku
                if (FieldSelections.contains("sku", fields)) {
                    selection_.put("idSku", Boolean.TRUE);
                }
                // convert the note property to note
                if (FieldSelections.contains("note", fields)) {
                    selection_.put("note", Boolean.TRUE);
                }
                // convert the paidQuantity property to paidQuantity
                if (FieldSelections.contains("paidQuantity", fields)) {
                    selection_.put("paidQuantity", Boolean.TRUE);
                }
                // convert the salesMode property to idSalesMode
                if (FieldSelections.contains("salesMode", fields)) {
                    selection_.put("idSalesMode", Boolean.TRUE);
                }
                // convert the idSalesMode property to idSalesMode
                if (FieldSelections.contains("idSalesMode", fields)) {
                    selection_.put("idSalesMode", Boolean.TRUE);
                }
                // convert the idUser property to idUser
                if (FieldSelections.contains("idUser", fields)) {
                    selection_.put("idUser", Boolean.TRUE);
                }
                // convert the user property to idUser
                if (FieldSelections.contains("user", fields)) {
                    selection_.put("idUser", Boolean.TRUE);
                }
                // convert the menu property to menu
                if (FieldSelections.contains("menu", fields)) {
                    selection_.put("menu", Boolean.TRUE);
                }
                // convert the idMenuOrderItem property to idMenuOrderItem
                if (FieldSelections.contains("idMenuOrderItem", fields)) {
                    selection_.put("idMenuOrderItem", Boolean.TRUE);
                }
                // convert the idMenuCourse property to idMenuCourse
                if (FieldSelections.contains("idMenuCourse", fields)) {
                    selection_.put("idMenuCourse", Boolean.TRUE);
                }
                // convert the menuCourse property to idMenuCourse
                if (FieldSelections.contains("menuCourse", fields)) {
                    selection_.put("idMenuCourse", Boolean.TRUE);
                }
                // convert the multiplier property to multiplier
                if (FieldSelections.contains("multiplier", fields)) {
                    selection_.put("multiplier", Boolean.TRUE);
                }
                // convert the menuNumber property to menuNumber
                if (FieldSelections.contains("menuNumber", fields)) {
                    selection_.put("menuNumber", Boolean.TRUE);
                }
                // convert the weight property to weight
                if (FieldSelections.contains("weight", fields)) {
                    selection_.put("weight", Boolean.TRUE);
                }
                // convert the composition property to composition
                if (FieldSelections.contains("composition", fields)) {
                    selection_.put("composition", Boolean.TRUE);
                }
                // convert the componentPrice property to componentPrice
                if (FieldSelections.contains("componentPrice", fields)) {
                    selection_.put("componentPrice", Boolean.TRUE);
                }
                // convert the idOrderTag property to idOrderTag
                if (FieldSelections.contains("idOrderTag", fields)) {
                    selection_.put("idOrderTag", Boolean.TRUE);
                }
                // convert the orderTag property to idOrderTag
                if (FieldSelections.contains("orderTag", fields)) {
                    selection_.put("idOrderTag", Boolean.TRUE);
                }
                // convert the variation property to variation
                if (FieldSelections.contains("variation", fields)) {
                    selection_.put("variation", Boolean.TRUE);
                }
                // convert the percentageVariation property to percentageVariation
                if (FieldSelections.contains("percentageVariation", fields)) {
                    selection_.put("percentageVariation", Boolean.TRUE);
                }
                // convert the variationType property to variationType
                if (FieldSelections.contains("variationType", fields)) {
                    selection_.put("variationType", Boolean.TRUE);
                }
                // convert the idPresetVariation property to idPresetVariation
                if (FieldSelections.contains("idPresetVariation", fields)) {
                    selection_.put("idPresetVariation", Boolean.TRUE);
                }
                // convert the clock property to clock
                if (FieldSelections.contains("clock", fields)) {
                    selection_.put("clock", Boolean.TRUE);
                }
                // convert the lastUpdate property to lastUpdate
                if (FieldSelections.contains("lastUpdate", fields)) {
                    selection_.put("lastUpdate", Boolean.TRUE);
                }
                // convert the live property to live
                if (FieldSelections.contains("live", fields)) {
                    selection_.put("live", Boolean.TRUE);
                }
                // convert the id property to id
                if (FieldSelections.contains("id", fields)) {
                    selection_.put("id", Boolean.TRUE);
                }
            }
            QueryResult result;
            try {
                // No sort order is passed, so the result order is whatever the data layer returns.
                PagedResult paged = ((SqliteOrderItemDao) recordMapper).queryOrderItems(selection_, null,
                        where);
                // This is given the caller's original field names, not the translated ones.
                ArrayList enriched = enrichOrderItems(paged.records, fields);
                result = new PagedResult<>(paged.totalCount, enriched);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
            // This links each item to its menu parent, but only when the parent is in this same
            // result set; otherwise the link is left unset. The search is quadratic in result
            // size. search.getId() must be non-null, or this throws NullPointerException.
            if (result.getRecords() != null) {
                for (Object record : result.getRecords()) {
                    OrderItem menuUnit = (OrderItem) record;
                    if (menuUnit.getIdMenuOrderItem() != null) {
                        for (OrderItem search : (Collection<OrderItem>) result.getRecords()) {
                            if (search.getId().equals(menuUnit.getIdMenuOrderItem())) {
                                menuUnit.setMenuOrderItem(search);
                                break;
                            }
                        }
                    }
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, including the checked ServiceException, leaves this method unwrapped.
            // Callers cannot catch ServiceException by type without the compiler objecting.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased, so a checked
     * exception is thrown without being declared. The return type only lets callers write "throw",
     * and the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
