/*
 * Value holder: the public final fields are set once by the constructor, without checks, and keep
 * the references passed in, so item and the BigDecimal values are shared with the caller.
 */
package app.menu;

import com.torvifen.fenlevia.bl.items.entity.Item;

import java.math.BigDecimal;

/**
 * One item that can be chosen for a menu course: the course's id and order ticket number, how many
 * of the item the choice counts for (the course choice's multiplier), and its price within the
 * menu (null when the course choice has none, so the item's own price applies).
 */
public final class CourseChoiceItem {
    public final String courseId;
    public final int course;
    public final BigDecimal quantity;
    public final Item item;
    public final BigDecimal price;

    public CourseChoiceItem(String courseId, int course, BigDecimal quantity, Item item, BigDecimal price) {
        this.courseId = courseId;
        this.course = course;
        this.quantity = quantity;
        this.item = item;
        this.price = price;
    }
}
