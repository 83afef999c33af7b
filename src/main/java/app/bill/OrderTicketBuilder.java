/*
 * Splits an order's ticket lines into one order ticket per workstation and returns them in a map
 * keyed by workstation id. For every live, active workstation and every line, it looks up that
 * workstation's bindings for the line's item, falling back to the item's category, and each
 * binding found files the line under its course on that workstation's ticket. A ticket is created
 * the first time its workstation receives a line, with header text taken from the order, the
 * optional document order, the table and stored settings. Afterwards, tickets without a non-global
 * line are dropped, courses are sorted, and, when configured, courses without production lines are
 * removed.
 */
package app.bill;

import android.database.sqlite.SQLiteDatabase;

import app.database.SharedDatabase;
import app.helpers.EntityMapper;
import app.helpers.ResourceUtils;
import app.printer2.PrinterException;
import app.reconciliation.SyncServiceException;
import app.resources.StringResources;
import app.ticket.RistoConfiguration;
import app.ticket.SettingKey;

import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersSettingsValue;
import com.torvifen.fenlevia.app.db.settings.entity.OrdersSettingsValue;
import com.torvifen.fenlevia.bl.bill.entity.DocumentOrder;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.DeliveryMode;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.PrepaymentStatus;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.postazioni.entity.enumeration.BindingType;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationBindingFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.LinePerCourse;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.impl.LinePerCourseImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderTicketImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableFilterImpl;
import com.torvifen.fenlevia.manager.AppConfigManager;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import query.QueryResult;
import service.ServiceException;

/**
 * Keeps no state; buildTickets is static and reads no fields, so it works without INSTANCE.
 */
public final class OrderTicketBuilder  {

    public static final OrderTicketBuilder INSTANCE = new OrderTicketBuilder();

    /**
     * order is dereferenced whenever a ticket is created, and each line's sku and item are
     * dereferenced, so none may be null; order1 may be null, which leaves the delivery, contact,
     * due time, payment and channel texts null.
     */
    public static HashMap buildTickets(Order order, List orderTicketLines,
                                       DocumentOrder order1) throws PrinterException, ServiceException {
        Intrinsics.checkNotNullParameter(orderTicketLines, "orderTicketLines");
        try {
            // One ticket per workstation id; a HashMap gives no ordering, so callers must not rely
            // on the order of the returned tickets.
            final HashMap<String, OrderTicket> orderTickets = new HashMap<>();

            WorkstationFilterImpl workstationFilter = new WorkstationFilterImpl();
            // Workstations that are not both live and active get no ticket, even if bindings point
            // at them.
            workstationFilter.live = workstationFilter.active = Boolean.TRUE;

            StorageHandle.getInstance().getClass();
            QueryResult result1 = StorageHandle.queryWorkstations(
                    workstationFilter);

            // result1 is walked again further down to check the other workstations for a second
            // production binding.
            final Iterator iterator = result1.getRecords().iterator();

            while (iterator.hasNext()) {
                Workstation workstation = (Workstation) iterator.next();
                final Iterator lineIterator = orderTicketLines.iterator();

                while (lineIterator.hasNext()) {
                    OrderTicketLine orderTicketLine = (OrderTicketLine) lineIterator.next();
                    WorkstationBindingFilterImpl bindingFilter = new WorkstationBindingFilterImpl();

                    Boolean flag = bindingFilter.live = Boolean.TRUE;

                    bindingFilter.idWorkstation = new String[]{workstation.getId()};
                    bindingFilter.idItem = new String[]{orderTicketLine.getSku().getItem().getId()};

                    StorageHandle.getInstance().getClass();
                    QueryResult result = StorageHandle.queryWorkstationBindings(
                            bindingFilter);
                    // Only a count of exactly zero triggers the category fallback; a null count
                    // keeps the item query's records as they are.
                    Integer totalCount = result.getTotalCount();

                    // no binding for the item: fall back to the bindings of its category
                    if (totalCount != null && totalCount == 0) {
                        bindingFilter = new WorkstationBindingFilterImpl();
                        bindingFilter.live = flag;
                        bindingFilter.idWorkstation = new String[]{workstation.getId()};
                        bindingFilter.idCategory = new String[]{orderTicketLine.getSku().getItem().getIdCategory()};
                        StorageHandle.getInstance().getClass();
                        result = StorageHandle.queryWorkstationBindings(
                                bindingFilter);
                    }

                    String idPrinter;
                    OrderTicket orderTicket;
                    // Every binding returned files the line again, so a line with two bindings on
                    // the same workstation is added to that ticket twice, once per binding type.
                    final Iterator bindingIterator = result.getRecords().iterator();



                    while (bindingIterator.hasNext()) {
                        WorkstationBinding binding = (WorkstationBinding) bindingIterator.next();

                        // A production binding must be unique across the live, active
                        // workstations; each other one is queried for a binding of the same kind.
                        if (Intrinsics.areEqual(binding.getBindingType(), BindingType.PRODUCTION.toString())) {

                            final Iterator workstationIterator = result1.getRecords().iterator();

                            // a production binding must not exist on any other workstation
                            while (workstationIterator.hasNext()) {
                                Workstation workstation1 = (Workstation) workstationIterator.next();
                                if (!Intrinsics.areEqual(workstation1.getId(), workstation.getId())) {
                                    bindingFilter = new WorkstationBindingFilterImpl();
                                    bindingFilter.live = flag;
                                    idPrinter = workstation1.getId();
                                    bindingFilter.idWorkstation = new String[]{idPrinter};
                                    // The other workstations are queried by the same key this
                                    // binding uses: by item id when the binding names an item,
                                    // otherwise by category.
                                    if (binding.getIdItem() != null) {
                                        bindingFilter.idItem = new String[]{orderTicketLine.getSku().getItem().getId()};
                                    } else {
                                        bindingFilter.idCategory = new String[]{orderTicketLine.getSku().getItem().getIdCategory()};
                                    }

                                    StorageHandle.getInstance().getClass();
                                    final Iterator otherBindingIterator = StorageHandle.queryWorkstationBindings
                                            (bindingFilter).getRecords().iterator();

                                    while (otherBindingIterator.hasNext()) {
                                        WorkstationBinding item = (WorkstationBinding) otherBindingIterator.next();
                                        if (Intrinsics.areEqual(item.getBindingType(),
                                                BindingType.PRODUCTION.toString())) {
                                            // PrinterException is not caught by the handler at the
                                            // end, so this reaches the caller unchanged and no
                                            // tickets are returned.
                                            throw new PrinterException(PrinterException.PRINT_MULTIPLE_PRODUCTION_WORKSTATION);
                                        }
                                    }
                                }
                            }
                        }

                        // The map key comes from the binding's own workstation, which the filter
                        // ties to the current workstation, and the same key is used when storing
                        // below.
                        if (orderTickets.containsKey(binding.getWorkstation().getId())) {
                            String idWorkstation = binding.getWorkstation().getId();
                            orderTicket = orderTickets.get(idWorkstation);
                            Intrinsics.checkNotNull(orderTicket);
                        } else {

                            // The table is looked up only when the order names one; its name goes
                            // on the ticket header.
                            Table table = null;
                            if (order.getIdTable() != null) {
                                TableFilterImpl tableFilter = new TableFilterImpl();
                                tableFilter.setId(new String[]{order.getIdTable()});
                                StorageHandle.getInstance().getClass();

                                QueryResult qResult = null;
                                // The shared database is released in the finally block, so it is
                                // handed back even when queryTables throws.
                                SQLiteDatabase database = SharedDatabase.getInstance().acquire();

                                try {
                                    qResult = StorageHandle.queryTables(tableFilter, database);
                                } finally {
                                    SharedDatabase.getInstance().release();
                                }

                                Integer tableCount = qResult.getTotalCount();
                                // Only an exact single match is used; zero or several matches
                                // leave the table, and so the table name, null.
                                if (tableCount != null && tableCount == 1) {
                                    table = (Table) qResult.getRecords().iterator().next();
                                }

                            }

                            String externalDesc = null;
                            // Delivery and pickup orders take their destination text from the
                            // document order alone; every other mode also needs the external
                            // orders and orders settings.
                            if (order1 != null) {
                                if (order1.getDeliveryMode() == DeliveryMode.DELIVERY
                                        || order1.getDeliveryMode() == DeliveryMode.PICKUP) {
                                    externalDesc = androidx.emoji2.text.n_2.deliveryDestination(order1);
                                } else {
                                    try {
                                        // the settings lookup throws ServiceException without declaring it
                                        if (false) {
                                            throw (ServiceException) null;
                                        }
                                        StorageHandle storageHandle = StorageHandle.getInstance();
                                        SettingKey.ExternalOrdersSettings externalSettingsKey = SettingKey.ExternalOrdersSettings.INSTANCE;
                                        storageHandle.getClass();
                                        ExternalOrdersSettingsValue externalSettings = (ExternalOrdersSettingsValue)
                                                StorageHandle.execute(externalSettingsKey);
                                        storageHandle = StorageHandle.getInstance();
                                        SettingKey.OrdersSettings ordersSettingsKey = SettingKey.OrdersSettings.INSTANCE;
                                        storageHandle.getClass();
                                        OrdersSettingsValue ordersSettings = (OrdersSettingsValue)
                                                StorageHandle.execute(ordersSettingsKey);
                                        // If either setting is missing, the destination text stays
                                        // null rather than failing.
                                        if (externalSettings != null && ordersSettings != null) {
                                            externalDesc =
                                                    androidx.emoji2.text.n_2.otherDeliveryDestination(order1, externalSettings, ordersSettings);
                                        }
                                    } catch (ServiceException after) {
                                        // The ServiceException is wrapped in a
                                        // SyncServiceException, which the handler at the end turns
                                        // into PrinterException.UNKNOW without the message.
                                        String message = after.getLocalizedMessage();
                                        throw new SyncServiceException(message, after);
                                    }
                                }
                            } else {
                                externalDesc = null;
                            }

                            User user = order.getUser();
                            LinkedList linesPerCourse = (new LinkedList());
                            Integer seatsBusy = order.getSeatsBusy();
                            // A new ticket starts as non-production; it becomes production below
                            // once a line from a production binding is added to it.
                            Boolean prod = false;
                            idPrinter = binding.getWorkstation().getIdPrinter();
                            String orderExtraInfo = null;
                            String orderInfo = order1 != null ? androidx.emoji2.text.n_2.customerContact(order1) : null;
                            if (order1 != null) {
                                orderExtraInfo = androidx.emoji2.text.n_2.dueTimeText(order1);
                            }

                            String paymentStatus;
                            // Paid requires all three conditions: prepay true, status PAYED and a
                            // prepayment type; for example, PAYED with no type still shows not
                            // paid, and with no document order the text is null.
                            if (order1 != null) {
                                Boolean prepay = order1.getPrepay();

                                    if (prepay.booleanValue()){
                                        if (order1.getPrepaymentStatus() == PrepaymentStatus.PAYED && order1.getPrepaymentType() != null) {
                                        paymentStatus = ResourceUtils.getString2(StringResources.document_orders_details_paid);
                                        } else {
                                            paymentStatus = ResourceUtils.getString2(StringResources.document_orders_details_notpaid);
                                        }
                                } else {

                                    paymentStatus = ResourceUtils.getString2(StringResources.document_orders_details_notpaid);
                                }
                            } else {
                                paymentStatus = null;
                            }

                            String deliveryChannelText;
                            // The channel name is inserted into the localized format string;
                            // without a channel the text is null.
                            if (order1 != null && order1.getDeliveryChannel() != null) {

                                        int deliveryChannelRes = StringResources.document_orders_delivery_channel;
                                        String deliveryChannel = order1.getDeliveryChannel();
                                        deliveryChannelText = ResourceUtils.getFormattedString(deliveryChannelRes, new Object[]{deliveryChannel});

                        } else {
                            deliveryChannelText = null;
                        }

                            String tableName = table != null ? table.getName() : null;
                            String code = order.getCode();

                                // Falls back to the document order's number when the order has no
                                // code: number 42 gives "42", while no number or no document order
                                // leaves the code null.
                                if (code == null) {
                                if (order1 != null) {


                                Long value = order1.getNumber();

                            if (value != null) {
                            code = String.valueOf(value);
                        } else {
                            code = null;
                        }
                        } else {
                            code = null;
                        }
                        }

                            String note = order.getNote();


                            Workstation mworkstation = binding.getWorkstation();
                            String workstationName = mworkstation != null ? mworkstation.getName() : null;
                            // linesPerCourse is still empty here; lines are filed into it below,
                            // after the ticket is stored in the map.
                            OrderTicket resultOrderTicket = new OrderTicketImpl(
                                    user,
                                    linesPerCourse,
                                    seatsBusy,
                                    prod,
                                    idPrinter,
                                    orderInfo,
                                    externalDesc,
                                    orderExtraInfo,
                                    paymentStatus,
                                    deliveryChannelText,
                                    tableName,
                                    code,
                                    note,
                                    workstationName,
                                    null);


                            // code is reused to hold the map key; the check makes sure a ticket is
                            // never stored under a null workstation id.
                            code = binding.getWorkstation().getId();
                            Intrinsics.checkNotNullExpressionValue(code, "getId(...)");
                            orderTickets.put(code, resultOrderTicket);
                            orderTicket = resultOrderTicket;
                        }


                        OrderTicketLine orderTicketLineImpl = EntityMapper.toOrderTicketLineImpl(orderTicketLine);

                        // The line is marked global only for a GLOBAL binding and production only
                        // for a PRODUCTION binding; any production line also marks the whole
                        // ticket as production.
                        orderTicketLineImpl.setGlobalTicket(Intrinsics.areEqual(binding.getBindingType(),
                                BindingType.GLOBAL.toString()));
                        if (!Intrinsics.areEqual(binding.getBindingType(),
                                BindingType.PRODUCTION.toString())) {
                            orderTicketLineImpl.setProd(false);
                        } else {
                            orderTicketLineImpl.setProd(true);
                            orderTicket.setProd(true);
                        }

                        boolean isExisting = false;

                        // Files the line into the first course group that matches; if none
                        // matches, a new group is appended after the loop.
                        Iterator iterator6 = orderTicket.getLinesPerCourse().iterator();


                        while (true) {
                            if (iterator6.hasNext()) {
                                LinePerCourse orderTicketPerCourse = (LinePerCourse) iterator6.next();
                                // A group whose course is null accepts any line, while a line with
                                // a null course matches only such a group; for groups [1, 2], a
                                // course-2 line joins group 2 and a course-3 line creates a third
                                // group.
                                if (orderTicketPerCourse.getCourse() != null
                                        && !Intrinsics.areEqual(orderTicketPerCourse.getCourse(),
                                        orderTicketLineImpl.getCourse())) {
                                    continue;
                                }

                                // A group's list may be null, so it is created before the first
                                // line is added.
                                if (orderTicketPerCourse.getOrderTicketLineList() == null) {
                                    orderTicketPerCourse.setOrderTicketLineList(new LinkedList());
                                }


                                orderTicketPerCourse.getOrderTicketLineList().add(orderTicketLineImpl);
                                isExisting = true;
                            }

                            if (isExisting) {
                                break;
                            }

                            // Reached only when every group was checked without a match; new
                            // groups are appended in arrival order and sorted by course later.
                            LinkedList orderTicketLinesPerCourseList = new LinkedList();
                            LinePerCourse linePerCourse = new LinePerCourseImpl(orderTicketLineImpl.getCourse(),
                                    orderTicketLinesPerCourseList);
                            orderTicketLinesPerCourseList.add(orderTicketLineImpl);
                            orderTicket.getLinesPerCourse().add(linePerCourse);
                            break;
                        }
                    }
                }

            }


            // tickets holding only global lines are dropped
            LinkedList removeKey = new LinkedList();
            // A ticket is kept only if some line has globalTicket exactly false, because a null
            // flag counts as global; lines [global, production] keep the ticket, lines [global,
            // global] drop it, and a ticket with no courses is dropped too.
            for (String key : orderTickets.keySet()) {
                OrderTicket orderTickeT = orderTickets.get(key);
                Intrinsics.checkNotNull(orderTickeT);

                Iterator orderTicketIter = orderTickeT.getLinesPerCourse().iterator();
                boolean toRemove = true;

                globalCheckLoop:
                while (orderTicketIter.hasNext()) {
                    Iterator orderTicketLineIter = ((LinePerCourse) orderTicketIter.next()).getOrderTicketLineList().iterator();

                    while (true) {
                        OrderTicketLine orderTicketLine;
                        do {
                            if (!orderTicketLineIter.hasNext()) {
                                continue globalCheckLoop;
                            }

                            orderTicketLine = (OrderTicketLine) orderTicketLineIter.next();
                        } while (orderTicketLine.getGlobalTicket() == null
                                || orderTicketLine.getGlobalTicket());

                        // Scanning continues after a match, but the flag never goes back to true.
                        toRemove = false;
                    }
                }

                if (toRemove) {
                    removeKey.add(key);
                }
            }

            // Keys are removed after the keySet loop ends, because removing entries during that
            // iteration would throw ConcurrentModificationException.
            if (removeKey.size() > 0) {
                Iterator removeIterator = removeKey.iterator();

                while (removeIterator.hasNext()) {
                    String key = (String) removeIterator.next();
                    orderTickets.remove(key);
                }
            }

            for (String key : orderTickets.keySet()) {
                OrderTicket orderTicket =  orderTickets.get(key);
                Intrinsics.checkNotNull(orderTicket);
                List orderTicketLinesPerCourse = orderTicket.getLinesPerCourse();

                Intrinsics.checkNotNullExpressionValue(orderTicketLinesPerCourse, "getLinesPerCourse(...)");

                // Sorts courses by number ascending; an entry with a null course sorts as course 0.
                Collections.sort(orderTicketLinesPerCourse, (new SelectorComparator(LinePerCourseComparator.INSTANCE, 0)));
            }


            AppConfigManager configManager = AppConfigManager.getInstance();
            RistoConfiguration configuration;
            // The configuration is read while holding the manager's lock.
            synchronized (configManager) {
                configuration = configManager.ristoConfiguration;
            }

            // keep only the courses that contain at least one production line (global tickets print only
            // the courses of interest)
            if (configuration.printGlobalTicketOnlyInCourseOfInterest) {
                // The filter runs on every remaining ticket, so any course without a production
                // line is dropped whatever its binding type; a ticket can end with no courses and
                // is still returned.
                for (String key : orderTickets.keySet())         {
                    OrderTicket orderTicket = orderTickets.get(key);

                    Intrinsics.checkNotNull(orderTicket);
                    Iterator courseIterator = orderTicket.getLinesPerCourse().iterator();
                    productionLoop:
                    while (courseIterator.hasNext()) {

                        Iterator line = ((LinePerCourse) courseIterator.next()).getOrderTicketLineList().iterator();

                        while (true) {

                            OrderTicketLine ticketLine;
                            do {
                                if (!line.hasNext()) {
                                    // Removing through the iterator deletes the course during the
                                    // walk without a ConcurrentModificationException.
                                    courseIterator.remove();
                                    continue productionLoop;
                                }

                                ticketLine = (OrderTicketLine) line.next();
                            } while (!ticketLine.getProd().booleanValue());
                            continue productionLoop;
                        }
                    }
                }
            }

            // Keys are workstation ids; each ticket carries the printer id of its binding's
            // workstation.
            return orderTickets;

        } catch (SyncServiceException exception) {
            // Sync failures from the settings lookup reach the caller only as the generic UNKNOW
            // printer error.
            throw new PrinterException(PrinterException.UNKNOW);
        }
    }


}
