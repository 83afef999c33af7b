package ui.fragment;

import android.content.Context;

import androidx.emoji2.text.n_2;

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
            ((FlagProvider) n_2.x(
                FlagProvider.class,
                n_2.z(context.getApplicationContext()))).getFlags();
        n_2.i(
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
