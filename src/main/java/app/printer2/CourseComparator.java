package app.printer2;

import com.torvifen.fenlevia.bl.risto.entity.LinePerCourse;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument ordering of course lines by ascending course number, returning a negative, zero or
 * positive Integer.
 */
public final class CourseComparator extends Lambda implements Function2 {

    public static final CourseComparator INSTANCE = new CourseComparator();

    public CourseComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        LinePerCourse linePerCourse = (LinePerCourse) first;
        LinePerCourse linePerCourse2 = (LinePerCourse) second;
        Intrinsics.checkNotNullParameter(linePerCourse, "o1");
        Intrinsics.checkNotNullParameter(linePerCourse2, "o2");
        // Unboxes the first course directly, so a null course on o1 throws NullPointerException,
        // while a null on o2 fails the named check below.
        int intValue = linePerCourse.getCourse();
        Number course = linePerCourse2.getCourse();
        Intrinsics.checkNotNullExpressionValue(course, "getCourse(...)");
        return Intrinsics.compare(intValue, course.intValue());
    }
}
