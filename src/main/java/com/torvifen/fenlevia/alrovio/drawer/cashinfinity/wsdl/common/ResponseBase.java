/*
 * Common shape of device responses: the result attribute decides success, where zero means success
 * and markFailed sets -1 so isSuccess turns false.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(
        name = "response",
        strict = false)
public class ResponseBase {
    @Attribute(name = "result")
    private int result;
    /**
     * SeqNo, Id and User are required by the default annotation setting.
     */
    @Element(
            name = "SeqNo")
    private String seqNo;
    @Element(
            name = "Id")
    private String id;
    @Element(
            name = "User")
    private UserInfo user;

    public ResponseBase() {
    }

    public final void markFailed(){
        this.result = -1;
    }

    public final int getResult() {
        return this.result;
    }

    public final boolean isSuccess(){
        return this.result==0;
    }
}
