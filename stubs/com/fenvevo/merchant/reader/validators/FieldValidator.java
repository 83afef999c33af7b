// Stand-in for the card-reader SDK's FieldValidator (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.validators;

import android.widget.EditText;

public class FieldValidator implements Validator {
    private final EditText field;
    private final String pattern;

    public FieldValidator(EditText field, String pattern) {
        this.field = field;
        this.pattern = pattern;
    }

    @Override
    public boolean isValid() {
        String value = field.getText().toString().replaceAll("\\s", "");
        return pattern == null ? !value.isEmpty() : value.matches(pattern);
    }

    @Override
    public boolean validate() {
        boolean valid = isValid();
        field.setError(valid ? null : field.getHint());
        return valid;
    }
}
