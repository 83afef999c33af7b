/*
 * Seven optional string arrays, among them external ids, payment systems and document types; there
 * is no isEmpty check here.
 */
package filter;

/**
 * Filter of payment rows by id, bill, purchase document and order.
 */
public final class PaymentFilter {

    public String[] ids;
    public String[] billIds;
    public String[] purchaseDocumentIds;
    public String[] orderIds;
    public String[] externalIds;
    public String[] paymentSystems;
    public String[] documentTypes;
}
