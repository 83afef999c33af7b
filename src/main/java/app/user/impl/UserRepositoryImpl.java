/*
 * Reads users through a database reader and turns the raw records into user objects, optionally
 * attaching full role objects. searchUsers translates the caller's filter, field selection and
 * sort order into a UserQuery and reader-side selections, runs the fetch and hands the records to
 * toUsers. findUsersById reuses searchUsers and indexes the result by id. Role details come from
 * roleRepository, a public field that stays null unless set after construction; while it is null,
 * users carry only a role object holding the id.
 */
package app.user.impl;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.UserFilter;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleImpl;
import com.torvifen.fenlevia.dal.managment.entity.DAOUser;

import dataaccess.DataAccessException;
import app.dao.provider.UserDbReader;
import app.dao.query.UserQuery;
import query.QueryResult;
import app.permission.RoleLoader;
import app.position.fetch.PositionFetcher;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;
import service.ServiceException;
import app.user.UserDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UserRepositoryImpl implements UserDao {
    /**
     * Holds the reader passed to the constructor; searchUsers uses only its fetch method.
     */
    public final PositionFetcher userDao;
    public RoleLoader roleRepository;
    public UserRepositoryImpl(UserDbReader userDao) {
        super();
        this.userDao = userDao;

    }
    @Override
    public final HashMap findUsersById(FieldSelection fields, UserFilterImpl filter) throws ServiceException {
        HashMap usersById = new HashMap();
        for (User user : (Collection<User>) this.searchUsers(fields, null, filter).getRecords()) {
            usersById.put(user.getId(), user);
        }
        return usersById;

    }
    /**
     * Converts raw DAOUser records into UserImpl objects in the same order. When roleRepository is
     * set and "role" is selected, it first collects the distinct non-null role ids and fetches
     * those roles using the "role" sub-selection of fields.
     */
    public final ArrayList toUsers(Collection daousers, FieldSelection fields) throws ServiceException {
        Map<String, Role> roles = null;
        if (this.roleRepository != null&& FieldSelections.isSelected("role", fields)) {
            List<String> roleIds = new ArrayList<String>();
            Iterator daoIterator = daousers.iterator();

            while (daoIterator.hasNext()) {
                DAOUser daoUser = (DAOUser) daoIterator.next();
                // contains keeps the id list free of duplicates, so three users sharing role r1
                // yield a single r1 entry.
                if (daoUser.getIdRole() != null && !roleIds.contains(daoUser.getIdRole())) {
                    roleIds.add(daoUser.getIdRole());
                }
            }

            if (roleIds.size() > 0) {
                FieldSelection roleFields =FieldSelections.subSelection("role", fields);
                RoleFilterImpl roleFilter = new RoleFilterImpl();
                Integer size = null;
                Integer from = 0;
                roles = new HashMap();

                // load the referenced roles page by page
                do {
                    // size is set to the full id count on the first pass, so the first sublist
                    // covers every id and from then equals roleIds.size(), ending the loop after
                    // one pass; with ids r1, r2, r3 the only page is subList(0,3).
                    if (size == null) {
                        size = roleIds.size();
                    }

                    // The ternary clamps the end index to the list size so subList never reaches
                    // past the end.
                    List<String> roleIdsExetendPage = roleIds.subList(from, from + size > roleIds.size() ? roleIds.size() : from + size);
                    roleFilter.setId(roleIdsExetendPage.toArray(new String[roleIdsExetendPage.size()]));
                    Map<String, Role> rolesExtendPageMap = new HashMap();
                    for (Role role : (Collection<Role>) this.roleRepository.fetchRoles(roleFields,null, roleFilter).getRecords()) {
                        rolesExtendPageMap.put(role.getId(), role);
                    }
                    // A role id absent from the fetch result simply has no map entry, which the
                    // fallback below handles.
                    roles.putAll(rolesExtendPageMap);
                    from = from + size;
                } while (from < roleIds.size());
            }
        }

        // Each record is copied field by field into a new UserImpl, password included.
        List<User> users = new ArrayList(daousers.size());
        Iterator userIterator = daousers.iterator();

        while (userIterator.hasNext()) {
            DAOUser daoUser = (DAOUser) userIterator.next();
            UserImpl user = new UserImpl();
            user.setUsername(daoUser.getUsername());
            user.setPassword(daoUser.getPassword());
            user.setAdministrator(daoUser.getAdministrator());
            user.setActive(daoUser.getActive());
            user.setIdRole(daoUser.getIdRole());
            user.setBeaconId(daoUser.getBeaconId());
            String idRole = daoUser.getIdRole();
            Role role = null;
            if (idRole != null && roles != null) {
                role = roles.get(idRole);
            }

            // unresolved roles keep at least their id
            if (role == null && idRole != null) {
                // The fallback RoleImpl carries only the id; every user with a role id gets one
                // when roleRepository is null or "role" was not selected.
                role = (Role) (new RoleImpl()).setId(idRole);
            }

            user.setRole(role);
            user.setClock(daoUser.getClock());
            user.setLastUpdate(daoUser.getLastUpdate());
            user.setLive(daoUser.getLive());
            user.setId(daoUser.getId());
            users.add(user);
        }

        return (ArrayList) users;
    }
    /**
     * Translates the service-level request into reader terms and returns a page of users with the
     * total count the reader reports. A null filter sends a null query, and null fields or
     * sortOrder send null selections, leaving those cases to the reader.
     */
    public final PagedResult searchUsers(FieldSelection fields, SortOrder sortOrder, UserFilter filter) throws ServiceException {
        UserQuery query = null;
        if (filter != null) {
            query = new UserQuery();
            // Only these filter properties are copied into the query; any other criteria on the
            // filter do not reach the reader.
            query.ids = filter.getId();
            query.roleIds = filter.getIdRole();
            query.administrator = filter.getAdministrator();
            query.username = filter.getUsername();
            query.password = filter.getPassword();
            query.active = filter.getActive();
            query.live = filter.getLive();
            query.clock = filter.getClock();
        }
        FieldSelection fieldSelection = null;
        if (fields != null) {
            // Only known column names are copied; a selected name missing from this list is
            // dropped.
            fieldSelection = new FieldSelection();
            if (FieldSelections.isSelected("username", fields)) {
                fieldSelection.put("username", true);
            }
            if (FieldSelections.isSelected("password", fields)) {
                fieldSelection.put("password", true);
            }
            if (FieldSelections.isSelected("administrator", fields)) {
                fieldSelection.put("administrator", true);
            }
            if (FieldSelections.isSelected("active", fields)) {
                fieldSelection.put("active", true);
            }
            if (FieldSelections.isSelected("idRole", fields)) {
                fieldSelection.put("idRole", true);
            }
            if (FieldSelections.isSelected("beaconId", fields)) {
                fieldSelection.put("beaconId", true);
            }
            if (FieldSelections.isSelected("role", fields)) {
                // Selecting role fetches the idRole column, because toUsers needs the role id to
                // look up or build the role object.
                fieldSelection.put("idRole", true);
            }
            if (FieldSelections.isSelected("clock", fields)) {
                fieldSelection.put("clock", true);
            }
            if (FieldSelections.isSelected("lastUpdate", fields)) {
                fieldSelection.put("lastUpdate", true);
            }
            if (FieldSelections.isSelected("live", fields)) {
                fieldSelection.put("live", true);
            }
            if (FieldSelections.isSelected("id", fields)) {
                fieldSelection.put("id", true);
            }
        }
        SortOrder newSortOrder = null;
        if (sortOrder != null) {
            // Sort keys are filtered the same way: unknown keys, including role, are dropped, and
            // the kept keys are added in the order keySet returns them.
            newSortOrder = new SortOrder();
            for (String key : sortOrder.keySet()) {
                if (key.equals("username")) {
                    newSortOrder.put("username", sortOrder.get("username"));
                }
                if (key.equals("password")) {
                    newSortOrder.put("password", sortOrder.get("password"));
                }
                if (key.equals("administrator")) {
                    newSortOrder.put("administrator", sortOrder.get("administrator"));
                }
                if (key.equals("active")) {
                    newSortOrder.put("active", sortOrder.get("active"));
                }
                if (key.equals("idRole")) {
                    newSortOrder.put("idRole", sortOrder.get("idRole"));
                }
                if (key.equals("beaconId")) {
                    newSortOrder.put("beaconId", sortOrder.get("beaconId"));
                }
                if (key.equals("clock")) {
                    newSortOrder.put("clock", sortOrder.get("clock"));
                }
                if (key.equals("lastUpdate")) {
                    newSortOrder.put("lastUpdate", sortOrder.get("lastUpdate"));
                }
                if (key.equals("live")) {
                    newSortOrder.put("live", sortOrder.get("live"));
                }
                if (key.equals("id")) {
                    newSortOrder.put("id", sortOrder.get("id"));
                }
            }
        }
        try {
            QueryResult res = userDao.fetch(fieldSelection, newSortOrder, query);
            // res.totalCount must hold an Integer or this cast throws ClassCastException.
            return new PagedResult<>(res.totalCount, toUsers(res.records,fields));
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }
}
