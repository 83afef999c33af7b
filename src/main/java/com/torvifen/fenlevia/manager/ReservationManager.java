/*
 * Saves a Reservation together with its tables and answers. save stamps a clock value from
 * ClockManager and a last-update date, then delegates to saveWithChildren. saveWithChildren looks
 * the reservation up by id through a FilteredQueryAction, run as a blocking RxJava Observable. It
 * inserts the reservation when the count is exactly 0, updates it through updateByFilter when the
 * count is exactly 1, and leaves it alone for any other count or null. Each ReservationTable and
 * each ReservationAnswer entry then goes through the same three-way check with its own reader and
 * writer. insert fills in a random UUID and live=TRUE where these are null. Every write path locks
 * the manager instance, and the static updateByFilter locks the instance it is given.
 */
package com.torvifen.fenlevia.manager;

import io.reactivex.Observable;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswer;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswerFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationTable;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationTableFilter;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationAnswerFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationTableFilterImpl;
import com.torvifen.fenlevia.dal.reservation.entity.DAOReservation;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import app.helpers.LicenseUtils;
import persistence.reservation.ReservationHandler;
import persistence.reservation.ReservationAnswerHandler;
import persistence.reservation.ReservationTableHandler;
import app.reservation.db.ReservationSqliteStore;
import app.reservation.db.SqliteReservationAnswerReader;
import app.reservation.db.SqliteReservationAnswerWriter;
import app.reservation.db.SqliteReservationReader;
import app.reservation.db.SqliteReservationWriter;
import app.fenlevia.mapper.ReservationAnswerLoader;
import app.fenlevia.mapper.ReservationTableFinderImpl;
import dao.mapping.DaoConverter;
import query.QueryResult;
import imageloader.ResultMapper;
import service.ServiceException;
import dataaccess.DataAccessException;

import java.util.Date;

public final class ReservationManager {

	public static final ReservationManager INSTANCE = new ReservationManager();

    public final synchronized void save(final Reservation pojo, SQLiteDatabase db) throws ServiceException {
        // Filling auto-filled fields
        pojo.setClock(ClockManager.getInstance().getClock());
        // saveWithChildren sets lastUpdate again, so the date that is stored is that later one.
        pojo.setLastUpdate(new Date());

        // saveWithChildren is public, and callers that use it directly skip the clock stamp but
        // still get a lastUpdate.
        saveWithChildren(pojo, db);
    }

    public final synchronized void saveWithChildren(final Reservation pojo,
                                              SQLiteDatabase db) throws ServiceException {

        // check if object exists in database with same id

        ReservationFilter filter = new ReservationFilterImpl().setId(new String[] { pojo.getId() });
        FilteredQueryAction action = new FilteredQueryAction(
                db, null, null, null, null, filter, 1);
        // onErrorReturn turns an error from the observable into a value produced by the
        // ResultMapper instead of throwing it. blockingFirst waits on the calling thread for the
        // first item, which is then cast to QueryResult.
        QueryResult entries = (QueryResult) Observable.create(action).onErrorReturn(new ResultMapper(22)).blockingFirst();

        pojo.setLastUpdate(new Date());

        // Three cases: a count of 0 inserts, a count of 1 updates, and a count of 2 or a null
        // count leaves the parent untouched while its children are still processed below.
        if ((entries.getTotalCount() == null) || (entries.getTotalCount() != 1)) {
            if ((entries.getTotalCount() != null) && (entries.getTotalCount() == 0)) {
                insert(pojo, db);//add record if not exists
            }
        } else {
            //update only the reservation, not the child collections
            updateByFilter(this, pojo, filter, db);
        }

        // Child tables are processed whatever happened to the parent row, each entry after an id
        // lookup of its own.
        if (pojo.getReservationTables() != null) {
            for (ReservationTable entry : pojo.getReservationTables()) {
                // check if object exists in database with same id

                ReservationTableFilter filterReservationTable = new ReservationTableFilterImpl().setId(new String[] { entry.getId() });

                ReservationTableFinderImpl reservationTableFinder = new ReservationTableFinderImpl(new SqliteReservationReader(db));

                QueryResult entriesReservationTable = reservationTableFinder.search(
                        null, filterReservationTable);

                // Only a count of exactly 0 reaches the writer block below and a count of exactly
                // 1 takes the DaoConverter branch; a null count or any other count skips the
                // entry.
                if ((entriesReservationTable.getTotalCount() == null)
                        || (entriesReservationTable.getTotalCount() != 1)) {
                    if ((entriesReservationTable.getTotalCount() != null)
                            && (entriesReservationTable.getTotalCount() == 0)) {
                        ReservationTableHandler reservationTableHandler = new SqliteReservationWriter(db);

                        // A ServiceException thrown here stops the method, so the remaining tables
                        // and all answers are not processed.
                        try {
                            reservationTableHandler.delete(DaoConverter.toDaoReservationTable(entry));
                        } catch (DataAccessException e) {
                            throw new ServiceException(e);
                        }
                    }
                } else {
                    SqliteReservationWriter sqliteReservationWriter = new SqliteReservationWriter(db);

                    DaoConverter daoConverter = new DaoConverter(sqliteReservationWriter, 29);

                    daoConverter.queryReservationTables(filterReservationTable, entry);

                }
            }
        }

        // Answers are handled only after every table entry has gone through.
        if (pojo.getReservationAnswers() != null) {
            for (ReservationAnswer entry : pojo.getReservationAnswers()) {
                // check if object exists in database with same id

                ReservationAnswerFilter filterReservationAnswer = new ReservationAnswerFilterImpl().setId(new String[] { entry.getId() });

                ReservationAnswerLoader reservationAnswerRetriever = new ReservationAnswerLoader(
                        new SqliteReservationAnswerReader(db));

                QueryResult entriesReservationAnswer = reservationAnswerRetriever.search(
                        null, filterReservationAnswer);

                // Same three-way rule as for tables: a count of 0 goes to the writer, a count of 1
                // goes to DaoConverter, and any other count skips the entry.
                if ((entriesReservationAnswer.getTotalCount() == null)
                        || (entriesReservationAnswer.getTotalCount() != 1)) {
                    if ((entriesReservationAnswer.getTotalCount() != null)
                            && (entriesReservationAnswer.getTotalCount() == 0)) {
                        ReservationAnswerHandler reservationAnswerHandler = new SqliteReservationAnswerWriter(db);

                        // A DataAccessException ends the whole save as a ServiceException, so
                        // later answers are not written.
                        try {
                            reservationAnswerHandler.insert(DaoConverter.toDaoReservationAnswer(entry));
                        } catch (DataAccessException e) {
                            throw new ServiceException(e);
                        }
                    }
                } else {
                    SqliteReservationAnswerWriter sqliteReservationAnswerWriter = new SqliteReservationAnswerWriter(db);

                    DaoConverter daoConverter = new DaoConverter(sqliteReservationAnswerWriter, 26);

                    daoConverter.queryReservationAnswers(filterReservationAnswer, entry);

                }
            }
        }
    }

    /**
     * Can also be called on its own, without the clock and date stamping done in save.
     */
    public final synchronized void insert(final Reservation pojo, SQLiteDatabase db)
            throws ServiceException {
        // Ensure non-null
        String id = pojo.getId();
        // Changes the caller's object: a null id becomes LicenseUtils.randomUuid(), and the caller
        // sees that id afterwards; an existing id is kept.
        pojo.setId(id == null ? LicenseUtils.randomUuid() : id);
        Boolean live = pojo.getLive();
        // A null live becomes TRUE, while an explicit FALSE is kept as it is.
        pojo.setLive(live == null ? Boolean.TRUE : live);

        ReservationHandler reservationHandler = new ReservationSqliteStore(db);

        try {
            reservationHandler.insert(DaoConverter.toDaoReservation(pojo));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Static, so it locks the manager passed in. Passing INSTANCE makes it share the lock with
     * insert and save, and the call from saveWithChildren re-enters a monitor that is already
     * held.
     */
    public static void updateByFilter(ReservationManager that, Reservation pojo, ReservationFilter filter,
                                       SQLiteDatabase db) throws ServiceException {
        synchronized (that) {
            ReservationSqliteStore sqliteReservationWriter = new ReservationSqliteStore(db);

            DaoConverter daoConverter = new DaoConverter(sqliteReservationWriter, 27);

            try {
				DAOReservation daoReservation = DaoConverter.toDaoReservation(pojo);
				// Converts the business filter with toReservationFilterData and updates through
				// the store, passing selectFields(null) as the field list. DataAccessException
				// becomes ServiceException.
				sqliteReservationWriter.update(DaoConverter.toReservationFilterData(filter), daoReservation, daoConverter.selectFields(null));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

}
