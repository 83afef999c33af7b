/*
 * Searches reservation answers and, when the caller selects the nested question, fills each answer
 * with its question entity. search maps the filter and field selection into the reader's query. It
 * then hands the raw rows and the caller's original field selection to attachQuestions.
 * attachQuestions collects the distinct question ids, loads them through the question mapper and
 * builds the answer entities. questionLoader is a public field set from outside; while it is null,
 * every answer carries only a bare question holding its id.
 */
package app.fenlevia.mapper;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswer;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswerFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestion;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationAnswerImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationQuestionFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationQuestionImpl;
import com.torvifen.fenlevia.dal.reservation.entity.DAOReservationAnswer;

import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import paging.PagedResult;
import app.reservation.db.SqliteReservationAnswerReader;
import app.reservation.search.ReservationAnswerSearch;
import app.reservation.search.ReservationQuestionMapper;
import app.search.filter.StringListFilter;
import persistence.reservation.ReservationAnswerQuery;

import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ReservationAnswerLoader implements ReservationAnswerSearch {
    public final ReservationAnswerQuery dao;
    public ReservationQuestionMapper questionLoader;

    public ReservationAnswerLoader(SqliteReservationAnswerReader dao) {
        this.dao = dao;
    }

    /**
     * Returns one answer entity per input row, in input order. The question lookup runs only when
     * a loader is set and the reservationQuestion field is selected.
     */
    public final ArrayList attachQuestions(Collection answers, FieldSelection fields) throws ServiceException {
        HashMap questionMap = null;
        if (questionLoader != null && FieldSelections.isSelected("reservationQuestion", fields)) {
            ArrayList questionIds = new ArrayList();
            for (DAOReservationAnswer answer : (Collection<DAOReservationAnswer>) answers) {
                // Each non-null question id is kept once, in first-seen order; answers pointing at
                // q1, q2, q1 give the list q1, q2.
                if (answer.getIdReservationQuestion() != null && !questionIds.contains(answer.getIdReservationQuestion())) {
                    questionIds.add(answer.getIdReservationQuestion());
                }
            }

            if (questionIds.size() > 0) {
                // The nested selection is what the caller asked for under reservationQuestion, so
                // loaded questions carry only those fields.
                FieldSelection nested = FieldSelections.subSelection("reservationQuestion", fields);
                ReservationQuestionFilterImpl filter = new ReservationQuestionFilterImpl();
                Integer start = 0;
                Integer length = null;
                questionMap = new HashMap();

                // Load the referenced questions chunk by chunk; with no chunk size all ids go at once
                do {
                    // length starts null and is set to the id count here, so the first pass asks
                    // for all collected ids. The subList end is capped at the list size so it
                    // never runs past the end.
                    if (length == null) {
                        length = questionIds.size();
                    }

                    List subIds = questionIds.subList(start, start + length > questionIds.size() ? questionIds.size() : start + length);
                    filter.setId((String[]) subIds.toArray(new String[subIds.size()]));
                    // The same filter object is reused, with setId replacing its ids on each pass.
                    // putAll merges each pass's questions into one map, keyed by id.
                    questionMap.putAll(this.questionLoader.toMap(nested, filter));
                    // The next start comes from nextOffset, and the loop stops once it reaches or
                    // passes the id count.
                    start = android.support.v4.media.a_2.nextOffset(length, start);
                } while (start < questionIds.size());
            }
        }

        ArrayList list1 = new ArrayList(answers.size());
        for (DAOReservationAnswer item : (Collection<DAOReservationAnswer>) answers) {
            ReservationAnswer answer = new ReservationAnswerImpl().setId(item.getId())
                    .setIdReservation(item.getIdReservation())
                    .setIdReservationQuestion(item.getIdReservationQuestion());
            ReservationQuestion q = null;
            String questionId = item.getIdReservationQuestion();
            if (questionId != null) {
                if (questionMap != null) {
                    q = (ReservationQuestion) questionMap.get(questionId);
                }

                // A question id that was not loaded, or any id when no lookup ran, still yields a
                // question entity holding just that id. Answers without a question id get null.
                if (q == null) {
                    q = (ReservationQuestion) (new ReservationQuestionImpl()).setId(questionId);
                }
            }
            list1.add(answer.setReservationQuestion(q).setResponse(item.getResponse()));
        }

        return list1;
    }

    @Override
    public final PagedResult search(FieldSelection fields, ReservationAnswerFilter filter) throws ServiceException {
        // A null filter leaves query null, and it goes to the reader as it is. Answer ids go to
        // ids, reservation ids go to names, and question ids go to codes.
        StringListFilter query = null;
        if (filter != null) {
            query = new StringListFilter();
            query.ids = filter.getId();
            query.names = filter.getIdReservation();
            query.codes = filter.getIdReservationQuestion();
        }

        FieldSelection select = null;
        if (fields != null) {
            select = new FieldSelection();
            if (FieldSelections.isSelected("id", fields)) {
                select.put("id", true);
            }

            if (FieldSelections.isSelected("idReservation", fields)) {
                select.put("idReservation", true);
            }

            if (FieldSelections.isSelected("idReservationQuestion", fields)) {
                select.put("idReservationQuestion", true);
            }

            // the nested question is resolved from its id column
            if (FieldSelections.isSelected("reservationQuestion", fields)) {
                select.put("idReservationQuestion", true);
            }

            if (FieldSelections.isSelected("response", fields)) {
                select.put("response", true);
            }
        }
        try {
            // The caller's full fields, not the trimmed select, go to attachQuestions, because
            // only they still hold the reservationQuestion entry.
            QueryResult result = this.dao.retrieve(select, null, query);
            return new PagedResult(result.totalCount, attachQuestions(result.records, fields));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }
}
