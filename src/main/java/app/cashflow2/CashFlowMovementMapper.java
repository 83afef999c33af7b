/*
 * Adapts cash-flow movement queries to the retriever passed in and converts its rows back into
 * business entities. findMovements copies the supported filter criteria into a
 * ConnectionSelection, keeps only the known sort keys, runs the retriever, and wraps the total
 * count and the converted records in a PagedResult. convertMovements does the row-to-entity copy
 * and, being public and static, can also be called on its own.
 */
package app.cashflow2;

import com.torvifen.fenlevia.bl.cash.flow.entity.CashFlowMovement;
import com.torvifen.fenlevia.bl.cash.flow.entity.WorkShift;
import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.CashFlowMovementReason;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.CashFlowMovementFilterImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.CashFlowMovementImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.WorkShiftImpl;
import com.torvifen.fenlevia.dal.cash.flow.entity.DAOCashFlowMovement;

import query.QueryResult;

import app.cashflow.SqliteCashFlowMovementRetriever;
import app.selection.ConnectionSelection;
import service.ServiceException;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.SortOrder;
import service2.ServiceCall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CashFlowMovementMapper {
    /**
     * The retriever given to the constructor, used as the only query executor.
     */
    public final ServiceCall serviceCall;

    public CashFlowMovementMapper(SqliteCashFlowMovementRetriever sqliteCashFlowMovementRetriever) {
        this.serviceCall = sqliteCashFlowMovementRetriever;
    }

    /**
     * Copies each DAO row field by field into a new entity, keeping input order; every element
     * must be a DAOCashFlowMovement or the cast throws ClassCastException.
     */
    public static ArrayList convertMovements(Collection collection) {
        ArrayList arrayList = new ArrayList(collection.size());
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            CashFlowMovementReason reason;
            CashFlowMovement impl = new CashFlowMovementImpl();
            DAOCashFlowMovement movement = (DAOCashFlowMovement) it.next();
            // The setters return the entity, so the result is reassigned and the calls are
            // chained.
            impl = impl.setIdWorkShift(movement.getIdWorkShift());
            String idWorkShift = movement.getIdWorkShift();
            // A non-null work shift id yields a WorkShiftImpl carrying only that id; a null id
            // leaves the work shift null.
            WorkShift workShift = idWorkShift != null ? new WorkShiftImpl().setId(idWorkShift) : null;
            impl = impl.setWorkShift(workShift).setDate(movement.getDate()).setDatetime(movement.getDatetime()).setIdUser(movement.getIdUser()).setAmount(movement.getAmount());
            if (movement.getReason() != null) {
                // The reason is matched by constant name, so a DAO constant with no counterpart of
                // the same name makes valueOf throw IllegalArgumentException.
                reason = CashFlowMovementReason.valueOf(movement.getReason().name());
            } else {
                reason = null;
            }
            arrayList.add(impl.setReason(reason).setNote(movement.getNote()).setIdDevice(movement.getIdDevice()).setClock(movement.getClock()).setLastUpdate(movement.getLastUpdate()).setLive(movement.getLive()).setId(movement.getId()));
        }
        return arrayList;
    }

    /**
     * The id, work shift, clock and live criteria of the filter are passed on (the DAO filter's
     * fields hold them under other names: itemIds = idWorkShift, clockTo = zeroClock,
     * clockAfter = clockTo, clockBefore = clock); any other filter fields are ignored.
     */
    public final PagedResult findMovements(SortOrder sortOrder, CashFlowMovementFilterImpl cashFlowMovementFilterImpl) throws ServiceException {
        ConnectionSelection fieldSelection = new ConnectionSelection();
        fieldSelection.ids = cashFlowMovementFilterImpl.ids;
        fieldSelection.itemIds = cashFlowMovementFilterImpl.idWorkShift;
        fieldSelection.clockFrom = cashFlowMovementFilterImpl.clockFrom;
        fieldSelection.clockTo = cashFlowMovementFilterImpl.zeroClock;
        fieldSelection.clockAfter = cashFlowMovementFilterImpl.clockTo;
        fieldSelection.clockBefore = cashFlowMovementFilterImpl.clock;
        fieldSelection.live = cashFlowMovementFilterImpl.live;
        // Only the twelve entity field names are copied, with their values, into a fresh
        // SortOrder; any other key is dropped, and a null sortOrder stays null. For example, keys
        // date and foo yield a sort on date alone.
        SortOrder sortOrder2;
        if (sortOrder != null) {
            sortOrder2 = new SortOrder();
            Iterator it = sortOrder.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (key.equals("idWorkShift")) {
                    sortOrder2.put("idWorkShift", sortOrder.get("idWorkShift"));
                }
                if (key.equals("date")) {
                    sortOrder2.put("date", sortOrder.get("date"));
                }
                if (key.equals("datetime")) {
                    sortOrder2.put("datetime", sortOrder.get("datetime"));
                }
                if (key.equals("idUser")) {
                    sortOrder2.put("idUser", sortOrder.get("idUser"));
                }
                if (key.equals("amount")) {
                    sortOrder2.put("amount", sortOrder.get("amount"));
                }
                if (key.equals("reason")) {
                    sortOrder2.put("reason", sortOrder.get("reason"));
                }
                if (key.equals("note")) {
                    sortOrder2.put("note", sortOrder.get("note"));
                }
                if (key.equals("idDevice")) {
                    sortOrder2.put("idDevice", sortOrder.get("idDevice"));
                }
                if (key.equals("clock")) {
                    sortOrder2.put("clock", sortOrder.get("clock"));
                }
                if (key.equals("lastUpdate")) {
                    sortOrder2.put("lastUpdate", sortOrder.get("lastUpdate"));
                }
                if (key.equals("live")) {
                    sortOrder2.put("live", sortOrder.get("live"));
                }
                if (key.equals("id")) {
                    sortOrder2.put("id", sortOrder.get("id"));
                }
            }
        } else {
            sortOrder2 = null;
        }
        try {
            // The first argument is passed as null; the total count comes from the retriever and
            // the records are converted with convertMovements.
            QueryResult result = this.serviceCall.execute(null, sortOrder2, fieldSelection);
            return new PagedResult(result.totalCount, CashFlowMovementMapper.convertMovements(result.records));
        } catch (DataAccessException e) {
            // Data-access failures are wrapped, so callers only ever see ServiceException.
            throw new ServiceException(e);
        }
    }
}
