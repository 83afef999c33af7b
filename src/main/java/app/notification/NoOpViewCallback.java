/*
 * A ViewCallback that takes no action; accept only rejects a null view and otherwise returns.
 */
package app.notification;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpViewCallback implements ViewCallback {
    @Override
    public final void accept(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
