/*
 * Supplies, as a zero-argument Kotlin function, the id and localized description of each captured
 * DAO course.
 */
package app.menu;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.torvifen.fenlevia.dal.menu.entity.DAOCourse;

import java.util.ArrayList;
import java.util.Collection;


import kotlin.collections.CollectionsKt;


public final class CourseDescriptionsSupplier extends Lambda implements Function0 {
   public final Collection<DAOCourse> $daoRecords;

   public CourseDescriptionsSupplier(Collection<DAOCourse> daoRecords) {
      // The arity passed to Lambda is 0, matching Function0.
      super(0);
      this.$daoRecords = daoRecords;
   }

   @Override
   public final Object invoke() {
      Iterable<DAOCourse> courses = this.$daoRecords;
      // The capacity is taken from the source collection through CollectionsKt.j, with 10 passed as the
      // second argument.
      ArrayList descriptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(courses, 10));

      for (DAOCourse course : courses) {
         // One Pair per course, in iteration order, holding the course's id and localized
         // description; courses with repeated ids each keep their own pair.
         descriptions.add(new Pair(course.getId(), course.getLocalizedDescription()));
      }

      return descriptions;
   }
}
