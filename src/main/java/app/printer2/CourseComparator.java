package app.printer2;

import app.bill.LinePerCourseComparator;

import com.torvifen.fenlevia.bl.risto.entity.LinePerCourse;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument ordering of course lines by ascending course number, returning a negative, zero or
 * positive Integer, as the order ticket's LinePerCourseComparator orders them: a course that is not
 * set sorts as course 0, as printCourseHeader prints it.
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
        return LinePerCourseComparator.INSTANCE.invoke(linePerCourse, linePerCourse2);
    }
}
