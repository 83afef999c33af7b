package ui.fragment;

import android.content.Context;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.Preconditions;

import java.util.Set;

/**
 * Reads the flag that controls the fragment getContext fix.
 */
public final class FragmentContextFix {
    /**
     * Returns the bound flag value, or true when no value is bound. At most one value may be bound.
     */
    public static boolean isContextFixDisabled(Context context) {
        // The flag set comes from the application context, so every context in the app gives the
        // same answer.
        Set<Boolean> flags =
            EntryPoints.get(
                context.getApplicationContext(),
                FlagProvider.class).getFlags();
        Preconditions.checkState(
            flags.size() <= 1,
            "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // With no flag bound, the default is true.
        if (flags.isEmpty()) {
            return true;
        }
        return flags.iterator().next();
    }

    /**
     * Provides the bound flag values.
     */
    public interface FlagProvider {
        Set<Boolean> getFlags();
    }
}
