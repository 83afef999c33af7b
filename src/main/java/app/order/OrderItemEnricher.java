/*
 * Builds OrderItem business entities from DAOOrderItem rows and fills in related records on
 * request. For each relation that is named in the field selection and whose loader field is set,
 * it collects the distinct ids from the rows and fetches them in batches of batchSize. Results are
 * then keyed by id for the ManyToOne relations, or grouped under the parent order-item id for the
 * OneToMany ones. A final pass copies every row's columns into an OrderItemImpl and attaches the
 * loaded entities, or id-only placeholders when a related record was not loaded. The caller sets
 * the loaders and batchSize through public fields before calling enrichOrderItems, and each
 * relation gets the nested selection from FieldSelections.subSelection.
 */
package app.order;

import filter.OrderItemOptionValueCriteria;
import app.dao.OrderItemDao;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import loaders.SalesModeService;
import loaders.SkuReader;
import app.loader.RecordLoader;
import app.menu.CourseQuery;
import paging.PagedResult;
import app.fentemex.EntityQueryAdapter;
import query.QueryResult;
import service.ServiceException;
import app.sqlite.OrderItemOptionValueRetriever;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemFilter;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValueFilter;
import com.torvifen.fenlevia.bl.risto.entity.OrderTag;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderItemFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderItemImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderItemOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderTagFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderTagImpl;
import com.torvifen.fenlevia.dal.risto.entity.DAOOrderItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The only state is the public wiring fields below, and enrichOrderItems builds all its maps
 * locally on each call, so one instance can enrich many collections.
 */
public class OrderItemEnricher 
{
	public OrderItemDao recordMapper;
	/**
	 * Loader for the sku relation; when null, skus are never fetched and each item with an idSku
	 * gets an id-only placeholder Sku.
	 */
	public SkuReader skuService;
	public SalesModeService salesModeService;
	/**
	 * Loader for the menuCourse relation; its filter takes the ids through the field named id
	 * rather than ids.
	 */
	public CourseQuery courseService;
	/**
	 * Adapter for the orderTag relation; it returns a record list rather than a map, so
	 * enrichOrderItems indexes the result by tag id itself.
	 */
	public EntityQueryAdapter orderTagService;

	/**
	 * Source of option values; enrichOrderItems reads its filter as defaults, its service as the
	 * retriever, and its selection, sort and record-mapping helpers.
	 */
	public RecordLoader orderItemOptionValueService;
	/**
	 * Queried for the child order items whose idMenuOrderItem equals one of the enriched rows'
	 * ids; when null, menuEntriesOrderItems stays null on every entity.
	 */
	public	OrderItemEnricher orderItemService;		
	public 	OrderItemFilter orderItemFilter;



    /**
     * Maximum number of ids sent in one lookup; when null, each relation is loaded with a single
     * call holding all its ids.
     */
    public	Integer batchSize;



    // -------------------------------------------------------------------------
	
	public final ArrayList enrichOrderItems( Collection records, FieldSelection selections ) throws ServiceException
	{
		// Related entities
		HashMap relatedSkus = null;
		// Turns each DAOOrderItem row into an OrderItemImpl, in input order, after loading the
		// selected relations; every element of records must be a DAOOrderItem or the cast throws
		// ClassCastException. Skus are loaded only when skuService is set and "sku" is in the
		// selection.
		if( this.skuService != null && FieldSelections.isSelected( "sku", selections ) )
		{
				// Distinct non-null sku ids in first-seen order; the contains check keeps
				// duplicates out, so a sku shared by many items is fetched once.
				ArrayList relatedEntityIds = new ArrayList();
				for( Iterator i = records.iterator(); i.hasNext(); )
				{
					DAOOrderItem record = (DAOOrderItem) i.next();
					if( record.getIdSku() != null && !relatedEntityIds.contains( record.getIdSku() ) ) 
					{
						relatedEntityIds.add( record.getIdSku() );
					}
				}
				if( relatedEntityIds.size() > 0 ) // NOTE if no records returned, relatedSkus is null!
				{
					// The nested selection under "sku" decides which fields of the sku itself are
					// loaded.
					FieldSelection fieldSelections = FieldSelections.subSelection("sku", selections );
					SkuFilterImpl filter = new SkuFilterImpl();
					Integer batchSize = this.batchSize != null ? this.batchSize : null;
					Integer topIndex = batchSize != null ? batchSize : null;
					relatedSkus = new HashMap();
					// Loads the ids in batches of batchSize, or all at once when no batch size is set
					for( int i = 0; topIndex == null || i < relatedEntityIds.size(); i += topIndex.intValue() )
					{
						if (topIndex == null)
							topIndex = relatedEntityIds.size();
						// With 5 ids and batchSize 2, i takes 0, 2 and 4, and the batches are ids
						// 0-1, 2-3 and 4, with the last end clamped to the list size. With
						// batchSize null, topIndex becomes 5 on the first pass, so one batch
						// covers all ids and i then reaches 5, which ends the loop.
						List relatedEntityIdsBatch = relatedEntityIds.subList( i, i + topIndex.intValue() > relatedEntityIds.size() ? relatedEntityIds.size() : i + topIndex.intValue() );
						// The same filter object is reused, so each batch overwrites the ids of
						// the previous one.
						filter.ids = (String[]) relatedEntityIdsBatch.toArray(new String[relatedEntityIdsBatch.size()]);
						// Results from every batch build up in one map keyed by id; ids the loader
						// does not return are simply absent and get placeholders later.
						relatedSkus.putAll( this.skuService.mapById( fieldSelections, filter ) );
					}
				}
		}
		// Related entities
		HashMap relatedSalesModes = null;
		// Sales modes go through the same collect, batch and map steps as skus, using
		// mapSalesModesById.
		if( this.salesModeService != null && FieldSelections.isSelected( "salesMode", selections ) )
		{
				ArrayList relatedEntityIds = new ArrayList();
				for( Iterator i = records.iterator(); i.hasNext(); )
				{
					DAOOrderItem record = (DAOOrderItem) i.next();
					if( record.getIdSalesMode() != null && !relatedEntityIds.contains( record.getIdSalesMode() ) ) 
					{
						relatedEntityIds.add( record.getIdSalesMode() );
					}
				}
				if( relatedEntityIds.size() > 0 ) // NOTE if no records returned, relatedSalesModes is null!
				{
					FieldSelection fieldSelections = FieldSelections.subSelection("salesMode", selections );
					SalesModeFilterImpl filter = new SalesModeFilterImpl();
					Integer batchSize = this.batchSize != null ? this.batchSize : null;
					Integer topIndex = batchSize != null ? batchSize : null;
					relatedSalesModes = new HashMap();
					for( int i = 0; topIndex == null || i < relatedEntityIds.size(); i += topIndex.intValue() )
					{
						if (topIndex == null)
							topIndex = relatedEntityIds.size();
						List relatedEntityIdsBatch = relatedEntityIds.subList( i, i + topIndex.intValue() > relatedEntityIds.size() ? relatedEntityIds.size() : i + topIndex.intValue() );
						filter.ids = (String[]) relatedEntityIdsBatch.toArray(new String[relatedEntityIdsBatch.size()]);
						relatedSalesModes.putAll( this.salesModeService.mapSalesModesById( fieldSelections, filter ) );
					}
				}
		}
		// Related entities
		HashMap relatedMenuCourses = null;
		// Menu courses go through the same steps, keyed by idMenuCourse and loaded by
		// loadCoursesById.
		if( this.courseService != null && FieldSelections.isSelected( "menuCourse", selections ) )
		{
				ArrayList relatedEntityIds = new ArrayList();
				for( Iterator i = records.iterator(); i.hasNext(); )
				{
					DAOOrderItem record = (DAOOrderItem) i.next();
					if( record.getIdMenuCourse() != null && !relatedEntityIds.contains( record.getIdMenuCourse() ) ) 
					{
						relatedEntityIds.add( record.getIdMenuCourse() );
					}
				}
				if( relatedEntityIds.size() > 0 ) // NOTE if no records returned, relatedMenuCourses is null!
				{
					FieldSelection fieldSelections = FieldSelections.subSelection("menuCourse", selections );
					CourseFilterImpl filter = new CourseFilterImpl();
					Integer batchSize = this.batchSize != null ? this.batchSize : null;
					Integer topIndex = batchSize != null ? batchSize : null;
					relatedMenuCourses = new HashMap();
					for( int i = 0; topIndex == null || i < relatedEntityIds.size(); i += topIndex.intValue() )
					{
						if (topIndex == null)
							topIndex = relatedEntityIds.size();
						List relatedEntityIdsBatch = relatedEntityIds.subList( i, i + topIndex.intValue() > relatedEntityIds.size() ? relatedEntityIds.size() : i + topIndex.intValue() );
						filter.id = (String[]) relatedEntityIdsBatch.toArray(new String[relatedEntityIdsBatch.size()]);
						relatedMenuCourses.putAll( this.courseService.loadCoursesById( fieldSelections, filter ) );
					}
				}
		}
		// Related entities
		HashMap relatedOrderTags = null;
		// Order tags go through the same steps, except that the ids go through setId and the
		// search result is turned into a map here.
		if( this.orderTagService != null && FieldSelections.isSelected( "orderTag", selections ) )
		{
				ArrayList relatedEntityIds = new ArrayList();
				for( Iterator i = records.iterator(); i.hasNext(); )
				{
					DAOOrderItem record = (DAOOrderItem) i.next();
					if( record.getIdOrderTag() != null && !relatedEntityIds.contains( record.getIdOrderTag() ) ) 
					{
						relatedEntityIds.add( record.getIdOrderTag() );
					}
				}
				if( relatedEntityIds.size() > 0 ) // NOTE if no records returned, relatedOrderTags is null!
				{
					FieldSelection fieldSelections = FieldSelections.subSelection("orderTag", selections );
					OrderTagFilterImpl filter = new OrderTagFilterImpl();
					Integer batchSize = this.batchSize != null ? this.batchSize : null;
					Integer topIndex = batchSize != null ? batchSize : null;
					relatedOrderTags = new HashMap();
					for( int i = 0; topIndex == null || i < relatedEntityIds.size(); i += topIndex.intValue() )
					{
						if (topIndex == null)
							topIndex = relatedEntityIds.size();
						List relatedEntityIdsBatch = relatedEntityIds.subList( i, i + topIndex.intValue() > relatedEntityIds.size() ? relatedEntityIds.size() : i + topIndex.intValue() );
						filter.setId( (String[]) relatedEntityIdsBatch.toArray(new String[relatedEntityIdsBatch.size()]) );
						// A fresh map per batch, indexed by getId, is merged into
						// relatedOrderTags; a later tag with the same id replaces an earlier one.
						HashMap orderTagsById = new HashMap();
						for( Iterator k = this.orderTagService.searchOrderTags( fieldSelections, filter ).getRecords().iterator(); k.hasNext(); )
						{
							OrderTag orderTag = (OrderTag) k.next();
							orderTagsById.put( orderTag.getId(), orderTag );
						}
						relatedOrderTags.putAll( orderTagsById );
					}
				}
		}
		// OneToMany relation
		HashMap orderItemOptionValues = null;
		// Option values are children of the rows, so they are looked up by the rows' own ids and
		// grouped per order item rather than keyed one to one.
		if( this.orderItemOptionValueService != null && FieldSelections.isSelected( "orderItemOptionValues", selections ) )
		{
			ArrayList orderItemIds = new ArrayList();
			for( Iterator j = records.iterator(); j.hasNext(); )
			{
				DAOOrderItem record = (DAOOrderItem) j.next();
				// Rows that share an id add a single entry, so their children are fetched once and
				// each of those rows later gets the same list.
				if( !orderItemIds.contains( record.getId() ) ) 
				{
					orderItemIds.add( record.getId() );
				}
			}
			FieldSelection fieldSelections = FieldSelections.subSelection( "orderItemOptionValues", selections );
			OrderItemOptionValueFilter filter = new OrderItemOptionValueFilterImpl();
			Integer batchSize = this.batchSize != null ? this.batchSize : null;
			Integer topIndex = batchSize != null ? batchSize : null;
			// Unlike the ManyToOne maps, this map exists even when there are no ids; an item with
			// no option values still gets null from get, not an empty list.
			orderItemOptionValues = new HashMap();
			if( orderItemIds.size() > 0 ) {
				for( int i = 0; topIndex == null || i < orderItemIds.size(); i += topIndex.intValue() )
				{
					if (topIndex == null)
						topIndex = orderItemIds.size();
					List orderItemIdsBatch = orderItemIds.subList( i, i + topIndex.intValue() > orderItemIds.size() ? orderItemIds.size() : i + topIndex.intValue() );
					filter.setIdOrderItem( (String[]) orderItemIdsBatch.toArray(new String[orderItemIdsBatch.size()]) );
					// Values left unset in the filter are taken from the service's default filter
					OrderItemOptionValueFilter defaultFilter = (OrderItemOptionValueFilter) this.orderItemOptionValueService.filter;
					// Only fields that are still null are copied. Because the filter object
					// persists across batches, values copied in the first batch stay for all later
					// ones. idOrderItem was just set from the batch, so its default is not taken.
					if( defaultFilter != null )
					{
						if( filter.getId() == null )
							filter.setId( defaultFilter.getId() );
						if( filter.getIdOrderItem() == null )
							filter.setIdOrderItem( defaultFilter.getIdOrderItem() );
						if( filter.getIdOptionValue() == null )
							filter.setIdOptionValue( defaultFilter.getIdOptionValue() );
						if( filter.getClock() == null )
							filter.setClock( defaultFilter.getClock() );
						if( filter.getClockFrom() == null )
							filter.setClockFrom( defaultFilter.getClockFrom() );
						if( filter.getClockTo() == null )
							filter.setClockTo( defaultFilter.getClockTo() );
						if( filter.getZeroClock() == null )
							filter.setZeroClock( defaultFilter.getZeroClock() );
						if( filter.getLive() == null )
							filter.setLive( defaultFilter.getLive() );
					}
					// The service turns the nested selection into the list of fields to read, and
					// buildValues(null) supplies the sort order passed to the retriever.
					FieldSelection fields = this.orderItemOptionValueService.buildSelection(fieldSelections);
					SortOrder sorting = this.orderItemOptionValueService.buildValues(null);
					QueryResult queryResult;
					try {
						// Filter values go into the criteria in this fixed pairing: clock to
						// clockFrom, clockFrom to clockAfter, clockTo to clockAtMost, and
						// zeroClock to clockEquals.
						final OrderItemOptionValueCriteria criteria = new OrderItemOptionValueCriteria();
							criteria.ids = filter.getId();
							criteria.idOrderItems = filter.getIdOrderItem();
							criteria.idOptionValues = filter.getIdOptionValue();
							criteria.clockFrom = filter.getClock();
							criteria.clockAfter = filter.getClockFrom();
							criteria.clockAtMost = filter.getClockTo();
							criteria.clockEquals = filter.getZeroClock();
							criteria.live = filter.getLive();
						// The loader's service must be an OrderItemOptionValueRetriever, or this
						// cast throws ClassCastException.
						final OrderItemOptionValueRetriever retriever = (OrderItemOptionValueRetriever)this.orderItemOptionValueService.service;
						final PagedResult _result = retriever.retrieve(fields, sorting, criteria);
						// Keeps the retriever's total count, while the raw records are mapped to
						// entities by mapRecords using the nested selection.
						queryResult = new PagedResult(_result.totalCount, this.orderItemOptionValueService.mapRecords( _result.records, fieldSelections ));
					} catch (DataAccessException ex) {
						throw new ServiceException( ex );
					}
					for( Iterator k = queryResult.getRecords().iterator(); k.hasNext(); )
					{
						OrderItemOptionValue orderItemOptionValue = (OrderItemOptionValue) k.next();
						// Values are grouped by idOrderItem into one LinkedList per order item,
						// keeping the retriever's order across batches. Example: A for item 1, B
						// for item 2 and C for item 1 give 1 → [A, C] and 2 → [B].
						List orderItemOptionValuesAux = (List) orderItemOptionValues.get( orderItemOptionValue.getIdOrderItem() );
						if( orderItemOptionValuesAux == null )
						{
							orderItemOptionValuesAux = new LinkedList();
							orderItemOptionValues.put( orderItemOptionValue.getIdOrderItem(), orderItemOptionValuesAux );
						}
						orderItemOptionValuesAux.add( orderItemOptionValue );
					}
				}
			}
		}
		// OneToMany relation
		HashMap menuEntriesOrderItems = null;
		// Menu entries are order items whose idMenuOrderItem points at one of these rows; they are
		// fetched through orderItemService, with setIdMenuOrderItem carrying each batch.
		if( orderItemService != null && FieldSelections.isSelected( "menuEntriesOrderItems", selections ) )
		{
			ArrayList orderItemIds = new ArrayList();
			for( Iterator j = records.iterator(); j.hasNext(); )
			{
				DAOOrderItem record = (DAOOrderItem) j.next();
				if( !orderItemIds.contains( record.getId() ) ) 
				{
					orderItemIds.add( record.getId() );
				}
			}
			FieldSelection fieldSelections = FieldSelections.subSelection( "menuEntriesOrderItems", selections );
			OrderItemFilter filter = new OrderItemFilterImpl();
			Integer batchSize = this.batchSize != null ? this.batchSize : null;
			Integer topIndex = batchSize != null ? batchSize : null;
			menuEntriesOrderItems = new HashMap();
			if( orderItemIds.size() > 0 ) {
				for( int i = 0; topIndex == null || i < orderItemIds.size(); i += topIndex.intValue() )
				{
					if (topIndex == null)
						topIndex = orderItemIds.size();
					List orderItemIdsBatch = orderItemIds.subList( i, i + topIndex.intValue() > orderItemIds.size() ? orderItemIds.size() : i + topIndex.intValue() );
					filter.setIdMenuOrderItem( (String[]) orderItemIdsBatch.toArray(new String[orderItemIdsBatch.size()]) );
					// Result records are grouped by idMenuOrderItem in the same way as option
					// values, so each menu row later receives the list of its entry items.
					QueryResult queryResult = orderItemService.queryOrderItems( fieldSelections, filter );
					for( Iterator k = queryResult.getRecords().iterator(); k.hasNext(); )
					{
						OrderItem orderItem = (OrderItem) k.next();
						List orderItemOptionValuesAux = (List) menuEntriesOrderItems.get( orderItem.getIdMenuOrderItem() );
						if( orderItemOptionValuesAux == null )
						{
							orderItemOptionValuesAux = new LinkedList();
							menuEntriesOrderItems.put( orderItem.getIdMenuOrderItem(), orderItemOptionValuesAux );
						}
						orderItemOptionValuesAux.add( orderItem );
					}
				}
			}
		}
		// Enrich order items
		final ArrayList enriched = new ArrayList( records.size() );
		// Builds one entity per input row in iteration order, so the result has records.size()
		// elements, including rows with duplicate ids.
		for( Iterator i = records.iterator(); i.hasNext(); )
		{
			DAOOrderItem record = (DAOOrderItem) i.next();
			// Related entities that were not loaded are replaced by ones holding only their id
			Sku sku = record.getIdSku() != null && relatedSkus != null  
					? (Sku) relatedSkus.get( record.getIdSku() ) 
					: null;
			// A null lookup covers three cases: the relation was not selected, the loader was
			// unset or there were no ids, or the loader did not return this id. Each case gives a
			// SkuImpl carrying only the id, while items without idSku keep sku null.
			if( sku == null && record.getIdSku() != null )
			{
				sku = (Sku) new SkuImpl().setId( record.getIdSku() );
			}
			SalesMode salesMode = record.getIdSalesMode() != null && relatedSalesModes != null  
					? (SalesMode) relatedSalesModes.get( record.getIdSalesMode() ) 
					: null;
			// The same fallback applies to sales modes, and the next two checks apply it to menu
			// courses and order tags.
			if( salesMode == null && record.getIdSalesMode() != null )
			{
				salesMode = (SalesMode) new SalesModeImpl().setId( record.getIdSalesMode() );
			}
			Course menuCourse = record.getIdMenuCourse() != null && relatedMenuCourses != null  
					? (Course) relatedMenuCourses.get( record.getIdMenuCourse() ) 
					: null;
			if( menuCourse == null && record.getIdMenuCourse() != null )
			{
				menuCourse = (Course) new CourseImpl().setId( record.getIdMenuCourse() );
			}
			OrderTag orderTag = record.getIdOrderTag() != null && relatedOrderTags != null  
					? (OrderTag) relatedOrderTags.get( record.getIdOrderTag() ) 
					: null;
			if( orderTag == null && record.getIdOrderTag() != null )
			{
				orderTag = new OrderTagImpl().setId( record.getIdOrderTag() );
			}
			// Columns are copied straight from the row. The user is never loaded, only wrapped as
			// a UserImpl holding idUser. variationType is converted between the two enum types by
			// name, so VariationType.valueOf throws IllegalArgumentException if the DAO constant
			// has no constant of the same name.
			OrderItem entity = (OrderItem) new OrderItemImpl()
					.setIdOrder( record.getIdOrder() ) // ManyToOne
					.setUpdated( record.getUpdated() )
					.setQuantity( record.getQuantity() )
					.setCourse( record.getCourse() )
					.setPrice( record.getPrice() )
					.setOrderItemOptionValues( record.getId() != null && orderItemOptionValues != null 
							? (List) orderItemOptionValues.get( record.getId() ) 
							: null  ) // OneToMany
					.setRowNumber( record.getRowNumber() ) 
					.setIdSku( record.getIdSku() ) // ManyToOne
					.setSku( sku ) // ManyToOne
					.setNote( record.getNote() )
					.setPaidQuantity( record.getPaidQuantity() )
					.setSalesMode( salesMode ) // ManyToOne
					.setIdSalesMode( record.getIdSalesMode() ) // ManyToOne
					.setIdUser( record.getIdUser() ) // ManyToOne
					.setUser( record.getIdUser() != null
							? (User) new UserImpl().setId(record.getIdUser()) 
							: null ) // ManyToOne
					.setMenu( record.getMenu() )
					.setIdMenuOrderItem( record.getIdMenuOrderItem() ) // ManyToOne
					.setIdMenuCourse( record.getIdMenuCourse() ) // ManyToOne
					.setMenuCourse( menuCourse ) // ManyToOne
					.setMultiplier( record.getMultiplier() )
					.setMenuNumber( record.getMenuNumber() )
					.setMenuEntriesOrderItems( record.getId() != null && menuEntriesOrderItems != null  
							? (List) menuEntriesOrderItems.get( record.getId() )
							: null ) // OneToMany
					.setWeight( record.getWeight() )
					.setComposition( record.getComposition() )
					.setComponentPrice( record.getComponentPrice() )
					.setIdOrderTag( record.getIdOrderTag() ) // ManyToOne
					.setOrderTag( orderTag ) // ManyToOne
					.setVariation( record.getVariation() )
					.setPercentageVariation( record.getPercentageVariation() )
					.setVariationType( record.getVariationType() != null
								? VariationType.valueOf( record.getVariationType().name() )
								: null )
					.setIdPresetVariation( record.getIdPresetVariation() ) // ManyToOne
					.setClock( record.getClock() )
					.setLastUpdate( record.getLastUpdate() )
					.setLive( record.getLive() )
					.setId( record.getId() )
					;
			enriched.add( entity );
		}
		// The returned list is newly built for each call, and this method adds nothing to or
		// removes nothing from the input collection.
		return enriched;
	}


	public QueryResult queryOrderItems(FieldSelection selections, OrderItemFilter filter) {
		throw null;
	}
}
