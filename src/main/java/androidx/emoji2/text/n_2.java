package androidx.emoji2.text;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;
import dagger.internal.Preconditions;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * Static code the shrinker merged into one class: the checks of the dependency graph and stream
 * closing. Each hands on to the library function that does the work.
 */
public final class n_2 {

    private n_2() {
    }

    /** Fails when a component builder was given no instance of the required type. */
    public static <T> void g(Class<T> type, T requirement) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }

    /** Fails when a module's provides method returned null. */
    public static <T> T h(T instance) {
        return Preconditions.checkNotNullFromProvides(instance);
    }

    /** Fails with the message when the condition does not hold. */
    public static void i(boolean condition, String message) {
        dagger.hilt.internal.Preconditions.checkState(condition, message);
    }

    /** Closes the stream; a failure to close is added to the cause, if there is one. */
    public static void k(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** The application component's entry point of the type. */
    public static <T> T w(Context context, Class<T> entryPoint) {
        return EntryPointAccessors.fromApplication(context, entryPoint);
    }
}
