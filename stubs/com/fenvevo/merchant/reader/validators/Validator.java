// Stand-in for the card-reader SDK's Validator (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.validators;

public interface Validator {
    /** Whether the value is valid now, without marking the field. */
    boolean isValid();

    /** Checks the value and marks the field with an error when it is not valid. */
    boolean validate();
}
