// Stand-in for the card-reader SDK's Field (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.serverdriven.model;

import java.io.Serializable;
import java.util.List;

public class Field implements Serializable {
    public String title;
    public String placeholderText;
    public boolean masked;
    public String validation;
    public List<Accessory> accessories;

    public String getTitle() {
        return title;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public boolean isMasked() {
        return masked;
    }

    /** The pattern that a valid value matches (null: any non-empty value). */
    public String getValidation() {
        return validation;
    }

    public List<Accessory> getAccessories() {
        return accessories;
    }
}
