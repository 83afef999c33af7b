package app.payment.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonClassDiscriminator;



/**
 * Runtime instance of the class discriminator annotation with discriminator "code"
 */
public final class CodeDiscriminatorAnnotation implements JsonClassDiscriminator {

    @Override
    public final Class annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return "code";
    }

    /**
     * Equals any annotation of type JsonClassDiscriminator whose discriminator is "code", not only instances of this
     * class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof JsonClassDiscriminator))
            return false;
        if (!Intrinsics.areEqual("code", ((JsonClassDiscriminator) obj).discriminator()))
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
