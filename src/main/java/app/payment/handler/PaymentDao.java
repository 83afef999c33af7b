package app.payment.handler;

/**
 * Implemented by PaymentSqliteDao
 */
public interface PaymentDao {
}
