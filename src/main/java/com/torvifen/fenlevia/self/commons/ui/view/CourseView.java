/*
 * Compound view for one course. It inflates its layout, keeps references to its header widgets and
 * shows the course's items in a two-column grid through a CourseItemAdapter. The adapter reports
 * back through a CourseViewCallback that holds this view. Item clicks read the listener field set
 * here to find the fragment that shows the edit dialog.
 */
package com.torvifen.fenlevia.self.commons.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CourseItemAdapter;
import app.res.ResourceIds;
import app.res.ResourceIds2;

public class CourseView extends FrameLayout {

    /**
     * CourseItemClickListener reads this field on each click, and while it is null the clicks do
     * nothing.
     */
    public CourseViewListener listener;
    public CourseItemAdapter adapter;

    public TextView positionText;
    public TextView courseText;
    public View backgroundView;
    public ImageView arrowUpView;
    public LinearLayout selectedChoiceBox;
    public TextView quantityText;
    public View doneView;
    public RecyclerView recyclerView;

    /**
     * Declares no methods and only marks which object receives course events.
     */
    public interface CourseViewListener {
    }

    public CourseView(@NonNull Context context) {
        super(context);
    }

    public CourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void setListener(CourseViewListener listener) {
        this.listener = listener;
    }

    public final void initViews(@NonNull Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View view = layoutInflater.inflate(ResourceIds2.view_course, this, true);

        // The adapter is created before the child views are looked up, and its callback is given
        // this view so adapter events can reach it.
        adapter = new CourseItemAdapter(new CourseViewCallback(this));

        positionText = view.findViewById(ResourceIds.txtPosition);
        courseText = view.findViewById(ResourceIds.txtCourse);
        backgroundView = view.findViewById(ResourceIds.bgView);
        arrowUpView = view.findViewById(ResourceIds.imgArrowUp);
        selectedChoiceBox = view.findViewById(ResourceIds.boxSelectedChoice);
        quantityText = view.findViewById(ResourceIds.txtQuantity);
        doneView = view.findViewById(ResourceIds.imgDone);
        // The grid has two columns and stacks vertically. setHasFixedSize tells the RecyclerView
        // that adapter changes do not alter its own size.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView = (RecyclerView) view.findViewById(ResourceIds.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
