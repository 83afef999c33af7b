/*
 * Loads roles from the role reader and, on request, attaches each role's permissions and logs,
 * fetched through two PermissionConverter instances. fetchRoles narrows fields and sort keys to
 * role columns and runs the query. attachPermissionsAndLogs then gathers the distinct role ids,
 * queries the children by those ids, groups them by role id and builds Role entities. The
 * constructor leaves both converter fields unset. They must be assigned before fetchRoles for
 * child lists to load; while null, those lists stay unset.
 */
package app.permission;

import com.torvifen.fenlevia.bl.permission.entity.Permission;
import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.permission.entity.RoleLog;
import com.torvifen.fenlevia.bl.permission.entity.impl.PermissionFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleLogFilterImpl;
import com.torvifen.fenlevia.dal.permission.entity.DAORole;

import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.role.sqlite.RoleSqliteReader;

import repository.RoleRepository;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import service.ServiceException;
import dataaccess.DataAccessException;

import rolequery.RoleFilter;

import paging.PagedResult;

public final class RoleLoader
{
    /**
     * Expected to be a converter in mode 0; while null, permissionList is never loaded.
     */
    public PermissionConverter permissionLoader;
    /**
     * Expected to be a converter in role-log mode; while null, logList is never loaded.
     */
    public PermissionConverter logLoader;
    public final RoleRepository roleDao;

    public RoleLoader( RoleSqliteReader dao )
    {
        roleDao = dao;
    }

    /**
     * Turns DAO roles into Role entities in input order. permissionList and logList are filled
     * only when the matching loader is set and the caller's selection names that field. A role
     * with no matching children gets null, not an empty list, because its map lookup misses.
     */
    public final ArrayList attachPermissionsAndLogs( Collection<DAORole> roleSet, FieldSelection fieldSelection ) throws ServiceException
    {
        Map<String, List<Permission>> permissionsByRole = null;
        Map<String, List<RoleLog>> logsByRole = null;
        if( permissionLoader != null )
        {
            if( FieldSelections.contains( "permissionList", fieldSelection ) )
            {
                // Duplicate ids are skipped, so the id filter lists each role once, in first-seen
                // order.
                List<String> roleIds = new ArrayList<>();
                for( DAORole role : roleSet )
                {
                    String roleId = role.getId();
                    if( !roleIds.contains( roleId ) )
                    {
                        roleIds.add( roleId );
                    }
                }
                // Child columns come from the nested selection under permissionList, so the caller
                // chooses which permission fields load.
                FieldSelection subFields = FieldSelections.subSelection( "permissionList", fieldSelection );
                PermissionFilterImpl filter = new PermissionFilterImpl();
                permissionsByRole = new HashMap<>();
                // With no ids, no query runs and the map stays empty, so every role gets a null
                // permission list.
                if( roleIds.size() > 0 )
                {
                    Integer offset = 0;
                    Integer i = null;
                    while( true )
                    {
                        if( i == null )
                        {
                            // The batch size is set to the full id count on the first pass and
                            // never changes afterwards.
                            i = roleIds.size();
                        }
                        // The end index is offset + i, capped at the list size. Example: 5 ids,
                        // offset 0 and i 5 give subList(0, 5).
                        filter.setIdRole( roleIds.subList( offset, ( i + offset > roleIds.size() ? roleIds.size() : offset + i ) ).toArray( new String[ 0 ] ) );
                        // No sort order is requested. Grouping below keeps the order in which
                        // records come back within each role.
                        PagedResult<Permission> permissions = permissionLoader.fetchPermissions( subFields, null, filter );
                        for( Permission permission : permissions.getRecords() )
                        {
                            String idRole = permission.getIdRole();
                            // Groups by the child's idRole, creating a LinkedList bucket the first
                            // time each id appears.
                            List<Permission> permissionsList = permissionsByRole.get( idRole );
                            if( permissionsList == null )
                            {
                                permissionsList = new LinkedList<>();
                                permissionsByRole.put( idRole, permissionsList );
                            }
                            permissionsList.add( permission );
                        }
                        // Advances by the batch size. Because i equals the id count, offset
                        // reaches the size after the first pass (0 + 5 = 5 in the example), and
                        // the loop ends.
                        offset = Integer.sum( i, offset );
                        if( offset >= roleIds.size() )
                        {
                            break;
                        }
                    }
                }
            }
        }
        if( logLoader != null )
        {
            if( FieldSelections.contains( "logList", fieldSelection ) )
            {
                List<String> roleIds = new ArrayList<>();
                for( DAORole role : roleSet )
                {
                    String roleId = role.getId();
                    if( !roleIds.contains( roleId ) )
                    {
                        roleIds.add( roleId );
                    }
                }
                FieldSelection subFields = FieldSelections.subSelection( "logList", fieldSelection );
                RoleLogFilterImpl filter = new RoleLogFilterImpl();
                // Built in a local map and assigned to logsByRole only after loading. logsByRole
                // therefore stays null, and every logList stays null, when logList is not
                // requested.
                Map<String, List<RoleLog>> logsByRole2 = new HashMap<>();
                if( roleIds.size() > 0 )
                {
                    Integer offset = 0;
                    Integer i = null;
                    while( true )
                    {
                        if( i == null )
                        {
                            i = roleIds.size();
                        }
                        filter.setIdRole( roleIds.subList( offset, ( i + offset > roleIds.size() ? roleIds.size() : offset + i ) ).toArray( new String[ 0 ] ) );
                        PagedResult<RoleLog> records = logLoader.fetchRoleLogs( subFields, null, filter );
                        for( RoleLog log : records.getRecords() )
                        {
                            String role = log.getIdRole();
                            List<RoleLog> roleList = logsByRole2.get( role );
                            if( roleList == null )
                            {
                                roleList = new LinkedList<>();
                                logsByRole2.put( role, roleList );
                            }
                            roleList.add( log );
                        }
                        offset = Integer.sum( i, offset );
                        if( offset >= roleIds.size() )
                        {
                            break;
                        }
                    }
                }
                logsByRole = logsByRole2;
            }
        }
        // One entity per DAO role, duplicates included, in the order the query returned them.
        ArrayList roleList = new ArrayList( roleSet.size() );
        for( DAORole role : roleSet )
        {
            String roleId = role.getId();
            roleList.add( (Role)new RoleImpl()
                    .setDescription( role.getDescription() )
                    .setLocal( role.getLocal() )
                    .setPermissionList( roleId != null && permissionsByRole != null ? permissionsByRole.get( roleId ) : null )
                    .setLogList( roleId != null && logsByRole != null ? logsByRole.get( roleId ) : null )
                    .setClock( role.getClock() )
                    .setLastUpdate( role.getLastUpdate() )
                    .setLive( role.getLive() )
                    .setId( role.getId() ) );
        }
        return roleList;
    }

    /**
     * Copies the caller's criteria into a RoleFilter and keeps only role columns in the field
     * selection and sort order; null stays null and unknown names are dropped. It then queries and
     * hands the records on for child loading.
     */
    public final PagedResult fetchRoles( FieldSelection fieldSelection, SortOrder sortOrder, RoleFilterImpl roleFilterImpl ) throws ServiceException
    {
        RoleFilter filter = new RoleFilter();
        filter.id = roleFilterImpl.getId();
        filter.description = roleFilterImpl.getDescription();
        filter.local = roleFilterImpl.getLocal();
        filter.clock = roleFilterImpl.getClock();
        filter.clockFrom = roleFilterImpl.getClockFrom();
        filter.clockTo = roleFilterImpl.getClockTo();
        filter.zeroClock = roleFilterImpl.getZeroClock();
        filter.live = roleFilterImpl.getLive();
        // permissionList and logList are not role columns, so they are left out here and handled
        // after the query.
        FieldSelection selected = null;
        if( fieldSelection != null )
        {
            selected = new FieldSelection();
            if( FieldSelections.contains( "description", fieldSelection ) )
            {
                selected.put( "description", Boolean.valueOf( true ) );
            }
            if( FieldSelections.contains( "local", fieldSelection ) )
            {
                selected.put( "local", Boolean.valueOf( true ) );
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
        SortOrder sorted = null;
        if( sortOrder != null )
        {
            sorted = new SortOrder();
            for( String key : sortOrder.keySet() )
            {
                if( key.equals( "description" ) )
                {
                    sorted.put( "description", sortOrder.get( "description" ) );
                }
                if( key.equals( "local" ) )
                {
                    sorted.put( "local", sortOrder.get( "local" ) );
                }
                if( key.equals( "clock" ) )
                {
                    sorted.put( "clock", sortOrder.get( "clock" ) );
                }
                if( key.equals( "lastUpdate" ) )
                {
                    sorted.put( "lastUpdate", sortOrder.get( "lastUpdate" ) );
                }
                if( key.equals( "live" ) )
                {
                    sorted.put( "live", sortOrder.get( "live" ) );
                }
                if( key.equals( "id" ) )
                {
                    sorted.put( "id", sortOrder.get( "id" ) );
                }
            }
        }
        try
        {
            QueryResult query = ( ( RoleSqliteReader)roleDao).query( selected, sorted, filter );
            // Passes the caller's original selection rather than the narrowed one, which no longer
            // holds the permissionList and logList keys.
            return new PagedResult( query.totalCount, attachPermissionsAndLogs( (Collection<DAORole>)query.records, fieldSelection ) );
        }
        catch( DataAccessException e )
        {
            // Data-layer failures are rethrown wrapped in ServiceException, matching the
            // converters' fetch methods.
            throw new ServiceException( e );
        }
    }
}
