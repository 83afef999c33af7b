/*
 * Binds a list screen made of a button, a constraint Group, a RecyclerView and a label, with the
 * root found by walking up from the button.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemListBinding2 implements ViewBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final Group group;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public ItemListBinding2(
            @NonNull Button button,
            @NonNull Group group,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView) {
        // Arguments map one-to-one onto fields of the same names, and no lookup or validation
        // happens here; getRoot uses only the button, so it describes the layout that holds the
        // button.
        this.button = button;
        this.group = group;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return button.getRootView();
    }
}
