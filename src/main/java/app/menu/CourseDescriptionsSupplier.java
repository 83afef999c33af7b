package app.menu;

import com.torvifen.fenlevia.dal.menu.entity.DAOCourse;

import java.util.ArrayList;
import java.util.Collection;

import ll.o_2;

import ml.r_2;

import zl.q_2;

/**
 * Supplies the id and localized description pair of each course, used when grouping localized
 * strings.
 */
public final class CourseDescriptionsSupplier extends q_2 implements yl.a_2 {
   public final Collection<DAOCourse> $daoRecords;

   public CourseDescriptionsSupplier(Collection<DAOCourse> daoRecords) {
      super(0);
      this.$daoRecords = daoRecords;
   }

   @Override
   public final Object invoke() {
      Iterable<DAOCourse> courses = this.$daoRecords;
      // The capacity is taken from the source collection through r_2.j, with 10 passed as the
      // second argument.
      ArrayList descriptions = new ArrayList<>(r_2.j(courses, 10));

      for (DAOCourse course : courses) {
         descriptions.add(new o_2(course.getId(), course.getLocalizedDescription()));
      }

      return descriptions;
   }
}
