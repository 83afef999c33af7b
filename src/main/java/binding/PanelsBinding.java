/*
 * Binds a layout made of header and footer LinearLayouts, left and right RelativeLayout panels and
 * a summary text view, all stored once through the constructor.
 */
package binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class PanelsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout headerLayout, footerLayout;

    @NonNull
    public final RelativeLayout leftPanel, rightPanel;

    @NonNull
    public final TextView summaryText;

    public PanelsBinding(
            @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull RelativeLayout leftPanel,
            @NonNull RelativeLayout rightPanel,
            @NonNull TextView tvSummaryText) {
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.summaryText = tvSummaryText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The header layout is used to find the root; getRootView returns its topmost ancestor, or
        // the header itself if it has no parent.
        return headerLayout.getRootView();
    }
}
