/*
 * Turns workstation storage records into Workstation objects and serves filtered, sorted, paged
 * workstation queries. findWorkstations translates the caller's filter, field selection and sort
 * order into their storage forms, runs the query through the WorkstationQuerier given to the
 * constructor, then hands the records to toWorkstations. toWorkstations can enrich each record
 * with its printer and its bindings, each fetched in one batch through printerService or
 * bindingService. Those public fields are set from outside, and either may be left null to skip
 * that enrichment. Storage failures are rethrown as ServiceException.
 */
package app.workstation;

import static query.FieldSelections.contains;
import static query.FieldSelections.subSelection;

import app.fentemex.EntityQueryAdapter;

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationFilter;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationBindingFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationImpl;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;
import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstation;

import dao.DataAccess;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import paging.PagedResult;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import query.QueryResult;

import service.ServiceException;

import app.workstation.storage.WorkstationQuerier;

import syncfilter.WorkstationQueryFilter;

public final class WorkstationService
{
	/**
	 * Holds the constructor's WorkstationQuerier; findWorkstations casts it back to that type to
	 * run the query.
	 */
	public final DataAccess dataAccess;

	public WorkstationService(WorkstationQuerier dataAccess)
	{
		this.dataAccess = dataAccess;
	}

	/**
	 * Optional printer lookup; when null, a workstation gets at most a printer carrying only its
	 * id.
	 */
	public EntityQueryAdapter printerService;

	/**
	 * Optional binding lookup; when null, every workstation's binding list is left null.
	 */
	public WorkstationBindingLoader bindingService;

	/**
	 * Builds one Workstation per record, in the records' order, copying each column and attaching
	 * printer and bindings. Related data is loaded only if the matching service is set and the
	 * selection contains "printer" or "binding"; otherwise that lookup map stays null.
	 */
	public final ArrayList<Workstation> toWorkstations(Collection<DAOWorkstation> records, FieldSelection selection) throws ServiceException
	{
		Map<String, Printer> printerMap = null;

		if (printerService != null && contains("printer", selection))
		{
			// Get all printer ids
			ArrayList<String> printerIds = new ArrayList<>();
			for (DAOWorkstation entity : records)
			{
				// Records without a printer are skipped and each id is kept once, so three records
				// sharing one printer yield a single id.
				if (entity.getIdPrinter() != null && !printerIds.contains(entity.getIdPrinter()))
				{
					printerIds.add(entity.getIdPrinter());
				}
			}

			// Get all related printers
			if (printerIds.size() > 0) {
				FieldSelection subSelection = subSelection("printer", selection);

				PrinterFilterImpl printerFilter = new PrinterFilterImpl();
				printerMap = new HashMap<>();

				// Get all printers
				Integer offset = 0;
				// size starts null and becomes the full id count on the first pass, so the loop
				// runs once: with 3 ids, subList(0, 3) is fetched, offset becomes 3 and the loop
				// ends.
				Integer size = null;
				do
				{
					if (null == size)
					{
						size = printerIds.size();
					}
					// The end index is clamped to the list size, so a final partial chunk never
					// runs past the end.
					List<String> subList = printerIds.subList(offset, offset + size > printerIds.size() ? printerIds.size() : offset + size);

					printerFilter.id = subList.toArray(new String[subList.size()]);
					Map<String, Printer> map = printerService.mapPrintersById(subSelection, printerFilter);
					// Results from each chunk are merged; ids with no matching printer are simply
					// absent from the map.
					printerMap.putAll(map);
					offset += size;
				} while (offset < printerIds.size());
			}
		}

		Map<String, List<WorkstationBinding>> entityBindings = null;

		if (bindingService != null && contains("binding", selection))
		{
			// Get all workstation ids
			List<String> workstationIds = new ArrayList<>();
			for (DAOWorkstation entity : records)
			{
				if (!workstationIds.contains(entity.getId()))
				{
					workstationIds.add(entity.getId());
				}
			}

			FieldSelection subSelection = FieldSelections.subSelection("binding", selection);
			WorkstationBindingFilterImpl bindingFilter = new WorkstationBindingFilterImpl();
			entityBindings = new HashMap<>();

			// Get all bindings
			Integer offset = 0;
			Integer size = null;

			if (workstationIds.size() > 0) {
				do {
					if (null == size) {
						size = workstationIds.size();
					}
					List<String> subList = workstationIds.subList(offset, offset + size > workstationIds.size() ? workstationIds.size() : offset + size);
					bindingFilter.idWorkstation = subList.toArray(new String[subList.size()]);
					Collection<WorkstationBinding> bindings = bindingService.findBindings(subSelection, null, bindingFilter).getRecords();
					// Bindings are grouped by their own workstation id; a workstation with none
					// gets no entry, so its binding list ends up null, not empty.
					for (WorkstationBinding b : bindings) {
						List<WorkstationBinding> bl = entityBindings.get(b.getIdWorkstation());
						if (null == bl) {
							bl = new LinkedList<>();
							entityBindings.put(b.getIdWorkstation(), bl);
						}
						bl.add(b);
					}

					offset += size;
				} while (offset < workstationIds.size());
			}
		}

		ArrayList<Workstation> list = new ArrayList<>(records.size());
		for (DAOWorkstation entity : records)
		{
			Workstation o = new WorkstationImpl()
				.setName(entity.getName())
				.setIdPrinter(entity.getIdPrinter())
			;

			String idPrinter = entity.getIdPrinter();
			Printer p = null;

			if (null != idPrinter && null != printerMap) {
				p = printerMap.get(idPrinter);
			}

			// When the printer wasn't loaded or wasn't found, a PrinterImpl carrying only the id
			// is attached, so any record with an idPrinter gets a non-null printer.
			if (null == p && null != idPrinter) {
				p = (Printer) new PrinterImpl().setId(idPrinter);
			}

			o.setPrinter(p)
				.setKMonitorId(entity.getKMonitorId())
				.setActive(entity.getActive());

			String idWorkstation = entity.getId();

			List<WorkstationBinding> bindings = null;
			if (null != idWorkstation && null != entityBindings) {
				bindings = entityBindings.get(idWorkstation);
			}

			o.setBinding(bindings);


			o.setIdRoom(entity.getIdRoom())
				.setClock(entity.getClock())
				.setLastUpdate(entity.getLastUpdate())
				.setLive(entity.getLive())
				.setId(entity.getId());

			list.add(o);
		}
		return list;
	}

	/**
	 * Returns one page of workstations together with the total count reported by the storage
	 * query. A null filter, selection or sort order is passed on as null.
	 */
	public final PagedResult<Workstation> findWorkstations(FieldSelection selection, SortOrder sortOrder, WorkstationFilter filter) throws ServiceException
	{
		WorkstationQueryFilter dof = null;

		// Each criterion is copied into the storage filter; clockFrom and clockTo become the after
		// and before-or-equal bounds.
		if (filter != null)
		{
			dof = new WorkstationQueryFilter();
			dof.ids = filter.getId();
			dof.names = filter.getName();
			dof.idPrinters = filter.getIdPrinter();
			dof.kMonitorIds = filter.getKMonitorId();
			dof.active = filter.getActive();
			dof.live = filter.getLive();
			dof.clock = filter.getClock();
			dof.clockAfter = filter.getClockFrom();
			dof.clockBeforeOrEqual = filter.getClockTo();
			dof.lastUpdateAfter = filter.getZeroClock();
		}

		FieldSelection daoSelect = null;

		if (selection != null)
		{
			daoSelect = new FieldSelection();
			if (contains("name", selection))
			{
				daoSelect.put("name", true);
			}
			if (contains("idPrinter", selection))
			{
				daoSelect.put("idPrinter", true);
			}
			// Asking for "printer" selects the idPrinter column, since toWorkstations needs that
			// id to look up or build the printer.
			if (contains("printer", selection))
			{
				daoSelect.put("idPrinter", true);
			}
			if (contains("kMonitorId", selection))
			{
				daoSelect.put("kMonitorId", true);
			}
			if (contains("active", selection))
			{
				daoSelect.put("active", true);
			}
			if (contains("idRoom", selection))
			{
				daoSelect.put("idRoom", true);
			}
			if (contains("clock", selection))
			{
				daoSelect.put("clock", true);
			}
			if (contains("lastUpdate", selection))
			{
				daoSelect.put("lastUpdate", true);
			}
			if (contains("live", selection))
			{
				daoSelect.put("live", true);
			}
			if (contains("id", selection))
			{
				daoSelect.put("id", true);
			}
		}

		SortOrder daoSort = null;

		// Only keys that name a storage column are copied, each with its own direction; any other
		// key, such as "printer", is dropped without error.
		if (sortOrder != null)
		{
			daoSort = new SortOrder();
			for (String key : sortOrder.keySet())
			{
				if (key.equals("name"))
				{
					daoSort.put("name", sortOrder.get("name"));
				}
				if (key.equals("idPrinter"))
				{
					daoSort.put("idPrinter", sortOrder.get("idPrinter"));
				}
				if (key.equals("kMonitorId"))
				{
					daoSort.put("kMonitorId", sortOrder.get("kMonitorId"));
				}
				if (key.equals("active"))
				{
					daoSort.put("active", sortOrder.get("active"));
				}
				if (key.equals("idRoom"))
				{
					daoSort.put("idRoom", sortOrder.get("idRoom"));
				}
				if (key.equals("clock"))
				{
					daoSort.put("clock", sortOrder.get("clock"));
				}
				if (key.equals("lastUpdate"))
				{
					daoSort.put("lastUpdate", sortOrder.get("lastUpdate"));
				}
				if (key.equals("live"))
				{
					daoSort.put("live", sortOrder.get("live"));
				}
				if (key.equals("id"))
				{
					daoSort.put("id", sortOrder.get("id"));
				}
			}
		}

		try
		{
			// The records are cast to DAOWorkstation without a check, and toWorkstations gets the
			// caller's selection rather than daoSelect, so it still sees "printer" and "binding".
			QueryResult r = ((WorkstationQuerier) dataAccess).query(daoSelect, daoSort, dof);
			ArrayList<Workstation> items = toWorkstations((Collection<DAOWorkstation>) r.records, selection);

			return new PagedResult<>(r.totalCount, items);
		}
		catch (DataAccessException e)
		{
			// Only DataAccessException is wrapped here; a ServiceException from toWorkstations
			// passes through unchanged.
			throw new ServiceException(e);
		}
	}
}
