/*
 * Holds one of three immutable payload shapes under a shared abstract base, so a caller can return
 * any of them as a PaymentAllowance and branch with instanceof. The base declares no members; each
 * nested variant brings its own fields, field-wise equals, a matching hashCode and a toString
 * listing fields in declaration order. Constructors store arguments without null checks, so which
 * fields may be null is settled only by how each hashCode treats them.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPrepaidTransactionImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.TalrotixPrepaidTransaction;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.TalrotixPrepaidTransactionImpl;

import java.math.BigDecimal;


/**
 * Declares no fields or methods; the nested subclasses share it as a common type.
 */
public abstract class PaymentAllowance {

    /**
     * Variant carrying a customer, an amount with its currency, a balance and up to two prepaid
     * transactions; equality covers all six fields.
     */
    public static final class FidelityPaymentAllowed extends PaymentAllowance {

        public final Customer customer;

        public final BigDecimal amount;

        public final String currency;

        public final BigDecimal balance;

        /**
         * May be null, as may talrotixPrepaidTransaction: hashCode maps a null transaction to 0,
         * and equals compares through null-safe areEqual.
         */
        public final FidelityPrepaidTransaction fidelityPrepaidTransaction;

        public final TalrotixPrepaidTransaction talrotixPrepaidTransaction;

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FidelityPaymentAllowed)) {
                return false;
            }
            // Checks run in field order and stop at the first mismatch; areEqual treats two nulls
            // as equal, which matters for the two transaction fields.
            FidelityPaymentAllowed other = (FidelityPaymentAllowed) o;
            if (!Intrinsics.areEqual(this.customer, other.customer)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amount, other.amount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currency, other.currency)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.balance, other.balance)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fidelityPrepaidTransaction, other.fidelityPrepaidTransaction)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.talrotixPrepaidTransaction, other.talrotixPrepaidTransaction)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // customer, amount, currency and balance are dereferenced without a guard, so an
            // instance built with any of them null throws NullPointerException when hashed, for
            // example when put in a HashSet.
            int result = ((this.customer.hashCode() * 31) + (this.amount.hashCode())) * 31;
            result = (result + (this.currency.hashCode())) * 31;
            result = (result + (this.balance.hashCode())) * 31;
            int secondResult;
            int thirdResult;
            if (this.fidelityPrepaidTransaction == null) {
                secondResult = 0;
            } else {
                secondResult = this.fidelityPrepaidTransaction.hashCode();
            }
            // Example: if every present field hashes to 1 and both transactions are null, the
            // chain gives 992, 30783, 954304, then 29583424 after the null fidelity transaction's
            // 0 and the final multiply, plus 0.
            result = (result + (secondResult)) * 31;
            if (this.talrotixPrepaidTransaction == null) {
                thirdResult = 0;
            } else {
                thirdResult = this.talrotixPrepaidTransaction.hashCode();
            }
            result = (result + (thirdResult));
            return result;
        }

        @Override
        public final String toString() {
            // Produces FidelityPaymentAllowed(customer=..., amount=..., ...) using each field's
            // own toString; null transactions print as null.
            StringBuilder str_builder = new StringBuilder();
            str_builder.append("FidelityPaymentAllowed");
            str_builder.append("(");
            str_builder.append("customer");
            str_builder.append("=");
            str_builder.append(this.customer);
            str_builder.append(", ");
            str_builder.append("amount");
            str_builder.append("=");
            str_builder.append(this.amount);
            str_builder.append(", ");
            str_builder.append("currency");
            str_builder.append("=");
            str_builder.append(this.currency);
            str_builder.append(", ");
            str_builder.append("balance");
            str_builder.append("=");
            str_builder.append(this.balance);
            str_builder.append(", ");
            str_builder.append("fidelityPrepaidTransaction");
            str_builder.append("=");
            str_builder.append(this.fidelityPrepaidTransaction);
            str_builder.append(", ");
            str_builder.append("talrotixPrepaidTransaction");
            str_builder.append("=");
            str_builder.append(this.talrotixPrepaidTransaction);
            str_builder.append(")");
            return str_builder.toString();
        }

        /**
         * The transaction parameters are typed as the Impl classes while the fields expose the
         * FidelityPrepaidTransaction and TalrotixPrepaidTransaction interfaces, so this variant
         * can only be built from those concrete classes or null.
         */
        public FidelityPaymentAllowed(
                Customer customer,
                BigDecimal amount,
                String currency,
                BigDecimal balance,
                FidelityPrepaidTransactionImpl fidelityPrepaidTransaction,
                TalrotixPrepaidTransactionImpl talrotixPrepaidTransaction
            ) {
            this.customer = customer;
            this.amount = amount;
            this.currency = currency;
            this.balance = balance;
            this.fidelityPrepaidTransaction = fidelityPrepaidTransaction;
            this.talrotixPrepaidTransaction = talrotixPrepaidTransaction;
        }

    }

    /**
     * Variant carrying only a balance and its currency.
     */
    public static final class MissingCredit extends PaymentAllowance {

        public final BigDecimal balance;

        public final String currency;

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MissingCredit)) {
                return false;
            }
            MissingCredit other = (MissingCredit) o;
            if (!Intrinsics.areEqual(this.balance, other.balance)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currency, other.currency)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Both fields are dereferenced, so balance and currency must be non-null for hashing,
            // although equals itself tolerates null.
            int result = (this.balance.hashCode()) * 31;
            result = (result + (this.currency.hashCode()));
            return result;
        }

        @Override
        public final String toString() {
            StringBuilder str_builder = new StringBuilder();
            str_builder.append("MissingCredit");
            str_builder.append("(");
            str_builder.append("balance");
            str_builder.append("=");
            str_builder.append(this.balance);
            str_builder.append(", ");
            str_builder.append("currency");
            str_builder.append("=");
            str_builder.append(this.currency);
            str_builder.append(")");
            return str_builder.toString();
        }

        /**
         * Nothing is validated; balance keeps its BigDecimal scale, so MissingCredit(5.0, "EUR")
         * and MissingCredit(5.00, "EUR") are not equal.
         */
        public MissingCredit(
                BigDecimal balance,
                String currency
            ) {
            this.balance = balance;
            this.currency = currency;
        }

    }

    /**
     * Variant carrying a single message string, which may be null.
     */
    public static final class MissingCustomer extends PaymentAllowance {

        public final String customerIdentificationMessage;

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MissingCustomer)) {
                return false;
            }
            MissingCustomer other = (MissingCustomer) o;
            if (!Intrinsics.areEqual(this.customerIdentificationMessage, other.customerIdentificationMessage)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result;
            // A null message hashes to 0, and two instances with null messages are equal, so a
            // null-message MissingCustomer still works as a map key.
            if (this.customerIdentificationMessage == null) {
                result = 0;
            } else {
                result = this.customerIdentificationMessage.hashCode();
            }
            return result;
        }

        @Override
        public final String toString() {
            StringBuilder str_builder = new StringBuilder();
            str_builder.append("MissingCustomer");
            str_builder.append("(");
            str_builder.append("customerIdentificationMessage");
            str_builder.append("=");
            str_builder.append(this.customerIdentificationMessage);
            str_builder.append(")");
            return str_builder.toString();
        }

        public MissingCustomer(
                String customerIdentificationMessage
            ) {
            this.customerIdentificationMessage = customerIdentificationMessage;
        }

    }

}
