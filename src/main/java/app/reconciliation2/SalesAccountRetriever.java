/*
 * Reads sales accounts through a finder and converts each raw record into a SalesAccount entity,
 * returned either as a paged list or keyed by id. execute delegates to querySalesAccounts and
 * indexes the resulting records by id. querySalesAccounts narrows the field selection, copies the
 * filter into a generic filter-values object and runs the query, and toSalesAccounts performs the
 * per-record conversion.
 */
package app.reconciliation2;

import com.torvifen.fenlevia.bl.reconciliation.entity.SalesAccount;
import com.torvifen.fenlevia.bl.reconciliation.entity.enumeration.SalesAccountType;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.SalesAccountFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.SalesAccountImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOSalesAccount;

import app.filters.ItemImageFilterValues;

import dal.reconciliation.sqlite.SalesAccountReader;

import query.QueryResult;

import paging.PagedResult;
import service.ServiceException;
import dataaccess.DataAccessException;

import query.FieldSelection;
import query.FieldSelections;

import welsarex.ReconciliationExtraFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class SalesAccountRetriever implements app.reconciliation.query.SalesAccountFilterQuery {
	public final ReconciliationExtraFinder dao;

	public SalesAccountRetriever(SalesAccountReader f) {
		this.dao = f;
	}

	@Override
	public final HashMap execute(FieldSelection fields, SalesAccountFilterImpl filterBy) throws ServiceException {
		// Records are keyed by getId(). If two records share an id, the later one replaces the
		// earlier, and the query's total count is not kept.
		HashMap hashMap = new HashMap();
		Iterator i = this.querySalesAccounts(fields, filterBy).getRecords().iterator();
		while (i.hasNext()) {
			SalesAccount salesAccount = (SalesAccount) i.next();
			hashMap.put(salesAccount.getId(), salesAccount);
		}
		return hashMap;
	}

	public final PagedResult querySalesAccounts(FieldSelection fields, SalesAccountFilterImpl filterBy) throws ServiceException {
		FieldSelection fs = null;
		// Each of the six names is forwarded one to one; a requested name outside these six does
		// not reach the finder.
		if (fields != null) {
			fs = new FieldSelection();
			if (FieldSelections.contains("description", fields)) {
				fs.put("description", true);
			}
			if (FieldSelections.contains("salesAccountType", fields)) {
				fs.put("salesAccountType", true);
			}
			if (FieldSelections.contains("clock", fields)) {
				fs.put("clock", true);
			}
			if (FieldSelections.contains("lastUpdate", fields)) {
				fs.put("lastUpdate", true);
			}
			if (FieldSelections.contains("live", fields)) {
				fs.put("live", true);
			}
			if (FieldSelections.contains("id", fields)) {
				fs.put("id", true);
			}
		}
		// filterBy must not be null, since each of its fields is read. Target names differ from
		// source names here: salesAccountTypes lands in urls, clockFrom in clock, zeroClock in
		// clockFrom, and live in zeroClock.
		ItemImageFilterValues fb = new ItemImageFilterValues();
		fb.ids = filterBy.ids;
		fb.urls = filterBy.salesAccountTypes;
		fb.clock = filterBy.clockFrom;
		fb.clockFrom = filterBy.zeroClock;
		fb.clockTo = filterBy.clockTo;
		fb.zeroClock = filterBy.live;
		try {
			QueryResult result = this.dao.find(fs, null, fb);
			return new PagedResult(result.totalCount, toSalesAccounts(result.records));
		}
		catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	public static ArrayList toSalesAccounts(Collection list) {
		ArrayList toReturn = new ArrayList(list.size());
		Iterator i = list.iterator();
		while (i.hasNext()) {
			DAOSalesAccount result = (DAOSalesAccount) i.next();
			// The type is converted by enum name. A null type stays null, and a name with no
			// matching SalesAccountType constant makes valueOf throw IllegalArgumentException.
			SalesAccount salesAccount = (SalesAccount) new SalesAccountImpl().setDescription(result.getDescription()).setSalesAccountType(result.getSalesAccountType() != null ? SalesAccountType.valueOf(result.getSalesAccountType().name()) : null).setClock(result.getClock()).setLastUpdate(result.getLastUpdate()).setLive(result.getLive()).setId(result.getId());
			toReturn.add(salesAccount);
		}
		return toReturn;
	}
}
