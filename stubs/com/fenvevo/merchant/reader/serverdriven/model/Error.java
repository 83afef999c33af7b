// Stand-in for the card-reader SDK's Error (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.serverdriven.model;

public class Error {
    public Integer code;
    public String message;

    public Integer getCode() {
        return code;
    }
}
