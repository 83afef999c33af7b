/*
 * Converts reservation and restaurant business entities and filters into their data-access
 * counterparts, and wraps one target object whose role depends on an int type code. The static to*
 * methods copy fields one by one into new objects and share no state. An instance keeps target and
 * type fixed from construction. add, addAll, size and toArray cast target to ArrayList, while the
 * two update methods cast it to a room-map or table-map store. selectFields picks its whitelist of
 * field names by type. Each method throws ClassCastException if target is not the kind it casts
 * to.
 */
package app.fenlevia.mapper;

import com.torvifen.fenlevia.bl.reservation.entity.Shift;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriod;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriodFilter;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummaryFilter;
import com.torvifen.fenlevia.bl.risto.entity.RoomMap;
import com.torvifen.fenlevia.bl.risto.entity.RoomMapFilter;
import com.torvifen.fenlevia.bl.risto.entity.TableMap;
import com.torvifen.fenlevia.bl.risto.entity.TableMapFilter;
import com.torvifen.fenlevia.dal.reservation.entity.DAOShift;
import com.torvifen.fenlevia.dal.reservation.entity.DAOShiftPeriod;
import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOShiftRepetitionType;
import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOShiftImpl;
import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOShiftPeriodImpl;
import com.torvifen.fenlevia.dal.risto.entity.DAOOrderSummary;
import com.torvifen.fenlevia.dal.risto.entity.DAORoomMap;
import com.torvifen.fenlevia.dal.risto.entity.DAOTableMap;
import com.torvifen.fenlevia.dal.risto.entity.enumeration.DAOTableMapShape;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderSummaryImpl;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAORoomMapImpl;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOTableMapImpl;

import app.dao.RoomMapStore;
import app.dao.TableMapStore;
import app.search.filter.CombinedFilter;
import app.search.filter.ShiftFilter2;
import criteria.MapCriteria;
import filters.OrderSummaryFilter2;
import he.TableMapFilter2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;

/**
 * Either a list builder (ArrayList target) or a store adapter (RoomMapStore or TableMapStore
 * target), depending on which constructor and methods the caller uses.
 */
public final class EntityMapper {
    /**
     * Chooses the whitelist in selectFields. 0 keeps shift fields, 1 shift-period fields, 2
     * order-summary fields and 3 room-map fields. Any other value, including the 7 set by the
     * capacity constructor, keeps table-map fields.
     */
    public final int type;
    /**
     * Cast on every instance call. It must be an ArrayList for the list methods and a RoomMapStore
     * or TableMapStore for the matching update method.
     */
    public final Object target;

    /**
     * Copies every Shift field into a new DAOShiftImpl. A null shiftData throws
     * NullPointerException on the first getter, because nothing checks for it.
     */
    public static DAOShift toDaoShift(Shift shiftData) {
        DAOShiftImpl dao = new DAOShiftImpl();
        dao.id = shiftData.getId();
        dao.name = shiftData.getName();
        // The repetition type is converted by enum constant name, so both enums must declare the
        // same names or valueOf throws IllegalArgumentException. A null type stays null.
        dao.repetitionType = shiftData.getRepetitionType() != null ? DAOShiftRepetitionType.valueOf(shiftData.getRepetitionType().name()) : null;
        dao.weeklyRepetition = shiftData.getWeeklyRepetition();
        dao.start = shiftData.getStart();
        dao.duration = shiftData.getDuration();
        dao.reservationDefaultDuration = shiftData.getReservationDefaultDuration();
        dao.timeslotDuration = shiftData.getTimeslotDuration();
        dao.capacity = shiftData.getCapacity();
        // Clock, lastUpdate and live are set through the chained setters rather than as direct
        // fields, and the object returned by the last setter is what the caller receives.
        return (DAOShift) dao.setClock(shiftData.getClock())
        .setLastUpdate(shiftData.getLastUpdate())
        .setLive(shiftData.getLive());
    }
    /**
     * Same field-by-field copy as toDaoShift with no enum to convert. A null input also fails with
     * NullPointerException.
     */
    public static DAOShiftPeriod toDaoShiftPeriod(ShiftPeriod shiftPeriodData) {
        DAOShiftPeriodImpl dao = new DAOShiftPeriodImpl();
        dao.id = shiftPeriodData.getId();
        dao.idShift = shiftPeriodData.getIdShift();
        dao.startDate = shiftPeriodData.getStartDate();
        dao.endDate = shiftPeriodData.getEndDate();
        return (DAOShiftPeriod) dao.setClock(shiftPeriodData.getClock())
        .setLastUpdate(shiftPeriodData.getLastUpdate())
        .setLive(shiftPeriodData.getLive());
    }
    /**
     * Unlike the shift, period and map converters, this one returns null for null input instead of
     * failing.
     */
    public static DAOOrderSummary toDaoOrderSummary(OrderSummary orderSummaryData) {
        if (orderSummaryData == null) return null;
        DAOOrderSummaryImpl dao = new DAOOrderSummaryImpl();
        dao.id = orderSummaryData.getId();
        dao.openingTime = orderSummaryData.getOpeningTime();
        dao.closingTime = orderSummaryData.getClosingTime();
        dao.covers = orderSummaryData.getCovers();
        dao.idTable = orderSummaryData.getIdTable();
        dao.idOpenerUser = orderSummaryData.getIdOpenerUser();
        dao.idCoverCharge = orderSummaryData.getIdCoverCharge();
        dao.idCoverChargeBillItem = orderSummaryData.getIdCoverChargeBillItem();
        dao.amount = orderSummaryData.getAmount();
        dao.idDevice = orderSummaryData.getIdDevice();
        dao.code = orderSummaryData.getCode();
        dao.idReservation = orderSummaryData.getIdReservation();
        return (DAOOrderSummary) dao.setClock(orderSummaryData.getClock())
        .setLastUpdate(orderSummaryData.getLastUpdate())
        .setLive(orderSummaryData.getLive());
    }
    /**
     * Copies all room-map fields, including size, default table size, position and active flag. A
     * null input is not checked.
     */
    public static DAORoomMap toDaoRoomMap(RoomMap roomMapData) {
        DAORoomMapImpl dao = new DAORoomMapImpl();
        dao.id = roomMapData.getId();
        dao.idRoom = roomMapData.getIdRoom();
        dao.name = roomMapData.getName();
        dao.mapWidth = roomMapData.getMapWidth();
        dao.mapHeight = roomMapData.getMapHeight();
        dao.defaultTableWidth = roomMapData.getDefaultTableWidth();
        dao.defaultTableHeight = roomMapData.getDefaultTableHeight();
        dao.position = roomMapData.getPosition();
        dao.active = roomMapData.getActive();
        return (DAORoomMap) dao.setClock(roomMapData.getClock())
        .setLastUpdate(roomMapData.getLastUpdate())
        .setLive(roomMapData.getLive());
    }
    /**
     * Copies all table-map fields into a new DAOTableMapImpl. A null input throws
     * NullPointerException.
     */
    public static DAOTableMap toDaoTableMap(TableMap tableMapData) {
        DAOTableMapImpl dao = new DAOTableMapImpl();
        dao.id = tableMapData.getId();
        dao.idTable = tableMapData.getIdTable();
        dao.idRoomMap = tableMapData.getIdRoomMap();
        dao.tableWidth = tableMapData.getTableWidth();
        dao.tableHeight = tableMapData.getTableHeight();
        dao.positionX = tableMapData.getPositionX();
        dao.positionY = tableMapData.getPositionY();
        // The shape enum is mapped by constant name, as in toDaoShift, so a name missing from
        // DAOTableMapShape makes valueOf throw. A null shape stays null.
        dao.tableShape = tableMapData.getTableShape() != null ? DAOTableMapShape.valueOf(tableMapData.getTableShape().name()) : null;
        dao.rotation = tableMapData.getRotation();
        dao.seatsAvailable = tableMapData.getSeatsAvailable();
        return (DAOTableMap) dao.setClock(tableMapData.getClock())
        .setLastUpdate(tableMapData.getLastUpdate())
        .setLive(tableMapData.getLive());
    }
    /**
     * Copies a ShiftFilter into ShiftFilter2 slot by slot. The filter must not be null.
     */
    public static ShiftFilter2 toShiftFilterData(ShiftFilter filter) {
        ShiftFilter2 d = new ShiftFilter2();
        d.ids = filter.getId();
        d.names = filter.getName();
        d.repetitionTypes = filter.getRepetitionType();
        d.clockEquals = filter.getClock();
        d.clockFrom = filter.getClockFrom();
        d.clockTo = filter.getClockTo();
        // The zero-clock value of the business filter is stored in the clockAfter slot.
        d.clockAfter = filter.getZeroClock();
        d.live = filter.getLive();
        return d;
    }
    /**
     * Uses the same slot assignment as ShiftPeriodQuery.search: ids go to keys, shift ids to
     * names, clock to minFrom, clockFrom to minTo, clockTo to maxFrom, zero clock to maxTo, and
     * live to flagged. Keep both in step if one changes.
     */
    public static CombinedFilter toShiftPeriodFilterData(ShiftPeriodFilter filter) {
        CombinedFilter d = new CombinedFilter();
        d.keys =  filter.getId();
        d.names =  filter.getIdShift();
        d.minFrom = filter.getClock();
        d.minTo =  filter.getClockFrom();
        d.maxFrom =  filter.getClockTo();
        d.maxTo = filter.getZeroClock();
        d.flagged = filter.getLive();
        return d;
    }
    /**
     * Returns null for a null filter; otherwise it copies ids, covers, table ids, opener-user ids,
     * the clock bounds and live.
     */
    public static OrderSummaryFilter2 toOrderSummaryFilterData(OrderSummaryFilter filter) {
        if (filter == null) return null;
        OrderSummaryFilter2 d = new OrderSummaryFilter2();
        d.ids = filter.getId();
        d.covers = filter.getCovers();
        d.idTables = filter.getIdTable();
        d.idOpenerUsers = filter.getIdOpenerUser();
        d.clock = filter.getClock();
        d.minClock = filter.getClockFrom();
        d.maxClock = filter.getClockTo();
        d.sinceClock = filter.getZeroClock();
        d.live = filter.getLive();
        return d;
    }
    /**
     * Nothing checks that type matches the kind of target. The pairing is the caller's
     * responsibility.
     */
    public EntityMapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Backs an ArrayList of the given capacity (type 7).
    public EntityMapper(int capacity) {
        // Type 7 lands in the default branch of selectFields.
        this(new ArrayList(capacity), 7);
    }

    /**
     * Appends one element at the end; requires an ArrayList target.
     */
    public final void add(Object obj) {
        ((ArrayList) this.target).add(obj);
    }

    /**
     * Spreads an array, Collection, Iterable or Iterator into the list in its iteration order. A
     * null argument or an empty array adds nothing, and any other kind of object throws
     * UnsupportedOperationException.
     */
    public final void addAll(Object obj) {

        if (obj == null) {
            return;
        }
        // Object[] matches arrays of any reference type, such as String[], but not primitive
        // arrays. An int[] therefore reaches the final throw.
        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            if (array.length <= 0) {
                return;
            }
            ArrayList arrayList = (ArrayList) this.target;
            // Grows the backing array once before copying. For example, size 3 plus 5 elements
            // reserves room for 8 instead of reallocating during Collections.addAll.
            arrayList.ensureCapacity(arrayList.size() + array.length);
            Collections.addAll((ArrayList) this.target, array);
        } else if (obj instanceof Collection) {
            ((ArrayList) this.target).addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            // Checked after Collection, so this loop only sees Iterables that are not Collections.
            for (Object item : (Iterable) obj) {
                ((ArrayList) this.target).add(item);
            }
        } else if (obj instanceof Iterator) {
            // Drains the iterator, so the caller's iterator is exhausted afterwards.
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                Object next = it.next();
                ((ArrayList) this.target).add(next);
            }
        } else {
            // The message names the runtime class of the rejected argument.
            throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
        }

    }

    /**
     * Returns a new FieldSelection holding only the requested names that this type's whitelist
     * allows. A null selection gives null. For example, type 1 with {idShift, name} yields
     * {idShift}, since name is not in the shift-period list.
     */
    public final FieldSelection selectFields(FieldSelection fieldSelection) {

        // The switch depends only on the type fixed at construction, not on the argument.
        switch (this.type) {
            case 0:
                FieldSelection l0 = null;
                if (fieldSelection != null) {
                    l0 = new FieldSelection();
                    // Every branch tests each whitelisted name with FieldSelections.contains and
                    // marks it true, so names outside the list are dropped silently.
                    if (FieldSelections.contains("name", fieldSelection))
                        l0.put("name", true);
                    if (FieldSelections.contains("repetitionType", fieldSelection))
                        l0.put("repetitionType", true);
                    if (FieldSelections.contains("weeklyRepetition", fieldSelection))
                        l0.put("weeklyRepetition", true);
                    if (FieldSelections.contains("start", fieldSelection))
                        l0.put("start", true);
                    if (FieldSelections.contains("duration", fieldSelection))
                        l0.put("duration", true);
                    if (FieldSelections.contains("reservationDefaultDuration", fieldSelection))
                        l0.put("reservationDefaultDuration", true);
                    if (FieldSelections.contains("timeslotDuration", fieldSelection))
                        l0.put("timeslotDuration", true);
                    if (FieldSelections.contains("capacity", fieldSelection))
                        l0.put("capacity", true);
                    if (FieldSelections.contains("clock", fieldSelection))
                        l0.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", fieldSelection))
                        l0.put("lastUpdate", true);
                    if (FieldSelections.contains("live", fieldSelection))
                        l0.put("live", true);
                    if (FieldSelections.contains("id", fieldSelection))
                        l0.put("id", true);
                }

                return l0;
            case 1:
                FieldSelection l1 = null;
                if (fieldSelection != null) {
                    l1 = new FieldSelection();
                    // The shift-period whitelist; ShiftPeriodQuery.search repeats these same seven
                    // names.
                    if (FieldSelections.contains("idShift", fieldSelection))
                        l1.put("idShift", true);
                    if (FieldSelections.contains("startDate", fieldSelection))
                        l1.put("startDate", true);
                    if (FieldSelections.contains("endDate", fieldSelection))
                        l1.put("endDate", true);
                    if (FieldSelections.contains("clock", fieldSelection))
                        l1.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", fieldSelection))
                        l1.put("lastUpdate", true);
                    if (FieldSelections.contains("live", fieldSelection))
                        l1.put("live", true);
                    if (FieldSelections.contains("id", fieldSelection))
                        l1.put("id", true);
                }

                return l1;
            case 2:
                FieldSelection l2 = null;
                if (fieldSelection != null) {
                    l2 = new FieldSelection();
                    // The order-summary whitelist, covering times, covers, the related ids,
                    // amount, device, code and reservation.
                    if (FieldSelections.contains("openingTime", fieldSelection))
                        l2.put("openingTime", true);
                    if (FieldSelections.contains("closingTime", fieldSelection))
                        l2.put("closingTime", true);
                    if (FieldSelections.contains("covers", fieldSelection))
                        l2.put("covers", true);
                    if (FieldSelections.contains("idTable", fieldSelection))
                        l2.put("idTable", true);
                    if (FieldSelections.contains("idOpenerUser", fieldSelection))
                        l2.put("idOpenerUser", true);
                    if (FieldSelections.contains("idCoverCharge", fieldSelection))
                        l2.put("idCoverCharge", true);
                    if (FieldSelections.contains("idCoverChargeBillItem", fieldSelection))
                        l2.put("idCoverChargeBillItem", true);
                    if (FieldSelections.contains("amount", fieldSelection))
                        l2.put("amount", true);
                    if (FieldSelections.contains("idDevice", fieldSelection))
                        l2.put("idDevice", true);
                    if (FieldSelections.contains("code", fieldSelection))
                        l2.put("code", true);
                    if (FieldSelections.contains("idReservation", fieldSelection))
                        l2.put("idReservation", true);
                    if (FieldSelections.contains("clock", fieldSelection))
                        l2.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", fieldSelection))
                        l2.put("lastUpdate", true);
                    if (FieldSelections.contains("live", fieldSelection))
                        l2.put("live", true);
                    if (FieldSelections.contains("id", fieldSelection))
                        l2.put("id", true);
                }

                return l2;
            case 3:
                FieldSelection l3 = null;
                if (fieldSelection != null) {
                    l3 = new FieldSelection();
                    // The room-map whitelist, used for the selection passed by updateRoomMap when
                    // type is 3.
                    if (FieldSelections.contains("idRoom", fieldSelection))
                        l3.put("idRoom", true);
                    if (FieldSelections.contains("name", fieldSelection))
                        l3.put("name", true);
                    if (FieldSelections.contains("mapWidth", fieldSelection))
                        l3.put("mapWidth", true);
                    if (FieldSelections.contains("mapHeight", fieldSelection))
                        l3.put("mapHeight", true);
                    if (FieldSelections.contains("defaultTableWidth", fieldSelection))
                        l3.put("defaultTableWidth", true);
                    if (FieldSelections.contains("defaultTableHeight", fieldSelection))
                        l3.put("defaultTableHeight", true);
                    if (FieldSelections.contains("position", fieldSelection))
                        l3.put("position", true);
                    if (FieldSelections.contains("active", fieldSelection))
                        l3.put("active", true);
                    if (FieldSelections.contains("clock", fieldSelection))
                        l3.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", fieldSelection))
                        l3.put("lastUpdate", true);
                    if (FieldSelections.contains("live", fieldSelection))
                        l3.put("live", true);
                    if (FieldSelections.contains("id", fieldSelection))
                        l3.put("id", true);
                }

                return l3;
            // Any type other than 0 to 3 uses the table-map names.
            default:
                FieldSelection l4 = null;
                if (fieldSelection != null) {
                    l4 = new FieldSelection();
                    if (FieldSelections.contains("idTable", fieldSelection))
                        l4.put("idTable", true);
                    if (FieldSelections.contains("idRoomMap", fieldSelection))
                        l4.put("idRoomMap", true);
                    if (FieldSelections.contains("tableWidth", fieldSelection))
                        l4.put("tableWidth", true);
                    if (FieldSelections.contains("tableHeight", fieldSelection))
                        l4.put("tableHeight", true);
                    if (FieldSelections.contains("positionX", fieldSelection))
                        l4.put("positionX", true);
                    if (FieldSelections.contains("positionY", fieldSelection))
                        l4.put("positionY", true);
                    if (FieldSelections.contains("tableShape", fieldSelection))
                        l4.put("tableShape", true);
                    if (FieldSelections.contains("rotation", fieldSelection))
                        l4.put("rotation", true);
                    if (FieldSelections.contains("seatsAvailable", fieldSelection))
                        l4.put("seatsAvailable", true);
                    if (FieldSelections.contains("clock", fieldSelection))
                        l4.put("clock", true);
                    if (FieldSelections.contains("lastUpdate", fieldSelection))
                        l4.put("lastUpdate", true);
                    if (FieldSelections.contains("live", fieldSelection))
                        l4.put("live", true);
                    if (FieldSelections.contains("id", fieldSelection))
                        l4.put("id", true);
                }

                return l4;
        }
    }

    /**
     * Requires an ArrayList target; reports its current element count.
     */
    public final int size() {
        return ((ArrayList) this.target).size();
    }

    /**
     * Follows ArrayList.toArray(T[]): a too-small array yields a new one of the same runtime type,
     * and a larger one gets null after the last element.
     */
    public final Object[] toArray(Object[] objArr) {
        return ((ArrayList) this.target).toArray(objArr);
    }

    /**
     * Converts the room map and filter, then passes them to the store's createRoomMap with the
     * filtered field selection. target must be a RoomMapStore.
     */
    public final void updateRoomMap(RoomMapFilter roomMapFilter, RoomMap roomMap, FieldSelection fieldSelection) throws ServiceException {

        try {
            DAORoomMap roomMap2 = toDaoRoomMap(roomMap);
            RoomMapStore roomMapStore = (RoomMapStore) this.target;

            // Only id, idRoom, active and live are carried from the filter into MapCriteria.
            MapCriteria roomMapFilterData = new MapCriteria();
            roomMapFilterData.id = roomMapFilter.getId();
            roomMapFilterData.idRoom = roomMapFilter.getIdRoom();
            roomMapFilterData.active = roomMapFilter.getActive();
            roomMapFilterData.live = roomMapFilter.getLive();

            // selectFields reads this.type, so the room-map names are whitelisted only if the
            // instance was built with type 3.
            roomMapStore.createRoomMap(roomMapFilterData, roomMap2, selectFields(fieldSelection));

        } catch (DataAccessException e) {
            // Data-access failures reach callers wrapped as ServiceException, while
            // ClassCastException and NullPointerException pass through unwrapped.
            throw new ServiceException(e);
        }
    }

    /**
     * Same flow as updateRoomMap but for table maps: target must be a TableMapStore, and the
     * result goes to createTableMap.
     */
    public final void updateTableMap(TableMapFilter tableMapFilter, TableMap tableMap, FieldSelection fieldSelection) throws ServiceException {

        try {
            DAOTableMap tableMap2 = toDaoTableMap(tableMap);
            TableMapStore tableMapService = (TableMapStore) this.target;

            // Only ids, table ids and live are copied from the filter.
            TableMapFilter2 tableMapFilterData = new TableMapFilter2();
            tableMapFilterData.ids =  tableMapFilter.getId();
            tableMapFilterData.idTables = tableMapFilter.getIdTable();
            tableMapFilterData.live = tableMapFilter.getLive();

            // Field names are filtered by this.type; any value outside 0 to 3 selects the
            // table-map whitelist.
            tableMapService.createTableMap(tableMapFilterData, tableMap2, selectFields(fieldSelection));

        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

}
