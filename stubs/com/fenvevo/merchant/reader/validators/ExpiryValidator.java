// Stand-in for the card-reader SDK's ExpiryValidator (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.validators;

import android.widget.EditText;
import java.util.Calendar;

public class ExpiryValidator {
    private final Validator monthValidator;
    private final EditText monthField;
    private final Validator yearValidator;
    private final EditText yearField;
    private final String expiredMessage;

    public ExpiryValidator(Validator monthValidator, EditText monthField, Validator yearValidator, EditText yearField, String expiredMessage) {
        this.monthValidator = monthValidator;
        this.monthField = monthField;
        this.yearValidator = yearValidator;
        this.yearField = yearField;
        this.expiredMessage = expiredMessage;
    }

    /** Month and year valid, and the card not expired before the current month. */
    public boolean validate() {
        if (!monthValidator.validate() | !yearValidator.validate()) {
            return false;
        }
        int month = Integer.parseInt(monthField.getText().toString().trim());
        int year = Integer.parseInt(yearField.getText().toString().trim());
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        boolean expired = year < now.get(Calendar.YEAR) || year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1;
        monthField.setError(expired ? expiredMessage : null);
        return !expired;
    }
}
