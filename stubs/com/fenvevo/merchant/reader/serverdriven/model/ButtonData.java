// Stand-in for the card-reader SDK's ButtonData (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.serverdriven.model;

import java.io.Serializable;

public class ButtonData implements Serializable {
    public String name;
    public boolean applyValidation;
    public Directive directive;

    public String getName() {
        return name;
    }

    public boolean isApplyValidation() {
        return applyValidation;
    }

    public Directive getDirective() {
        return directive;
    }
}
