/*
 * A single-method callback that receives a non-null view.
 */
package app.notification;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewCallback {

    void accept(@NonNull View view);

}
