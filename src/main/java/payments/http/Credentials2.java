/*
 * Pairs an account code with a password as an immutable value object that is compared, hashed and
 * printed by both fields.
 */
package payments.http;

import kotlin.jvm.internal.Intrinsics;


public final class Credentials2 {
    public final String accountCode;
    public final String password;

    public Credentials2(String accountCode, String password) {
        this.accountCode = accountCode;
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credentials2)) {
            return false;
        }
        Credentials2 credentials2 = (Credentials2) obj;
        return Intrinsics.areEqual(this.accountCode, credentials2.accountCode) && Intrinsics.areEqual(this.password, credentials2.password);
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as accountCode * 31 + password, covering the same fields
        // that equals compares. Both fields must be non-null for this to succeed.
        return this.password.hashCode() + (this.accountCode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Credentials(accountCode=" + this.accountCode + ", password=" + this.password + ')';
    }
}
