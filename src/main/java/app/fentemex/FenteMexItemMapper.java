package app.fentemex;

import datasource.DataSource;
import dataaccess.DataAccessException;
import service.ServiceException;
import app.menu.FenteMexItemCourseSkuSearch;
import paging.PagedResult;
import app.fentemex.db.FenteMexItemReader;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import sync.FenteMexItemCriteria;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.FenteMexItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.enumeration.SalesType;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.FenteMexItemOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuFilterImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.FenteMexItem;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexItemFilterImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexItemImpl;
import com.torvifen.fenlevia.dal.fentemex.entity.DAOFenteMexItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class FenteMexItemMapper {

	/**
	 * The repository used to access the database.
	 */
	public final DataSource repository;

	/**
	 * Loader of the course SKUs of parked bill items.
	 */
	public FenteMexItemCourseSkuSearch courseSkuLoader;

	/**
	 * Sets the course SKU loader.
	 * @param value The course SKU loader.
	 */
	public final void setCourseSkuLoader(FenteMexItemCourseSkuSearch value) {
		this.courseSkuLoader = value;
	}

	/**
	 * Searches the option values of parked bill items.
	 */
	public EntityQueryAdapter settings;

	/**
	 * Sets the option value search.
	 * @param value The option value search.
	 */
	public final void setSettings(EntityQueryAdapter value) {
		this.settings = value;
	}

	/**
	 * Creates a new instance of {@link FenteMexItemMapper}.
	 *
	 * @param repository The repository used to access the database.
	 */
	public FenteMexItemMapper(FenteMexItemReader repository) {
		this.repository = repository;
	}

	/**
	 * Creates domain objects from the given values.
	 * @param values The database objects.
	 * @return The created domain objects.
	 * @throws ServiceException Thrown on errors interacting with the database.
	 */
	public final ArrayList toFenteMexItems(Collection<DAOFenteMexItem> values) throws ServiceException {

		// Use the field selections to load the optional fenteMexItemOptionValue data set
		HashMap<String, List<FenteMexItemOptionValue>> fenteMexItemOptionValueBySource = null;
		// Option values are loaded only with both a search object and a requested field selection;
		// otherwise the map stays null and each item gets null instead of a list.
		if (this.settings != null && FieldSelections.has("fenteMexItemOptionValue", null)) {

			// Create the filter by extracting ids from the main data set
			List<String> recordIds = new ArrayList<>();
			// Extract the ids and remove duplicates
			for (DAOFenteMexItem value : values) {
				// contains() on a list makes de-duplication quadratic in the number of items.
				if (!recordIds.contains(value.getId())) {
					recordIds.add(value.getId());
				}
			}

			// Create the filter
			FieldSelection dataSelection = FieldSelections.get("fenteMexItemOptionValue", null);
			FenteMexItemOptionValueFilterImpl filter = new FenteMexItemOptionValueFilterImpl();
			// The map exists once the selection is requested, so items without option values get
			// null from get() rather than an empty list.
			fenteMexItemOptionValueBySource = new HashMap<>();
			// If the collection of records ids is not empty, then perform the database search.
			if (recordIds.size() > 0) {

				Integer limit = null;
				Integer offset = 0;
				// Cycle into all the records ids
				do {

					// The limit equals the whole id count, so the loop runs exactly once with all
					// ids in one filter.
					limit = (limit == null) ? recordIds.size() : limit;

					// Update filter.
					List<String> subRecordIds = recordIds.subList(offset, (limit + offset) > recordIds.size() ? recordIds.size() : (offset + limit));
					// For five ids with limit 5 and offset 0 the slice is ids 0 to 4 and the loop
					// ends with offset 5.
					filter.idFenteMexItems = subRecordIds.toArray(new String[subRecordIds.size()]);
					// Perform the search to retrieve the sub-entities.
					Collection<FenteMexItemOptionValue> result = this.settings.searchFenteMexItemOptionValues(dataSelection, null, filter).getRecords();
					// Cycle into result to generate the collections.
					for (FenteMexItemOptionValue item : result) {

						// Retrieve the collection
						List<FenteMexItemOptionValue> subEntities = fenteMexItemOptionValueBySource.get(item.getIdFenteMexItem());
						// Results are grouped by their parked bill item id, keeping the order the
						// search returned them in.
						if (subEntities == null) {
							subEntities = new LinkedList<>();
							fenteMexItemOptionValueBySource.put(item.getIdFenteMexItem(), subEntities);
						}
						// Add the entity to the collection.
						subEntities.add(item);
					}

					// Update offset
					offset = (limit + offset);
				} while (offset < recordIds.size());
			}
		}

		// Use the field selections to load the optional fenteMexItemCourseSku data set
		HashMap<String, List<FenteMexItemCourseSku>> fenteMexItemCourseSkuBySource = null;
		// Course SKUs follow the same rule: loaded only with a loader and a requested selection,
		// otherwise null.
		if (this.courseSkuLoader != null && FieldSelections.has("fenteMexItemCourseSku", null)) {

			// Create the filter by extracting ids from the main data set
			List<String> recordIds = new ArrayList<>();
			// Extract the ids and remove duplicates
			for (DAOFenteMexItem value : values) {
				if (!recordIds.contains(value.getId())) {
					recordIds.add(value.getId());
				}
			}

			// Create the filter.
			FieldSelection dataSelection = FieldSelections.get("fenteMexItemCourseSku", null);
			FenteMexItemCourseSkuFilterImpl filter = new FenteMexItemCourseSkuFilterImpl();
			fenteMexItemCourseSkuBySource = new HashMap<>();
			// If the collection of records ids is not empty, then perform the database search.
			if (recordIds.size() > 0) {

				Integer limit = null;
				Integer offset = 0;
				// Cycle into all the records ids
				do {
					// Initialize data
					limit = (limit == null) ? recordIds.size() : limit;

					// Update filter.
					List<String> subRecordIds = recordIds.subList(offset, (limit + offset) > recordIds.size() ? recordIds.size() : (offset + limit));
					filter.fenteMexItemIds = subRecordIds.toArray(new String[subRecordIds.size()]);
					// Perform the search to retrieve the sub-entities.
					Collection<FenteMexItemCourseSku> result = this.courseSkuLoader.search(dataSelection, null, filter).getRecords();
					// Traverse result and append items to sub-entities
					for (FenteMexItemCourseSku item : result) {

						// Retrieve the collection
						List<FenteMexItemCourseSku> subEntities = fenteMexItemCourseSkuBySource.get(item.getIdFenteMexItem());
						if (subEntities == null) {
							subEntities = new LinkedList<>();
							fenteMexItemCourseSkuBySource.put(item.getIdFenteMexItem(), subEntities);
						}
						// Add the entity to the collection.
						subEntities.add(item);
					}
					// Update offset
					offset = (limit + offset);
				} while (offset < recordIds.size());
			}
		}

		// Create the target collection.
		ArrayList<FenteMexItem> targetValues = new ArrayList<>(values.size());

		// Convert entity to dto
		for (DAOFenteMexItem entity : values) {

			// Convert to dto
			FenteMexItemImpl dto = new FenteMexItemImpl();
			dto.setIdFenteMex(entity.getIdFenteMex());
			dto.setIdDepartment(entity.getIdDepartment());
			dto.setIdTax(entity.getIdTax());
			dto.setIdCategory(entity.getIdCategory());
			dto.setIdItem(entity.getIdItem());
			dto.setIdSalesMode(entity.getIdSalesMode());
			dto.setIdSku(entity.getIdSku());
			dto.setRowNumber(entity.getRowNumber());
			dto.setPackages(entity.getPackages());
			dto.setQuantity(entity.getQuantity());
			dto.setPrice(entity.getPrice());
			dto.setPercentageVariation(entity.getPercentageVariation());
			dto.setVariation(entity.getVariation());
			dto.setSubtotal(entity.getSubtotal());
			// Related entities are stubs carrying only the id; other fields stay unset.
			dto.setSku((entity.getIdSku() != null) ? (Sku)new SkuImpl().setId(entity.getIdSku()) : null);
			dto.setDepartment((entity.getIdDepartment() != null) ? (Department)new DepartmentImpl().setId(entity.getIdDepartment()) : null);
			dto.setTax((entity.getIdTax() != null) ? (Tax)new TaxImpl().setId(entity.getIdTax()) : null);
			// Items with a null id never receive option values even when they were loaded.
			dto.setFenteMexItemOptionValue((entity.getId() != null && fenteMexItemOptionValueBySource != null) ? fenteMexItemOptionValueBySource.get(entity.getId()) : null);
			dto.setMenu(entity.getMenu());
			dto.setFenteMexItemCourseSku((entity.getId() != null && fenteMexItemCourseSkuBySource != null) ? fenteMexItemCourseSkuBySource.get(entity.getId()) : null);
			dto.setNote(entity.getNote());
			dto.setPrinted(entity.getPrinted());
			dto.setIdPresetVariation(entity.getIdPresetVariation());
			dto.setPresetVariation((entity.getIdPresetVariation() != null) ? (PresetVariation)new PresetVariationImpl().setId(entity.getIdPresetVariation()) : null);
			dto.setIdUserRisto(entity.getIdUserRisto());
			// The sales type is mapped by enum name, so a name absent from SalesType throws
			// IllegalArgumentException.
			dto.setSalesType((entity.getSalesType() != null) ? SalesType.valueOf(entity.getSalesType().name()) : null);
			dto.setComposition(entity.getComposition());
			dto.setClock(entity.getClock());
			dto.setLastUpdate(entity.getLastUpdate());
			dto.setLive(entity.getLive());
			dto.setId(entity.getId());

			// Add resulting object to collection.
			targetValues.add(dto);
		}

		// Return object.
		return targetValues;
	}

	/**
	 * Performs an ordered entity fetch.
	 *
	 * @param sortOrder The order by which to return data.
	 * @param entityFilter The filter for entities to return.
	 * @return The list of filtered entities ordered as specified.
	 * @throws ServiceException Thrown on errors interacting with the database.
	 */
	public final PagedResult<FenteMexItem> findFenteMexItems(SortOrder sortOrder, FenteMexItemFilterImpl entityFilter) throws ServiceException {

		// Create the filter object
		FenteMexItemCriteria filter = new FenteMexItemCriteria();
		filter.ids = entityFilter.ids;
		filter.idDepartments = entityFilter.idDepartments;
		filter.idTaxes = entityFilter.idTaxes;
		filter.idSkus = entityFilter.idSkus;
		filter.live = entityFilter.live;
		filter.clockGreaterThan = entityFilter.clockFrom;
		filter.minClock = entityFilter.zeroClock;
		filter.maxClock = entityFilter.clockTo;
		filter.exactClock = entityFilter.clock;

		// Filter the specified sort order to retain only allowed values.
		SortOrder dataSorting = null;
		if (sortOrder != null) {
			dataSorting = new SortOrder();
			// Only known fields are copied into the new sort order and unknown keys are dropped;
			// the result follows the input's key order.
			for (String field : sortOrder.keySet()) {
				if (field.equals("idFenteMex")) { dataSorting.put("idFenteMex", sortOrder.get("idFenteMex")); }
				if (field.equals("idDepartment")) { dataSorting.put("idDepartment", sortOrder.get("idDepartment")); }
				if (field.equals("idTax")) { dataSorting.put("idTax", sortOrder.get("idTax")); }
				if (field.equals("idCategory")) { dataSorting.put("idCategory", sortOrder.get("idCategory")); }
				if (field.equals("idItem")) { dataSorting.put("idItem", sortOrder.get("idItem")); }
				if (field.equals("idSalesMode")) { dataSorting.put("idSalesMode", sortOrder.get("idSalesMode")); }
				if (field.equals("idSku")) { dataSorting.put("idSku", sortOrder.get("idSku")); }
				if (field.equals("rowNumber")) { dataSorting.put("rowNumber", sortOrder.get("rowNumber")); }
				if (field.equals("packages")) { dataSorting.put("packages", sortOrder.get("packages")); }
				if (field.equals("quantity")) { dataSorting.put("quantity", sortOrder.get("quantity")); }
				if (field.equals("price")) { dataSorting.put("price", sortOrder.get("price")); }
				if (field.equals("percentageVariation")) { dataSorting.put("percentageVariation", sortOrder.get("percentageVariation")); }
				if (field.equals("variation")) { dataSorting.put("variation", sortOrder.get("variation")); }
				if (field.equals("subtotal")) { dataSorting.put("subtotal", sortOrder.get("subtotal")); }
				if (field.equals("menu")) { dataSorting.put("menu", sortOrder.get("menu")); }
				if (field.equals("note")) { dataSorting.put("note", sortOrder.get("note")); }
				if (field.equals("printed")) { dataSorting.put("printed", sortOrder.get("printed")); }
				if (field.equals("idPresetVariation")) { dataSorting.put("idPresetVariation", sortOrder.get("idPresetVariation")); }
				if (field.equals("idUserRisto")) { dataSorting.put("idUserRisto", sortOrder.get("idUserRisto")); }
				if (field.equals("salesType")) { dataSorting.put("salesType", sortOrder.get("salesType")); }
				if (field.equals("composition")) { dataSorting.put("composition", sortOrder.get("composition")); }
				if (field.equals("clock")) { dataSorting.put("clock", sortOrder.get("clock")); }
				if (field.equals("lastUpdate")) { dataSorting.put("lastUpdate", sortOrder.get("lastUpdate")); }
				if (field.equals("live")) { dataSorting.put("live", sortOrder.get("live")); }
				if (field.equals("id")) { dataSorting.put("id", sortOrder.get("id")); }
			}
		}

		try {
			// Execute the query.
			PagedResult results = ((FenteMexItemReader) this.repository).query(null, dataSorting, filter);
			// The count comes from the paged result and is cast to Integer, so it must be an
			// Integer or null.
			PagedResult<FenteMexItem> resultFilter = new PagedResult<>(results.totalCount, toFenteMexItems((Collection<DAOFenteMexItem>) results.records));

			// Return filtered results.
			return resultFilter;
		} catch (DataAccessException e) {
			// Only DataAccessException is wrapped; other runtime exceptions from the mapping pass
			// through unchanged.
			throw new ServiceException(e);
		}
	}
}
