/*
 * Declares a payment lookup taking a field selection and custom filter, returning a raw map.
 */
package app.payment3;

import query.FieldSelection;

import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;

import java.util.HashMap;

public interface PaymentQuery
{
	HashMap findPayments(final FieldSelection fields, final CustomPaymentFilterImpl filter);
}
