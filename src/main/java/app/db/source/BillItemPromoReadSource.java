package app.db.source;

/**
 * Implemented by BillItemPromoReader.java
 */
public interface BillItemPromoReadSource {
}
