/*
 * Checks that a role with two permissions and one log entry survives the JSON path the sync uses.
 * readSyncedRole parses the fixed text into a RoleImpl through the shared JSONSerializer.
 * assertGrants holds all the expectations, so the parsed role must pass the same checks as the
 * role written back by getJSON and parsed again.
 */
package com.torvifen.fenlevia.bl.permission;

import static org.junit.Assert.assertEquals;

import com.torvifen.fenlevia.bl.permission.entity.Permission;
import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleImpl;

import java.util.List;

import org.daltelin.framework.serialization.JSONSerializer;
import org.json.JSONObject;
import org.junit.Test;

/**
 * A role as the sync service sends it, with the permissions it grants, read the way the sync
 * reads entities (JSONSerializer into RoleImpl), and written back the way the app sends it.
 */
public class RoleSyncTest {

    /**
     * The second permission has live false. The log entry carries both defaultRole and log values,
     * but the checks read only defaultRole.
     */
    private static final String ROLE_JSON = "{\"id\":\"r1\",\"idSalesPoint\":7,\"live\":true,\"clock\":42,"
            + "\"description\":\"Cashier\",\"local\":false,"
            + "\"permissionList\":[{\"id\":\"p1\",\"idRole\":\"r1\",\"permission\":\"DISCOUNT_APPLY\",\"live\":true},"
            + "{\"id\":\"p2\",\"idRole\":\"r1\",\"permission\":\"DELETE_ORDER\",\"live\":false}],"
            + "\"logList\":[{\"id\":\"l1\",\"idRole\":\"r1\",\"defaultRole\":\"CASHIER\",\"log\":\"INFO\"}]}";

    private static Role readSyncedRole() throws Exception {
        return JSONSerializer.getInstance().fromJSON(new JSONObject(ROLE_JSON), RoleImpl.class);
    }

    private static void assertGrants(Role role) {
        assertEquals("r1", role.getId());
        assertEquals(Long.valueOf(42), role.getClock());
        assertEquals("Cashier", role.getDescription());
        // Permissions are read by index, so the checks also require that the list keeps the order
        // of the JSON array.
        List<Permission> permissions = role.getPermissionList();
        assertEquals(2, permissions.size());
        assertEquals("DISCOUNT_APPLY", permissions.get(0).getPermission());
        assertEquals("r1", permissions.get(0).getIdRole());
        assertEquals(Boolean.TRUE, permissions.get(0).getLive());
        // A revoked permission stays in the list, marked not live.
        assertEquals("DELETE_ORDER", permissions.get(1).getPermission());
        assertEquals(Boolean.FALSE, permissions.get(1).getLive());
        // Only the first log entry is read; an empty log list would make this index fail.
        assertEquals("CASHIER", role.getLogList().get(0).getDefaultRole());
    }

    @Test
    public void syncedRoleCarriesItsPermissions() throws Exception {
        assertGrants(readSyncedRole());
    }

    @Test
    public void roleWrittenBackReadsTheSame() throws Exception {
        // Writing back and rereading must keep the permission that is not live, otherwise the size
        // check of two fails.
        Object json = JSONSerializer.getInstance().getJSON(readSyncedRole());
        assertGrants(JSONSerializer.getInstance().fromJSON(json, RoleImpl.class));
    }
}
