/*
 * Queues receipt commands as XML elements in memory, then sends them all in one SOAP request over
 * HTTP to the printer at host. openDevice must run first because it creates the commands list that
 * writeText, printAligned, cutPaper and reset2 append to. finishPrint wraps the list in an
 * EposPrint body, serializes it with Simple XML, posts it, and parses the reply. lastRequest and
 * lastResponse keep the raw XML of the latest exchange so that a failed print can be reported with
 * both.
 */
package app.printer.epson;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;

import app.printer2.AbstractReceiptPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;

import org.apache.commons.io.IOUtils;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import zenbetra.Cut;
import zenbetra.EposPrint;
import zenbetra.Pulse;
import zenbetra.Response2;
import zenbetra.SoapBody;
import zenbetra.SoapEnvelope;
import zenbetra.Symbol;
import zenbetra.TextElement;

import app.bill.CrashReporter;

public final class EposIpPrinter extends AbstractReceiptPrinter {

    /**
     * Host name or address placed into the service URL; finishPrint adds the scheme and path.
     */
    public final String host;
    /**
     * Raw list of command elements in print order; it is null until openDevice runs, so any write
     * before that throws NullPointerException.
     */
    public LinkedList commands;
    /**
     * Serialized request of the latest print, refreshed only when the printer_log tag is loggable
     * at WARN.
     */
    public String lastRequest;
    public String lastResponse;

    public EposIpPrinter(Context context, String host, PrinterModel printerModel, PrinterConfig printerConfig, CrashReporter crashReporter) {
        super(context, printerModel, printerConfig, crashReporter);
        this.host = host;
    }

    @Override
    public final int getLineWidth() {
        return 42;
    }

    @Override
    public final int getMaxLabelWidth() {
        return 35;
    }

    @Override
    public final void openDevice() {
        commands = new LinkedList();
    }

    @Override
    public final void writeText(String text) {
        // Each call builds a fresh element, so styling comes only from the inherited fields as
        // they are now.
        TextElement txt = new TextElement();

        // textSize sets the element height and heightScale sets its width; any value other than
        // DOUBLE gives 1.
        switch (textSize) {
            case NORMAL:
                txt.setHeight(1);
                break;
            case DOUBLE:
                txt.setHeight(2);
                break;
            default:
                txt.setHeight(1);
        }

        switch (heightScale) {
            case NORMAL:
                txt.setWidth(1);
                break;
            case DOUBLE:
                txt.setWidth(2);
                break;
            default:
                txt.setWidth(1);
        }

        switch (alignment) {
            case ALIGN_LEFT:
                txt.setAlign("left");
                break;
            case ALIGN_CENTER:
                txt.setAlign("center");
                break;
            case ALIGN_RIGHT:
                txt.setAlign("right");
                break;
        }

        // Entries apply in list order, so a later reset undoes earlier flags: styles {0, 2, 1}
        // sets emphasis and underline, then style 1 writes "0" to all three; unknown numbers are
        // ignored.
        for(int style : styles){
            switch (style){
                // Styles 1 and 3 clear emphasis, underline and reverse
                case 1:
                case 3:
                    txt.setEm("0");
                    txt.setUl("0");
                    txt.setReverse("0");
                    break;
                case 0:
                    txt.setEm("1");
                    break;
                case 2:
                    txt.setUl("1");
                    break;
                case 4:
                    txt.setReverse("1");
                    break;
            }
        }

        txt.setValue(text);
        commands.add(txt);
    }

    @Override
    public final void printBitmap(Bitmap bitmap) {

    }

    @Override
    public final void printAligned(String data) {
        // Queues a centered model-2 QR code of data at error level M, then a newline and a cut, so
        // the code is always followed by a paper cut.
        Symbol symbol = new Symbol();
        symbol.setTypeQrcodeModel2();
        symbol.setLevelM();
        symbol.setWidthFive();
        symbol.setAlignCenter();
        symbol.setValue(data);
        commands.add(symbol);
        TextElement text = new TextElement();
        text.setValue("\n");
        commands.add(text);
        commands.add(new Cut());
    }

    @Override
    public final void cutPaper(boolean endPage) {
        // Each call queues exactly one Cut element whatever endPage is.
        commands.add(new Cut());
    }

    @Override
    public final int getSpacing() {
        return 0;
    }

    @Override
    public final void reset2() {
        Pulse pulse = new Pulse();
        commands.add(pulse);
    }

    @Override
    public final boolean supportsGraphics() {
        return false;
    }

    @Override
    public final void abort() {

    }

    @Override
    public final void finishPrint() throws PrinterException {
        // The whole queued list becomes the single payload of the SOAP body; nothing reaches the
        // printer before this point.
        EposPrint print = new EposPrint();
        print.setList(commands);

        Serializer serializer = new Persister();
        SoapEnvelope envelope = new SoapEnvelope();
        final SoapBody body = new SoapBody();
        body.setData(print);
        envelope.setBody(body);

        // Serializes a separate copy for lastRequest only when logging is enabled; a failure there
        // is swallowed so it cannot stop the print.
        if (Log.isLoggable("printer_log", Log.WARN)) {
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                serializer.write(envelope, stream);
                stream.flush();
                String request = new String(stream.toByteArray());
                stream.close();
                lastRequest = request;
            } catch (Exception ex) {
            }
        }

        HttpURLConnection connection = null;
        Response2 response;
        try {
            try {
                // Reads may wait 2 * 60 * 1000 = 120000 ms while the printer works, while
                // connecting is limited to 15000 ms.
                connection = (HttpURLConnection) new URL(String.format("http://%s/cgi-bin/epos/service.cgi?devid=local_printer", host)).openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                connection.setReadTimeout(2 * 60 * 1000);
                connection.setConnectTimeout(15 * 1000);
            } catch (IOException ex) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            try {
                // Any failure while writing, including serializer errors, becomes
                // NETWORK_EXCEPTION.
                OutputStream stream = connection.getOutputStream();
                serializer.write(envelope, stream);
                stream.flush();
            } catch (IOException ex) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            } catch (Exception ex) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            try {
                // The raw reply is stored in lastResponse before parsing, so it is kept even when
                // parsing fails; the parsed reply then replaces envelope.
                String responseXml = IOUtils.toString(connection.getInputStream());
                lastResponse = responseXml;
                envelope = serializer.read(SoapEnvelope.class, responseXml);
            } catch (IOException ex) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            } catch (Exception ex) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            // A reply whose body holds no Response2 counts as a command failure, not a network
            // one.
            if (envelope.getBody().getData() == null || !(envelope.getBody().getData() instanceof Response2)) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            }

            response = (Response2) envelope.getBody().getData();
        } catch (Throwable t) {
            // Release the connection before propagating any failure
            if (connection != null) {
                connection.disconnect();
            }
            // Rethrowing t is allowed because the try block throws only PrinterException or
            // unchecked throwables, so the original error reaches the caller unchanged.
            throw t;
        }
        connection.disconnect();

        // A reply that reports failure is passed to the inherited exceptionTracker with the saved
        // request and response XML before the exception is thrown.
        if (!response.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("PrinterRequest", lastRequest);
            bundle.putString("PrinterResponse", lastResponse);
            exceptionTracker.onResult(bundle, "EPOSIPrinter", "print_fail_command");

            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }
}
