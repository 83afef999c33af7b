package criteria;

/**
 * Type of the price range filter.
 */
public interface PriceCriteria {
}
