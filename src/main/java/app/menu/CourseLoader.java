/*
 * Converts DAO course rows into Course objects and can also attach their course choices and
 * localized descriptions. convertRecords builds a description pool through
 * LocalizedStringGrouper.groupByIds, passing this loader as the source and a
 * CourseDescriptionsSupplier over the rows. It builds a course-choice pool in batches of the
 * inherited limit through the inherited converter. Each CourseImpl is then built from its row and
 * given both relations by course id. localizationRepository is a public field that must be set
 * before conversion for descriptions to be loaded.
 */
package app.menu;

import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.CourseChoice;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseChoiceFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseImpl;
import com.torvifen.fenlevia.dal.menu.entity.DAOCourse;

import app.billitem.store.CourseReader;

import app.locale.filter.LocalizedStringFilterMapper;

import app.locale.query.LocalizedStringSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import query.FieldSelection;
import query.FieldSelections;

import service.ServiceException;

public final class CourseLoader extends CourseQuery implements LocalizedStringSource {
   public LocalizedStringFilterMapper localizationRepository;

   public CourseLoader(CourseReader courseReader) {
      this(courseReader, null);
   }

   @Override
   public final ArrayList convertRecords(Collection daoRecords, FieldSelection fields) throws ServiceException {
      // Without a localization repository or the 'localizedDescriptions' field, the pool is an
      // empty map, so every course later gets null descriptions.
      Map localizedDescriptionsPool = localizationRepository != null && FieldSelections.contains("localizedDescriptions", fields) ? LocalizedStringSource.LocalizedStringGrouper.groupByIds(this, FieldSelections.nested("localizedDescriptions", fields), limit, new CourseDescriptionsSupplier(daoRecords)) : new HashMap<>();
      Map<String, List<CourseChoice>> courseChoicePool = null;
      // Course choices need the converter and the 'courseChoices' field; otherwise the pool stays
      // null and each course's choices are null.
      if (converter != null && FieldSelections.contains("courseChoices", fields)) {
         // Distinct course ids in first-seen order, deduplicated with List.contains.
         ArrayList<String> courseIds = new ArrayList<>();
         for (DAOCourse course : (Collection<DAOCourse>) daoRecords) {
            if (!courseIds.contains(course.getId())) {
               courseIds.add(course.getId());
            }
         }

         FieldSelection subFields = FieldSelections.nested("courseChoices", fields);
         CourseChoiceFilterImpl courseChoiceFilter = new CourseChoiceFilterImpl();
         Integer index = 0;
         Integer size = limit != null ? limit : null;
         courseChoicePool = new HashMap<>();
         if (courseIds.size() > 0) {
            // Without a limit all course ids are queried in a single batch.
            do {
               if (size == null) {
                  size = courseIds.size();
               }

               List<String> subCourseIds = courseIds.subList(index, index + size > courseIds.size() ? courseIds.size() : index + size);
               courseChoiceFilter.idCourse = subCourseIds.toArray(new String[subCourseIds.size()]);
               // Choices are grouped by their course id into one LinkedList per course, in the
               // order the query returned them.
               for (CourseChoice choice : converter.findCourseChoices(subFields, null, courseChoiceFilter).getRecords()) {
                  List<CourseChoice> courseChoices = courseChoicePool.get(choice.getIdCourse());
                  if (courseChoices == null) {
                     courseChoices = new LinkedList<>();
                     courseChoicePool.put(choice.getIdCourse(), courseChoices);
                  }

                  courseChoices.add(choice);
               }

               index += size;
            } while (index < courseIds.size());
         }
      }

      ArrayList<Course> courses = new ArrayList<>(daoRecords.size());
      for (DAOCourse course : (Collection<DAOCourse>) daoRecords) {
         String id = course.getId();
         // Every scalar field is copied from the row, and courseChoices is the pool's list for the
         // id, or null when the id is null or no choice matched.
         courses.add((Course) new CourseImpl().setIdItem(course.getIdItem()).setDescription(course.getDescription()).setPosition(course.getPosition()).setMin(course.getMin()).setMax(course.getMax()).setLocal(course.getLocal()).setOrderTicketCourseNumber(course.getOrderTicketCourseNumber()).setCourseChoices(id != null && courseChoicePool != null ? courseChoicePool.get(id) : null).setLocalizedDescription(course.getLocalizedDescription()).setClock(course.getClock()).setLastUpdate(course.getLastUpdate()).setLive(course.getLive()).setId(course.getId()));
      }

      // A second pass attaches descriptions by course id; a course with no pool entry gets null.
      ArrayList<Course> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(courses, 10));
      for (Course course : courses) {
         course.setLocalizedDescriptions((List) localizedDescriptionsPool.get(course.getId()));
         result.add(course);
      }

      return new ArrayList<>(result);
   }

   @Override
   public final LocalizedStringFilterMapper getRepository() {
      return this.localizationRepository;
   }

   /**
    * limit starts null, so both batched lookups in convertRecords run in a single pass unless it
    * is set later. The one-argument constructor passes a null filter.
    */
   public CourseLoader(CourseReader courseReader, CourseFilterImpl coursesFilter) {
      this.service = courseReader;
      this.courseFilter = coursesFilter;
      this.limit = null;
   }
}
