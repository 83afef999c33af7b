package filtering;

/**
 * Filter of sync_clock_info; it sets no condition, so every row is read.
 */
public final class QueryFilter {
}
