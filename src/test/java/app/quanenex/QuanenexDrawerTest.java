package app.quanenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.database.SharedDatabase;

import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.QuanenexConfig;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.impl.QuanenexConfigImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.totem.FreshApp;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.UUID;

import org.daltelin.framework.serialization.JSONSerializer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CashDrawerStandIn;
import standin.DeviceStandIn;

/**
 * The Quanenex cash drawer as the drawer payment step drives it (driver built from the payment
 * device's settings: the stand-in's address and port): a cash charge in cents on behalf of the
 * current operator, a withdrawal, a charge the drawer refuses, a charge reply that comes in two
 * segments, and a drawer that cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class QuanenexDrawerTest {

    /** An earlier test class in this JVM may have left its App's managers and users behind. */
    @BeforeClass
    public static void startClean() {
        FreshApp.forgetSingletons();
    }

    /** Each test saves its own operator: the next one starts on a new App and database. */
    @After
    public void forgetApp() {
        FreshApp.forgetSingletons();
    }

    private static QuanenexCashDriver driver(int port) throws Exception {
        QuanenexConfig config = JSONSerializer.getInstance().fromJSON(
                new JSONObject("{\"address\":\"127.0.0.1\",\"port\":" + port + "}"), QuanenexConfigImpl.class);
        return new QuanenexCashDriver(config.getAddress(), config.getPort());
    }

    /** Saves the only active user, the kiosk's operator, and returns it. */
    private static UserImpl saveOperator() throws Exception {
        String id = UUID.randomUUID().toString();
        UserImpl user = new UserImpl();
        user.setId(id);
        user.setLive(true);
        user.setClock(0L);
        user.setLastUpdate(new Date());
        user.setUsername("cassa-" + id.substring(0, 8)).setActive(true).setAdministrator(false);
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            StorageManager.getInstance().saveUser(user, db);
        } finally {
            SharedDatabase.getInstance().release();
        }
        return user;
    }

    @Test
    public void chargeAndWithdrawalAreExchangedWithTheDrawer() throws Exception {
        UserImpl user = saveOperator();

        try (CashDrawerStandIn drawer = new CashDrawerStandIn(0)) {
            AutomaticDrawerStatus charged = driver(drawer.port()).dispense(new BigDecimal("12.50"), 1);
            AutomaticDrawerStatus withdrawn = driver(drawer.port()).collect(new BigDecimal("5"));

            String charge = new String(drawer.received(1).get(0), StandardCharsets.UTF_8);
            assertTrue(charge, charge.startsWith("CHRG|"));
            assertTrue(charge, charge.contains("\"amount\":\"1250\"") && charge.contains("\"cash\"") && charge.contains(user.getUsername()));
            assertEquals(AutomaticDrawerResponse.OK, charged.getAutomaticDrawerResponse());
            assertEquals(Boolean.TRUE, charged.getOpen());
            // paid read back as money, for the cents sent
            assertEquals(new BigDecimal("12.50"), charged.getPaid());
            assertEquals(0, charged.getChange().signum());
            assertEquals(0, charged.getMissingChange().signum());

            assertTrue(new String(drawer.received(2).get(1), StandardCharsets.UTF_8).startsWith("WTDW|"));
            assertEquals(AutomaticDrawerResponse.OK, withdrawn.getAutomaticDrawerResponse());
            assertEquals(new BigDecimal("5.00"), withdrawn.getPaid());
        }
    }

    @Test
    public void aChargeTheDrawerRefusesFails() throws Exception {
        saveOperator();
        // a drawer that answers the charge with result code 001 and an empty document
        try (DeviceStandIn drawer = new DeviceStandIn(0) {
            @Override
            protected void serve(InputStream in, OutputStream out, ByteArrayOutputStream log) throws IOException {
                new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
                out.write("001|{}\n".getBytes(StandardCharsets.UTF_8));
            }
        }) {
            assertEquals(AutomaticDrawerResponse.FAILURE,
                    driver(drawer.port()).dispense(new BigDecimal("12.50"), 1).getAutomaticDrawerResponse());
        }
    }

    @Test
    public void aChargeReplyInTwoSegmentsIsReadWhole() throws Exception {
        saveOperator();
        // a drawer that sends its reply line in two pieces, the second a moment after the first
        try (DeviceStandIn drawer = new DeviceStandIn(0) {
            @Override
            protected void serve(InputStream in, OutputStream out, ByteArrayOutputStream log) throws IOException {
                new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
                out.write("000|{\"amount\":\"1250\",".getBytes(StandardCharsets.UTF_8));
                out.flush();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                out.write("\"payments\":[{\"type\":\"cash\",\"amount\":\"1250\",\"status\":\"completed\",\"paid\":\"12.50\"}]}\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        }) {
            AutomaticDrawerStatus charged = driver(drawer.port()).dispense(new BigDecimal("12.50"), 1);
            assertEquals(AutomaticDrawerResponse.OK, charged.getAutomaticDrawerResponse());
            assertEquals(new BigDecimal("12.50"), charged.getPaid());
        }
    }

    @Test
    public void unreachableDrawerFails() throws Exception {
        // a port held by a socket that does not listen: nothing can answer on it
        try (Socket holder = new Socket()) {
            holder.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            assertEquals(AutomaticDrawerResponse.FAILURE, driver(holder.getLocalPort()).collect(new BigDecimal("5")).getAutomaticDrawerResponse());
        }
    }
}
