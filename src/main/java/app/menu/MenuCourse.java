/*
 * Value holder: the constructor stores every argument as given, so the loader alone decides the
 * quantity bounds and the item order.
 */
package app.menu;

import java.util.List;

/**
 * A course of a menu as the self-order screens show it: its name, how many entries it takes
 * (maxQuantity is Integer.MAX_VALUE when the course has no upper limit) and the items that can be
 * chosen for it. Built by the course loader from a Course and its choices.
 */
public final class MenuCourse {
    public final String menuCourseId;
    public final String name;
    public final int position;
    public final int minQuantity;
    /**
     * Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE, so arithmetic on an unlimited bound goes
     * negative.
     */
    public final int maxQuantity;
    public final int orderTicketCourseNumber;
    /**
     * The list passed in is kept, not copied, so later changes to it show up in this course.
     */
    public final List<CourseChoiceItem> items;

    public MenuCourse(String menuCourseId, String name, int position, int minQuantity, int maxQuantity, int orderTicketCourseNumber, List<CourseChoiceItem> items) {
        this.menuCourseId = menuCourseId;
        this.name = name;
        this.position = position;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        this.orderTicketCourseNumber = orderTicketCourseNumber;
        this.items = items;
    }
}
