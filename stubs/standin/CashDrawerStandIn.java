// Quanenex cash drawer stand-in (not a real cash machine): speaks the drawer's line protocol on
// this machine ("CODE|json" in, "RESULT|json" out). Requests carry amounts in cents; a reply's
// paid and amountReturned are amounts of money ("11.50" for "1150"), as the driver reads them. A
// charge (CHRG) is answered as paid in full with no change; a cancel (CANC) as deleted; a withdrawal
// (WTDW) as the whole amount returned; any other request with result code 001.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CashDrawerStandIn extends DeviceStandIn {

    public CashDrawerStandIn(int port) throws IOException {
        super(port);
    }

    @Override
    protected void serve(InputStream in, OutputStream out, ByteArrayOutputStream log) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            line.write(b);
        }
        log.write(line.toByteArray());
        String request = line.toString("UTF-8");
        int bar = request.indexOf('|');
        String code = bar < 0 ? request : request.substring(0, bar);
        String json = bar < 0 ? "{}" : request.substring(bar + 1);
        String reply;
        switch (code) {
            case "CHRG":
                reply = "000|" + withPaymentStatus(json, "completed", true);
                break;
            case "CANC":
                reply = "000|" + withPaymentStatus(json, "deleted", false);
                break;
            case "WTDW":
                reply = "000|" + json.replaceAll("\"amountReturned\"\\s*:\\s*(null|\"[^\"]*\")\\s*,?", "")
                        .replaceFirst("\\{", "{\"amountReturned\":\"" + money(field(json, "amount")) + "\",");
                break;
            default:
                reply = "001|{}";
        }
        out.write((reply + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    /** Cents as sent ("1150") as the amount of money that the driver reads back ("11.50"). */
    private static String money(String cents) {
        return new BigDecimal(cents.isEmpty() ? "0" : cents).movePointLeft(2).toPlainString();
    }

    /** The document as sent, its payments marked with the status, paid in full and no change. */
    private static String withPaymentStatus(String json, String status, boolean paid) {
        String amount = field(json, "amount");
        return json.replaceAll("\"status\"\\s*:\\s*\"[^\"]*\"\\s*,?", "")
                .replaceFirst("(\"payments\"\\s*:\\s*\\[\\s*\\{)", "$1\"status\":\"" + status + "\",\"paid\":\""
                        + (paid ? money(amount) : "0") + "\",\"change\":\"0\",");
    }
}
