/*
 * Writes ReservationQuestion objects. insert stamps a clock value and a last-update date and
 * defaults a null id to a random UUID and a null live to TRUE. It then converts the object with
 * DaoConverter and passes it to a ReservationQuestionWriter, wrapping DataAccessException in
 * ServiceException. updateByFilter is static: it locks the manager it is given, then passes the
 * filter and the object to DaoConverter.queryReservationQuestions over a new writer. No id lookup
 * happens here, so the caller decides which of the two methods applies.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestion;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestionFilter;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import app.helpers.LicenseUtils;
import persistence.reservation.ReservationQuestionHandler;
import app.reservation.db.ReservationQuestionWriter;
import dao.mapping.DaoConverter;
import service.ServiceException;
import dataaccess.DataAccessException;

import java.util.Date;

public final class ReservationQuestionManager {

	public static final ReservationQuestionManager INSTANCE = new ReservationQuestionManager();

    public final synchronized void insert(final ReservationQuestion pojo,
                                    SQLiteDatabase db) throws ServiceException {
        // Filling auto-filled fields

        pojo.setClock(ClockManager.getInstance().getClock());
        pojo.setLastUpdate(new Date());

        // Ensure non-null
        String id = pojo.getId();
        // For example, a null id is replaced by LicenseUtils.randomUuid(), and a non-null id is
        // left unchanged.
        pojo.setId(id == null ? LicenseUtils.randomUuid() : id);
        Boolean live = pojo.getLive();
        pojo.setLive(live == null ? Boolean.TRUE : live);

        ReservationQuestionHandler reservationQuestionHandler = new ReservationQuestionWriter(db);

        // DataAccessException from the writer is rethrown as ServiceException.
        try {
            reservationQuestionHandler.delete(DaoConverter.toDaoReservationQuestion(pojo));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public static void updateByFilter(ReservationQuestionManager that, ReservationQuestion pojo, ReservationQuestionFilter filter,
                                       SQLiteDatabase db) throws ServiceException {
        // Locking the given manager makes this share a monitor with insert when INSTANCE is
        // passed.
        synchronized (that) {

            ReservationQuestionWriter sqliteReservationQuestionWriter = new ReservationQuestionWriter(db);

            DaoConverter daoConverter = new DaoConverter(sqliteReservationQuestionWriter, 28);

            daoConverter.queryReservationQuestions(filter, pojo, null);
        }
    }

}
