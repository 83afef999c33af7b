/*
 * Holds five optional id arrays and, unlike the other filters, has no isEmpty, so emptiness must
 * be checked field by field.
 */
package app.db.filter;

/**
 * Filter of document_connection rows by id, bill or purchase document and their sources; a null field does not filter, an empty array matches nothing.
 */
public final class ConnectionFilter {

    public String[] ids;
    public String[] idsBill;
    public String[] idsPurchaseDocument;
    public String[] idsBillSource;
    public String[] idsPurchaseDocumentSource;
}
