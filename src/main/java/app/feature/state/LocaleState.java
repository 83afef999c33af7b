/*
 * Mutable holder for a locale and an optional AppCompatDelegate. The locale starts as the JVM
 * default at construction, and the delegate stays null until it is assigned.
 */
package app.feature.state;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocaleState {

    @Nullable
    public AppCompatDelegate delegate;

    @NotNull
    public Locale locale;

    public LocaleState() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        this.locale = locale;
    }
}
