/*
 * Base for every outgoing operation: it supplies the required Id and SeqNo elements, and each
 * subclass supplies its operation name.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public abstract class OperationBase {
    /**
     * Both elements are required by default, so set them before the request is serialized.
     */
    @Element(
            name = "Id")
    @Namespace(
            reference = "http://www.glory.co.jp/bruebox.xsd")
    private String id;
    @Element(
            name = "SeqNo")
    @Namespace(
            reference = "http://www.glory.co.jp/bruebox.xsd")
    private String seqNo;

    public abstract String getOperationName();

    public final void setId(String id) {
        this.id = id;
    }

    public final void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }


}
