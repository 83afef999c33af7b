// Stand-in for the card-reader SDK's Section (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.serverdriven.model;

import java.io.Serializable;

public class Section implements Serializable {
    public FieldSet fieldset;

    public FieldSet getFieldset() {
        return fieldset;
    }
}
