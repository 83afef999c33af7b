/*
 * Field-less marker; callers share the static INSTANCE, and equality is Object identity.
 */
package app.payment2;

public final class Empty {

    public static final Empty INSTANCE = new Empty();

}
