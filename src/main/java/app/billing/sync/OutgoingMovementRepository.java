/*
 * Reads outgoing movement records from a data source and turns them into domain entities.
 * searchOutgoingMovements copies the caller's filter into an AmountFilter and narrows the field
 * selection to the known columns. It then queries the data source and converts the returned
 * records with toOutgoingMovements. findOutgoing runs the same search and indexes the result by
 * id. The data source is set once in the constructor and used by every search.
 */
package app.billing.sync;

import app.db.filter.AmountFilter;
import app.bill.movement.OutgoingMovementQuery;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OutgoingMovementType;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementImpl;
import com.torvifen.fenlevia.dal.bill.entity.DAOOutgoingMovement;

import dao.OutgoingMovementDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import dataaccess.DataAccessException;
import query.QueryResult;
import app.db.sqlite.OutgoingMovementReader;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import service.ServiceException;

/**
 * Maps outgoing movement records of the data source to domain entities.
 */
public final class OutgoingMovementRepository implements OutgoingMovementQuery
{
   /**
    * Queried by every search; it is assigned only in the constructor.
    */
   public final OutgoingMovementDataSource dataSource;


   public OutgoingMovementRepository( OutgoingMovementReader dataSource )
   {
      this.dataSource = dataSource;
   }


   /**
    * Copies each record field by field into a new entity and keeps the input order; the list is
    * presized to the input count. The movement type is converted by enum name, so a null type
    * stays null. A name with no matching OutgoingMovementType constant makes valueOf throw
    * IllegalArgumentException.
    */
   public static ArrayList<OutgoingMovement> toOutgoingMovements( Collection<DAOOutgoingMovement> daos )
   {
      ArrayList<OutgoingMovement> movements = new ArrayList<OutgoingMovement>( daos.size() );
      for ( DAOOutgoingMovement dao : daos )
      {
         OutgoingMovement entity = (OutgoingMovement) new OutgoingMovementImpl()
            .setIdStockStatus( dao.getIdStockStatus() )
            .setIdOrderOutgoingMovement( dao.getIdOrderOutgoingMovement() )
            .setQuantity( dao.getQuantity() )
            .setQuantityDelta( dao.getQuantityDelta() )
            .setQuantityDeltaSyncPending( dao.getQuantityDeltaSyncPending() )
            .setMovementType( dao.getMovementType() != null ? OutgoingMovementType.valueOf( dao.getMovementType().name() ) : null )
            .setDate( dao.getDate() )
            .setDatetime( dao.getDatetime() )
            .setClock( dao.getClock() )
            .setLastUpdate( dao.getLastUpdate() )
            .setLive( dao.getLive() )
            .setId( dao.getId() );
         movements.add( entity );
      }
      return movements;
   }


   /**
    * Keyed by movement id, so if two records share an id the later one in the search result
    * replaces the earlier one. The total count of the paged result is not kept.
    */
   @Override
   public final HashMap<String, OutgoingMovement> findOutgoing( FieldSelection selection, OutgoingMovementFilterImpl filter ) throws ServiceException
   {
      final HashMap<String, OutgoingMovement> map = new HashMap<String, OutgoingMovement>();
      for ( final OutgoingMovement movement : (Collection<OutgoingMovement>) searchOutgoingMovements( selection, filter ).getRecords() )
         map.put( movement.getId(), movement );
      return map;
   }


   public final PagedResult searchOutgoingMovements( FieldSelection selection, OutgoingMovementFilterImpl filter ) throws ServiceException
   {
      // Only four filter fields reach the data source: ids, the clock range and
      // quantityDeltaSyncPending. The last of these is passed as the amount bound.
      final AmountFilter amountFilter = new AmountFilter();
      amountFilter.ids     = filter.ids;
      amountFilter.from    = filter.clockFrom;
      amountFilter.to      = filter.clockTo;
      amountFilter.amount  = filter.quantityDeltaSyncPending;
      // A null selection stays null and goes to the data source as is. Otherwise only the twelve
      // field names below are copied, and any other key of the caller's selection is dropped.
      FieldSelection fs = null;
      if ( selection != null )
      {
         fs = new FieldSelection();
         if ( FieldSelections.isSelected( "idStockStatus", selection ) )
            fs.put( "idStockStatus", true );
         if ( FieldSelections.isSelected( "idOrderOutgoingMovement", selection ) )
            fs.put( "idOrderOutgoingMovement", true );
         if ( FieldSelections.isSelected( "quantity", selection ) )
            fs.put( "quantity", true );
         if ( FieldSelections.isSelected( "quantityDelta", selection ) )
            fs.put( "quantityDelta", true );
         if ( FieldSelections.isSelected( "quantityDeltaSyncPending", selection ) )
            fs.put( "quantityDeltaSyncPending", true );
         if ( FieldSelections.isSelected( "movementType", selection ) )
            fs.put( "movementType", true );
         if ( FieldSelections.isSelected( "date", selection ) )
            fs.put( "date", true );
         if ( FieldSelections.isSelected( "datetime", selection ) )
            fs.put( "datetime", true );
         if ( FieldSelections.isSelected( "clock", selection ) )
            fs.put( "clock", true );
         if ( FieldSelections.isSelected( "lastUpdate", selection ) )
            fs.put( "lastUpdate", true );
         if ( FieldSelections.isSelected( "live", selection ) )
            fs.put( "live", true );
         if ( FieldSelections.isSelected( "id", selection ) )
            fs.put( "id", true );
      }
      try
      {
         // No sort order is passed. The total count comes from the query while the records are
         // converted. A DataAccessException is rethrown wrapped in ServiceException.
         final QueryResult results = dataSource.search( fs, null, amountFilter );
         return new PagedResult<OutgoingMovement>(
            results.totalCount,
            OutgoingMovementRepository.toOutgoingMovements( (Collection<DAOOutgoingMovement>) results.records ) );
      }
      catch ( DataAccessException e )
      {
         throw new ServiceException( e );
      }
   }

}
