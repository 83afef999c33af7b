/*
 * Loads reservation questions through the question reader and turns each row into a question
 * entity. The question type is converted between the two enum types by constant name. fetchPage
 * copies the filter's id, clock and live values into a range filter, keeps only known field and
 * sort names, and runs one paged query. toMap runs fetchPage with no paging or sort and indexes
 * the results by id, matching the ReservationQuestionMapper.toMap call that the answer loader
 * makes.
 */
package app.fenlevia.mapper;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestion;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestionFilter;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationQuestionType;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationQuestionFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationQuestionImpl;
import com.torvifen.fenlevia.dal.reservation.entity.DAOReservationQuestion;

import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;
import app.reservation.db.ReservationQuestionReader;
import app.reservation.search.ReservationQuestionMapper;
import app.search.filter.RangeFilter;
import persistence.reservation.ReservationQuestionQuery;

import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class ReservationQuestionLoader implements ReservationQuestionMapper {
    public final ReservationQuestionQuery dao;

    public ReservationQuestionLoader(ReservationQuestionReader dao) {
        this.dao = dao;
    }

    /**
     * Output keeps input order and size, because the body reads each row and the update clause
     * appends its entity.
     */
    public static ArrayList toQuestions(Collection questions) {
        ArrayList result = new ArrayList(questions.size());
        DAOReservationQuestion src;
        // The stored type's constant name must exist in ReservationQuestionType, or valueOf throws
        // IllegalArgumentException. A null type stays null.
        for (Iterator itr = questions.iterator(); itr.hasNext();
             result.add((ReservationQuestion) new ReservationQuestionImpl().setReservationQuestion(src.getReservationQuestion()).setQuestionOrder(src.getQuestionOrder()).setReservationQuestionType(src.getReservationQuestionType() != null ? ReservationQuestionType.valueOf(src.getReservationQuestionType().name()) : null).setClock(src.getClock()).setLastUpdate(src.getLastUpdate()).setLive(src.getLive()).setId(src.getId()))) {
            src = (DAOReservationQuestion) itr.next();
        }

        return result;
    }

    @Override
    public final HashMap toMap(FieldSelection fields, ReservationQuestionFilterImpl filter) throws ServiceException {
        HashMap map = new HashMap();
        // Null start, length and sort reach the reader, so the whole match set is asked for,
        // unsorted.
        PagedResult result = this.fetchPage(null, null, fields, null, filter);
        ReservationQuestion item;
        // Entries are keyed by getId, so a later record with the same id replaces the earlier one.
        for (Iterator itr = result.getRecords().iterator(); itr.hasNext(); map.put(item.getId(), item)) {
            item = (ReservationQuestion) itr.next();
        }

        return map;
    }

    public final PagedResult fetchPage(Integer start, Integer length, FieldSelection fields, SortOrder sort, ReservationQuestionFilter filter) throws ServiceException {
        // The filter must not be null, since its getters are called without a check. Its live
        // value becomes the range filter's flagged criterion.
        RangeFilter query = new RangeFilter();
        query.keys = filter.getId();
        query.minFrom = filter.getClock();
        query.minTo = filter.getClockFrom();
        query.maxFrom = filter.getClockTo();
        query.maxTo = filter.getZeroClock();
        query.flagged = filter.getLive();
        FieldSelection select = null;
        // A null fields argument means no selection is passed. Otherwise only those of the seven
        // known names that the caller selected are kept.
        if (fields != null) {
            select = new FieldSelection();
            if (FieldSelections.isSelected("reservationQuestion", fields)) {
                select.put("reservationQuestion", true);
            }

            if (FieldSelections.isSelected("questionOrder", fields)) {
                select.put("questionOrder", true);
            }

            if (FieldSelections.isSelected("reservationQuestionType", fields)) {
                select.put("reservationQuestionType", true);
            }

            if (FieldSelections.isSelected("clock", fields)) {
                select.put("clock", true);
            }

            if (FieldSelections.isSelected("lastUpdate", fields)) {
                select.put("lastUpdate", true);
            }

            if (FieldSelections.isSelected("live", fields)) {
                select.put("live", true);
            }

            if (FieldSelections.isSelected("id", fields)) {
                select.put("id", true);
            }
        }

        SortOrder order = null;
        // Known sort keys keep their direction and are put in the caller's key-set iteration
        // order. Any other key is dropped, and a null sort is passed on as null.
        if (sort != null) {
            order = new SortOrder();
            Iterator itr = sort.keySet().iterator();

            while (itr.hasNext()) {
                String itrKey = (String) itr.next();
                if (itrKey.equals("reservationQuestion")) {
                    order.put("reservationQuestion", sort.get("reservationQuestion"));
                }

                if (itrKey.equals("questionOrder")) {
                    order.put("questionOrder", sort.get("questionOrder"));
                }

                if (itrKey.equals("reservationQuestionType")) {
                    order.put("reservationQuestionType", sort.get("reservationQuestionType"));
                }

                if (itrKey.equals("clock")) {
                    order.put("clock", sort.get("clock"));
                }

                if (itrKey.equals("lastUpdate")) {
                    order.put("lastUpdate", sort.get("lastUpdate"));
                }

                if (itrKey.equals("live")) {
                    order.put("live", sort.get("live"));
                }

                if (itrKey.equals("id")) {
                    order.put("id", sort.get("id"));
                }
            }
        }

        try {
            // The reader's total count is kept next to the converted page of records.
            QueryResult result = this.dao.retrieve(start, length, select, order, query);
            return new PagedResult(result.totalCount, toQuestions(result.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }
}
