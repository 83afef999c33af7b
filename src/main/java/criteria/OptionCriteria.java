package criteria;

/**
 * Type of the item option filter.
 */
public interface OptionCriteria {
}
