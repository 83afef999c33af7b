/*
 * Turns reservation-table rows from a reservation reader into `ReservationTable` entities and can
 * attach their linked table and room objects. `search` maps the caller's filter and field
 * selection into the gateway's terms and runs the query. It then passes the rows to
 * `attachTableAndRoom`. That method batch-fetches the distinct table and room ids through the
 * optional repositories and links each row to a fetched entity or to an id-only stub. Both
 * repositories are public fields that must be set before `search` for any fetching to happen.
 */
package app.fenlevia.mapper;

import app.reservation.search.ReservationTableSearch;
import app.reservation.db.SqliteReservationReader;

import persistence.reservation.ReservationTableQuery;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationTable;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationTableFilter;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationTableImpl;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableImpl;
import com.torvifen.fenlevia.dal.reservation.entity.DAOReservationTable;

import paging.PagedResult;

import query.QueryResult;

import query.FieldSelection;
import query.FieldSelections;

import service.ServiceException;

import dataaccess.DataAccessException;

import filterquery.TableQuery;
import filterquery.RoomQuery;

import app.search.filter.MultiValueFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReservationTableFinderImpl implements ReservationTableSearch {
  /**
   * Built only from a `SqliteReservationReader` passed to the constructor, and used here only
   * through its `retrieve` call.
   */
  public final ReservationTableQuery gateway;

  /**
   * When null, a `ristoTable` selection fetches nothing, and every linked table becomes a stub
   * that holds only its id.
   */
  public TableQuery tableRepository;

  public RoomQuery roomRepository;

  public ReservationTableFinderImpl(SqliteReservationReader gateway) {
    this.gateway = gateway;
  }

  @Override
  public PagedResult<ReservationTable> search(FieldSelection fieldSelection, ReservationTableFilter filter)
      throws ServiceException {
    // A null filter is passed on as null. Otherwise the four id criteria go into the positional
    // slots first to fourth, in the order id, reservation, table, room.
    MultiValueFilter f;
    if (filter != null) {
      f = new MultiValueFilter();
      f.first = filter.getId();
      f.second = filter.getIdReservation();
      f.third = filter.getIdTable();
      f.fourth = filter.getIdRoom();
    } else {
      f = null;
    }
    FieldSelection fld;
    if (fieldSelection != null) {
      fld = new FieldSelection();
      // Only the names checked below are copied, so any other name in the caller's selection does
      // not reach the gateway. The caller's original selection still decides which entities are
      // attached later.
      if (FieldSelections.contains("id", fieldSelection)) {
        fld.put("id", Boolean.TRUE);
      }
      if (FieldSelections.contains("idReservation", fieldSelection)) {
        fld.put("idReservation", Boolean.TRUE);
      }
      if (FieldSelections.contains("idTable", fieldSelection)) {
        fld.put("idTable", Boolean.TRUE);
      }
      if (FieldSelections.contains("idRoom", fieldSelection)) {
        fld.put("idRoom", Boolean.TRUE);
      }
      // linked entities are loaded through their ids
      if (FieldSelections.contains("ristoTable", fieldSelection)) {
        fld.put("idTable", Boolean.TRUE);
      }
      if (FieldSelections.contains("room", fieldSelection)) {
        fld.put("idRoom", Boolean.TRUE);
      }
      if (FieldSelections.contains("seats", fieldSelection)) {
        fld.put("seats", Boolean.TRUE);
      }
      if (FieldSelections.contains("fullyReserved", fieldSelection)) {
        fld.put("fullyReserved", Boolean.TRUE);
      }
    } else {
      fld = null;
    }
    try {
      // The total count is passed through unchanged while the records are converted, and a
      // data-access failure is rethrown as a `ServiceException`.
      QueryResult pagedResult = this.gateway.retrieve(fld, null, f);
      return new PagedResult<>(pagedResult.totalCount,
          attachTableAndRoom(pagedResult.records, fieldSelection));
    } catch (DataAccessException ex) {
      throw new ServiceException(ex);
    }
  }

  /**
   * Builds one entity per row, in input order. A linked table or room is fetched only when its
   * repository is set and its name is selected. Otherwise the link is a stub built from the row's
   * id, or null when that id is null.
   */
  public ArrayList<ReservationTable> attachTableAndRoom(Collection<DAOReservationTable> daoCollection,
      FieldSelection fieldSelection) throws ServiceException {
    // Fetch table entities and store them in a Map
    Map<String, Table> tablesMap = null;
    if (tableRepository != null && FieldSelections.contains("ristoTable", fieldSelection)) {
      List<String> idTables = new ArrayList<>();
      for (DAOReservationTable daoReservationTable : daoCollection) {
        // Duplicates are dropped with a linear `contains` check that keeps first-seen order. For
        // example, rows with tables T1, T1, T2 give [T1, T2].
        if (daoReservationTable.getIdTable() != null && !idTables.contains(daoReservationTable.getIdTable())) {
          idTables.add(daoReservationTable.getIdTable());
        }
      }
      if (idTables.size() > 0) {
        // The nested fields under `ristoTable` in the caller's selection decide which table fields
        // the repository loads.
        FieldSelection fieldSelectionTable = FieldSelections.subSelection("ristoTable", fieldSelection);
        TableFilterImpl f = new TableFilterImpl();
        String[] id = null;

        tablesMap = new HashMap<>();

        Integer shift = 0;
        Integer blockSize = null;
        // The block size is set to the whole list size on the first pass, so the loop runs once.
        // For [T1, T2], it takes subList(0, 2), shift becomes 2, and the loop ends. The bound
        // check keeps the subList end within the list size.
        do {
          if (blockSize == null) {
            blockSize = idTables.size();
          }
          // extract a subList of idTables of blockSize elements
          List<String> idTablesSubList =
              idTables.subList(shift, (shift + blockSize > idTables.size()) ? idTables.size() : shift + blockSize);

          // set id
          id = new String[idTablesSubList.size()];
          idTablesSubList.toArray(id);

          f.setId(id);

          // Results are merged by id. An id that the repository does not return leaves no entry,
          // so that row falls back to a stub.
          tablesMap.putAll(tableRepository.fetchTables(fieldSelectionTable, f));

          shift += blockSize;
        } while (shift < idTables.size());
      }
    }

    // Fetch room entities and store them in a Map
    Map<String, Room> roomsMap = null;
    // Uses the same steps as for tables, keyed by each row's room id and the `room` sub-selection.
    if (roomRepository != null && FieldSelections.contains("room", fieldSelection)) {
      List<String> idRooms = new ArrayList<>();
      for (DAOReservationTable daoReservationTable : daoCollection) {
        if (daoReservationTable.getIdRoom() != null && !idRooms.contains(daoReservationTable.getIdRoom())) {
          idRooms.add(daoReservationTable.getIdRoom());
        }
      }
      if (idRooms.size() > 0) {
        FieldSelection fieldSelectionRoom = FieldSelections.subSelection("room", fieldSelection);
        RoomFilterImpl f = new RoomFilterImpl();
        String[] idR = null;

        roomsMap = new HashMap<>();

        Integer shift = 0;
        Integer blockSize = null;
        do {
          if (blockSize == null) {
            blockSize = idRooms.size();
          }
          // extract a subList of idRooms of blockSize elements
          List<String> idRoomsSubList =
              idRooms.subList(shift, (shift + blockSize > idRooms.size()) ? idRooms.size() : shift + blockSize);

          // set id
          idR = new String[idRoomsSubList.size()];
          idRoomsSubList.toArray(idR);

          f.setId(idR);

          roomsMap.putAll(roomRepository.fetchRooms(fieldSelectionRoom, f));

          shift = shift + blockSize;
        } while (shift < idRooms.size());
      }
    }

    // Capacity matches the row count, and the output has exactly one entity per row.
    ArrayList<ReservationTable> objects = new ArrayList<>(daoCollection.size());
    for (DAOReservationTable dao : daoCollection) {
      ReservationTable object = new ReservationTableImpl() //
          .setId(dao.getId()) //
          .setIdReservation(dao.getIdReservation()) //
          .setIdTable(dao.getIdTable()) //
          .setIdRoom(dao.getIdRoom());

      Table localTable = null;
      String idTable = dao.getIdTable();
      if (idTable != null && tablesMap != null) { // entity is attached
        localTable = tablesMap.get(idTable);
      }
      // Covers two cases: tables were not fetched at all, or the fetched map lacks this id. In
      // both, the link gets a new `TableImpl` that carries only the id.
      if (localTable == null && idTable != null) {
        localTable = (Table) new TableImpl().setId(idTable);
      }
      object.setRistoTable(localTable);

      Room localRoom = null;
      String idRoom = dao.getIdRoom();
      if (idRoom != null && roomsMap != null) { // entity is attached
        localRoom = roomsMap.get(idRoom);
      }
      // Same fallback as for tables, using a `RoomImpl` that carries only the room id.
      if (localRoom == null && idRoom != null) {
        localRoom = (Room) new RoomImpl().setId(idRoom);
      }
      object.setRoom(localRoom);

      // `seats` and `fullyReserved` are copied from the row whatever the selection, so unselected
      // fields get whatever the row object holds for them.
      object //
          .setSeats(dao.getSeats()) //
          .setFullyReserved(dao.getFullyReserved());

      objects.add(object);
    }

    return objects;
  }
}
