/*
 * A Guava Predicate that accepts an OrderItem whose menu course id equals the held MenuCourse's
 * menuCourseId; both kinds run the same comparison and differ only in which constant they read
 * first.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemMenuDetailsFragment;
import app.menu.MenuCourse;
import com.google.common.base.Predicate;

public final class MenuCoursePredicate implements Predicate {
    public final int kind;
    public final MenuCourse menuCourseHolder;

    public MenuCoursePredicate(MenuCourse courseChoice, int kind) {
        this.kind = kind;
        this.menuCourseHolder = courseChoice;
    }

    /**
     * obj must be an OrderItem or the cast throws ClassCastException; equals is called on the
     * item's course id, so a null id there throws NullPointerException, while a null menuCourseId
     * yields false.
     */
    @Override
    public final boolean apply(Object obj) {
        int kind = this.kind;
        MenuCourse courseChoice = this.menuCourseHolder;
        switch (kind) {
            case 0:
                OrderItem item = (OrderItem) obj;
                int requestCode = AddOrderItemMenuDialog.REQUEST_CODE;
                return item.getIdMenuCourse().equals(courseChoice.menuCourseId);
            default:
                OrderItem item2 = (OrderItem) obj;
                int defaultIndex = OrderItemMenuDetailsFragment.DEFAULT_INDEX;
                return item2.getIdMenuCourse().equals(courseChoice.menuCourseId);
        }
    }
}
