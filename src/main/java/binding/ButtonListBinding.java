/*
 * Pairs an action button with a RecyclerView list for one layout; getRoot climbs from the button
 * to the top of the hierarchy it is attached to, or returns the button itself when it has no
 * parent.
 */
package binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonListBinding implements ViewBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemList;

    public ButtonListBinding(@NonNull Button actionButton, @NonNull RecyclerView itemList) {
        this.actionButton = actionButton;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return actionButton.getRootView();
    }
}
