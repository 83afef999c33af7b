/*
 * Runs paged shift-period searches. search converts the business filter, field selection and sort
 * order into their data-access forms and asks the service given at construction for one page.
 * toShiftPeriods then turns the returned records back into ShiftPeriod objects. That service is
 * the only state and is never replaced. Data-access failures surface as ServiceException.
 */
package app.fenlevia.mapper;

import app.reservation.db.ShiftPeriodSqlRetriever;
import app.reservation.search.ShiftPeriodSearch;

import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriod;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriodFilter;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ShiftPeriodImpl;
import com.torvifen.fenlevia.dal.reservation.entity.DAOShiftPeriod;

import app.search.filter.CombinedFilter;

import paging.PagedResult;
import query.QueryResult;

import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.util.ArrayList;
import java.util.Collection;

public final class ShiftPeriodQuery implements ShiftPeriodSearch {

    public final persistence.reservation.ShiftPeriodQuery service;

    public ShiftPeriodQuery(ShiftPeriodSqlRetriever shiftPeriodService) {
        this.service = shiftPeriodService;
    }

    /**
     * Presizes the list to the record count and copies each record field by field, in the
     * collection's iteration order. A null collection throws NullPointerException from size().
     */
    public static ArrayList toShiftPeriods(Collection<DAOShiftPeriod> result) {
        ArrayList<ShiftPeriod> shiftPeriods = new ArrayList<>(result.size());
        for (DAOShiftPeriod shiftPeriod : result)
            shiftPeriods.add((ShiftPeriod) new ShiftPeriodImpl()
            .setIdShift(shiftPeriod.getIdShift())
            .setStartDate(shiftPeriod.getStartDate())
            .setEndDate(shiftPeriod.getEndDate())
            .setClock(shiftPeriod.getClock())
            .setLastUpdate(shiftPeriod.getLastUpdate())
            .setLive(shiftPeriod.getLive())
            .setId(shiftPeriod.getId()));
        return shiftPeriods;
    }

    /**
     * filter must not be null, since its getters are called unchecked. fields and order may be
     * null, and null is then passed to the service for them.
     */
    @Override
    public final PagedResult search(Integer page, Integer perPage, FieldSelection fields, SortOrder order, ShiftPeriodFilter filter) throws ServiceException {

        // Same slot assignment as EntityMapper.toShiftPeriodFilterData; change both together.
        CombinedFilter filterData = new CombinedFilter();
        filterData.keys = filter.getId();
        filterData.names = filter.getIdShift();
        filterData.minFrom = filter.getClock();
        filterData.minTo = filter.getClockFrom();
        filterData.maxFrom = filter.getClockTo();
        filterData.maxTo = filter.getZeroClock();
        filterData.flagged = filter.getLive();

        // Keeps only the seven shift-period names, matching the type-1 whitelist in
        // EntityMapper.selectFields.
        FieldSelection fieldSelection = null;
        if (fields != null) {
            fieldSelection = new FieldSelection();
            if (FieldSelections.contains("idShift", fields)) {
                fieldSelection.put("idShift", true);
            }
            if (FieldSelections.contains("startDate", fields)) {
                fieldSelection.put("startDate", true);
            }
            if (FieldSelections.contains("endDate", fields)) {
                fieldSelection.put("endDate", true);
            }
            if (FieldSelections.contains("clock", fields)) {
                fieldSelection.put("clock", true);
            }
            if (FieldSelections.contains("lastUpdate", fields)) {
                fieldSelection.put("lastUpdate", true);
            }
            if (FieldSelections.contains("live", fields)) {
                fieldSelection.put("live", true);
            }
            if (FieldSelections.contains("id", fields)) {
                fieldSelection.put("id", true);
            }
        }
        // Keeps only sort keys that are shift-period fields, visited in keySet order, with their
        // directions unchanged. For example, {startDate: asc, name: desc} becomes {startDate:
        // asc}.
        SortOrder sortOrder = null;
        if (order != null) {
            sortOrder = new SortOrder();
            for (String key : order.keySet()) {
                if (key.equals("idShift")) {
                    sortOrder.put("idShift", order.get("idShift"));
                }
                if (key.equals("startDate")) {
                    sortOrder.put("startDate", order.get("startDate"));
                }
                if (key.equals("endDate")) {
                    sortOrder.put("endDate", order.get("endDate"));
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
        try {
            QueryResult result = service.retrieve(page, perPage, fieldSelection, sortOrder, filterData);
            // The converted records of this page are paired with the result's totalCount.
            return new PagedResult<>(result.totalCount, toShiftPeriods(result.records));

        } catch (DataAccessException e) {
            // Only DataAccessException is wrapped; other runtime exceptions propagate as they are.
            throw new ServiceException(e);
        }


    }
}
