/*
 * Loads reservations a page at a time. find maps the service filter onto the DAO filter, widens
 * the columns so that relations can be resolved, reads the rows, and passes them to
 * toReservations. That method collects the row ids and the distinct organization ids, runs at most
 * one batched query per relation, and attaches the results to each reservation by id. A page
 * therefore costs a fixed number of queries however many rows it has. The sources are public
 * fields set after construction, and mapById builds an id index on top of find.
 */
package com.google.android.material.datepicker;

import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationFilterImpl;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationImpl;
import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswer;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationTable;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationSource;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationStatus;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationAnswerFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationTableFilterImpl;
import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.reservation.search.ReservationAnswerSearch;
import app.reservation.search.ReservationTableSearch;
import dao.ReservationDao;
import dataaccess.DataAccessException;
import organization2.OrganizationGateway;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import service.ServiceException;

/**
 * Reservation loader (a class the shrinker merged): reads reservation rows through the DAO and
 * turns them into reservations, with their tables, answers and organization when those sources
 * are set and the relation is selected. numberingSource holds the document numbering source the
 * callers attach; reservations have no relation that reads it.
 */
public final class ReservationLoader {
    public final ReservationDao dao;
    /**
     * Set after construction. When it is null no organization is loaded, yet reservations that
     * have an organization id still get an organization holding only that id.
     */
    public OrganizationGateway organizationGateway;
    public Object numberingSource;
    /**
     * When null, or when reservationTables is not selected, the tables of every reservation are
     * left unset rather than set to an empty list; answerSearch below works the same way for
     * answers.
     */
    public ReservationTableSearch tableSearch;
    public ReservationAnswerSearch answerSearch;

    public ReservationLoader(ReservationDao dao) {
        this.dao = dao;
    }

    /**
     * One page of reservations matching the filter (a null page or size reads from the first row
     * with no cap).
     */
    public final PagedResult find(Integer page, Integer size, FieldSelection fields, SortOrder sort, ReservationFilter filter) throws ServiceException {
        // A null filter stays null, so the DAO receives no filter at all; otherwise each criterion
        // is copied field by field into the DAO's own filter type.
        filters.ReservationFilter daoFilter = null;
        if (filter != null) {
            daoFilter = new filters.ReservationFilter();
            daoFilter.id = filter.getId();
            daoFilter.name = filter.getName();
            daoFilter.idCustomer = filter.getIdCustomer();
            daoFilter.contact = filter.getContact();
            daoFilter.status = filter.getStatus();
            daoFilter.startFrom = filter.getStartFrom();
            daoFilter.startTo = filter.getStartTo();
            daoFilter.endTo = filter.getEndTo();
            daoFilter.referenceDateFrom = filter.getReferenceDateFrom();
            daoFilter.clock = filter.getClock();
            daoFilter.clockFrom = filter.getClockFrom();
            daoFilter.clockTo = filter.getClockTo();
            daoFilter.zeroClock = filter.getZeroClock();
            daoFilter.live = filter.getLive();
        }
        // The DAO reads the columns of this widened selection, but the relation checks in
        // toReservations use the caller's fields. So idOrganization is read without the
        // organization relation counting as selected.
        FieldSelection columns = null;
        if (fields != null) {
            columns = new FieldSelection(fields);
            // the organization is resolved from its id column
            if (FieldSelections.isSelected("organization", fields)) {
                columns.put("idOrganization", true);
            }
        }
        try {
            // totalCount is passed on from the DAO as it is; only the records are turned into
            // reservations.
            PagedResult rows = this.dao.retrieve(page, size, columns, sort, daoFilter);
            return new PagedResult(rows.totalCount, toReservations((Collection) rows.records, fields));
        } catch (DataAccessException e) {
            // Data access failures are wrapped, so callers deal with ServiceException only.
            throw new ServiceException(e);
        }
    }

    /**
     * The reservations matching the filter, keyed by id.
     */
    public final HashMap mapById(FieldSelection fields, ReservationFilter filter) throws ServiceException {
        // Reads every matching row with no page, size or sort. If two rows share an id, the one
        // read last stays in the map.
        HashMap byId = new HashMap();
        for (Object reservation : find(null, null, fields, null, filter).getRecords()) {
            byId.put(((Reservation) reservation).getId(), reservation);
        }
        return byId;
    }

    private ArrayList toReservations(Collection<DAOReservationImpl> rows, FieldSelection fields) throws ServiceException {
        // ids keeps the row order for the batched filters. organizationIds skips repeats, so each
        // organization is asked for only once.
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> organizationIds = new ArrayList<>();
        for (DAOReservationImpl row : rows) {
            ids.add(row.id);
            if (row.idOrganization != null && !organizationIds.contains(row.idOrganization)) {
                organizationIds.add(row.idOrganization);
            }
        }
        HashMap<String, List<ReservationTable>> tables = null;
        // A relation query runs only when its source is set, the page has at least one row and the
        // relation is selected, so an empty page makes no extra query.
        if (this.tableSearch != null && !ids.isEmpty() && FieldSelections.isSelected("reservationTables", fields)) {
            ReservationTableFilterImpl tableFilter = new ReservationTableFilterImpl();
            // All ids of the page go into a single filter, so one search returns the tables of
            // every reservation on it.
            tableFilter.setIdReservation(ids.toArray(new String[0]));
            tables = new HashMap<>();
            // The sub-selection limits which table fields are read. Results are grouped per
            // reservation id in the order the search returns them.
            for (Object table : this.tableSearch.search(FieldSelections.subSelection("reservationTables", fields), tableFilter).getRecords()) {
                group(tables, ((ReservationTable) table).getIdReservation()).add((ReservationTable) table);
            }
        }
        HashMap<String, List<ReservationAnswer>> answers = null;
        if (this.answerSearch != null && !ids.isEmpty() && FieldSelections.isSelected("reservationAnswers", fields)) {
            ReservationAnswerFilterImpl answerFilter = new ReservationAnswerFilterImpl();
            answerFilter.idReservation = ids.toArray(new String[0]);
            answers = new HashMap<>();
            // Answers are fetched and grouped the same way as tables, with one search for the
            // whole page.
            for (Object answer : this.answerSearch.search(FieldSelections.subSelection("reservationAnswers", fields), answerFilter).getRecords()) {
                group(answers, ((ReservationAnswer) answer).getIdReservation()).add((ReservationAnswer) answer);
            }
        }
        HashMap<String, Organization> organizations = null;
        // The test uses organizationIds, so a page where no row has an organization skips the
        // gateway call.
        if (this.organizationGateway != null && !organizationIds.isEmpty() && FieldSelections.isSelected("organization", fields)) {
            OrganizationFilterImpl organizationFilter = new OrganizationFilterImpl();
            organizationFilter.ids = organizationIds.toArray(new String[0]);
            // The gateway returns organizations keyed by id. An id it does not return falls back
            // to an id-only organization further down.
            organizations = this.organizationGateway.find(FieldSelections.subSelection("organization", fields), organizationFilter);
        }
        // Sized to the row count and filled in row order, so the order the DAO's sort gave is
        // kept.
        ArrayList reservations = new ArrayList(rows.size());
        for (DAOReservationImpl row : rows) {
            // Status and source are converted between enum types by constant name, so each DAO
            // constant needs a service constant with the same name or valueOf throws
            // IllegalArgumentException; null stays null.
            Reservation reservation = new ReservationImpl().setName(row.name).setEmail(row.email).setPhone(row.phone)
                    .setIdCustomer(row.idCustomer).setIdOrganization(row.idOrganization).setGuests(row.guests)
                    .setIdShift(row.idShift).setStatus(row.status != null ? ReservationStatus.valueOf(row.status.name()) : null)
                    .setReferenceDate(row.referenceDate).setStartDatetime(row.startDatetime).setStartDate(row.startDate)
                    .setEndDatetime(row.endDatetime).setEndDate(row.endDate)
                    .setSource(row.source != null ? ReservationSource.valueOf(row.source.name()) : null).setNote(row.note)
                    .setIdRequestedRoom(row.idRequestedRoom).setTablesCompositionConfirmed(row.tablesCompositionConfirmed)
                    .setWalkIn(row.walkIn).setIdNoShow(row.idNoShow);
            if (tables != null) {
                // Once tables were loaded, a reservation without any gets an empty list rather
                // than null, so callers can tell "none" from "not loaded"; answers follow the same
                // rule.
                reservation.setReservationTables(tables.containsKey(row.id) ? tables.get(row.id) : new LinkedList<ReservationTable>());
            }
            if (answers != null) {
                reservation.setReservationAnswers(answers.containsKey(row.id) ? answers.get(row.id) : new LinkedList<ReservationAnswer>());
            }
            if (row.idOrganization != null) {
                // organizations is null when the relation was not selected, no gateway is set, or
                // no row had an organization id.
                Organization organization = organizations != null ? organizations.get(row.idOrganization) : null;
                // an organization that was not loaded still yields a stub carrying only the id
                reservation.setOrganization(organization != null ? organization : (Organization) new OrganizationImpl().setId(row.idOrganization));
            }
            // Id, clock, last update and live come straight from the row, whatever the selection
            // was.
            reservation.setId(row.id);
            reservation.setClock(row.clock);
            reservation.setLastUpdate(row.lastUpdate);
            reservation.setLive(row.live);
            reservations.add(reservation);
        }
        return reservations;
    }

    /**
     * Returns the list stored under the key, first storing a new empty LinkedList when there is
     * none, so anything added to the result ends up in the map. A null key is valid in a HashMap
     * and gathers the items that have no reservation id.
     */
    private static <T> List<T> group(HashMap<String, List<T>> map, String key) {
        List<T> list = map.get(key);
        if (list == null) {
            list = new LinkedList<>();
            map.put(key, list);
        }
        return list;
    }
}
