/*
 * Builds a printBarCode command. The XML attribute names are the field names exactly, for example
 * qRCodeSize, so renaming a field changes the request that is sent. Every attribute is optional
 * and is omitted while null.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printBarCode> command.
 */
@Root(name = "printBarCode")
public class PrintBarCode extends Operator {

    @Attribute(required = false)
    public String codeType;

    @Attribute(required = false)
    public String code;

    @Attribute(required = false)
    public Long qRCodeAlignment;

    @Attribute(required = false)
    public Long qRCodeSize;

    @Attribute(required = false)
    public String qRCodeErrorCorrection;

    @Override
    public PrintBarCode setOperator(Long operator) {
        this.operator = operator;
        return this;
    }

    public PrintBarCode setCodeType(String codeType) {
        this.codeType = codeType;
        return this;
    }

    public PrintBarCode setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Any Number is accepted and reduced with longValue(), which truncates: 2.7 becomes 2. Passing
     * null clears the attribute.
     */
    public PrintBarCode setQRCodeAlignment(Number qRCodeAlignment) {
        this.qRCodeAlignment = qRCodeAlignment == null ? null : qRCodeAlignment.longValue();
        return this;
    }

    /**
     * Handled the same way as the alignment: the value is truncated to a long, and null removes
     * the attribute.
     */
    public PrintBarCode setQRCodeSize(Number qRCodeSize) {
        this.qRCodeSize = qRCodeSize == null ? null : qRCodeSize.longValue();
        return this;
    }

    /**
     * The error-correction value is passed through as text; nothing here checks it.
     */
    public PrintBarCode setQRCodeErrorCorrection(String qRCodeErrorCorrection) {
        this.qRCodeErrorCorrection = qRCodeErrorCorrection;
        return this;
    }
}
