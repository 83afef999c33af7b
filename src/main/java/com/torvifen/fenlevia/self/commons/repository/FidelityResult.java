/*
 * Result types for fidelity and promo lookups, modelled as subclasses of one abstract base so
 * callers can branch on the concrete class. The variants are an identified customer, an
 * authenticator paired with an optional customer, a promo, a promo validation error, a no-result
 * carrying a barcode, and three message-only error cases. Each subclass is an immutable value
 * whose equals compares its fields through Intrinsics.areEqual, which tolerates nulls, and whose
 * toString uses a label starting with "SC".
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo;

import kotlin.jvm.internal.Intrinsics;
import promo.PromoValidationError;
import app.domain.WalletAuthenticator;

public abstract class FidelityResult  {

    /**
     * Wraps a Customer; equality and hash follow the customer alone.
     */
    public static final class FidelityIdentifier extends FidelityResult {
        public final Customer customer;

        public FidelityIdentifier(Customer customer) {
            this.customer = customer;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FidelityIdentifier)) {
                return false;
            }
            FidelityIdentifier other = (FidelityIdentifier) o;
            return Intrinsics.areEqual(this.customer, other.customer);
        }

        @Override
        public final int hashCode() {
            // Unlike equals, this dereferences the customer, so hashing needs a non-null customer.
            return this.customer.hashCode();
        }

        @Override
        public final String toString() {
            // The printed label is SCFidelityIdentifier rather than the class name.
            return "SCFidelityIdentifier(customer=" + this.customer + ")";
        }
    }

    /**
     * Message-only variant; two instances are equal exactly when their messages are equal,
     * including when both are null.
     */
    public static final class FidelityIdentifierError extends FidelityResult {
        public final String message;

        public FidelityIdentifierError(String message) {
            this.message = message;
        }

        @Override
        public final String toString() {
            return BindArgs.appendWithSuffix(new StringBuilder("SCFidelityIdentifierError(message="), this.message, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FidelityIdentifierError)) {
                return false;
            }
            FidelityIdentifierError other = (FidelityIdentifierError) o;
            return Intrinsics.areEqual(this.message, other.message);
        }

        @Override
        public final int hashCode() {
            // The hash is the message hash, so equal messages give equal hashes as equals
            // requires; a null message throws here.
            return this.message.hashCode();
        }
    }

     /**
      * Pairs a WalletAuthenticator with a Customer that may be null; both fields take part in
      * equality.
      */
     public static final class TalrotixAuthenticator extends FidelityResult {
         public final Customer customer;

         public final WalletAuthenticator authenticator;

         public TalrotixAuthenticator(Customer customer, WalletAuthenticator authenticator) {
            this.customer = customer;

            this.authenticator = authenticator;
            // The check runs after both fields are set, so a null authenticator still makes
            // construction throw and no instance escapes.
            Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TalrotixAuthenticator)) {
                return false;
            }
            TalrotixAuthenticator other = (TalrotixAuthenticator) o;
            if (!Intrinsics.areEqual(this.customer, other.customer)) {
                return false;
            }
            return Intrinsics.areEqual(this.authenticator, other.authenticator);
        }

        @Override
        public final int hashCode() {
            Customer customer = this.customer;
            // A null customer contributes 0; otherwise the customer hash is multiplied by 31 and
            // the authenticator hash is added. For example, customer 2 and authenticator 5 give
            // 67.
            int result = (customer == null ? 0 : customer.hashCode()) * 31;
            return this.authenticator.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "SCTalrotixAuthenticator(customer=" + this.customer + ", authenticator=" + this.authenticator + ")";
        }
    }

    /**
     * Message-only variant with the same equality and hashing rules as FidelityIdentifierError,
     * printed as SCTalrotixFidelityError.
     */
    public static final class TalrotixFidelityError extends FidelityResult {

        public final String message;

        public TalrotixFidelityError(String message) {
            this.message = message;
        }

        @Override
        public final String toString() {
            return BindArgs.appendWithSuffix(new StringBuilder("SCTalrotixFidelityError(message="), this.message, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TalrotixFidelityError)) {
                return false;
            }
            TalrotixFidelityError other = (TalrotixFidelityError) o;
            return Intrinsics.areEqual(this.message, other.message);
        }

        @Override
        public final int hashCode() {
            return this.message.hashCode();
        }

    }
    /**
     * Message-only variant like the others; its label SCTalrotixAuthenticatorError keeps it apart
     * in printed output.
     */
    public static final class TalrotixAuthenticatorError extends FidelityResult {
        public final String message;

        public TalrotixAuthenticatorError(String message) {
            this.message = message;
        }

        @Override
        public final String toString() {
            return BindArgs.appendWithSuffix(new StringBuilder("SCTalrotixAuthenticatorError(message="), this.message, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TalrotixAuthenticatorError)) {
                return false;
            }
            TalrotixAuthenticatorError other = (TalrotixAuthenticatorError) o;
            return Intrinsics.areEqual(this.message, other.message);
        }

        @Override
        public final int hashCode() {
            return this.message.hashCode();
        }
    }
    /**
     * Holds a barcode string; unlike the message-only variants, its hashCode accepts a null value.
     */
    public static final class NoResult extends FidelityResult {
        public final String barcode;

        public NoResult(String barcode) {

            this.barcode = barcode;
        }

        @Override
        public final String toString() {
            return BindArgs.appendWithSuffix(new StringBuilder("SCNoResult(barcode="), this.barcode, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoResult)) {
                return false;
            }
            NoResult other = (NoResult) o;
            return Intrinsics.areEqual(this.barcode, other.barcode);
        }

        @Override
        public final int hashCode() {
            String barcode = this.barcode;
            // A null barcode hashes to 0, which matches equals treating two null barcodes as
            // equal.
            return barcode == null ? 0 : barcode.hashCode();
        }
    }

    /**
     * Wraps a TempPromo; equality, hash and label all come from that single result.
     */
    public static final class Promo extends FidelityResult {
        public final TempPromo result;

        public Promo(TempPromo result) {
            this.result = result;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Promo)) {
                return false;
            }
            Promo other = (Promo) o;
            return Intrinsics.areEqual(this.result, other.result);
        }

        @Override
        public final int hashCode() {
            // Hashing dereferences result, so it must be non-null even though equals accepts null.
            return this.result.hashCode();
        }

        @Override
        public final String toString() {
            return "SCPromo(result=" + this.result + ")";
        }
    }

    /**
     * Wraps a PromoValidationError and, like Promo, compares and hashes by that one value.
     */
    public static final class PromoError extends FidelityResult {
        public final PromoValidationError result;

        public PromoError(PromoValidationError result) {
            this.result = result;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PromoError)) {
                return false;
            }
            PromoError other = (PromoError) o;
            return Intrinsics.areEqual(this.result, other.result);
        }

        @Override
        public final int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public final String toString() {
            return "SCPromoError(result=" + this.result + ")";
        }
    }

}
