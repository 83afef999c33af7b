/*
 * Wraps one of two local readers and turns their rows into business entities: bill item promos
 * through BillItemPromoReader, or bill promos through BillPromoSqliteReader. The constructor used
 * fixes both delegate and mode. mode then drives selectFields and convertRecords, so an instance
 * serves only the find method that matches its reader. Each find method copies the caller's filter
 * into the reader's filter type, maps the field selection, queries with no sort order and rethrows
 * DataAccessException as ServiceException.
 */
package app.billing.sync;

import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromoFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromoFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillItemPromoImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillPromoImpl;
import com.torvifen.fenlevia.dal.bill.entity.DAOBillItemPromo;
import com.torvifen.fenlevia.dal.bill.entity.DAOBillPromo;

import dataaccess.DataAccessException;
import app.db.filter.BillPromoFilter2;
import app.db.filter.IdListFilter;
import app.db.source.BillItemPromoReadSource;
import dao.BillPromoDao2;
import app.db.sqlite.BillItemPromoReader;
import app.db.sqlite.BillPromoSqliteReader;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import service.ServiceException;
import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;

// Reads bill item promos or bill promos from the local database and converts them into business entities.
public final class BillPromoAdapter
{
	/**
	 * Stored as Object and cast in each find method, so it must be the reader type that matches
	 * mode.
	 */
	public final Object delegate;
	public int mode; // 0 = bill item promos, otherwise bill promos
	
	public BillPromoAdapter(BillItemPromoReader r)
	{
		this(r, null, 0);
	}
	
	public BillPromoAdapter(BillPromoSqliteReader r)
	{
		this(r, null, 1);
	}
	
	/**
	 * The second argument is ignored. Nothing checks that m agrees with the type of d.
	 */
	public BillPromoAdapter(Object d, Integer unusedScan, int m)
	{
		mode = m;
		delegate = d;
	}
	
	/**
	 * Must be called on an instance built from a BillItemPromoReader; otherwise the cast below
	 * throws ClassCastException.
	 */
	public final PagedResult<BillItemPromo> findItemPromos(FieldSelection fields, BillItemPromoFilter filter) throws ServiceException
	{
		// A null filter stays null and is passed on as no criteria. Only id, idBillItem and
		// idPromo are forwarded (IdListFilter's ids, excludedIds and skuIds are the id, idBillItem
		// and idPromo columns that BillItemPromoReader reads them as).
		final IdListFilter f;
		if (filter != null)
		{
			f = new IdListFilter();
			f.ids = filter.getId();
			f.excludedIds = filter.getIdBillItem();
			f.skuIds = filter.getIdPromo();
		}
		else
			f = null;
		
		FieldSelection sel = selectFields(fields);
		try
		{
			// Passes null as the sort order, so this method offers no ordering to callers.
			QueryResult dr = ((BillItemPromoReader) delegate).query(sel, null, f);
			return new PagedResult<BillItemPromo>(dr.totalCount, convertRecords(dr.records));
		}
		catch (DataAccessException e)
		{
			throw new ServiceException(e);
		}
	}
	
	/**
	 * Counterpart for bill promos, which needs an instance built from a BillPromoSqliteReader
	 * (mode 1).
	 */
	public final PagedResult<BillPromo> findBillPromos(FieldSelection fields, BillPromoFilter filter) throws ServiceException
	{
		// All seven filter fields are forwarded under their own names, and a null filter stays
		// null.
		final BillPromoFilter2 f;
		if (filter != null)
		{
			f = new BillPromoFilter2();
			f.id = filter.getId();
			f.idBill = filter.getIdBill();
			f.idPromo = filter.getIdPromo();
			f.idCommunication = filter.getIdCommunication();
			f.fidelitySystem = filter.getFidelitySystem();
			f.idCustomerDevice = filter.getIdCustomerDevice();
			f.idFidelityAccount = filter.getIdFidelityAccount();
		}
		else
			f = null;
		
		FieldSelection sel = selectFields(fields);
		try
		{
			QueryResult dr = ((BillPromoSqliteReader) delegate).queryPromos(sel, null, f);
			return new PagedResult<BillPromo>(dr.totalCount, convertRecords(dr.records));
		}
		catch (DataAccessException e)
		{
			throw new ServiceException(e);
		}
	}
	
	/**
	 * mode decides the row type: in mode 0 the list must hold DAOBillItemPromo, and in any other
	 * mode DAOBillPromo. A mismatch throws ClassCastException on the first element. The output
	 * keeps the input order and size.
	 */
	public final ArrayList convertRecords(Collection<?> list)
	{
		switch (mode)
		{
			case 0:
			{
				ArrayList<BillItemPromo> out = new ArrayList<BillItemPromo>(list.size());
				for (DAOBillItemPromo d : (Collection<DAOBillItemPromo>) list)
					out.add(new BillItemPromoImpl().setId(d.getId()).setIdPromo(d.getIdPromo()).setIdBillItem(d.getIdBillItem()).setVariation(d.getVariation()).setBillPromo(d.getIdPromo() != null ? new BillPromoImpl().setId(d.getIdPromo()) : null));
				return out;
			}
			default:
			{
				ArrayList<BillPromo> out = new ArrayList<BillPromo>(list.size());
				for (DAOBillPromo d : (Collection<DAOBillPromo>) list)
				{
					BillPromo promo = new BillPromoImpl().setId(d.getId()).setIdBill(d.getIdBill()).setIdPromo(d.getIdPromo()).setIdCommunication(d.getIdCommunication()).setFidelitySystem(d.getFidelitySystem()).setIdCustomerDevice(d.getIdCustomerDevice()).setIdFidelityAccount(d.getIdFidelityAccount()).setOrder(d.getOrder());
					d.getId();
					// billItemPromos is always set to null here, so no item promos are attached to
					// a bill promo.
					out.add(promo.setBillItemPromos(null));
				}
				return out;
			}
		}
	}
	
	/**
	 * A null selection maps to null. Otherwise only the names listed for the current mode are
	 * copied, and unknown names are dropped.
	 */
	public final FieldSelection selectFields(FieldSelection fields)
	{
		switch (mode)
		{
			case 0:
				{
					if (fields == null)
						return null;
					FieldSelection mapped = new FieldSelection();
					if (FieldSelections.isSelected("id", fields))
						mapped.put("id", true);
					if (FieldSelections.isSelected("idPromo", fields))
						mapped.put("idPromo", true);
					if (FieldSelections.isSelected("idBillItem", fields))
						mapped.put("idBillItem", true);
					if (FieldSelections.isSelected("variation", fields))
						mapped.put("variation", true);
					// convertRecords builds billPromo from idPromo, so selecting billPromo
					// requests the idPromo column.
					if (FieldSelections.isSelected("billPromo", fields))
						mapped.put("idPromo", true);
					return mapped;
				}
			default:
				{
					if (fields == null)
						return null;
					FieldSelection mapped = new FieldSelection();
					if (FieldSelections.isSelected("id", fields))
						mapped.put("id", true);
					if (FieldSelections.isSelected("idBill", fields))
						mapped.put("idBill", true);
					if (FieldSelections.isSelected("idPromo", fields))
						mapped.put("idPromo", true);
					if (FieldSelections.isSelected("idCommunication", fields))
						mapped.put("idCommunication", true);
					if (FieldSelections.isSelected("fidelitySystem", fields))
						mapped.put("fidelitySystem", true);
					if (FieldSelections.isSelected("idCustomerDevice", fields))
						mapped.put("idCustomerDevice", true);
					if (FieldSelections.isSelected("idFidelityAccount", fields))
						mapped.put("idFidelityAccount", true);
					if (FieldSelections.isSelected("order", fields))
						mapped.put("order", true);
					return mapped;
				}
		}
	}
}
