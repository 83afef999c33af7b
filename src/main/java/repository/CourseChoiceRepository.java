package repository;

/**
 * Implemented by CourseChoiceReader.java
 */
public interface CourseChoiceRepository {
}
