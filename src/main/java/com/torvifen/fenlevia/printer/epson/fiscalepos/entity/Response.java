/*
 * Maps the printer's response element and its optional addInfo child. Because the mapping is
 * non-strict, unknown attributes and elements are skipped rather than failing the parse. Callers
 * read success, code and status, and then addInfo for the details.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's answer: success, an error code, the printer status and additional
 * information.
 */
@Root(name = "response", strict = false)
public class Response {

    /**
     * A primitive, so a missing attribute reads as false.
     */
    @Attribute(required = false)
    public boolean success;

    @Attribute(required = false)
    public String code;

    @Attribute(required = false)
    public String status;

    /**
     * Null when the answer has no addInfo element.
     */
    @Element(required = false)
    public AddInfo addInfo;

    public boolean getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public AddInfo getAddInfo() {
        return addInfo;
    }

    /**
     * Additional information: elementList names the fields that follow it, comma separated.
     * getList() gives elementList first and then each named field's value, in that order;
     * receipt and report numbers are Long, the others String.
     */
    @Root(name = "addInfo", strict = false)
    public static class AddInfo {

        @Element(required = false)
        public String elementList;

        @Element(required = false)
        public String lastCommand;

        @Element(required = false)
        public String printerStatus;

        @Element(required = false)
        public Long fiscalReceiptNumber;

        @Element(required = false)
        public String fiscalReceiptAmount;

        @Element(required = false)
        public String fiscalReceiptDate;

        @Element(required = false)
        public String fiscalReceiptTime;

        @Element(required = false)
        public Long zRepNumber;

        @Element(required = false)
        public String responseCommand;

        @Element(required = false)
        public String responseData;

        /**
         * The first entry is elementList itself, even when it is null; when it is null, no values
         * follow. Names are trimmed, so "lastCommand, zRepNumber" gives [that text, lastCommand,
         * zRepNumber], with zRepNumber as a Long. A repeated name repeats its value.
         */
        public List<Object> getList() {
            List<Object> list = new ArrayList<>();
            list.add(elementList);
            if (elementList != null) {
                for (String name : elementList.split(",")) {
                    list.add(valueOf(name.trim()));
                }
            }
            return list;
        }

        private Object valueOf(String name) {
            switch (name) {
                case "lastCommand":
                    return lastCommand;
                case "printerStatus":
                    return printerStatus;
                case "fiscalReceiptNumber":
                    return fiscalReceiptNumber;
                case "fiscalReceiptAmount":
                    return fiscalReceiptAmount;
                case "fiscalReceiptDate":
                    return fiscalReceiptDate;
                case "fiscalReceiptTime":
                    return fiscalReceiptTime;
                case "zRepNumber":
                    return zRepNumber;
                case "responseCommand":
                    return responseCommand;
                case "responseData":
                    return responseData;
                // An unknown name still adds a null entry, which keeps each value at the position
                // of its name.
                default:
                    return null;
            }
        }
    }
}
