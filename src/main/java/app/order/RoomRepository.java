/*
 * Loads rooms through a ResponseHandler and turns the returned DAO rows into Room entities,
 * optionally filling in their sales mode and cover charge. queryRooms translates the caller's
 * filter, field selection and sort order into DAO terms and calls roomSource.handle. It then
 * passes the raw rows and the caller's original fields to assembleRooms. fetchRooms reuses
 * queryRooms and keys the result by id. The two public source fields are read on every assembly,
 * so related entities are only loaded when those fields are set before a query runs.
 */
package app.order;

import loaders.SalesModeService;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomImpl;
import com.torvifen.fenlevia.dal.risto.entity.DAORoom;

import app.dao.ResponseHandler;

import filterquery.RoomQuery;

import criteria.RoomCriteria;

import service.ServiceException;

import dataaccess.DataAccessException;

import paging.PagedResult;

import paging.PagedResult;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class RoomRepository implements RoomQuery {
	/**
	 * Optional; when null, rooms get a SalesMode carrying only its id.
	 */
	public SalesModeService salesModeSource;
	/**
	 * Optional; when null, rooms get a CoverCharge carrying only its id.
	 */
	public CoverChargeQuery coverChargeSource;
	public final ResponseHandler roomSource;

	public RoomRepository(final ResponseHandler roomSource) {
		super();
		this.roomSource = roomSource;
	}

	@Override
	public final HashMap fetchRooms(FieldSelection fields, RoomFilterImpl filter) throws ServiceException {
		HashMap records = new HashMap();
		PagedResult pagedResult;
		pagedResult = queryRooms(fields, null, filter);
		for(Room record : (Collection<Room>)pagedResult.getRecords()) {
			records.put(record.getId(), record);
		}
		return records;
	}


	/**
	 * Builds one Room per DAO row, in input order. Related entities are fetched in bulk first:
	 * distinct non-null ids are collected, looked up per relation, and each row picks its match
	 * from the resulting map.
	 */
	public final ArrayList assembleRooms(Collection daoRecords, FieldSelection fields) throws ServiceException {
		HashMap salesModeMap = null;
		if(salesModeSource != null && FieldSelections.contains("salesMode", fields)) {
			ArrayList ids = new ArrayList();
			for(DAORoom daoRecord : (Collection<DAORoom>)daoRecords) {
				// The contains check keeps ids distinct, so three rooms sharing one sales mode
				// contribute a single id.
				if(daoRecord.getIdSalesMode() != null && !ids.contains(daoRecord.getIdSalesMode())) {
					ids.add(daoRecord.getIdSalesMode());
				}
			}
			if(ids.size() > 0) {
				FieldSelection subFields = FieldSelections.select("salesMode", fields);
				final SalesModeFilterImpl filter = new SalesModeFilterImpl();
				salesModeMap = new HashMap<>();
				Integer itemsPerQuery = null;
				Integer pageNum = 0;
				// load the referenced sales modes page by page of ids
				do {
					// itemsPerQuery is set to the whole id count, so the loop makes exactly one
					// pass: with 3 ids, subList(0, 3) is queried, pageNum becomes 1, and 1*3 < 3
					// ends the loop.
					if(itemsPerQuery == null) {
						itemsPerQuery = ids.size();
					}
					List tmp = ids.subList(pageNum*itemsPerQuery, ((pageNum*itemsPerQuery+itemsPerQuery)>ids.size())? ids.size() : pageNum*itemsPerQuery+itemsPerQuery);
					filter.ids = (String[])tmp.toArray(new String[tmp.size()]);
					salesModeMap.putAll(salesModeSource.mapSalesModesById(subFields, filter));
					pageNum++;
				} while(pageNum*itemsPerQuery < ids.size());
			}
		}
		HashMap coverChargeMap = null;
		if(coverChargeSource != null && FieldSelections.contains("coverCharge", fields)) {
			ArrayList ids = new ArrayList();
			for(DAORoom daoRecord : (Collection<DAORoom>)daoRecords) {
				if(daoRecord.getIdCoverCharge() != null && !ids.contains(daoRecord.getIdCoverCharge())) {
					ids.add(daoRecord.getIdCoverCharge());
				}
			}
			if(ids.size() > 0) {
				FieldSelection subFields = FieldSelections.select("coverCharge", fields);
				final CoverChargeFilterImpl filter = new CoverChargeFilterImpl();
				coverChargeMap = new HashMap<>();
				Integer itemsPerQuery = null;
				Integer pageNum = 0;
				// load the referenced cover charges page by page of ids
				do {
					if(itemsPerQuery == null) {
						itemsPerQuery = ids.size();
					}
					List tmp = ids.subList(pageNum*itemsPerQuery, ((pageNum*itemsPerQuery+itemsPerQuery)>ids.size())? ids.size() : pageNum*itemsPerQuery+itemsPerQuery);
					filter.setId((String[])tmp.toArray(new String[tmp.size()]));
					// Cover charges are looked up with getCoverChargesById, the filter's ids being
					// set through setId rather than assigned directly as for sales modes.
					coverChargeMap.putAll(coverChargeSource.getCoverChargesById(subFields, filter));
					pageNum++;
				} while(pageNum*itemsPerQuery < ids.size());
			}
		}
		ArrayList records = new ArrayList<>(daoRecords.size());
		for(DAORoom daoRecord : (Collection<DAORoom>)daoRecords) {
			Room record = new RoomImpl();
			//DAORoom -> Room
			record.setName(daoRecord.getName());
			record.setIdCoverCharge(daoRecord.getIdCoverCharge());
			CoverCharge coverCharge = null;
			if(daoRecord.getIdCoverCharge() != null && coverChargeMap != null) {
				coverCharge = (CoverCharge)coverChargeMap.get(daoRecord.getIdCoverCharge());
			}
			// When no cover charge was loaded for this id (source unset, field not requested, or
			// no match returned), a new entity holding only the id is used, so a non-null foreign
			// id never yields a null relation.
			if(coverCharge == null && daoRecord.getIdCoverCharge() != null) {
				coverCharge = (CoverCharge)new CoverChargeImpl().setId(daoRecord.getIdCoverCharge());
			}
			record.setCoverCharge(coverCharge);
			SalesMode salesMode = null;
			if(daoRecord.getIdSalesMode() != null && salesModeMap != null) {
				salesMode = (SalesMode)salesModeMap.get(daoRecord.getIdSalesMode());
			}
			// Same rule as for cover charges: a non-null idSalesMode always yields a SalesMode,
			// loaded or id-only.
			if(salesMode == null && daoRecord.getIdSalesMode() != null) {
				salesMode = (SalesMode)new SalesModeImpl().setId(daoRecord.getIdSalesMode());
			}
			record.setSalesMode(salesMode);
			record.setIdSalesMode(daoRecord.getIdSalesMode());
			// Room maps are not loaded here and are always left null.
			record.setRoomMaps(null);
			record.setClock(daoRecord.getClock());
			record.setLastUpdate(daoRecord.getLastUpdate());
			record.setLive(daoRecord.getLive());
			daoRecord.getId();
			record.setId(daoRecord.getId());
			records.add(record);
		}
		return records;
	}

	/**
	 * filter must be non-null, since its getters are called without a check; fields and sortOrder
	 * may be null, which sends null selections down to the DAO.
	 */
	public final PagedResult queryRooms(FieldSelection fields, SortOrder sortOrder, RoomFilterImpl filter) throws ServiceException {
		//Filters
		RoomCriteria criteria = new RoomCriteria();
		criteria.id = filter.getId();
		criteria.idCoverCharge = filter.getIdCoverCharge();
		criteria.clock = filter.getClock();
		criteria.clockFrom = filter.getClockFrom();
		criteria.clockTo = filter.getClockTo();
		criteria.zeroClock = filter.getZeroClock();
		criteria.live = filter.getLive();
		//Fields Selections
		FieldSelection subFields;
		// Requested entity fields become DAO columns; asking for coverCharge or salesMode selects
		// their id columns, which assembleRooms needs to look up the related entities.
		if(fields != null) {
			subFields = new FieldSelection();
			if(FieldSelections.contains("name", fields)) {
				subFields.put("name", true);
			}
			if(FieldSelections.contains("idCoverCharge", fields)) {
				subFields.put("idCoverCharge", true);
			}
			if(FieldSelections.contains("coverCharge", fields)) {
				subFields.put("idCoverCharge", true);
			}
			if(FieldSelections.contains("salesMode", fields)) {
				subFields.put("idSalesMode", true);
			}
			if(FieldSelections.contains("idSalesMode", fields)) {
				subFields.put("idSalesMode", true);
			}
			if(FieldSelections.contains("clock", fields)) {
				subFields.put("clock", true);
			}
			if(FieldSelections.contains("lastUpdate", fields)) {
				subFields.put("lastUpdate", true);
			}
			if(FieldSelections.contains("live", fields)) {
				subFields.put("live", true);
			}
			if(FieldSelections.contains("id", fields)) {
				subFields.put("id", true);
			}
		} else {
			subFields = null;
		}
		//Sort Order
		SortOrder subSortOrder;
		// Only the listed column keys are copied; any other sort key, such as coverCharge, is
		// dropped without error.
		if(sortOrder != null) {
			subSortOrder = new SortOrder();
			for(String key : sortOrder.keySet()) {
				if(key.equals("name")) {
					subSortOrder.put("name", sortOrder.get("name"));
				}
				if(key.equals("idCoverCharge")) {
					subSortOrder.put("idCoverCharge", sortOrder.get("idCoverCharge"));
				}
				if(key.equals("idSalesMode")) {
					subSortOrder.put("idSalesMode", sortOrder.get("idSalesMode"));
				}
				if(key.equals("clock")) {
					subSortOrder.put("clock", sortOrder.get("clock"));
				}
				if(key.equals("lastUpdate")) {
					subSortOrder.put("lastUpdate", sortOrder.get("lastUpdate"));
				}
				if(key.equals("live")) {
					subSortOrder.put("live", sortOrder.get("live"));
				}
				if(key.equals("id")) {
					subSortOrder.put("id", sortOrder.get("id"));
				}
			}
		} else {
			subSortOrder = null;
		}
		PagedResult daoPagedResult;
		try {
			daoPagedResult = roomSource.handle(subFields, subSortOrder, criteria);
			// assembleRooms gets the caller's fields, not subFields, so relations are loaded
			// according to what the caller asked for; the DAO total count is passed through
			// unchanged.
			return new PagedResult<>(daoPagedResult.totalCount, assembleRooms(daoPagedResult.records, fields));
		} catch (DataAccessException ex) {
			throw new ServiceException(ex);
		}
	}
}
