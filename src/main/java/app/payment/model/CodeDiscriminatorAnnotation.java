package app.payment.model;

import kp.g_2;

import zl.o_2;

/**
 * Runtime instance of the class discriminator annotation with discriminator "code"
 */
public final class CodeDiscriminatorAnnotation implements g_2 {

    @Override
    public final Class annotationType() {
        return g_2.class;
    }

    @Override
    public final String discriminator() {
        return "code";
    }

    /**
     * Equals any annotation of type g_2 whose discriminator is "code", not only instances of this
     * class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof g_2))
            return false;
        if (!o_2.a("code", ((g_2) obj).discriminator()))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals because the only member is the fixed
        // "code".
        return 706652809;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=code)";
    }
}
