// Epson fiscal printer stand-in (not a real printer): answers the HTTP POSTs of the fiscal ePOS
// XML protocol (/cgi-bin/fpmate.cgi) on this machine. Each request is kept; the answer reports
// success and, for a fiscal receipt, the next receipt number of the day and the Z report number;
// a direct command (directIO) gets its data back with a zero counter appended ("28" -> "28+0").
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FiscalPrinterStandIn extends DeviceStandIn {

    private int receiptNumber;
    /**
     * Stays 1, and receiptNumber is never reset, unlike an Epson fiscal printer, whose Z report
     * (daily closure) moves the Z report number on and restarts the receipt count.
     */
    private final int zRepNumber = 1;

    public FiscalPrinterStandIn(int port) throws IOException {
        super(port);
    }

    @Override
    protected void serve(InputStream in, OutputStream out, ByteArrayOutputStream log) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        // headers end with an empty line
        while ((b = in.read()) != -1) {
            head.write(b);
            String h = head.toString("ISO-8859-1");
            if (h.endsWith("\r\n\r\n")) {
                break;
            }
        }
        String headers = head.toString("ISO-8859-1");
        int length = 0;
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] body = in.readNBytes(length);
        log.write(body);
        String request = new String(body, StandardCharsets.UTF_8);
        String addInfo;
        if (request.contains("<printerFiscalReceipt")) {
            int number;
            synchronized (this) {
                number = ++receiptNumber;
            }
            addInfo = "<elementList>lastCommand,printerStatus,fiscalReceiptNumber,zRepNumber</elementList>"
                    + "<lastCommand>74</lastCommand><printerStatus>20110</printerStatus>"
                    + "<fiscalReceiptNumber>" + number + "</fiscalReceiptNumber><zRepNumber>" + zRepNumber + "</zRepNumber>";
        } else if (request.contains("<directIO")) {
            // a direct command is answered with its command and data, followed by a zero counter
            Matcher m = Pattern.compile("command=\"(\\d+)\"|data=\"([^\"]*)\"").matcher(request);
            String command = "";
            String data = "";
            while (m.find()) {
                command = m.group(1) != null ? m.group(1) : command;
                data = m.group(2) != null ? m.group(2) : data;
            }
            // responseData echoes the request's data plus "+0" for any command, while a real
            // fiscal printer answers each directIO command with that command's own data.
            addInfo = "<elementList>lastCommand,printerStatus,responseCommand,responseData</elementList>"
                    + "<lastCommand>" + command + "</lastCommand><printerStatus>20110</printerStatus>"
                    + "<responseCommand>" + command + "</responseCommand><responseData>" + data + "+0</responseData>";
        } else {
            addInfo = "<elementList>lastCommand,printerStatus</elementList>"
                    + "<lastCommand>74</lastCommand><printerStatus>20110</printerStatus>";
        }
        byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<response success=\"true\" code=\"\" status=\"2\"><addInfo>" + addInfo + "</addInfo></response>"
                + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/xml; charset=utf-8\r\nContent-Length: " + reply.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(reply);
        out.flush();
    }
}
