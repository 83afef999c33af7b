package app.payment.handler;

/**
 * Implemented by SqlitePaymentReader
 */
public interface PaymentDaoService {
}
