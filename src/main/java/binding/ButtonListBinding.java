package binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an action button and the list view beneath it.
 */
public final class ButtonListBinding implements v1.a_2 {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Neither reference may be null; both are kept as given.
     */
    public ButtonListBinding(@NonNull Button actionButton, @NonNull RecyclerView itemList) {
        this.actionButton = actionButton;
        this.itemList = itemList;
    }
}
