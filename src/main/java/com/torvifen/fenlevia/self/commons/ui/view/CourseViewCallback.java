/*
 * Adapter listener that keeps a reference to its CourseView and declares nothing else.
 */
package com.torvifen.fenlevia.self.commons.ui.view;

import app.adapters.CourseItemAdapter;

public final class CourseViewCallback implements CourseItemAdapter.CourseItemListener {

    public final CourseView view;

    public CourseViewCallback(CourseView view) {
        this.view = view;
    }
}
