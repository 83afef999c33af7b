/*
 * Immutable pair of strings; value is marked non-null, while key has no nullness annotation.
 */
package service;

import androidx.annotation.NonNull;

public final class NameValue {
    public final String key;
    public final String value;

    public NameValue(final String key, @NonNull final String value) {
        this.key = key;
        this.value = value;
    }

}
