package app.filter;

/**
 * Extra criteria a filter can carry (e.g. SupplierFilter2's key/value pair); the DAO that reads the
 * filter casts it to the kind it knows.
 */
public interface Criteria {
}
