package app.bill;

import com.torvifen.fenlevia.bl.risto.entity.LinePerCourse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Orders two LinePerCourse values by course number, ascending. A course that is not set sorts as
 * course 0, the number the course header prints for it.
 */
public final class LinePerCourseComparator extends Lambda implements Function2 {

    public final static LinePerCourseComparator INSTANCE = new LinePerCourseComparator();

    public LinePerCourseComparator() {
        super(2);
    }

    /**
     * Compares two lines per course by their course number.
     * @param lhs
     * @param rhs
     * @return
     */
    @Override
    public Object invoke(final Object lhs, final Object rhs) {
        Intrinsics.checkNotNullParameter((LinePerCourse) lhs, "lhs");
        Intrinsics.checkNotNullParameter((LinePerCourse) rhs, "rhs");
        Integer lhsCourse = ((LinePerCourse) lhs).getCourse();
        Integer rhsCourse = ((LinePerCourse) rhs).getCourse();
        // Returns a boxed negative, zero or positive int so the lambda can serve as a selector for
        // sorting.
        return Intrinsics.compare(lhsCourse != null ? lhsCourse : 0, rhsCourse != null ? rhsCourse : 0);
    }
}
