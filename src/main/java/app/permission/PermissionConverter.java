/*
 * Adapts one of two data-access readers to service-level paged results. Mode 0 serves permissions
 * through a SqlitePermissionRetriever, and any other mode serves role logs through a
 * RoleLogReader. Each fetch method copies the caller's filter into a data-layer filter and narrows
 * the requested fields and sort keys to those the record type supports. It then runs the query and
 * maps the DAO records to business entities whose Role holds only its id. The helper methods
 * choose their branch from mode, not from the argument type, so mode and the reader in dao must
 * match the fetch method called.
 */
package app.permission;

import com.torvifen.fenlevia.bl.permission.entity.Permission;
import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.permission.entity.RoleLog;
import com.torvifen.fenlevia.bl.permission.entity.impl.PermissionFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.PermissionImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleLogFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleLogImpl;
import com.torvifen.fenlevia.dal.permission.entity.DAOPermission;
import com.torvifen.fenlevia.dal.permission.entity.DAORoleLog;

import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;

import app.role.sqlite.RoleLogReader;
import app.role.sqlite.SqlitePermissionRetriever;

import repository.PermissionRetriever;
import repository.RoleLogRepository;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import service.ServiceException;
import dataaccess.DataAccessException;

import permissionfilter.PermissionFilter2;
import ld.RoleLogFilter2;

import paging.PagedResult;

public final class PermissionConverter
{
    /**
     * 0 selects the permission branch in every helper; every other value selects the role-log
     * branch. It is public and mutable, so it must stay consistent with the type held in dao.
     */
    public int mode;

    public PermissionConverter( SqlitePermissionRetriever dao )
    {
        // Mode 0 sends every helper to its permission branch.
        this( dao, 0 );
    }

    public PermissionConverter( RoleLogReader dao )
    {
        // Mode 1 sends the helpers to their role-log branch; any non-zero value would do the same.
        this( dao, 1 );
    }

    /**
     * Held as Object and cast inside each fetch method. fetchPermissions therefore needs a
     * SqlitePermissionRetriever here, and fetchRoleLogs needs a RoleLogReader.
     */
    public final Object dao;

    /**
     * Builds a Role that carries only the given id, so converted records link to their role
     * without loading it. A null id yields a null Role, and both branches behave the same way.
     */
    public final Role roleById( String s )
    {
        int i = mode;

         Role ret = null;

        switch( i )
        {
            case 0:
                if( s != null )
                    ret = ( Role)new RoleImpl().setId( s );
                break;
            default:
                if( s != null )
                    ret = ( Role)new RoleImpl().setId( s );
        }
        return ret;
    }

    /**
     * Maps each DAO record to its business entity, copying every column and attaching a Role from
     * roleById. The output keeps the input's order and size. The cast is unchecked, so the element
     * type must match the mode, or the loop throws ClassCastException on the first element. A null
     * collection fails at size().
     */
    public final ArrayList convertList( Collection collection )
    {
        int i = mode;
        ArrayList arrayList;
        switch( i )
        {
            case 0:
                arrayList = new ArrayList( collection.size() );
                for( DAOPermission permission : ( Collection<DAOPermission>)collection)
                {
                    // idRole is stored both as a plain string and as the id of the attached Role.
                    arrayList.add( ( Permission)new PermissionImpl().setPermission( permission.getPermission() ).setIdRole( permission.getIdRole() ).setRole( roleById( permission.getIdRole() ) ).setClock( permission.getClock() ).setLastUpdate( permission.getLastUpdate() ).setLive( permission.getLive() ).setId( permission.getId() ) );
                }
                break;

            default:
                arrayList = new ArrayList( collection.size() );
                for( DAORoleLog log : ( Collection<DAORoleLog>)collection )
                {
                    arrayList.add( ( RoleLog)new RoleLogImpl().setDefaultRole( log.getDefaultRole() ).setIdRole( log.getIdRole() ).setRole( roleById( log.getIdRole() ) ).setLog( log.getLog() ).setClock( log.getClock() ).setLastUpdate( log.getLastUpdate() ).setLive( log.getLive() ).setId( log.getId() ) );
                }
        }
        return arrayList;
    }

    /**
     * Returns a new selection that contains only the columns this record type stores, or null when
     * no selection is given. Names that are not columns are dropped. Example in mode 0: a request
     * for permission, role and foo becomes permission and idRole.
     */
    public final FieldSelection selectRoleLogFields( FieldSelection fieldSelection )
    {
        int i = mode;

        FieldSelection selected = null;
        switch( i )
        {
            case 0:
                if( fieldSelection != null )
                {
                    selected = new FieldSelection();
                    if( FieldSelections.contains( "permission", fieldSelection ) )
                    {
                        selected.put( "permission", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "idRole", fieldSelection ) )
                    {
                        selected.put( "idRole", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "role", fieldSelection ) )
                    {
                        // role is not a column; it is built from idRole, so asking for role
                        // selects the idRole column that roleById needs.
                        selected.put( "idRole", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "clock", fieldSelection ) )
                    {
                        selected.put( "clock", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "lastUpdate", fieldSelection ) )
                    {
                        selected.put( "lastUpdate", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "live", fieldSelection ) )
                    {
                        selected.put( "live", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "id", fieldSelection ) )
                    {
                        selected.put( "id", Boolean.valueOf( true ) );
                    }
                }
                return selected;
            default:
                if( fieldSelection != null )
                {
                    selected = new FieldSelection();
                    if( FieldSelections.contains( "defaultRole", fieldSelection ) )
                    {
                        selected.put( "defaultRole", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "idRole", fieldSelection ) )
                    {
                        selected.put( "idRole", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "role", fieldSelection ) )
                    {
                        // Same mapping as in the permission branch: role is satisfied by loading
                        // idRole.
                        selected.put( "idRole", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "log", fieldSelection ) )
                    {
                        selected.put( "log", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "clock", fieldSelection ) )
                    {
                        selected.put( "clock", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "lastUpdate", fieldSelection ) )
                    {
                        selected.put( "lastUpdate", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "live", fieldSelection ) )
                    {
                        selected.put( "live", Boolean.valueOf( true ) );
                    }
                    if( FieldSelections.contains( "id", fieldSelection ) )
                    {
                        selected.put( "id", Boolean.valueOf( true ) );
                    }
                }
                return selected;
        }
    }

    /**
     * Copies only the sort keys this record type can sort on, keeping each key's value. Unknown
     * keys and the derived role key are dropped, and a null order yields null. Example in mode 1:
     * log with value x and role with value y becomes just log with value x.
     */
    public final SortOrder filterFields( SortOrder sortOrder )
    {
        int i = mode;

        SortOrder filtered = null;
        switch( i )
        {
            case 0:
                if( sortOrder != null )
                {
                    filtered = new SortOrder();
                    for( String key : sortOrder.keySet() )
                    {
                        if( key.equals( "permission" ) )
                        {
                            filtered.put( "permission", sortOrder.get( "permission" ) );
                        }
                        if( key.equals( "idRole" ) )
                        {
                            filtered.put( "idRole", sortOrder.get( "idRole" ) );
                        }
                        if( key.equals( "clock" ) )
                        {
                            filtered.put( "clock", sortOrder.get( "clock" ) );
                        }
                        if( key.equals( "lastUpdate" ) )
                        {
                            filtered.put( "lastUpdate", sortOrder.get( "lastUpdate" ) );
                        }
                        if( key.equals( "live" ) )
                        {
                            filtered.put( "live", sortOrder.get( "live" ) );
                        }
                        if( key.equals( "id" ) )
                        {
                            filtered.put( "id", sortOrder.get( "id" ) );
                        }
                    }
                }
                break;

            default:
                if( sortOrder != null )
                {
                    filtered = new SortOrder();
                    for( String key : sortOrder.keySet() )
                    {
                        // The role-log branch accepts defaultRole and log in place of permission;
                        // the shared keys are the same.
                        if( key.equals( "defaultRole" ) )
                        {
                            filtered.put( "defaultRole", sortOrder.get( "defaultRole" ) );
                        }
                        if( key.equals( "idRole" ) )
                        {
                            filtered.put( "idRole", sortOrder.get( "idRole" ) );
                        }
                        if( key.equals( "log" ) )
                        {
                            filtered.put( "log", sortOrder.get( "log" ) );
                        }
                        if( key.equals( "clock" ) )
                        {
                            filtered.put( "clock", sortOrder.get( "clock" ) );
                        }
                        if( key.equals( "lastUpdate" ) )
                        {
                            filtered.put( "lastUpdate", sortOrder.get( "lastUpdate" ) );
                        }
                        if( key.equals( "live" ) )
                        {
                            filtered.put( "live", sortOrder.get( "live" ) );
                        }
                        if( key.equals( "id" ) )
                        {
                            filtered.put( "id", sortOrder.get( "id" ) );
                        }
                    }
                }
                break;
        }
        return filtered;
    }

    /**
     * Copies each filter criterion into the data-layer PermissionFilter2, queries with the
     * narrowed fields and sort keys, and wraps the converted records with the query's total count.
     * Needs mode 0 and a SqlitePermissionRetriever in dao. A null filter argument throws
     * NullPointerException before any query runs.
     */
    public final PagedResult fetchPermissions( FieldSelection fieldSelection, SortOrder sortOrder, PermissionFilterImpl permissionFilterImpl ) throws ServiceException
    {
        PermissionFilter2 filter = new PermissionFilter2();
        filter.id = permissionFilterImpl.getId();
        filter.permission = permissionFilterImpl.getPermission();
        filter.idRole = permissionFilterImpl.getIdRole();
        filter.clock = permissionFilterImpl.getClock();
        filter.clockFrom = permissionFilterImpl.getClockFrom();
        filter.clockTo = permissionFilterImpl.getClockTo();
        filter.zeroClock = permissionFilterImpl.getZeroClock();
        filter.live = permissionFilterImpl.getLive();
        try
        {
            QueryResult query = ( ( SqlitePermissionRetriever)( PermissionRetriever)dao ).query( selectRoleLogFields( fieldSelection ), filterFields( sortOrder ), filter );
            // totalCount is passed through from the query unchanged and does not depend on the
            // length of the converted list.
            return new PagedResult( query.totalCount, convertList( ( Collection<DAOPermission> )query.records ) );
        }
        catch( DataAccessException e )
        {
            // Data-layer failures are rethrown wrapped in ServiceException, so callers handle a
            // single exception type.
            throw new ServiceException( e );
        }
    }

    /**
     * Same flow as fetchPermissions, for role logs. The filter also carries idRoleNull,
     * defaultRole and log, and this method needs a non-zero mode and a RoleLogReader in dao.
     */
    public final PagedResult fetchRoleLogs( FieldSelection fieldSelection, SortOrder sortOrder, RoleLogFilterImpl roleLogFilterImpl ) throws ServiceException
    {
        RoleLogFilter2 filter = new RoleLogFilter2();
        filter.id = roleLogFilterImpl.getId();
        filter.idRoleNull = roleLogFilterImpl.getIdRoleNull();
        filter.defaultRole = roleLogFilterImpl.getDefaultRole();
        filter.idRole = roleLogFilterImpl.getIdRole();
        filter.log = roleLogFilterImpl.getLog();
        filter.clock = roleLogFilterImpl.getClock();
        filter.clockFrom = roleLogFilterImpl.getClockFrom();
        filter.clockTo = roleLogFilterImpl.getClockTo();
        filter.zeroClock = roleLogFilterImpl.getZeroClock();
        filter.live = roleLogFilterImpl.getLive();
        try
        {
            // The field, sort and conversion helpers called here follow mode, so with mode 0 they
            // would build permission selections for a role-log query.
            QueryResult query = ( ( RoleLogReader)( RoleLogRepository)dao).query( selectRoleLogFields( fieldSelection ), filterFields( sortOrder ), filter );
            return new PagedResult( query.totalCount, convertList( ( Collection<DAORoleLog> )query.records ) );
        }
        catch( DataAccessException e )
        {
            throw new ServiceException( e );
        }
    }

    /**
     * Shared constructor. The typed constructors above fix the mode that matches each reader,
     * while this one accepts any pairing and leaves the match to the caller.
     */
    public PermissionConverter( Object dao, int mode )
    {
        this.mode = mode;
        this.dao = dao;
    }
}
