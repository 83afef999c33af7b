package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.reservation.entity.Shift;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftFilter;
import com.torvifen.fenlevia.dal.reservation.entity.DAOShift;
import com.torvifen.fenlevia.sync.bl.ClockManager;

import java.util.Date;

import dataaccess.DataAccessException;
import app.helpers.LicenseUtils;
import app.fenlevia.mapper.EntityMapper;
import persistence.reservation.ShiftHandler;
import app.reservation.db.SqliteShiftDao;
import service.ServiceException;

public final class ShiftManager {

	public static final ShiftManager INSTANCE = new ShiftManager();

	/**
	 * Before insertion the shift gets the current sync clock and timestamp, a random id when it has
	 * none, and live true when unset. The passed object is changed in place.
	 */
	public synchronized void insert(Shift shift, SQLiteDatabase db) throws ServiceException {
		shift.setClock(ClockManager.getInstance().getClock());
		shift.setLastUpdate(new Date());
		String id = shift.getId();
		if (id == null) {
			id = LicenseUtils.randomUuid();
		}
		shift.setId(id);
		Boolean visible = shift.getLive();
		if (visible == null) {
			visible = true;
		}
		shift.setLive(visible);

		ShiftHandler shiftHandler = new SqliteShiftDao(db);
		// This mapper is not used by the write below.
		EntityMapper mapper = new EntityMapper(shiftHandler, 0);
		try {
			DAOShift info = EntityMapper.toDaoShift(shift);
			shiftHandler.delete(info);
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	public static void update(ShiftManager shiftManager, Shift shift, ShiftFilter shiftFilter, SQLiteDatabase db) throws ServiceException {
		// Locks on the manager passed in, so it shares a lock with insert when that is the same
		// instance.
		synchronized (shiftManager) {
			ShiftHandler shiftHandler = new SqliteShiftDao(db);
			EntityMapper mapper = new EntityMapper(shiftHandler, 0);

			try {
				DAOShift daoShift = EntityMapper.toDaoShift(shift);
				// The filter decides which rows are written; selectFields(null) is passed as the
				// field selection.
				shiftHandler.insert(EntityMapper.toShiftFilterData(shiftFilter), daoShift, mapper.selectFields(null));
			} catch(DataAccessException e) {
				throw new ServiceException(e);
			}
		}
	}

}
