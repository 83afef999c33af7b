/*
 * The pin input modes, each pairing the string resource that lists the characters it accepts with
 * a maximum length: 16 for digits only, 128 for letters and digits.
 */
package app.notification;

import app.resources2.StringResources;

public enum PinCharacterSet {
    ONLY_DIGITS(StringResources.sumup_pin_valid_only_digits, 16),
    DIGITS_AND_LETTERS(StringResources.sumup_pin_valid_letters_and_digits, 128);

    // String resource listing the characters accepted by the pin
    public final int validCharacters;
    public final int maxLength;

    PinCharacterSet(int validCharacters, int maxLength) {
        this.validCharacters = validCharacters;
        this.maxLength = maxLength;
    }
}
